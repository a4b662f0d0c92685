package app.callback2;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.ralverel.ph.activity.PictureColorMakeActivity;

import app.tooltip.TextFormatter;
import selection.TrackParameters;
import source.TrackHolder;
import source.TrackItem;
import com.google.android.exoplayer2.util.BundleableUtil;
import util.ListenerList;

import java.util.ArrayList;

/**
 * Stateless apart from `kind`, which only create reads. invoke and format ignore it.
 */
public final class BundleFactory implements Bundleable.Creator, ListenerList.Event, TextFormatter {
    public final int kind;

    @Override
    public final void invoke(Object o) {
        ((Player.Listener) o).onSeekProcessed();
    }


    public BundleFactory(int i) {
        this.kind = i;
    }

    @Override
    public final String format(float position) {
        return PictureColorMakeActivity.formatValue(position);
    }

        @Override
        public final Bundleable fromBundle(Bundle bundle) {
        // Kind 2 rebuilds a track holder. Every other kind builds track parameters from the
        // bundle.
        switch (this.kind) {
            case 2: {
                TrackHolder holder = TrackHolder.EMPTY;
                // Integer.toString(0, 36) is "0", the key the list is stored under.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                if (parcelableArrayList == null) {
                    // A bundle without the list gives an empty holder, not null.
                    return new TrackHolder();
                }
                return new TrackHolder((TrackItem[]) BundleableUtil.fromBundleList(TrackItem.CREATOR, parcelableArrayList).toArray(new TrackItem[0]));
            }
            default: {
                TrackParameters defaults = TrackParameters.DEFAULT;
                return new TrackParameters(new TrackParameters.Builder(bundle));
            }
        }
    }
}
