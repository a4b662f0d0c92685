/*
 * Fixes the TypeHolder argument to HashMap<String, Object> with string keys.
 */
package com.ralverel.ph.fragment;

import types.TypeHolder;

import java.util.HashMap;

public final class StringObjectMapTypeToken15 extends TypeHolder<HashMap<String, Object>> {
}
