/*
 * Defines the view-model contract for one chat message. It combines scope, refresh,
 * navigation-settings, fallback-image and audio record-and-play capabilities with message-specific
 * state and click handlers.
 */
package com.altazo.views.ui.chat

import com.altazo.app_common.datamodel.chat.Attachment
import com.altazo.app_common.datamodel.chat.Message
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRecordAndPlayAudio
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.chat.interfaces.ISupplyFallbackProductImageUrls
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

interface IMessageViewModel :
    IViewModelScope,
    IViewModelRefreshable,
    IUsesMasterNavigationSettings,
    ISupplyFallbackProductImageUrls,
    IViewModelRecordAndPlayAudio {
    fun onTagClicked(tag: String, item: String)

    val message: Message
    val hasAutoPlayed: Boolean
    val isPlayingIndex: Int
    /**
     * Takes the tapped attachment itself rather than an index, while the current playback state is
     * exposed separately through isPlayingIndex.
     */
    fun onClickPlayPause(attachment: Attachment)
}
