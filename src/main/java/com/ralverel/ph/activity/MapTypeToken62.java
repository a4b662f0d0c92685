package com.ralverel.ph.activity;

import typetoken.GenericTypeToken;

import java.util.HashMap;

public final class MapTypeToken62 extends GenericTypeToken<HashMap<String, Object>> {
}
