/*
 * Fixes TypeHolder's type argument to HashMap<String, Object>; adds nothing else.
 */
package com.ralverel.ph.activity;

import types.TypeHolder;

import java.util.HashMap;

public final class StringObjectMapToken4
    extends TypeHolder<HashMap<String, Object>> {
  public StringObjectMapToken4() {
  }
}
