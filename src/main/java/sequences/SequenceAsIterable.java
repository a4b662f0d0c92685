/*
 * Adapts a Sequence to Iterable for use in for-each loops. Each call delegates to the sequence, so
 * it can be iterated again only if the sequence can.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class SequenceAsIterable implements Iterable<Object>, KMappedMarker {
    public final Sequence sequence;

    public SequenceAsIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
