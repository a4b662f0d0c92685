/*
 * Abstract type with two entry points, each taking a Kotlin Continuation: yieldAll takes an
 * Iterator over T and returns an Object, and yieldView takes an Android View.
 */
package sequences;

import android.view.View;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public abstract class Yielder<T> {
    public abstract Object yieldAll(Iterator<? extends T> it, Continuation<? super Unit> continuation);

    public abstract void yieldView(View view, Continuation continuation);
}
