/*
 * Captures HashMap<String, String> as a type so Gson can parse parameter JSON into a map.
 */
package com.ralverel.ph.activity

import types.TypeHolder
import java.util.HashMap

class ParamsTypeToken : TypeHolder<HashMap<String, String>>()
