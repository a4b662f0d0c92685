/*
 * Empty subclass that fixes TypeHolder's argument as a map from String to Object.
 */
package com.ralverel.ph.activity;

import java.util.HashMap;

public final class MapTypeToken4 extends types.TypeHolder<HashMap<String, Object>> {}
