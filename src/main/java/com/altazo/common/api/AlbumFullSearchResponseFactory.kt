/*
 * Invoking this singleton as a function yields a new, empty AlbumFullSearchResponse each time.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.AlbumFullSearchResponse

internal object AlbumFullSearchResponseFactory : () -> AlbumFullSearchResponse {
    override operator fun invoke(): AlbumFullSearchResponse = AlbumFullSearchResponse()
}
