/*
 * Has no members; it only fixes TypeHolder to HashMap<String, Object>.
 */
package com.ralverel.ph.activity;

import java.util.HashMap;

import types.TypeHolder;

public final class ObjectMapTokenE extends TypeHolder<HashMap<String, Object>> {}
