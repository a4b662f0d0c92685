package com.ralverel.ph.activity;

import typetoken.GenericTypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Subclassing fixes the list-of-maps type argument so it survives erasure at runtime.
 */
public final class ListMapTypeToken32 extends GenericTypeToken<ArrayList<HashMap<String, Object>>> {
}
