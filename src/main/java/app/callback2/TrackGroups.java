/*
 * Holds an immutable list of track group entries and converts both levels to Bundle form. Each
 * entry pairs a media TrackGroup with per-track support values and selection flags. The outer
 * toBundle() turns every entry into its own bundle through the entry's toBundle(), so the nested
 * keys "0" to "3" sit inside the list stored under "0". Equality and hash codes go by content, and
 * isTypeSelected() scans the entries to answer whether any selected track belongs to a given type.
 */
package app.callback2;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

/**
 * An immutable list of {@link TrackGroupInfo}s.
 */
public final class TrackGroups implements Bundleable {
    /**
     * An empty {@link TrackGroups}.
     */
    public static final TrackGroups EMPTY;

    public final ImmutableList<TrackGroups.TrackGroupInfo> groups;

    static {
        // The shared empty instance is built over an empty list.
        EMPTY = new TrackGroups(ImmutableList.of());
    }

    public TrackGroups(List<TrackGroups.TrackGroupInfo> defaultTrackGroups) {
        // ImmutableList.copyOf copies the caller's list, so later changes to it do not show here,
        // and a null element throws NullPointerException.
        this.groups = ImmutableList.copyOf(defaultTrackGroups);
    }

    /**
     * Stores the groups as a list of bundles under key "0".
     */
    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(Integer.toString(0, 36), BundleableUtil.toBundleArrayList(this.groups));
        return bundle;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && getClass() == obj.getClass() && this.groups.equals(((TrackGroups) obj).groups);
    }

    @Override
    public final int hashCode() {
        return this.groups.hashCode();
    }

    /**
     * Returns whether a group of the given type has at least one selected track.
     */
    public final boolean isTypeSelected(int type) {
        // A group counts only if it has a selected track and its type matches. For example, with
        // type 2 and groups [type 1, selected {false, true}] then [type 2, selected {true}], the
        // first group stops at its selected track with a mismatch and the second returns true. A
        // type 2 group with no selected track is skipped.
        for (int groupIndex = 0; groupIndex < this.groups.size(); groupIndex++) {
            TrackGroups.TrackGroupInfo trackGroup = this.groups.get(groupIndex);
            boolean[] selected = trackGroup.trackSelected;
            int length = selected.length;
            int trackIndex = 0;
            while (true) {
                if (trackIndex >= length) {
                    break;
                } else if (selected[trackIndex]) {
                    int groupType = trackGroup.mediaTrackGroup.type;
                    if (type == groupType) {
                        return true;
                    }
                    // Once a selected track is found, the group's type decides the answer for that
                    // group, so its remaining tracks are not scanned.
                    break;
                } else {
                    trackIndex++;
                }
            }
        }
        return false;
    }

    /**
     * Stores the support and selection state of an individual track group.
     */
    public static final class TrackGroupInfo implements Bundleable {
        /**
         * Whether adaptive selections are possible.
         */
        public final boolean adaptiveSupported;
        /**
         * Copied from the TrackGroup and checked in the constructor to equal both array lengths.
         */
        public final int length;
        public final TrackGroup mediaTrackGroup;
        /**
         * Track support values, indexed by track index.
         */
        public final int[] trackSupport;
        /**
         * Track selection flags, indexed by track index.
         */
        public final boolean[] trackSelected;

        static {
            new androidx.constraintlayout.core.state.WordBoardLabelFormatter(2);
        }

        public TrackGroupInfo(TrackGroup track, boolean adaptiveSupported, int[] trackSupport, boolean[] trackSelected) {
            this.length = track.length;
            // Throws IllegalArgumentException when either array length differs from the group's
            // track count, e.g. a 3-track group with a 2-element support array.
            Assertions.checkArgument(this.length == trackSupport.length && this.length == trackSelected.length);
            this.mediaTrackGroup = track;
            // A single-track group never reports adaptive support, so passing true with length 1
            // stores false.
            this.adaptiveSupported = adaptiveSupported && this.length > 1;
            // Both arrays are cloned, so the caller can reuse or change its arrays without
            // altering this entry.
            this.trackSupport = trackSupport.clone();
            this.trackSelected = trackSelected.clone();
        }

        /**
         * Stores the track group, the support values, the selection flags and the adaptive flag
         * under keys "0" to "3".
         */
        @Override
        public final Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putBundle(Integer.toString(0, 36), this.mediaTrackGroup.toBundle());
            bundle.putIntArray(Integer.toString(1, 36), this.trackSupport);
            bundle.putBooleanArray(Integer.toString(2, 36), this.trackSelected);
            bundle.putBoolean(Integer.toString(3, 36), this.adaptiveSupported);
            return bundle;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            TrackGroups.TrackGroupInfo that = (TrackGroups.TrackGroupInfo) obj;
            return this.adaptiveSupported == that.adaptiveSupported && this.mediaTrackGroup.equals(that.mediaTrackGroup) && Arrays.equals(this.trackSupport, that.trackSupport) && Arrays.equals(this.trackSelected, that.trackSelected);
        }

        @Override
        public final int hashCode() {
            // Equivalent to ((groupHash * 31 + adaptive) * 31 + supportHash) * 31 + selectedHash,
            // built from the same four fields that equals() compares.
            return Arrays.hashCode(this.trackSelected) + ((Arrays.hashCode(this.trackSupport) + (((this.mediaTrackGroup.hashCode() * 31) + (this.adaptiveSupported ? 1 : 0)) * 31)) * 31);
        }
    }
}
