/*
 * Base for chat-details view models. It backs the IViewModelScope coroutine scope with
 * viewModelScope, so launched work is cancelled when the view model is cleared, and it holds
 * shared string keys for chat outcomes.
 */
package com.altazo.views.ui.chat.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import kotlinx.coroutines.CoroutineScope

abstract class BaseChatDetailsViewModel
    : ViewModel(), IChatDetailsViewModel, IViewModelScope {

    override val scope: CoroutineScope
        get() = viewModelScope

    companion object {
        val CHAT_DELETED = "chat_deleted"
        val CHAT_ALLOW_DELETE = "chat_allow_delete"
        val USER_LEFT_CHAT = "user_left_chat"
    }
}
