/*
 * Multi-purpose callback whose only state is a kind. kind is read only by fromBundle: 4 restores a
 * track selection override, 5 restores colour info, and any other value restores a video size. The
 * other methods do one fixed job each: a rounded slider label format, an interpolator lookup, a
 * vertical-translation view update, running a task callback, and passing a list click to the IPTV
 * adapter. As in the other callbacks, each bundle field sits under the base-36 string of its
 * index.
 */
package androidx.constraintlayout.core.state;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.internal.MultiViewAnimatorListener;
import com.ralverel.ph.activity.PictureWaterActivity;
import com.ralverel.ph.adapter.IptvAdapter;
import com.ralverel.ph.base.BaseAdapter;

import java.util.HashMap;

import com.google.android.exoplayer2.Bundleable;
import app.player.Task;
import app.tooltip.TextFormatter;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.exoplayer2.video.VideoSize;

public final class MultiCallback3 implements Interpolator, Bundleable.Creator, Consumer, MultiViewAnimatorListener.ViewUpdater, TextFormatter, BaseAdapter.OnItemClickListener {
    // selects which object fromBundle restores
    public final int kind;

    @Override // app.tooltip.TextFormatter
    public final String format(float f) {
        return PictureWaterActivity.formatLabelRound(f);
    }

    @Override
    public final float getInterpolation(float f) {
        return Transition.getInterpolator(0, null).getInterpolation(f);
    }

    @Override
    public final void updateView(ValueAnimator valueAnimator, View view) {
        view.setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        int i = this.kind;
        boolean z = true;
        switch (i) {
            case 4:
                // Keys "0", "1" and "2" hold the group index, the track index array and the type.
                // For example, group 2 with type 0 passes the check below, while a bundle without
                // key "0" reads group -1 and fails it.
                int i5 = bundle.getInt(Integer.toString(0, 36), -1);
                int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                int i6 = bundle.getInt(Integer.toString(2, 36), -1);
                // The check passes only when both stored ints are present and non-negative. A
                // missing key reads as -1 and fails it.
                if (i5 < 0 || i6 < 0) {
                    z = false;
                }
                Assertions.checkArgument(z);
                // getClass() runs after the assertion and throws NullPointerException when the
                // track array is missing, so a bundle with valid ints but no array still fails.
                intArray.getClass();
                return new DefaultTrackSelector.SelectionOverride(i5, intArray, i6);
            case 5:
                // A missing int reads as -1, and a missing byte array reads as null; both are
                // passed to ColorInfo unchanged.
                int i7 = bundle.getInt(Integer.toString(0, 36), -1);
                int i8 = bundle.getInt(Integer.toString(1, 36), -1);
                int i9 = bundle.getInt(Integer.toString(2, 36), -1);
                byte[] byteArray = bundle.getByteArray(Integer.toString(3, 36));
                // Keys "0" to "2" are the three ints and key "3" the byte array, in the constructor's
                // parameter order.
                return new ColorInfo(i7, i8, i9, byteArray);
            default:
                // Missing values default to width 0, height 0, rotation 0 and pixel ratio 1.0f, so
                // an empty bundle gives a zero size with square pixels.
                int i2 = bundle.getInt(Integer.toString(0, 36), 0);
                int i3 = bundle.getInt(Integer.toString(1, 36), 0);
                int i4 = bundle.getInt(Integer.toString(2, 36), 0);
                float f = bundle.getFloat(Integer.toString(3, 36), 1.0f);
                return new VideoSize(i2, i3, i4, f);
        }
    }

    /**
     * The given task callback runs at once, on whichever thread calls accept.
     */
    @Override // Consumer
    public final void accept(Object obj) {
        ((Task.Callback) obj).run();
    }

    @Override // com.ralverel.ph.base.BaseAdapter.OnItemClickListener
    public final void onItemClick(View view, int i, Object obj) {
        // The item must be a HashMap. The view, the map and the position go to the adapter's
        // static handler.
        IptvAdapter.invokeBindNoop(view, (HashMap) obj, i);
    }

    /**
     * kind selects only the fromBundle branch: 4 and 5 have their own cases, and every other
     * value, unexpected ones included, restores a VideoSize.
     */
    public MultiCallback3(int i) {
        this.kind = i;
    }
}
