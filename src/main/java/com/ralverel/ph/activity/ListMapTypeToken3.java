/*
 * Fixes TypeHolder's type argument to ArrayList<HashMap<String, Object>>, kept at runtime through
 * the generic superclass.
 */
package com.ralverel.ph.activity;

import java.util.ArrayList;
import java.util.HashMap;

import types.TypeHolder;

public final class ListMapTypeToken3 extends TypeHolder<ArrayList<HashMap<String, Object>>> {}
