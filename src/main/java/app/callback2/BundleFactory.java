/*
 * One class acts as a Bundleable creator, a listener event and a text formatter. The kind given to
 * the constructor changes only what fromBundle rebuilds; invoke and format behave the same for
 * every kind.
 */
package app.callback2;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.ralverel.ph.activity.PictureColorMakeActivity;

import app.tooltip.TextFormatter;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.ArrayList;

public final class BundleFactory implements Bundleable.Creator, ListenerSet.Event, TextFormatter {
    /**
     * Set once in the constructor. A kind of 2 makes fromBundle build a TrackGroupArray, and any
     * other value builds TrackSelectionParameters.
     */
    public final int kind;

    @Override
    public final void invoke(Object o) {
        // ExoPlayer 2.19 has no onSeekProcessed; a processed seek reaches the listener as a
        // position discontinuity with the reason SEEK.
        ((Player.Listener) o).onPositionDiscontinuity(Player.DISCONTINUITY_REASON_SEEK);
    }


    public BundleFactory(int i) {
        this.kind = i;
    }

    @Override
    public final String format(float position) {
        // Passes the float unchanged to the activity's static formatter.
        return PictureColorMakeActivity.formatValue(position);
    }

        @Override
        public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 2: {
                TrackGroupArray holder = TrackGroupArray.EMPTY;
                // The key is Integer.toString(0, 36), which is "0". TrackGroup.CREATOR decodes
                // each Bundle in the list, in list order.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                // A bundle without that list gives an empty array, not null.
                if (parcelableArrayList == null) {
                    return new TrackGroupArray();
                }
                return new TrackGroupArray((TrackGroup[]) BundleableUtil.fromBundleList(TrackGroup.CREATOR, parcelableArrayList).toArray(new TrackGroup[0]));
            }
            // Every kind other than 2, including negative values, ends up here.
            default: {
                TrackSelectionParameters defaults = TrackSelectionParameters.DEFAULT;
                return TrackSelectionParameters.fromBundle(bundle);
            }
        }
    }
}
