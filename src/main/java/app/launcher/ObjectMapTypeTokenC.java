/*
 * Empty subclass whose superclass declaration keeps HashMap<String, Object> visible to reflection
 * at runtime.
 */
package app.launcher;

import java.util.HashMap;

import types.TypeHolder;

public final class ObjectMapTypeTokenC extends TypeHolder<HashMap<String, Object>> {
}
