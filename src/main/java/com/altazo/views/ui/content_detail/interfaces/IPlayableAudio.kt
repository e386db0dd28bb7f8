/*
 * Declares reporting audio playback for a Content with an optional AssetEntity, null by default,
 * and a hasPlayedAudio flag.
 */
package com.altazo.views.ui.content_detail.interfaces

import com.altazo.app_common.datamodel.asset.AssetEntity
import com.altazo.app_common.datamodel.content.Content

interface IPlayableAudio {
    fun playedAudio(content: Content, assetEntity: AssetEntity? = null)
    val hasPlayedAudio: Boolean
}
