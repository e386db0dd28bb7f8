/*
 * Adds a typed item list, empty by default, and a required hasMoreResults flag to BaseApiResult.
 */
package com.altazo.common.api

class TypedListApiResult<T>(
    val items: List<T> = emptyList(),
    success: Boolean,
    errorMsg: String? = null,
    errorCode: String? = null,
    val hasMoreResults : Boolean,
) : BaseApiResult(success, errorMsg, errorCode)
