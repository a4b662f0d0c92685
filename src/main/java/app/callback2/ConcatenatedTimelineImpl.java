package app.callback2;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ShuffleOrder;

import java.util.HashMap;

/**
 * The child timelines joined by ConcatenatedTimeline, each known by its uid. The first-index
 * arrays give, per child, where its windows and periods start in the joined numbering.
 */
public final class ConcatenatedTimelineImpl extends ConcatenatedTimeline {
    public final Timeline[] timelines;
    public final Object[] uids;
    public final int[] firstWindowInChildIndices;
    public final int[] firstPeriodInChildIndices;
    public final HashMap<Object, Integer> childIndexByUid;
    public final int windowCount;
    public final int periodCount;

    /**
     * The shuffle order must have one entry per child.
     */
    public ConcatenatedTimelineImpl(Timeline[] timelines, Object[] uids, ShuffleOrder shuffleOrder) {
        // The shuffle order goes to the superclass before any child data is stored.
        super(shuffleOrder);
        this.timelines = timelines;
        this.uids = uids;
        this.firstWindowInChildIndices = new int[timelines.length];
        this.firstPeriodInChildIndices = new int[timelines.length];
        this.childIndexByUid = new HashMap<>();
        int windows = 0;
        int periods = 0;
        // Running sums: for children with 2, 0 and 3 windows the starts are 0, 2 and 2, and
        // windowCount is 5. An empty child shares its start with the next child.
        for (int i = 0; i < timelines.length; i++) {
            this.firstWindowInChildIndices[i] = windows;
            this.firstPeriodInChildIndices[i] = periods;
            windows += timelines[i].getWindowCount();
            periods += timelines[i].getPeriodCount();
            // uids must be at least as long as timelines. A repeated uid maps to its last child,
            // since put overwrites.
            this.childIndexByUid.put(uids[i], i);
        }
        this.windowCount = windows;
        this.periodCount = periods;
    }

    /**
     * Both counts are summed once at construction; the getters return the stored totals.
     */
    @Override
    public int getWindowCount() {
        return this.windowCount;
    }

    @Override
    public int getPeriodCount() {
        return this.periodCount;
    }
}
