package com.ralverel.ph.activity

import reflect.GenericTypeToken
import java.util.HashMap

class HeadersTypeToken : GenericTypeToken<HashMap<String, String>>()
