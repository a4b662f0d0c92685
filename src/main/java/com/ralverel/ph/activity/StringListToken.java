/*
 * Empty TypeHolder subclass that fixes the type argument ArrayList<String>.
 */
package com.ralverel.ph.activity;

import java.util.ArrayList;

import types.TypeHolder;

public final class StringListToken extends TypeHolder<ArrayList<String>> {}
