/*
 * Subclass of TypeHolder with ArrayList<String> as its type argument.
 */
package com.ralverel.ph.activity;

import java.util.ArrayList;

import types.TypeHolder;

public final class StringListTypeToken3 extends TypeHolder<ArrayList<String>> {
    public StringListTypeToken3() {
    }
}
