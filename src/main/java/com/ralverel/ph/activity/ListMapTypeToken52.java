package com.ralverel.ph.activity;

import typetoken.GenericTypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListMapTypeToken52 extends GenericTypeToken<ArrayList<HashMap<String, Object>>> {
}
