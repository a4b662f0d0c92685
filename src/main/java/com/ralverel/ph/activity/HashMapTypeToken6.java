/*
 * Fixes TypeHolder's type argument to HashMap<String, Object>, kept at runtime through the generic
 * superclass.
 */
package com.ralverel.ph.activity;

import java.util.HashMap;

import types.TypeHolder;

public final class HashMapTypeToken6 extends TypeHolder<HashMap<String, Object>> {}
