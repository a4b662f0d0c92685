package com.ralverel.ph.activity;

import reflect.GenericTypeToken;

import java.util.ArrayList;

/**
 * Type token for ArrayList<String>.
 */
public final class StringListToken2
    extends GenericTypeToken<ArrayList<String>> {
  public StringListToken2() {
  }
}
