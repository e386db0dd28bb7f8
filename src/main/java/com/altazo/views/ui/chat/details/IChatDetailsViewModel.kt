/*
 * View model contract for chat details. It extends the screen contract, so it carries the same
 * flags and actions, and adds navigation settings, a StateFlow of snapshots, identifiers and
 * loading.
 */
package com.altazo.views.ui.chat.details

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.flow.StateFlow

interface IChatDetailsViewModel
    : IChatDetailsUIState, IViewModelSetGetResults, IViewModelShowLoadingDialog {

    var navigationSettings: MasterNavigationSettings

    val state: StateFlow<ChatDetailsUIState>

    val contentId: Long

    val chatId: Long

    fun loadDetails()
}
