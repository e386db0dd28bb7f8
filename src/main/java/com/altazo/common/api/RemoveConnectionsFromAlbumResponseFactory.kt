package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Supplies a fresh empty AltazoResponse each time processCall needs an instance for connection
 * removal.
 */
internal object RemoveConnectionsFromAlbumResponseFactory : () -> AltazoResponse {
    override operator fun invoke(): AltazoResponse = AltazoResponse()
}
