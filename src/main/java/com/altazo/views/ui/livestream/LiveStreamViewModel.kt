/*
 * Hilt-injected view model for the live stream screen; it declares no members and forwards its
 * seven dependencies to BaseLiveStreamViewModel. Hilt supplies every argument, including the
 * Application and the SavedStateHandle.
 */
package com.altazo.views.ui.livestream

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.livestream.LiveStreamRepository
import com.altazo.app_common.repository.user.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Arguments are passed by name, so accountRepository can sit last in the super call even though it
 * is third in the constructor.
 */
@HiltViewModel
class LiveStreamViewModel @Inject constructor(
    liveStreamRepository: LiveStreamRepository,
    applicationRepository: ApplicationRepository,
    accountRepository: AccountRepository,
    activityRepository: ActivityRepository,
    loggedInUserProvider: ILoggedInUserProvider,
    application: Application,
    savedStateHandle: SavedStateHandle
) : BaseLiveStreamViewModel(
    liveStreamRepository = liveStreamRepository,
    applicationRepository = applicationRepository,
    activityRepository = activityRepository,
    loggedInUserProvider = loggedInUserProvider,
    application = application,
    savedStateHandle = savedStateHandle,
    accountRepository = accountRepository
)
