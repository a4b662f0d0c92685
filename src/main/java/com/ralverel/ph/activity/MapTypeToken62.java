/*
 * Subclasses TypeHolder with its type argument fixed to HashMap<String, Object>, a string-keyed
 * map.
 */
package com.ralverel.ph.activity;

import types.TypeHolder;

import java.util.HashMap;

public final class MapTypeToken62 extends TypeHolder<HashMap<String, Object>> {
}
