package com.ralverel.ph.activity;

import type.GenericTypeToken;

import java.util.HashMap;

/**
 * Subclass captures the HashMap<String, Object> type argument so it survives erasure at runtime.
 */
public final class MapTypeTokenThree extends GenericTypeToken<HashMap<String, Object>> {
}
