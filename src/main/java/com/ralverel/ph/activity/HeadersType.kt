package com.ralverel.ph.activity

import java.util.HashMap
import reflect.TypeHolder

class HeadersType : TypeHolder<HashMap<String, String>>()
