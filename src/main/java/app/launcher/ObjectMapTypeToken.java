/*
 * Empty subclass that fixes HashMap<String, Object> as its superclass's type argument, where
 * reflection can read it.
 */
package app.launcher;

import java.util.HashMap;

import types.TypeHolder;

public final class ObjectMapTypeToken extends TypeHolder<HashMap<String, Object>> {
}
