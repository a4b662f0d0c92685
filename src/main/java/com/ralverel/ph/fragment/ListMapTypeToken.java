/*
 * Gson type token that deserializes a JSON array into an ArrayList of HashMap<String,Object> rows.
 */
package com.ralverel.ph.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListMapTypeToken extends TypeToken<ArrayList<HashMap<String,Object>>> {
}
