/*
 * Abstract base holding four public mutable settings with preset defaults.
 */
package app.common;

public abstract class AbstractSettings {
    public int count = 2;
    public int size = 260;
    public int index = 0;
    public long timestamp = 0;


}
