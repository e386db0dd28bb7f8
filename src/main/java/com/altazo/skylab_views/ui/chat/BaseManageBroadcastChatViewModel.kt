/*
 * Abstract base ViewModel for managing a broadcast chat, combining the Android ViewModel with the
 * manage-chat contract and a coroutine-scope contract. Each override only forwards to the default
 * body of IManageManageBroadcastChatViewModel, with the explicit super qualifier selecting that
 * interface's implementation. Subclasses still supply state, chat id, mode, admin flag and the UI
 * actions.
 */
package com.altazo.skylab_views.ui.chat

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import kotlinx.coroutines.CoroutineScope

abstract class BaseManageBroadcastChatViewModel: ViewModel(), IManageManageBroadcastChatViewModel, IViewModelScope {
    companion object {
        val USER_LEFT_CHAT = "user_left_chat"
        val CHAT_DELETED = "chat_deleted"
    }

    @Composable
    override fun DefaultLoadingDialogImpl(context: Context) {
        super<IManageManageBroadcastChatViewModel>.DefaultLoadingDialogImpl(context)
    }

    @Composable
    override fun <T> GetResult(key: String, action: (T) -> Unit) {
        super<IManageManageBroadcastChatViewModel>.GetResult(key, action)
    }

    override fun isLoading(): Boolean {
        return super<IManageManageBroadcastChatViewModel>.isLoading()
    }

    override fun setLoading(isLoading: Boolean, text: String) {
        super<IManageManageBroadcastChatViewModel>.setLoading(isLoading, text)
    }

    override fun <T> setResult(key: String, data: T) {
        super<IManageManageBroadcastChatViewModel>.setResult(key, data)
    }

    /**
     * Backing scope with viewModelScope ties coroutines started through it to this ViewModel's
     * lifetime, so they are cancelled when it is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope
}
