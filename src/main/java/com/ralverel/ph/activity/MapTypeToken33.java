/*
 * Captures the string-to-object map type in its superclass declaration.
 */
package com.ralverel.ph.activity;

import java.util.HashMap;

import types.TypeHolder;

public final class MapTypeToken33 extends TypeHolder<HashMap<String, Object>> {
}
