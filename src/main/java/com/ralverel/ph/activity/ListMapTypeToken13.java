/*
 * Subclasses TypeHolder with its type argument fixed to ArrayList<HashMap<String, Object>>.
 */
package com.ralverel.ph.activity;

import types.TypeHolder;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListMapTypeToken13 extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
