/*
 * Gson type token that deserializes a JSON object into a HashMap<String,Object>.
 */
package com.ralverel.ph.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class MapTypeToken extends TypeToken<HashMap<String,Object>> {
}
