/*
 * Renders a group picker: a search bar with filter, a tab row and a horizontal pager whose pages
 * each show a lazily paged list of groups with a checkbox per row. The three composables share
 * state held on GroupSelectionViewModel: the list scroll state, the collected paging items and
 * each group's selection. Selecting through a checkbox or a row tap calls selectGroup on the view
 * model and updates the row's own checked state.
 */
package com.altazo.skylab_views.ui.groups

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.tabs.tab_items.GroupsSelectionListTabItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.widget.CircleCheckbox
import com.altazo.views.ui.search.SearchBarAndFilter
import com.altazo.white_label.data_model.Group

@Composable
fun GroupSelectionList(viewModel: GroupSelectionViewModel, composer: AppBarComposer?){

    val thisTemplate = LocalThemeTemplate.current.groupSelectionTemplate()

    // Creates the list scroll state only while the view model reports none, then keeps it on the
    // view model so later recompositions reuse that one instead of starting a new one.
    if(!viewModel.isLazyListStateInitialized) {
        viewModel.lazyListState = rememberLazyListState()
    }

    val tabsList = viewModel.tabsList

    // The page count is a lambda over tabsList.size, so the pager follows the list's size. The
    // same pagerState goes to the tab view and the pager, and the first page shown comes from the
    // view model.
    val pagerState = rememberPagerState(
        pageCount = {tabsList.size},
        initialPage = viewModel.initialTabIndex
    )

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        SearchBarAndFilter(viewModel = viewModel)

        GroupSelectionTabView(viewModel, pagerState, tabsList)

        Surface(color = thisTemplate.groupSelectionSurfaceColor) {

            // The pager passes page indexes below tabsList.size, so tabsList[pageIdx] picks the
            // tab for the page shown.
            HorizontalPager(
                modifier = Modifier,
                state = pagerState
            ) { pageIdx ->
                ShowGroupList(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            PaddingValues(
                                start = 20.dp,
                                top = 0.dp,
                                end = 20.dp
                            )
                        ),
                    model = viewModel,
                    item = tabsList[pageIdx]
                )
            }

        }
    }



}

@Composable
private fun ShowGroupList(modifier: Modifier, model: GroupSelectionViewModel,item: GroupsSelectionListTabItem){

    // Until the view model reports its pager initialized, the page composes nothing.
    if (model.itemPagerInitialized) {

        // Paging items are collected only when the view model asks for it, and the result is
        // stored on the view model for the index lookups below.
        if (model.doesLazyPagingNeedRecollected()) {
            model.lazyPagingItems = model.groups.collectAsLazyPagingItems()
        }


        LazyColumn(
            modifier = modifier,
            state = model.lazyListState
        ) {
            // The row count comes from the view model; a null item at an index, such as a slot not
            // yet loaded, leaves that row empty.
            items(model.lazyPagingItemCount) { index ->
                val item = model.lazyPagingItems[index] ?: return@items
                SelectableGroupRow(model,item)
            }
        }
    }

}

@Composable
fun SelectableGroupRow(viewModel: GroupSelectionViewModel,group: Group) {

    // Seeded from the view model once per group shown in this row, so a selection changed elsewhere
    // does not update this row until it leaves and re-enters composition or shows another group.
    var checked by remember(group.groupId) {
        mutableStateOf(viewModel.isGroupSelected(group))
    }

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {

        // A checkbox change is sent to the view model first, then mirrored into the local state
        // that draws the box.
        CircleCheckbox(
            modifier = Modifier
                .size(40.dp)
                .padding(5.dp),
            checked = checked,
            onCheckedChange = { isChecked ->
                viewModel.selectGroup(group, isChecked)
                checked = isChecked
            }
        )


        // A row tap flips the local state before reporting it, so a checked row becomes unchecked
        // and selectGroup(group, false) is called.
        UserRow(
            userId = group.groupId,
            imageUrl = group.groupImageUrl,
            userName = group.groupName,
            handle = group.groupAbout,
            iconSize = 60.dp,
            onClick = { _ ->
                checked = !checked
                viewModel.selectGroup(group, checked)
            },
            contentLocation = UserRowContentLocation.RightOfRow,
            content = {  }
        )


    }

}
