/*
 * Fixes TypeHolder's type argument to a list of string-keyed maps.
 */
package com.ralverel.ph.activity;

import types.TypeHolder;

import java.util.ArrayList;
import java.util.HashMap;

public final class MusicResultTypeToken extends TypeHolder<ArrayList<HashMap<String,Object>>>{
}
