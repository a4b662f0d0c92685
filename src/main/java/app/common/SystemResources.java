/*
 * Caches Resources.getSystem() at class load; it holds only framework resources, not the app's.
 */
package app.common;

import android.content.res.Resources;

final public class SystemResources {
    public final static Resources systemResources = Resources.getSystem();
}
