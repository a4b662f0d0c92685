/*
 * Subclass of TypeHolder with ArrayList<HashMap<String, Object>> as its type argument.
 */
package com.ralverel.ph.activity;

import java.util.ArrayList;
import java.util.HashMap;

import types.TypeHolder;

public final class MapListTypeToken2 extends TypeHolder<ArrayList<HashMap<String, Object>>> {
    public MapListTypeToken2() {
    }
}
