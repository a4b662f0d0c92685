/*
 * Multi-purpose callback whose only state is a kind. kind is read only by fromBundle, which
 * restores either a media item's request metadata or a timeline period. The other methods do one
 * fixed job each whatever the kind: a slider label format, an interpolator lookup, codec ranking
 * and a uniform scale update for animated views. Each bundle key is the base-36 string of a
 * field's index, so the fields are read from keys "0" to "4".
 */
package androidx.constraintlayout.core.state;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.internal.MultiViewAnimatorListener;
import com.ralverel.ph.activity.PictureTextActivity;

import com.google.android.exoplayer2.Bundleable;
import app.codec.CodecList;
import app.tooltip.TextFormatter;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;

public final class MultiCallback2 implements Interpolator, Bundleable.Creator, CodecList.Scorer, MultiViewAnimatorListener.ViewUpdater, TextFormatter {
    // selects which object fromBundle restores
    public final int kind;

    @Override // app.tooltip.TextFormatter
    public final String format(float f) {
        return PictureTextActivity.formatLabel(f);
    }

    @Override
    public final float getInterpolation(float f) {
        return Transition.getInterpolator(1, null).getInterpolation(f);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Kind 1 restores a media item's request metadata. Every other kind value, including
        // unexpected ones, restores a timeline period.
        switch (this.kind) {
            case 1:
                MediaItem.RequestMetadata.Builder builder = new MediaItem.RequestMetadata.Builder();
                MediaItem.RequestMetadata cue = MediaItem.RequestMetadata.EMPTY;
                // Keys "0", "1" and "2" hold the media Uri, the search query and the extras
                // bundle. Any of them that is missing reads as null.
                builder.setMediaUri((Uri) bundle.getParcelable(Integer.toString(0, 36)));
                builder.setSearchQuery(bundle.getString(Integer.toString(1, 36)));
                // The nested bundle under key "2" is stored on the builder as extras.
                builder.setExtras(bundle.getBundle(Integer.toString(2, 36)));
                return builder.build();
            default:
                // The defaults are window index 0, duration -9223372036854775807 (Long.MIN_VALUE +
                // 1, the player library's unset-time value), position 0 and placeholder false.
                int i3 = bundle.getInt(Integer.toString(0, 36), 0);
                long j = bundle.getLong(Integer.toString(1, 36), -9223372036854775807L);
                long j2 = bundle.getLong(Integer.toString(2, 36), 0L);
                boolean z = bundle.getBoolean(Integer.toString(3, 36));
                Bundle bundle2 = bundle.getBundle(Integer.toString(4, 36));
                // With no nested bundle under key "4", the period has no ads (AdPlaybackState.NONE).
                AdPlaybackState fromBundle = bundle2 != null ? AdPlaybackState.CREATOR.fromBundle(bundle2) : AdPlaybackState.NONE;
                Timeline.Period trackSource = new Timeline.Period();
                // The id and uid are left null. The other arguments follow Period.set's order:
                // window index, duration, position in the window, ad state and the placeholder
                // flag.
                trackSource.set(null, null, i3, j, j2, fromBundle, z);
                return trackSource;
        }
    }

    @Override // app.codec.CodecList.Scorer
    public final int rank(Object obj) {
        // The rank is 1 for codec names starting with "OMX.google" and 0 for all others; OR-ing
        // with 0 leaves the value unchanged. For example, "OMX.google.h264.decoder" ranks 1 and
        // "c2.vendor.avc.decoder" ranks 0.
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        return (codecInfo.name.startsWith("OMX.google") ? 1 : 0) | 0;
    }

    @Override
    public final void updateView(ValueAnimator valueAnimator, View view) {
        // The same animated Float is applied to both axes, so the view scales evenly. The animator
        // must produce Floats.
        Float f = (Float) valueAnimator.getAnimatedValue();
        view.setScaleX(f.floatValue());
        view.setScaleY(f.floatValue());
    }

    /**
     * kind affects only fromBundle; every other method behaves the same for any value.
     */
    public MultiCallback2(int i) {
        this.kind = i;
    }
}
