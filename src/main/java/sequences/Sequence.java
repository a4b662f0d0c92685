/*
 * Contract for anything that can supply an Iterator over its elements; the other sequence types
 * implement, wrap or adapt it.
 */
package sequences;

import java.util.Iterator;

public interface Sequence<T> {
    Iterator<T> iterator();
}
