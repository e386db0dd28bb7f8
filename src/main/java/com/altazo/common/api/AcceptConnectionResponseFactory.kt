package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Lambda that builds a new, empty AltazoResponse each time it is invoked.
 */
internal val AcceptConnectionResponseFactory = {
    AltazoResponse()
}
