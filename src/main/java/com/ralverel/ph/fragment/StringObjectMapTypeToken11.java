/*
 * TypeHolder subclass that fixes HashMap<String, Object> as its type argument.
 */
package com.ralverel.ph.fragment;

import types.TypeHolder;

import java.util.HashMap;

public final class StringObjectMapTypeToken11 extends TypeHolder<HashMap<String, Object>> {
}
