/*
 * Stateless adapter in which each interface method does one fixed job. The jobs are a slider label
 * format, an interpolator lookup, a horizontal-translation view update, restoring a percentage
 * rating from a bundle, codec lookup and a FLAC-only extractor factory. The class has no fields,
 * and the three-argument constructor discards its arguments, so every instance behaves the same
 * under any of its interfaces. Two static helpers sit alongside: an iterator over one dispatcher
 * factory and a scaled string hash.
 */
package androidx.constraintlayout.core.state;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.internal.MultiViewAnimatorListener;
import com.ralverel.ph.activity.PictureWaterActivity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import app.callback.KindedCallback;
import com.google.android.exoplayer2.Bundleable;
import app.tooltip.TextFormatter;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ListenerSet;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class MultiCallback implements Interpolator, Bundleable.Creator, MultiViewAnimatorListener.ViewUpdater, TextFormatter, ListenerSet.Event, MediaCodecSelector, ExtractorsFactory {

    @Override // app.tooltip.TextFormatter
    public final String format(float f) {
        return PictureWaterActivity.formatLabelInt(f);
    }

    @Override
    public final float getInterpolation(float f) {
        return Transition.getInterpolator(2, null).getInterpolation(f);
    }

    /**
     * Nothing is called on the listener. getClass() only throws if the listener is null.
     */
    @Override // ListenerSet.Event
    public final void invoke(Object obj) {
        ((KindedCallback) obj).getClass();
    }

    @Override
    public final void updateView(ValueAnimator valueAnimator, View view) {
        // The animator must produce Floats. The value becomes the view's horizontal offset in
        // pixels.
        view.setTranslationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Bundle keys are base-36 index strings, so index 0 is "0" and index 1 is "1". The int
        // under key "0" must be 1: a missing key reads as -1 and fails the check.
        Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
        // A missing key reads as -1.0f, which gives a rating built with no value; any other float
        // becomes the stored percentage.
        float f = bundle.getFloat(Integer.toString(1, 36), -1.0f);
        return f == -1.0f ? new PercentageRating() : new PercentageRating(f);
    }

    @Override // MediaCodecSelector
    public final List getDecoderInfos(String str, boolean z, boolean z2) throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.getDecoderInfos(str, z, z2);
    }

    @Override // ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Every call returns a new one-element array with a FLAC extractor built with flags 0, so
        // no instance is shared between callers.
        return new Extractor[]{new FlacExtractor(0)};
    }

    /**
     * Returns an iterator over one Android dispatcher factory. Any Throwable raised while building
     * it is rethrown as ServiceConfigurationError, keeping its message and cause.
     */
    public static Iterator loadProviders() {
        try {
            return Arrays.asList(new kotlinx.coroutines.internal.MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public MultiCallback() {
    }

    /**
     * All three arguments are ignored; the object is the same as one from the no-argument
     * constructor.
     */
    public MultiCallback(int i, long j, KindedCallback.Listener listener) {
    }

    /**
     * For example, "a" has hashCode 97, so hashScale("a", 3, 2) gives (97 + 3) * 2 = 200. Large
     * values wrap around as int arithmetic does.
     */
    public static int hashScale(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }
}
