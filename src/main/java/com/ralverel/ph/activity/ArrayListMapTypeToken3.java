/*
 * Captures the list-of-maps type in its superclass declaration for runtime lookup.
 */
package com.ralverel.ph.activity;

import java.util.ArrayList;
import java.util.HashMap;

import types.TypeHolder;

public final class ArrayListMapTypeToken3 extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
