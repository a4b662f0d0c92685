package com.ralverel.ph.activity;

import reflect.GenericTypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Type token for ArrayList<HashMap<String, Object>>.
 */
public final class MapListToken4
    extends GenericTypeToken<ArrayList<HashMap<String, Object>>> {
  public MapListToken4() {
  }
}
