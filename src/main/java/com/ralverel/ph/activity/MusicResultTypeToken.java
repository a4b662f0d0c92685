package com.ralverel.ph.activity;

import app.reflect.GenericTypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class MusicResultTypeToken extends GenericTypeToken<ArrayList<HashMap<String,Object>>>{
}
