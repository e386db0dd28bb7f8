/*
 * Holds a live stream's client credentials and id, which alone decide validity, plus mutable
 * account, token, resolution, fetched-stream, content and viewer-metric state set after
 * construction.
 */
package com.altazo.app_common.datamodel.appconfig

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream

data class LiveStreamConfigResponse(
    val clientId: String = "",
    val clientSecret: String = "",
    val id: Long = -1L,
) {
    /**
     * Properties declared in the body are excluded from the data class's equals, hashCode, copy
     * and toString, so responses with equal constructor values compare equal whatever these hold.
     */
    var streamStartDate:Long = 0L
    var email: String = ""
    var admin: String = ""
    var refreshToken: String = ""
    var experience: String = ""
    var googleClientId: String = ""
    var googleClientSecret: String = ""
    var oAuthToken: String = ""
    var resolution: String = ""
    var fetchLiveStreamResponse: FetchLiveStreamResponse = FetchLiveStreamResponse()
    var liveStreamData: ILiveStream = Content()
    var liveStreamMetrics: LiveStreamMetrics = LiveStreamMetrics()

    val isValid: Boolean
        get() {
            // For example, id 5 with an empty clientSecret is invalid.
            return id != -1L && clientId.isNotEmpty() && clientSecret.isNotEmpty()
        }
}
