/*
 * A Sequence that also offers drop(int), which returns another Sequence.
 */
package sequences;

public interface CountableSequence<T> extends Sequence<T> {
    Sequence<T> drop(int i);
}
