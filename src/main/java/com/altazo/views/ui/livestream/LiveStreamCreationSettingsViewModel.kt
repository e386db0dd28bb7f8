/*
 * Hilt-injected view model for the live stream creation settings screen; it adds nothing of its
 * own and passes the repository, user provider and saved state straight to
 * BaseLiveStreamCreateViewModel.
 */
package com.altazo.views.ui.livestream

import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.livestream.LiveStreamRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LiveStreamCreationSettingsViewModel @Inject constructor(
    liveStreamRepository: LiveStreamRepository,
    loggedInUserProvider: ILoggedInUserProvider,
    savedStateHandle: SavedStateHandle
 ): BaseLiveStreamCreateViewModel(
    liveStreamRepository = liveStreamRepository,
    loggedInUserProvider = loggedInUserProvider,
    savedStateHandle =  savedStateHandle
)
