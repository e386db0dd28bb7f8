package com.altazo.common.api

/**
 * The request parameters of a call, by key, as the api classes take them.
 */
typealias RetrofitMap = MutableMap<String, Any?>
