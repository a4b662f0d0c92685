/*
 * Empty subclass that pins TypeHolder's type argument to HashMap<String, Object> so reflection can
 * read it.
 */
package app.launcher;

import java.util.HashMap;

import types.TypeHolder;

public final class ObjectMapTypeTokenD extends TypeHolder<HashMap<String, Object>> {
}
