/*
 * Subclass of TypeHolder that fixes ArrayList<HashMap<String, Object>> as its type argument.
 */
package com.ralverel.ph.fragment;

import types.TypeHolder;

import java.util.ArrayList;
import java.util.HashMap;

public final class StringObjectMapListTypeToken11 extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
