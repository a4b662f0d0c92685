package com.ralverel.ph.activity;

import typetoken.GenericTypeToken;

import java.util.HashMap;

/**
 * Subclassing fixes the HashMap<String, Object> type argument so it survives erasure at runtime.
 */
public final class MapTypeToken52 extends GenericTypeToken<HashMap<String, Object>> {
}
