package com.altazo.common.api

import com.altazo.sdk.responses.ConnectionGroupResponse

/**
 * Builds a new, empty ConnectionGroupResponse on every call and is passed to processCall as its
 * factory.
 */
internal val CreateOrUpdateGroupResponseFactory = {
    ConnectionGroupResponse()
}
