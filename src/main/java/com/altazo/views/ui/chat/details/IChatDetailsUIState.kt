/*
 * Contract for the chat details screen: writable flags and member list plus the actions the screen
 * triggers. Both the state snapshot and the view model contract implement it.
 */
package com.altazo.views.ui.chat.details

import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.datamodel.user.User

interface IChatDetailsUIState {
    var userIsAdmin: Boolean
    var chatMembersList: List<Connection>
    var isNotificationsMuted: Boolean
    var shouldShowDeleteButton: Boolean
    var chatBelongsGroup: Boolean

    fun onMemberClicked(userId: Long)

    fun updateMembersList(membersToAdd: List<Connection>, membersToRemove: List<Connection>)

    fun toUserSelection()

    fun receiveSelectedUsers(selection: List<User>)

    fun removeMember(member: Connection)

    fun leaveChat()

    fun deleteChat()

    fun muteUnmuteNotifications(state: Boolean)
}
