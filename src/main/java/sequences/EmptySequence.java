package sequences;

import java.util.Iterator;

import iterators.NoElementsIterator;

/**
 * Shared singleton. It yields nothing, and drop of any count returns the same instance.
 */
public final class EmptySequence implements Sequence, CountableSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public final Iterator iterator() {
        return NoElementsIterator.INSTANCE;
    }

    @Override
    public final Sequence drop(int i) {
        return INSTANCE;
    }
}
