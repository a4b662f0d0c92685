/*
 * Empty subclass that fixes TypeHolder's argument as a list of string-keyed maps.
 */
package com.ralverel.ph.activity;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListMapTypeToken2 extends types.TypeHolder<ArrayList<HashMap<String, Object>>> {}
