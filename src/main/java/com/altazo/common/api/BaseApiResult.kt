/*
 * Open, mutable base result: a success flag plus an optional error message and code.
 */
package com.altazo.common.api

open class BaseApiResult(
    var success: Boolean,
    var errorMsg: String? = null,
    var errorCode: String? = null
)
