package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Supplies a fresh empty AltazoResponse each time processCall needs an instance for the
 * remove-album call.
 */
internal object RemoveAlbumResponseFactory : () -> AltazoResponse {
    override operator fun invoke(): AltazoResponse = AltazoResponse()
}
