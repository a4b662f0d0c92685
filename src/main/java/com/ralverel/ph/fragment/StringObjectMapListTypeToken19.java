/*
 * Carries the generic list-of-maps type through a subclass of TypeHolder.
 */
package com.ralverel.ph.fragment;

import types.TypeHolder;

import java.util.ArrayList;
import java.util.HashMap;

public final class StringObjectMapListTypeToken19 extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
