/*
 * Gson type token for the HashMap<String, String> params map that submitUrl parses.
 */
package com.ralverel.ph.activity

import java.util.HashMap
import types.TypeHolder

class ParamsType : TypeHolder<HashMap<String, String>>()
