package com.ralverel.ph.activity;

import java.util.HashMap;

import reflect.GenericTypeToken;

/**
 * Captures the generic map type for JsonParser, which erasure would otherwise lose.
 */
public final class MapTypeToken43 extends GenericTypeToken<HashMap<String, Object>> {
}
