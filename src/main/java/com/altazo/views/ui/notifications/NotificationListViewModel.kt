package com.altazo.views.ui.notifications

import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.notification.NotificationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The notification list's view model as Hilt builds it (see NotificationListViewModel_Factory):
 * the logged-in user's notifications, or those of the "user_id" argument.
 */
@HiltViewModel
class NotificationListViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    notificationRepository: NotificationRepository,
    savedStateHandle: SavedStateHandle
) : BaseNotificationListViewModel(
    loggedInUserProvider = loggedInUserProvider,
    savedStateHandle = savedStateHandle,
    notificationRepository = notificationRepository
)
