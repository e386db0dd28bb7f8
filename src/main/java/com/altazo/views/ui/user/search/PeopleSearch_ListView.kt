/*
 * Renders people search results as a paged, scrollable list. PeopleSearchListView keeps the scroll
 * state and the collected paging items on the view model, then hands both to ShowPeopleSearchList.
 * That function draws one row per loaded user and routes each tap to the profile navigation
 * callback with the user's id. Nothing is drawn until the view model reports that its pager is
 * initialized.
 */
package com.altazo.views.ui.user.search

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

@Composable
fun PeopleSearchListView(viewModel: PeopleSearchViewModel) {

    // The scroll state is created only while the view model has none, so later compositions reuse
    // the same state object.
    if (!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }
    if (viewModel.itemPagerInitialized) {
        // Users are collected again only when the view model asks for it; otherwise the paging
        // items collected earlier are reused.
        if (viewModel.doesLazyPagingNeedRecollected()) {
            viewModel.lazyPagingItems = viewModel.users.collectAsLazyPagingItems()
        }

        ShowPeopleSearchList(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            viewModel,
            viewModel.lazyPagingItems,
            viewModel.lazyListState
        )
    }
}

@Composable
fun ShowPeopleSearchList(
    modifier: Modifier = Modifier,
    viewModel: IUsesMasterNavigationSettings,
    lazyPagingItems: LazyPagingItems<UserEntity>,
    lazyListState: LazyListState
) {
    if(lazyPagingItems.itemCount.hasItems()) {
        LazyColumn(
            modifier = modifier,
            state = lazyListState,
        ) {
            items(lazyPagingItems.itemCount) { index ->

                val item = lazyPagingItems[index]
                // Slots that are not loaded yet return null, and they draw nothing.
                item?.let { entity ->

                    val user = User.from(entity)
                    UserRow(
                        modifier = Modifier.padding(vertical = 5.dp),
                        user = user,
                        onClick = {
                            viewModel.navigationSettings.toProfile.invoke(entity.userId)
                        },
                    )
                }
            }
        }
    }
}
