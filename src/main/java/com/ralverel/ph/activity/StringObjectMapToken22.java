/*
 * Another HashMap<String, Object> capture, matching StringObjectMapToken in everything except its
 * name.
 */
package com.ralverel.ph.activity;

import types.TypeHolder;

import java.util.HashMap;

public final class StringObjectMapToken22 extends TypeHolder<HashMap<String, Object>> {
    }
