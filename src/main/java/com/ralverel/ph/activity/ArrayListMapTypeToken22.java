package com.ralverel.ph.activity;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.GenericTypeToken;

/**
 * Captures the generic list-of-maps type for JsonParser, which erasure would otherwise lose.
 */
public final class ArrayListMapTypeToken22 extends GenericTypeToken<ArrayList<HashMap<String, Object>>> {
}
