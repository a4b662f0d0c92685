package com.ralverel.ph.activity;

import types.TypeHolder;

import java.util.HashMap;

/**
 * An empty TypeHolder subclass whose type argument is HashMap<String, Object>.
 */
public final class MapTypeTokenSix extends TypeHolder<HashMap<String, Object>> {
}
