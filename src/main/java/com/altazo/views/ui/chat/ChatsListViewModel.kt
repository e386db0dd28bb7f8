/*
 * Injectable chats list view model that adds no behaviour of its own and passes every dependency
 * straight to BaseChatsListViewModel.
 */
package com.altazo.views.ui.chat

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.asset.AssetRepository
import com.altazo.app_common.repository.chat.ChatRepository
import javax.inject.Inject

/**
 * The repositories, database helper and application may be null, but the user provider and saved
 * state handle are required. The last two go to the base class as named arguments.
 */
class ChatsListViewModel @Inject constructor(
    chatRepository: ChatRepository?,
    assetRepository: AssetRepository?,
    applicationRepository: ApplicationRepository?,
    dbHelper: DatabaseHelper?,
    loggedInUserProvider: ILoggedInUserProvider,
    savedStateHandle: SavedStateHandle,
    application: Application?
):  BaseChatsListViewModel(
        chatRepository,
        assetRepository,
        applicationRepository,
        dbHelper,
        loggedInUserProvider,
        savedStateHandle = savedStateHandle,
        application = application
    )
