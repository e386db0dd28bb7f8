package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Builds a new, empty AltazoResponse on every call and is passed to processCall as its factory.
 */
internal val FollowRemoveResponseFactory = {
    AltazoResponse()
}
