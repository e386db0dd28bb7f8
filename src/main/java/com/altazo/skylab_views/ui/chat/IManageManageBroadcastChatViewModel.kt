/*
 * Contract for a broadcast-chat management ViewModel: UI actions plus result passing and loading
 * dialog, exposing state as a StateFlow, chat id, mode, admin flag and loadDetails.
 */
package com.altazo.skylab_views.ui.chat

import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import kotlinx.coroutines.flow.StateFlow

interface IManageManageBroadcastChatViewModel : IManageBroadcastChatUIState, IViewModelSetGetResults,
    IViewModelShowLoadingDialog {
    val state: StateFlow<UIState>
    val managementMode: ContentManagementMode
    val chatId: Long
    val userIsAdmin: Boolean

    fun loadDetails()
}
