/*
 * Declares a single accessor that returns another caller frame, so frames can be walked one step
 * at a time.
 */
package app.reflect;

public interface CallerFrame {
    CallerFrame getCallerFrame();
}
