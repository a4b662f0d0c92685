package com.ralverel.ph.activity;

import java.util.HashMap;

import types.GenericTypeToken;

/**
 * Keeps the HashMap<String, Object> type at runtime for deserialization.
 */
public final class StringMapTypeToken extends GenericTypeToken<HashMap<String, Object>> {
}
