/*
 * Holds the paging state for a notification list: a Compose-observed Pager whose sources read from
 * the notification repository, exposed as a PagingData flow. Construction resolves the user id
 * from saved state, then the logged-in user, then -1, and loads at once. Each load or refresh
 * clears the repository cache and swaps in a new Pager on the view model scope, setting the
 * refreshing flag around it.
 */
package com.altazo.views.ui.notifications

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.notification.NotificationSource
import com.altazo.app_common.paging.notification.NotificationSourceItem
import com.altazo.app_common.paging.notification.NotificationSourceKey
import com.altazo.app_common.repository.notification.NotificationRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.utility.IUsesNotificationRepository
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class BaseNotificationListViewModel(
    val loggedInUserProvider: ILoggedInUserProvider?,
    savedStateHandle: SavedStateHandle?,
    override val notificationRepository: NotificationRepository?
) : ViewModel(),
    IViewModelScope,
    IViewModelRefreshable by DefaultRefreshable(),
    IUsesNotificationRepository,
    ILazyListState by DefaultLazyListState() {
    lateinit var notificationNavigationSettings: MasterNavigationSettings

    /**
     * -1 marks an unresolved user and stays in place when neither saved state nor the logged-in
     * user supplies an id.
     */
    var userId: Long = -1

    // Built before the user id is resolved below
    var itemPager: Pager<NotificationSourceKey, NotificationSourceItem> by mutableStateOf(
        Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 20),
            initialKey = NotificationSourceKey(
                userId = userId
            ),
            pagingSourceFactory = {
                NotificationSource(
                    notificationRepository = notificationRepository!!
                )
            }
        )
    )

    init {
        // Saved state wins over the logged-in user: a saved user_id of 42 is used even when
        // another user is logged in.
        userId = savedStateHandle?.get<Long>("user_id") ?: loggedInUserProvider?.loggedInUser?.id ?: -1
        loadNotifications()
    }

    override fun refresh() = loadNotifications()

    fun loadNotifications() {
        isRefreshing = true
        notificationRepository?.clearCache()
        scope.launch {
            // Assigning a new Pager changes the mutableStateOf value, so Compose readers pick up
            // the new flow; unlike the initial pager, this one also carries the last known
            // location filter.
            itemPager = Pager(
                config = PagingConfig(pageSize = 20, initialLoadSize = 20),
                initialKey = NotificationSourceKey(
                    userId = userId,
                    locationFilter = AppCommonApplication.lastLocation
                ),
                pagingSourceFactory = {
                    NotificationSource(
                        notificationRepository = notificationRepository!!
                    )
                }
            )

            // isRefreshing drops once the Pager is replaced, not when its first page finishes
            // loading.
            isRefreshing = false
        }
    }

    /**
     * A getter, so each read returns the flow of whichever Pager is current.
     */
    val notifications: Flow<PagingData<NotificationSourceItem>> get() = itemPager.flow

    override val scope: CoroutineScope
        get() = viewModelScope
}
