package com.altazo.common.compose.network

/**
 * Base result class for network API responses.
 *
 * Carries the success/failure state of a network operation.
 */
public open class BaseApiResult(
    public var success: Boolean,
    public var errorMsg: String? = null,
    public var errorCode: String? = null
)
