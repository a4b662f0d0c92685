package app.selection;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.List;

/**
 * Track selection by candidates: each track of a group becomes a candidate that keeps where it
 * stands, how well the device supports it and what it was chosen with.
 */
public final class Selector {

    /**
     * Only holds the nested types; never instantiated.
     */
    private Selector() {
    }

    /**
     * One track of one group, offered for selection.
     */
    public static final class Candidate {
        public final int rendererIndex;
        public final TrackGroup trackGroup;
        /**
         * Index of the track inside trackGroup, from 0 up to trackGroup.length - 1.
         */
        public final int trackIndex;
        public final DefaultTrackSelector.Parameters parameters;
        /**
         * Support of this one track, taken from the factory's formatSupports entry at trackIndex.
         */
        public final int formatSupport;
        public final String language;

        public Candidate(int rendererIndex, TrackGroup trackGroup, int trackIndex,
                         DefaultTrackSelector.Parameters parameters, int formatSupport, String language) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            this.parameters = parameters;
            this.formatSupport = formatSupport;
            this.language = language;
        }
    }

    public static final class Entry {

        private Entry() {
        }

        /**
         * Makes the candidates of one group, given each track's format support.
         */
        public interface Factory {
            /**
             * formatSupports has one entry per track of trackGroup, in the same order as the
             * group's tracks.
             */
            List<Candidate> onCreate(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
        }
    }
}
