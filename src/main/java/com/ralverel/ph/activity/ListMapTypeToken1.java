package com.ralverel.ph.activity;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListMapTypeToken1 extends types.TypeHolder<ArrayList<HashMap<String, Object>>> {}
