/*
 * Fixes TypeHolder's type argument to ArrayList<HashMap<String, Object>>; adds nothing else.
 */
package com.ralverel.ph.activity;

import types.TypeHolder;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapListToken4
    extends TypeHolder<ArrayList<HashMap<String, Object>>> {
  public MapListToken4() {
  }
}
