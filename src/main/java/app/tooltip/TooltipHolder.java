package app.tooltip;

import android.content.Context;
import android.view.View;

import com.google.android.material.tooltip.TooltipDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that shows its value labels as tooltip drawables in the content view's overlay;
 * TooltipAnimatorListener takes them off the overlay when the hide animation ends.
 */
public abstract class TooltipHolder extends View {
    /**
     * Every drawable added to the overlay is kept here so it can be taken off the overlay later.
     */
    public final List<TooltipDrawable> drawables = new ArrayList<>();

    public TooltipHolder(Context context) {
        super(context);
    }
}
