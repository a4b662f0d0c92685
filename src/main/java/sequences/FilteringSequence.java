/*
 * Sequence view over a source that drops elements matching the predicate, since sendWhen is fixed
 * to false here. Each iterator() call creates a new FilteringIterator that calls
 * source.iterator(), so it can be iterated again only if the source can.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class FilteringSequence<T> implements Sequence<T> {
    public final Sequence<T> source;
    public final boolean sendWhen;
    public final Function1<T, Boolean> predicate;

    public FilteringSequence(Sequence<T> source, Function1 predicate) {
        this.source = source;
        this.sendWhen = false;
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    @Override
    public final Iterator<T> iterator() {
        return new FilteringIterator(this);
    }
}
