/*
 * Adds a nullable typed response to BaseApiResult's success flag and error fields.
 */
package com.altazo.common.api

class TypedApiResult<T>(
    val response: T? = null,
    success: Boolean,
    errorMsg: String? = null,
    errorCode: String? = null,
) : BaseApiResult(success, errorMsg, errorCode)
