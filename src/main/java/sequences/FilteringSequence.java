package sequences;

import java.util.Iterator;

import functions.OneArgFunction;

public final class FilteringSequence<T> implements Sequence<T> {
    public final Sequence<T> source;
    public final boolean sendWhen;
    public final OneArgFunction<T, Boolean> predicate;

    /**
     * sendWhen is always false, so only elements the predicate rejects are yielded. The predicate
     * cast is unchecked.
     */
    public FilteringSequence(BaseSequence source, ElementPredicate predicate) {
        this.source = source;
        this.sendWhen = false;
        this.predicate = (OneArgFunction<T, Boolean>) predicate;
    }

    @Override
    public final Iterator<T> iterator() {
        return new FilteringIterator(this);
    }
}
