/*
 * Declares reporting video playback for a Content with an optional AssetEntity, null by default,
 * and a hasPlayedVideo flag.
 */
package com.altazo.views.ui.content_detail.interfaces

import com.altazo.app_common.datamodel.asset.AssetEntity
import com.altazo.app_common.datamodel.content.Content

interface IPlayableVideo {
    fun playedVideo(content: Content, assetEntity: AssetEntity? = null)
    val hasPlayedVideo: Boolean
}
