/*
 * Fixes TypeHolder's type argument to ArrayList<String>; adds nothing else.
 */
package com.ralverel.ph.activity;

import types.TypeHolder;

import java.util.ArrayList;

public final class StringListToken2
    extends TypeHolder<ArrayList<String>> {
  public StringListToken2() {
  }
}
