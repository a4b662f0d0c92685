package com.ralverel.ph.activity;

import reflect.GenericTypeToken;

import java.util.ArrayList;

/**
 * Carries the ArrayList<String> generic type for JSON parsing.
 */
public final class StringListTypeToken extends GenericTypeToken<ArrayList<String>> {
    }
