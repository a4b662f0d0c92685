package app.tooltip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.google.android.material.internal.u636u62aufeedu630_2;
import com.google.android.material.internal.ufeb5u643u640ufec5_2;
import com.google.android.material.tooltip.TooltipDrawable;

import java.util.Iterator;

/**
 * Clears the tooltip drawables from their overlay once the hide animation finishes.
 */
public final class TooltipAnimatorListener extends AnimatorListenerAdapter {
    public final TooltipHolder tooltipHolder;

    public TooltipAnimatorListener(TooltipHolder tooltipHolder) {
        this.tooltipHolder = tooltipHolder;
    }

    // Removes every tooltip drawable from the overlay once the animation ends.
    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ViewGroup viewGroup = u636u62aufeedu630_2.ﺙلﺩج(this.tooltipHolder);
        // A null view group leaves the overlay null, and the loop then throws if any drawables
        // remain.
        ufeb5u643u640ufec5_2 overlay = viewGroup == null ? null : new ufeb5u643u640ufec5_2(viewGroup);
        Iterator it = this.tooltipHolder.drawables.iterator();

        while(it.hasNext()) {
            TooltipDrawable drawable = (TooltipDrawable)it.next();
            overlay.ﻝبـق.remove(drawable);
        }

    }
}
