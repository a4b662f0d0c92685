package com.ralverel.ph.activity;

import reflect.GenericTypeToken;

import java.util.HashMap;

public final class StringObjectMapToken22 extends GenericTypeToken<HashMap<String, Object>> {
    }
