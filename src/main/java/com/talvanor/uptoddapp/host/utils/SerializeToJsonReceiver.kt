package com.talvanor.uptoddapp.host.utils

/** serializeToJson in the receiver form the excellence screens call (`item.serializeToJson()`). */
fun <T> T.serializeToJson(): String = serializeToJson(this)
