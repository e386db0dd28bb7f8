package com.altazo.views.ui.user.selection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.widget.CircleCheckbox
import com.altazo.views.R
import com.altazo.views.ui.filter.FilterView
import com.altazo.views.ui.search.SearchBarAndFilter

/**
 * The user selection screen: a people search whose rows can be checked; Done in the app bar hands
 * the checked users back.
 */
@Composable
fun UserSelection(
    viewModel: UserSelectionViewModel,
    appBarComposer: AppBarComposer?
) {
    // Keyed on Unit, so the first load runs once when the screen enters composition.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }

    AnimatedVisibility(visible = !viewModel.showFilter) {
        if (!viewModel.showFilter) {
            AssignAppBarComposer(viewModel, appBarComposer)
            UserSelectionContent(viewModel)
        }
    }
    AnimatedVisibility(
        viewModel.showFilter,
        enter = slideInHorizontally(),
        exit = slideOutHorizontally()
    ) {
        if (viewModel.showFilter) {
            FilterView(viewModel, appBarComposer)
        }
    }
}

@Composable
private fun AssignAppBarComposer(
    viewModel: UserSelectionViewModel,
    appBarComposer: AppBarComposer?
) {
    LaunchedEffect(Unit) {
        appBarComposer?.title = {
                Text(stringResource(id = R.string.people_search_page_title))
            }
        appBarComposer?.rightActions = {
            TopAppBarTextButton3(
                text = stringResource(id = R.string.menu_action_done),
                contentColor = LocalThemeTemplate.current.genericsTemplate().text
            ) {
                viewModel.performDone()
            }
        }
    }
}

@Composable
private fun UserSelectionContent(viewModel: UserSelectionViewModel) {
    viewModel.DefaultPullRefreshBox(Modifier, viewModel) {
        Column(modifier = Modifier.fillMaxSize()) {
            SearchBarAndFilter(viewModel = viewModel) {
                viewModel.filterables.forEach {
                    it.updateFilter(viewModel)
                }
                viewModel.showFilter = true
            }
            Surface(color = Color.Transparent) {
                UserSelectionList(viewModel)
            }
        }
    }
}

@Composable
private fun UserSelectionList(viewModel: UserSelectionViewModel) {
    if (!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }
    // Nothing is listed until the first search has built the pager.
    if (!viewModel.itemPagerInitialized) return

    if (viewModel.doesLazyPagingNeedRecollected()) {
        viewModel.lazyPagingItems = viewModel.users.collectAsLazyPagingItems()
    }
    val lazyPagingItems = viewModel.lazyPagingItems

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        state = viewModel.lazyListState
    ) {
        items(lazyPagingItems.itemCount) { index ->
            // Placeholders not yet loaded render nothing.
            lazyPagingItems[index]?.let { entity ->
                val rowModifier = if (viewModel.allowUserRowClick) {
                    Modifier.clickable { viewModel.toggleUser(entity) }
                } else {
                    Modifier
                }
                UserRow(
                    modifier = rowModifier
                        .fillMaxWidth()
                        .padding(vertical = 5.dp),
                    user = entity,
                    contentLocation = UserRowContentLocation.RightOfRow,
                    content = {
                    CircleCheckbox(
                        modifier = Modifier
                            .size(40.dp)
                            .padding(5.dp),
                        checked = viewModel.isUserSelected(entity.userId),
                        onCheckedChange = { viewModel.toggleUser(entity) }
                    )
                })
            }
        }
    }
}
