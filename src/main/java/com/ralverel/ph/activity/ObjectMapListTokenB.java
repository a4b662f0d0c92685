/*
 * Empty subclass of TypeHolder, fixing its argument as ArrayList<HashMap<String, Object>>.
 */
package com.ralverel.ph.activity;

import java.util.ArrayList;
import java.util.HashMap;

import types.TypeHolder;

public final class ObjectMapListTokenB extends TypeHolder<ArrayList<HashMap<String, Object>>> {}
