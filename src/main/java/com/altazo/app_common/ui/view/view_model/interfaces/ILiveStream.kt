/*
 * Tracks live-stream state for a joinable item. Metadata JSON is parsed into a wrapper, and the
 * active flag is derived from it, which also refreshes the button state. Access checks combine the
 * joinable read and write permissions, and a metric asset is kept at the front of the asset list.
 */
package com.altazo.app_common.ui.view.view_model.interfaces

import com.altazo.app_common.datamodel.appconfig.LiveStreamInfo
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.network.LiveStreamClient
import com.altazo.common.compose.datamodel.livestream.LiveStreamMetaDataWrapper
import com.altazo.common.compose.datamodel.livestream.StreamingMetaData
import com.altazo.sdk.responses.AssetResponse

interface ILiveStream : IJoinable {

    val liveStreamVideoId: String?

    var showLiveStreamButton: Boolean

    var isLiveStreamActive: Boolean

    var canStartLiveStream: Boolean

    var assets: List<AssetResponse>

    var liveStreamMetaData: LiveStreamMetaDataWrapper

    var liveStreamInfo: LiveStreamInfo

    val liveStreamOwnerId: Long

    val dateCreated: Long

    val isValid: Boolean

    val id: Long

    val isLiveStreamMember: Boolean

    fun updateLiveStreamActive() {
        isLiveStreamActive = readLiveStreamIsActive()
    }

    fun updateLiveStreamButtonState() {
        showLiveStreamButton = isValid
    }

    /**
     * The active flag is recomputed right after the metadata is replaced, so the flag and the
     * button state follow the new JSON.
     */
    fun updateLiveStreamMetaDataJson(metaData: String) {
        liveStreamMetaData = LiveStreamMetaDataWrapper(jsonString = metaData)
        updateLiveStreamActive()
    }

    fun hasAccessToLiveStream(
        userId: Long,
        checkCanRead: Boolean = true,
        checkCanWrite: Boolean = false
    ): Boolean {
        // -1 marks an unknown user, who never has access
        return if (userId == -1L) {
            false
        } else if (checkCanRead && checkCanWrite) {
            canUserReadJoinable && canUserWriteJoinable
        } else if (checkCanRead) {
            canUserReadJoinable
        } else if (checkCanWrite) {
            canUserWriteJoinable
        } else false
    }

    fun streamingMetaData(): StreamingMetaData {
        return liveStreamMetaData.streaming
    }

    fun readLiveStreamIsActive(): Boolean {
        // Active only when both infos are valid and the status equals "started" ignoring case; a
        // null status gives false.
        isLiveStreamActive = liveStreamInfo.isValid &&
                streamingMetaData().isValid && streamingMetaData().liveStream.status?.streamStatus.equals(
            "started",
            true
        )

        // The button state is refreshed here as a side effect, so callers of either update method
        // get both.
        updateLiveStreamButtonState()

        return isLiveStreamActive
    }

    fun liveStreamMetricAsset(): AssetResponse {
        // Takes the first asset with the metric caption; with none, a new default AssetResponse is
        // returned instead of throwing.
        return assets.filter { it.caption == LiveStreamClient.LIVE_STREAM_METRIC_CAPTION }
            .ifEmpty { listOf(AssetResponse()) }[0]
    }

    fun setMetricAsset(assetResponse: AssetResponse) {
        // Prepending puts the newest metric asset first, where liveStreamMetricAsset finds it;
        // older ones stay in the list.
        assets = mutableListOf(assetResponse).apply { addAll(assets) }
    }
}
