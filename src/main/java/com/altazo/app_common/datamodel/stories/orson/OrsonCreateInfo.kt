/*
 * Story-creation payload with strip, account, optional collaborators and texts, plus a callback
 * address built by the companion.
 */
package com.altazo.app_common.datamodel.stories.orson

import com.google.api.client.json.JsonString

data class OrsonCreateInfo(
    val storyStripId: Long,
    val storyStripVersionId: Long? = null,
    val thirdPartyAccountId: String,
    val collaborators: List<OrsonCollaboratorItem>? = null,
    val personalizedText: List<OrsonTextItem>? = null,
    @JsonString
    val callback: String? = null
) {
    companion object {
        const val DEFAULT_CALLBACK_URL = "https://dev.stories-host.example/orson/callbackStory"

        /**
         * A null host falls back to the default, so host h with album 7 yields h?albumId=7.
         */
        fun createCallbackUrl(host: String?, albumId: Long): String {
            return (host ?: DEFAULT_CALLBACK_URL) + "?albumId=" + albumId
        }
    }
}
