/*
 * Same list-of-maps type capture, kept as its own separate class.
 */
package com.ralverel.ph.activity;

import types.TypeHolder;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListOfMapsTypeTokenC extends TypeHolder<ArrayList<HashMap<String, Object>>> {
    }
