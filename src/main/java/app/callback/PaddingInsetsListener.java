/*
 * Serves two roles. As an event, it passes an Item and kind to the listener's applyPadding. As an
 * insets listener, target is a View whose context converts kind from dp to pixels.
 */
package app.callback;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

import com.google.android.exoplayer2.util.ListenerSet;

public final class PaddingInsetsListener implements ListenerSet.Event, ViewUtils.OnApplyWindowInsetsListener {
    public final Object target;
    public final int kind;
    @Override
    public final void invoke(Object listener) {
        EventListener.Item item = (EventListener.Item) target;
        ((EventListener) listener).applyPadding(item, kind);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat, ViewUtils.RelativePadding padding) {
        final View t = (View) target;
        // Pads all four sides by kind dp and adds the bottom system inset; kind 8 at 2x density
        // with a 48px inset gives 16, 16, 16, 64.
        view.setPadding(
                (int) ViewUtils.dpToPx(t.getContext(), kind),
                (int) ViewUtils.dpToPx(t.getContext(), kind),
                (int) ViewUtils.dpToPx(t.getContext(), kind),
                compat.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(t.getContext(), kind));
        return compat;
    }

    public PaddingInsetsListener(int i, Object o) {
        this.target = o;
        this.kind = i;
    }

}
