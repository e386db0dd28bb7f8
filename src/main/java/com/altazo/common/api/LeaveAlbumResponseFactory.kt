package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Supplies a fresh empty AltazoResponse each time processCall needs an instance for the
 * leave-album call.
 */
internal object LeaveAlbumResponseFactory : () -> AltazoResponse {
    override operator fun invoke(): AltazoResponse = AltazoResponse()
}
