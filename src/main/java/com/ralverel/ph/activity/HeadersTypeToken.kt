/*
 * Captures HashMap<String, String> as a type so Gson can parse header JSON into a map.
 */
package com.ralverel.ph.activity

import types.TypeHolder
import java.util.HashMap

class HeadersTypeToken : TypeHolder<HashMap<String, String>>()
