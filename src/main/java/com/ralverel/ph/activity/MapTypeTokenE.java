package com.ralverel.ph.activity;

import reflect.GenericTypeToken;

import java.util.HashMap;

/**
 * Carries the HashMap<String, Object> generic type for JSON parsing.
 */
public final class MapTypeTokenE extends GenericTypeToken<HashMap<String, Object>> {
}
