/*
 * Lazy, read-only iterator that yields only the source elements whose predicate result equals the
 * owner's sendWhen flag. State is -1 when the next element is still unknown, 0 when the source is
 * used up, and 1 when nextItem holds a match. Both hasNext and next call calcNext only in state
 * -1, so repeated hasNext calls don't advance the source.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilteringIterator implements Iterator, KMappedMarker {
    public Object nextItem;
    public final FilteringSequence this$0;
    public final Iterator iterator;
    public int state;

    public FilteringIterator(FilteringSequence outer) {
        this.this$0 = outer;
        this.iterator = outer.source.iterator();
        this.state = -1;
    }

    /**
     * Pulls from the source until a match is found or the source runs out. Example: for source
     * 1,2,3,4, predicate "is even" and sendWhen false, the first call stores 1 and the next call
     * skips 2 and stores 3.
     */
    public final void calcNext() {
        boolean z = false;
        while (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            if (((Boolean) this.this$0.predicate.invoke(next)).booleanValue() == this.this$0.sendWhen) {
                this.nextItem = next;
                z = true;
                break;
            }
        }
        this.state = z ? 1 : 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            calcNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            calcNext();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        Object obj = this.nextItem;
        // Clearing the slot and resetting to -1 makes the next call fetch a fresh element rather
        // than return this one again.
        this.nextItem = null;
        this.state = -1;
        return obj;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
