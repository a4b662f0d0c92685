/*
 * Keeps ArrayList<String> in the generic superclass, so reflection can read it despite erasure.
 */
package com.ralverel.ph.activity;

import types.TypeHolder;

import java.util.ArrayList;

public final class StringListTypeToken extends TypeHolder<ArrayList<String>> {
    }
