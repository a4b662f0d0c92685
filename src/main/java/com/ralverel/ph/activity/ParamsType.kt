package com.ralverel.ph.activity

import java.util.HashMap
import reflect.TypeHolder

class ParamsType : TypeHolder<HashMap<String, String>>()
