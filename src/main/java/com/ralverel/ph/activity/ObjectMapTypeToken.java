/*
 * Empty TypeHolder subclass recording HashMap<String, Object> in its generic superclass.
 */
package com.ralverel.ph.activity;

import java.util.HashMap;

import types.TypeHolder;

public final class ObjectMapTypeToken extends TypeHolder<HashMap<String, Object>> {
}
