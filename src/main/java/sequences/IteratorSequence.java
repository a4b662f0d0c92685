/*
 * Wraps a single iterator, and every iterator() call returns that same instance, so all callers
 * share one traversal.
 */
package sequences;

import java.util.Iterator;

public final class IteratorSequence implements Sequence<Object> {
    public final Iterator iterator;

    public IteratorSequence(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.iterator;
    }
}
