/*
 * Subclass of TypeHolder with HashMap<String, Object> as its type argument.
 */
package com.ralverel.ph.activity;

import java.util.HashMap;

import types.TypeHolder;

public final class ObjectMapTypeToken2 extends TypeHolder<HashMap<String, Object>> {
    public ObjectMapTypeToken2() {
    }
}
