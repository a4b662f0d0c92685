/*
 * Animation listener that acts when an animation finishes. It looks up the content view for the
 * held tooltip owner and removes each of that owner's tooltip drawables from the content view's
 * overlay. The holder supplies both the view lookup and the drawable collection.
 */
package app.tooltip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.internal.ViewOverlayImpl;
import com.google.android.material.tooltip.TooltipDrawable;

import java.util.Iterator;

public final class TooltipAnimatorListener extends AnimatorListenerAdapter {
    public final TooltipHolder tooltipHolder;

    public TooltipAnimatorListener(TooltipHolder tooltipHolder) {
        this.tooltipHolder = tooltipHolder;
    }

    // Removes every tooltip drawable from the overlay once the animation ends.
    @Override
    public void onAnimationEnd(Animator animator) {
        // Lets the adapter's default handling run first.
        super.onAnimationEnd(animator);
        ViewGroup viewGroup = ViewUtils.getContentView(this.tooltipHolder);
        // The overlay comes from the content view found for the holder; with no content view it is
        // null.
        ViewOverlayImpl overlay = viewGroup == null ? null : ViewUtils.getOverlay(viewGroup);
        // Iterates the holder's own collection; drawables leave the overlay only, and the
        // collection itself is not modified.
        Iterator it = this.tooltipHolder.drawables.iterator();

        while(it.hasNext()) {
            TooltipDrawable drawable = (TooltipDrawable)it.next();
            overlay.remove(drawable);
        }

    }
}
