/*
 * Empty TypeHolder subclass carrying the type HashMap<String, Object> and nothing else.
 */
package com.ralverel.ph.activity;

import java.util.HashMap;

import types.TypeHolder;

public final class ObjectMapTokenD extends TypeHolder<HashMap<String, Object>> {}
