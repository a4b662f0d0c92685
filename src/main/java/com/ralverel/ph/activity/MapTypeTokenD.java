/*
 * Another subclass fixing HashMap<String, Object> as TypeHolder's type argument at runtime.
 */
package com.ralverel.ph.activity;

import types.TypeHolder;

import java.util.HashMap;

public final class MapTypeTokenD extends TypeHolder<HashMap<String, Object>> {
    }
