/*
 * Actions a broadcast-chat management screen can trigger: tag selection and operator, name
 * editing, muting, and starting, leaving or exploding the chat.
 */
package com.altazo.skylab_views.ui.chat

import com.altazo.sdk.enums.AudienceOperator

interface IManageBroadcastChatUIState {
    fun updateTagsOperator(operator: AudienceOperator)
    fun updateSelectedTagItem(tagItem: TagItem, isSelected: Boolean)
    fun updateBroadcastNameEditable(isEditable: Boolean)
    fun updateBroadcastName(newName: String)
    fun explodeBroadcastChat()
    fun leaveBroadcastChat()
    fun startBroadcastChat()
    fun muteUnmuteNotifications(mute: Boolean)
}
