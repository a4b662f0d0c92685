package com.ralverel.ph.activity;

import java.util.ArrayList;
import java.util.HashMap;

import types.GenericTypeToken;

/**
 * Keeps the full generic type at runtime for deserializing a list of maps.
 */
public final class ArrayListMapTypeToken extends GenericTypeToken<ArrayList<HashMap<String, Object>>> {
}
