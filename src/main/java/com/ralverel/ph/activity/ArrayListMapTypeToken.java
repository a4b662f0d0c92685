/*
 * Empty TypeHolder subclass recording ArrayList<HashMap<String, Object>> in its generic
 * superclass.
 */
package com.ralverel.ph.activity;

import java.util.ArrayList;
import java.util.HashMap;

import types.TypeHolder;

public final class ArrayListMapTypeToken extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
