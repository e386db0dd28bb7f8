/*
 * This Hilt-injectable view model passes each injected dependency unchanged to
 * BaseFullScreenMediaViewModel and adds no behaviour of its own. Creating it therefore starts the
 * base class refresh at once. Which media path that refresh takes depends on the ASSET_ID and
 * MEDIA_URL values in the injected SavedStateHandle.
 */
package com.altazo.views.ui.media

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.chat.ChatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FullScreenMediaViewModel @Inject constructor(
    chatRepository: ChatRepository?,
    dbHelper: DatabaseHelper?,
    loggedInUserProvider: ILoggedInUserProvider?,
    application: Application?,
    savedStateHandle: SavedStateHandle?
) : BaseFullScreenMediaViewModel(
    chatRepository = chatRepository,
    dbHelper = dbHelper,
    loggedInUserProvider = loggedInUserProvider,
    application = application,
    savedStateHandle = savedStateHandle
) {

}
