/*
 * Gives TypeHolder the type argument HashMap<String, Object> for parsing.
 */
package com.ralverel.ph.fragment;

import types.TypeHolder;

import java.util.HashMap;

public final class StringObjectMapTypeToken13 extends TypeHolder<HashMap<String, Object>> {
}
