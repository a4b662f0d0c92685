package androidx.activity.result;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * Image-load helper shared by the list adapters and screens.
 */
public final class GlideTransitions {

    /**
     * Gives the request a cross-fade of the given length in milliseconds, so a loaded image fades
     * in over the placeholder. With crossFade false the placeholder is not faded out under it. The
     * same builder is returned, ready for into().
     */
    public static RequestBuilder crossFade(int duration, boolean crossFade, RequestBuilder builder) {
        // The duration is in milliseconds, so 300 fades over 0.3 s. A new factory is built on
        // every call.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(duration).setCrossFadeEnabled(crossFade).build();
        // transition() replaces any transition set earlier on this builder.
        return builder.transition(DrawableTransitionOptions.with(factory));
    }
}
