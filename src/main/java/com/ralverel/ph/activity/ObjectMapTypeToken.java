package com.ralverel.ph.activity;

import java.util.HashMap;

import types.GenericTypeToken;

public final class ObjectMapTypeToken extends GenericTypeToken<HashMap<String, Object>> {
}
