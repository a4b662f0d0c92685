package sequences;

import java.util.Iterator;

import builders.GeneratedSequence;
import markers.ReadOnlyMarker;

/**
 * Lets the sequence be used in for-each loops. Every iterator call delegates to the wrapped
 * sequence.
 */
public final class SequenceAsIterable implements Iterable<Object>, ReadOnlyMarker {
    public final Sequence sequence;

    public SequenceAsIterable(GeneratedSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
