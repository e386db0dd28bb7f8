/*
 * Shows a paged, scrollable list of notifications inside a pull-to-refresh box and sets the
 * screen's app bar title. The entry composable gets the Hilt view model, stores the navigation
 * settings on it, then passes it to the content composable, which sets up the app bar and wraps
 * the list. The list keeps its scroll state on the view model. Tapping a row opens that
 * notification's deep link in the internal browser.
 */
package com.altazo.views.ui.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun NotificationList(navigationSettings: MasterNavigationSettings, composer: AppBarComposer?) {
    val viewModel = hiltViewModel<NotificationListViewModel>()
    // This runs on every recomposition, so the row click handlers always read the latest settings
    // passed in.
    viewModel.notificationNavigationSettings = navigationSettings
    NotificationListContent(viewModel, composer)
}

@Composable
private fun AssignAppBar(
    viewModel: BaseNotificationListViewModel,
    composer: AppBarComposer?
) {
    // With a Unit key the block runs only once each time this enters composition, not on every
    // recomposition. A null composer leaves the app bar unchanged.
    LaunchedEffect(Unit) {
        composer?.apply {
            title = {
                NotificationListActionBarTitle()
            }
            rightActions = AppBarComposer.Companion.emptyAction
        }
    }
}

@Composable
fun NotificationListContent(
    viewModel: BaseNotificationListViewModel,
    composer: AppBarComposer? = null
) {
    AssignAppBar(viewModel, composer)

    viewModel.DefaultPullRefreshBox(modifier = Modifier,
        viewModel = viewModel
    ) {
        NotificationListInternal(viewModel)
    }
}

@Composable
fun NotificationListInternal(viewModel: BaseNotificationListViewModel) {
    val context = LocalContext.current
    // A new scroll state is created only when the view model has none. A state the view model
    // already holds is reused instead of replaced.
    if (!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }

    val notifications = viewModel.notifications.collectAsLazyPagingItems()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalThemeTemplate.current.notificationTemplate().notificationListScrollViewBgColor),
        state = viewModel.lazyListState,
        contentPadding = PaddingValues(5.dp),
    ) {
        items(count = notifications.itemCount) { index ->
            val notification = notifications[index] ?: return@items
            // An item that fails isValid renders no row.
            if (notification.notification.isValid()) {
                // The click handler passes the view model's scope, so the browser navigation is
                // launched there and not in the composition.
                NotificationRow(
                    photoUrl = notification.notification.photoUrl(),
                    userName = notification.notification.sender.fullname(),
                    userHandle = notification.notification.sender.handle,
                    verified = notification.notification.sender.isVerified,
                    notificationText = notification.notification.notificationMessage,
                    timeText = notification.notification.timeAgoText(context),
                    modifier = Modifier.clickable(
                        onClick = {
                            viewModel.notificationNavigationSettings.toInternalBrowser(
                                viewModel.viewModelScope,
                                notification.notification.deepLinkURI,
                                true
                            )
                        }
                    )
                )
            }
        }
    }
}
