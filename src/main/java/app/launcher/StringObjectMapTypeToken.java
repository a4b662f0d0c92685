/*
 * Empty subclass capturing HashMap<String, Object> as TypeHolder's type argument, kept for
 * reflection at runtime.
 */
package app.launcher;

import java.util.HashMap;

import types.TypeHolder;

public final class StringObjectMapTypeToken extends TypeHolder<HashMap<String, Object>> {
}
