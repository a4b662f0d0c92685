package com.ralverel.ph.activity

import reflect.GenericTypeToken
import java.util.HashMap

class ParamsTypeToken : GenericTypeToken<HashMap<String, String>>()
