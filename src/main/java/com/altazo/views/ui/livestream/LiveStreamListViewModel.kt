package com.altazo.views.ui.livestream

import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.livestream.LiveStreamRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model managing live stream list data. This extends the generic
 * [BaseLiveStreamListViewModel], keeping its default parent principal id.
 */
@HiltViewModel
class LiveStreamListViewModel @Inject constructor(
    liveStreamRepository: LiveStreamRepository,
    loggedInUserProvider: ILoggedInUserProvider,
    savedStateHandle: SavedStateHandle
) : BaseLiveStreamListViewModel(
    liveStreamRepository = liveStreamRepository,
    loggedInUserProvider = loggedInUserProvider,
    savedStateHandle = savedStateHandle
)
