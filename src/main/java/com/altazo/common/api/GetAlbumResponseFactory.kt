/*
 * Gives getAlbumResponse's processCall a new, empty AlbumFullResponse on each invocation.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.AlbumFullResponse

internal object GetAlbumResponseFactory : () -> AlbumFullResponse {
    override operator fun invoke(): AlbumFullResponse = AlbumFullResponse()
}
