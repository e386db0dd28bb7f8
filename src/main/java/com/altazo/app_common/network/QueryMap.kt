package com.altazo.app_common.network

/**
 * The query parameters of one api call: add puts a value under its key and leaves out the ones
 * not given (null), so that only the parameters a caller set reach the request.
 */
class QueryMap : HashMap<String, Any>() {
    fun add(key: String, value: Any?) {
        if (value != null) {
            put(key, value)
        }
    }
}
