/*
 * Snapshot of the chat details screen: mutable flags and a member list, plus a view model
 * reference. Every action method forwards unchanged to that view model, so the UI can trigger
 * actions through the state object alone.
 */
package com.altazo.views.ui.chat.details

import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.datamodel.user.User

/**
 * Because viewModel is a constructor property of a data class, it takes part in equals, hashCode
 * and copy. Two states with equal fields but different view models are therefore not equal.
 */
data class ChatDetailsUIState(
    internal val viewModel: IChatDetailsViewModel,
    override var userIsAdmin: Boolean,
    override var chatMembersList: List<Connection>,
    override var isNotificationsMuted: Boolean = false,
    override var shouldShowDeleteButton: Boolean = false,
    override var chatBelongsGroup: Boolean = false
) : IChatDetailsUIState {

    override fun onMemberClicked(userId: Long) {
        viewModel.onMemberClicked(userId)
    }

    override fun updateMembersList(membersToAdd: List<Connection>, membersToRemove: List<Connection>) {
        viewModel.updateMembersList(membersToAdd, membersToRemove)
    }

    override fun toUserSelection() {
        viewModel.toUserSelection()
    }

    override fun receiveSelectedUsers(selection: List<User>) {
        viewModel.receiveSelectedUsers(selection)
    }

    override fun removeMember(member: Connection) {
        viewModel.removeMember(member)
    }

    override fun leaveChat() {
        viewModel.leaveChat()
    }

    override fun deleteChat() {
        viewModel.deleteChat()
    }

    override fun muteUnmuteNotifications(state: Boolean) {
        viewModel.muteUnmuteNotifications(state)
    }
}
