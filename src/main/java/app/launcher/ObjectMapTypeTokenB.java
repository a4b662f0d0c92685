/*
 * Empty subclass recording HashMap<String, Object> as the type argument of TypeHolder, readable
 * through reflection.
 */
package app.launcher;

import java.util.HashMap;

import types.TypeHolder;

public final class ObjectMapTypeTokenB extends TypeHolder<HashMap<String, Object>> {
}
