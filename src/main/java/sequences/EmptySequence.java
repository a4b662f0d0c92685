/*
 * Shared stateless singleton with no elements: iteration uses Kotlin's EmptyIterator, and drop
 * returns the same instance for any count.
 */
package sequences;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

public final class EmptySequence implements Sequence, CountableSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final Sequence drop(int i) {
        return INSTANCE;
    }
}
