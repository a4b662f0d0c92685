package com.ralverel.ph.activity;

import reflect.GenericTypeToken;

import java.util.HashMap;

/**
 * Type token for HashMap<String, Object>, used to keep the generic type for JSON parsing.
 */
public final class StringObjectMapToken1
    extends GenericTypeToken<HashMap<String, Object>> {
  public StringObjectMapToken1() {
  }
}
