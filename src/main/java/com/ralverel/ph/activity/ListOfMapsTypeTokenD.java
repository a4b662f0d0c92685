package com.ralverel.ph.activity;

import reflect.GenericTypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Carries the list-of-maps generic type for JSON parsing.
 */
public final class ListOfMapsTypeTokenD extends GenericTypeToken<ArrayList<HashMap<String, Object>>> {
    }
