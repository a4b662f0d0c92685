/*
 * Gson type token for the HashMap<String, String> headers map that submitUrl parses.
 */
package com.ralverel.ph.activity

import java.util.HashMap
import types.TypeHolder

class HeadersType : TypeHolder<HashMap<String, String>>()
