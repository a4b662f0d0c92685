/*
 * Presents several child timelines as one ExoPlayer Timeline by offsetting each child's window and
 * period indices. Every lookup casts this to ConcatenatedTimelineImpl for the child timelines, the
 * child uids, the uid-to-index map and two arrays holding each child's first window and first
 * period index. Navigation moves within a child first, then to the next or previous non-empty
 * child in plain or shuffle order, skipping empty children. Period and window uids are wrapped as
 * Pair(childUid, childUid-local value) so getIndexOfPeriod and getPeriodByUid can map them back.
 */
package app.callback2;

import android.util.Pair;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.util.Util;

public abstract class ConcatenatedTimeline extends Timeline {

    public static final int DEFAULT_INDEX;
    public final int childCount;
    /**
     * When true, the concatenation is navigated as one unit: shuffle is ignored and repeat-one is
     * upgraded to repeat-all. The constructor shown sets it to false.
     */
    public final boolean isAtomic;
    /**
     * Defines the child order used when shuffle is on. Its length sets childCount, so it must
     * cover exactly the child timelines.
     */
    public final ShuffleOrder shuffleOrder;

    /**
     * Starts at the last child (the shuffle order's last when shuffling) and walks backwards past
     * empty children. It returns that child's first window offset plus the child's own last window
     * index, or -1 if there are no children or all are empty.
     */
    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
        if (this.childCount == 0) {
            return -1;
        }
        if (this.isAtomic) {
            shuffleModeEnabled = false;
        }
        int currentChildIndex = shuffleModeEnabled ? this.shuffleOrder.getLastIndex() : this.childCount - 1;
        ConcatenatedTimelineImpl impl;
        while (true) {
            impl = (ConcatenatedTimelineImpl) this;
            if (!impl.timelines[currentChildIndex].isEmpty()) {
                break;
            }
            // Backward step: the shuffle order's previous index, or index-1 in plain order, with
            // -1 meaning no earlier child.
            currentChildIndex = shuffleModeEnabled ? this.shuffleOrder.getPreviousIndex(currentChildIndex) : currentChildIndex > 0 ? currentChildIndex - 1 : -1;
            if (currentChildIndex == -1) {
                return -1;
            }
        }
        int windowOffsetInCurrentChild = impl.firstWindowInChildIndices[currentChildIndex];
        return windowOffsetInCurrentChild + impl.timelines[currentChildIndex].getLastWindowIndex(shuffleModeEnabled);
    }

    /**
     * Despite the parameter name, periodIndex is a window index; it is searched in the window
     * offsets. ExoPlayer's repeat modes are 0 off, 1 one and 2 all.
     */
    @Override
    public final int getNextWindowIndex(int periodIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (this.isAtomic) {
            if (repeatMode == 1) {
                repeatMode = 2;
            }
            shuffleModeEnabled = false;
        }
        ConcatenatedTimelineImpl impl = (ConcatenatedTimelineImpl) this;
        // Finds the last child starting at or before the index, which skips empty children that
        // share a start offset. With offsets [0,2,2,5], index 3 searches 4 and gets child 2 (local
        // index 1), index 2 also gets child 2, and index 1 searches 2 and backs up to child 0.
        int currentChildIndex = Util.binarySearchFloor(impl.firstWindowInChildIndices, periodIndex + 1, false, false);
        int firstPeriodInCurrentChild = impl.firstWindowInChildIndices[currentChildIndex];
        Timeline[] timelineArr = impl.timelines;
        Timeline timelineCurrentChild = timelineArr[currentChildIndex];
        int periodIndexInChild = periodIndex - firstPeriodInCurrentChild;
        // Repeat-all is passed to the child as off so the child returns -1 at its end and the
        // concatenation moves on to the next child. Repeat-one is passed through so the child
        // repeats its own window.
        int repeatModeInChild = repeatMode == 2 ? 0 : repeatMode;
        int nextPeriodIndexInChild = timelineCurrentChild.getNextWindowIndex(periodIndexInChild, repeatModeInChild, shuffleModeEnabled);
        if (nextPeriodIndexInChild != -1) {
            return firstPeriodInCurrentChild + nextPeriodIndexInChild;
        }
        // Steps to the following child and skips empty ones; landing on one yields its first
        // window plus its offset.
        int currentChildIndex2 = getNextChildIndex(currentChildIndex, shuffleModeEnabled);
        while (currentChildIndex2 != -1 && timelineArr[currentChildIndex2].isEmpty()) {
            currentChildIndex2 = getNextChildIndex(currentChildIndex2, shuffleModeEnabled);
        }
        if (currentChildIndex2 != -1) {
            return impl.firstWindowInChildIndices[currentChildIndex2] + timelineArr[currentChildIndex2].getFirstWindowIndex(shuffleModeEnabled);
        }
        // All later children are exhausted; repeat-all wraps to the overall first window,
        // otherwise there is no next window.
        if (repeatMode == 2) {
            return getFirstWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        ConcatenatedTimelineImpl impl = (ConcatenatedTimelineImpl) this;
        // Locates the child by period offsets, fills period from the child with a local index,
        // then shifts its windowIndex by the child's first window so it refers to the concatenated
        // window list.
        int currentChildIndex = Util.binarySearchFloor(impl.firstPeriodInChildIndices, periodIndex + 1, false, false);
        int firstWindowIndexInChild = impl.firstWindowInChildIndices[currentChildIndex];
        int firstPeriodIndexInChild = impl.firstPeriodInChildIndices[currentChildIndex];
        impl.timelines[currentChildIndex].getPeriod(periodIndex - firstPeriodIndexInChild, period, setIds);
        period.windowIndex += firstWindowIndexInChild;
        if (setIds) {
            // The uid is wrapped only when ids are requested, as Pair(child uid, child period
            // uid), the form getIndexOfPeriod expects.
            period.uid = Pair.create(impl.uids[currentChildIndex], period.uid);
        }
        return period;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        ConcatenatedTimelineImpl impl = (ConcatenatedTimelineImpl) this;
        int currentChildIndex = Util.binarySearchFloor(impl.firstPeriodInChildIndices, periodIndex + 1, false, false);
        int firstPeriodIndexInChild = impl.firstPeriodInChildIndices[currentChildIndex];
        // Gives the same Pair form as getPeriod with setIds, built without filling a Period.
        return Pair.create(impl.uids[currentChildIndex], impl.timelines[currentChildIndex].getUidOfPeriod(periodIndex - firstPeriodIndexInChild));
    }

    @Override
    public final Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        ConcatenatedTimelineImpl impl = (ConcatenatedTimelineImpl) this;
        int currentChildIndex = Util.binarySearchFloor(impl.firstWindowInChildIndices, windowIndex + 1, false, false);
        int firstWindowIndexInChild = impl.firstWindowInChildIndices[currentChildIndex];
        int firstPeriodIndexInChild = impl.firstPeriodInChildIndices[currentChildIndex];
        impl.timelines[currentChildIndex].getWindow(windowIndex - firstWindowIndexInChild, window, defaultPositionProjectionUs);
        Object newUid = impl.uids[currentChildIndex];
        // A child with a single window reports SINGLE_WINDOW_UID, so the child uid alone is
        // enough. Otherwise the child's window uid is paired with it to keep uids distinct.
        if (!Timeline.Window.SINGLE_WINDOW_UID.equals(window.uid)) {
            newUid = Pair.create(newUid, window.uid);
        }
        window.uid = newUid;
        // Shifts the window's period range from child-local to concatenated period indices.
        window.firstPeriodIndex += firstPeriodIndexInChild;
        window.lastPeriodIndex += firstPeriodIndexInChild;
        return window;
    }

    /**
     * Reverses the uid wrapping. It returns -1 if the uid is not a Pair, if its first element
     * names no known child, or if the child does not know the second element. Otherwise it returns
     * the child's first period offset plus the child's index.
     */
    @Override
    public final int getIndexOfPeriod(Object uid) {
        ConcatenatedTimelineImpl impl;
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Pair childUidAndChildPeriodUid = (Pair) uid;
        Object childUid = childUidAndChildPeriodUid.first;
        Object childPeriodUid = childUidAndChildPeriodUid.second;
        impl = (ConcatenatedTimelineImpl) this;
        Integer childIndexObject = impl.childIndexByUid.get(childUid);
        int childIndex = childIndexObject == null ? -1 : childIndexObject;
        if (childIndex == -1) {
            return -1;
        }
        int indexInChild = impl.timelines[childIndex].getIndexOfPeriod(childPeriodUid);
        if (indexInChild == -1) {
            return -1;
        }
        return impl.firstPeriodInChildIndices[childIndex] + indexInChild;
    }

    @Override
    public final int getPreviousWindowIndex(int periodIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (this.isAtomic) {
            if (repeatMode == 1) {
                repeatMode = 2;
            }
            shuffleModeEnabled = false;
        }
        ConcatenatedTimelineImpl impl = (ConcatenatedTimelineImpl) this;
        int currentChildIndex = Util.binarySearchFloor(impl.firstWindowInChildIndices, periodIndex + 1, false, false);
        int firstPeriodInCurrentChild = impl.firstWindowInChildIndices[currentChildIndex];
        Timeline[] timelineArr = impl.timelines;
        Timeline timelineCurrentChild = timelineArr[currentChildIndex];
        int periodIndexInChild = periodIndex - firstPeriodInCurrentChild;
        int repeatModeInChild = repeatMode == 2 ? 0 : repeatMode;
        // Mirrors getNextWindowIndex: it asks the child first, with repeat-all passed as off, then
        // steps to earlier children.
        int previousPeriodIndexInChild = timelineCurrentChild.getPreviousWindowIndex(periodIndexInChild, repeatModeInChild, shuffleModeEnabled);
        if (previousPeriodIndexInChild != -1) {
            return firstPeriodInCurrentChild + previousPeriodIndexInChild;
        }
        int currentChildIndex2 = shuffleModeEnabled ? this.shuffleOrder.getPreviousIndex(currentChildIndex) : currentChildIndex > 0 ? currentChildIndex - 1 : -1;
        while (currentChildIndex2 != -1 && timelineArr[currentChildIndex2].isEmpty()) {
            currentChildIndex2 = shuffleModeEnabled ? this.shuffleOrder.getPreviousIndex(currentChildIndex2) : currentChildIndex2 > 0 ? currentChildIndex2 - 1 : -1;
        }
        if (currentChildIndex2 != -1) {
            // Moving back into an earlier child lands on that child's last window, not its first.
            return impl.firstWindowInChildIndices[currentChildIndex2] + timelineArr[currentChildIndex2].getLastWindowIndex(shuffleModeEnabled);
        }
        if (repeatMode == 2) {
            // With repeat-all and no earlier non-empty child, it wraps to the overall last window.
            return getLastWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    /**
     * Mirror of getLastWindowIndex from the front. With offsets [0,0,3] and child 0 empty, it
     * skips to child 1 and returns 0 plus that child's first index.
     */
    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (this.childCount == 0) {
            return -1;
        }
        if (this.isAtomic) {
            shuffleModeEnabled = false;
        }
        int currentChildIndex = shuffleModeEnabled ? this.shuffleOrder.getFirstIndex() : 0;
        ConcatenatedTimelineImpl impl;
        while (true) {
            impl = (ConcatenatedTimelineImpl) this;
            if (!impl.timelines[currentChildIndex].isEmpty()) {
                break;
            }
            currentChildIndex = getNextChildIndex(currentChildIndex, shuffleModeEnabled);
            if (currentChildIndex == -1) {
                return -1;
            }
        }
        int windowOffsetInCurrentChild = impl.firstWindowInChildIndices[currentChildIndex];
        return windowOffsetInCurrentChild + impl.timelines[currentChildIndex].getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final Period getPeriodByUid(Object periodUid, Period period) {
        Pair childUidAndChildPeriodUid = (Pair) periodUid;
        Object childUid = childUidAndChildPeriodUid.first;
        Object childPeriodUid = childUidAndChildPeriodUid.second;
        ConcatenatedTimelineImpl impl = (ConcatenatedTimelineImpl) this;
        Integer childIndexObject = impl.childIndexByUid.get(childUid);
        int childIndex = childIndexObject == null ? -1 : childIndexObject;
        int windowOffsetInChild = impl.firstWindowInChildIndices[childIndex];
        Timeline timelineByChildIndex = impl.timelines[childIndex];
        timelineByChildIndex.getPeriodByUid(childPeriodUid, period);
        period.windowIndex += windowOffsetInChild;
        // The composite uid passed in replaces the child's period uid, so the result carries the
        // concatenated form.
        period.uid = periodUid;
        return period;
    }

    /**
     * Only the shuffle order is stored here. The child arrays and map used by every lookup belong
     * to ConcatenatedTimelineImpl.
     */
    public ConcatenatedTimeline(ShuffleOrder shuffleOrder) {
        this.isAtomic = false;
        this.shuffleOrder = shuffleOrder;
        this.childCount = shuffleOrder.getLength();
    }

    /**
     * Forward step: the shuffle order's next index, or index+1 in plain order, with -1 after the
     * last child.
     */
    public final int getNextChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            return this.shuffleOrder.getNextIndex(childIndex);
        }
        if (childIndex < this.childCount - 1) {
            return childIndex + 1;
        }
        return -1;
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
