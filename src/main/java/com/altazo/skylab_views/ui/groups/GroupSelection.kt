/*
 * Builds the group selection screen in Compose. The public entry wraps the content in the app
 * theme, and the content loads groups once, fills the app bar slots and then shows the list. The
 * back icon, the uppercase title and the done button all call into the view model. The tab view
 * keeps the view model's current tab index in step with the pager's page. The preview builds a
 * view model from preview providers and an empty SavedStateHandle.
 */
package com.altazo.skylab_views.ui.groups

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.common.compose.ui.tabs.tab_items.GroupsSelectionListTabItem
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.utility.PreviewStringResourceProvider

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun PreviewGroupSelection() {
    val mContext = LocalContext.current
    // Points IThemeTemplate at this preview context's resources before the theme and view model
    // below are built.
    IThemeTemplate.setResources { mContext.resources }

    val provider = PreviewLoggedInUserProvider()
    val mStringResourceProvider = PreviewStringResourceProvider(LocalContext.current)
    val gson = Gson()
    val handle = SavedStateHandle()
    val viewModel = GroupSelectionViewModel(
        provider,
        mStringResourceProvider,
        gson,
        null,
        handle = handle
    )
    AppCommonTheme3 {
        GroupSelectionContent(viewModel)
    }
}

@Composable
fun GroupSelection(viewModel: GroupSelectionViewModel, appBarComposer: AppBarComposer) {
    AppCommonTheme3 {
        GroupSelectionContent(viewModel, appBarComposer)
    }
}

@Composable
fun GroupSelectionContent(
    viewModel: GroupSelectionViewModel,
    appBarComposer: AppBarComposer? = null,
) {
    // Keyed on Unit, so the load runs when the content enters composition and not on
    // recomposition; leaving and re-entering composition loads again.
    LaunchedEffect(Unit) {
        viewModel.loadGroups()
    }
    AssignAppBarComposer(viewModel, appBarComposer)
    GroupSelectionList(viewModel, appBarComposer)
}

@Composable
private fun AssignAppBarComposer(
    model: GroupSelectionViewModel,
    appBarComposer: AppBarComposer? = null,
) {
    val context = LocalContext.current
    val template = LocalThemeTemplate.current.groupSelectionTemplate()

    // Runs once, so each slot lambda keeps the model and template captured at first composition.
    // With a null composer, as in the preview, all three assignments do nothing.
    LaunchedEffect(Unit) {
        appBarComposer?.leftActions = {
            BackNavigationIcon(model.navigationSetting.onBack)
        }

        // model.viewTitle is read whenever the app bar composes this slot, not when the lambda is
        // assigned.
        appBarComposer?.title = {
            TopAppBarTitleText3(text = model.viewTitle.uppercase())
        }

        appBarComposer?.rightActions = {


            TopAppBarTextButton3(
                Modifier.padding(end = 12.dp),
                text = template.groupSelectionDoneButtonText,
                containerColor = template.groupSelectionDoneButtonContainerColor,
                contentColor = template.groupSelectionDoneButtonContentColor,
            ) {
                // Completing the selection is left entirely to the view model.
                model.onClickDoneButton()
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GroupSelectionTabView(
    viewModel: GroupSelectionViewModel,
    pagerState: PagerState,
    tabs: List<GroupsSelectionListTabItem>,
) {
    // Keyed on pagerState, so a new pager state restarts collection. snapshotFlow emits only when
    // currentPage changes: a swipe from page 0 to page 1 emits 1, and setCurrentTabIndex(1)
    // follows.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect {
                viewModel.setCurrentTabIndex(it)
            }
    }
    AppTabRow(
        modifier = Modifier,
        backgroundColor = LocalThemeTemplate.current.contentDetailTemplate()
            .contentDetailTabRowBGColor,
        contentColor = LocalThemeTemplate.current.contentDetailTemplate()
            .contentDetailTabContentColor,
        indicatorColor = LocalThemeTemplate.current.contentDetailTemplate()
            .contentDetailTabIndicatorColor,
        pagerState = pagerState
    ) {

        // Each tab's index is its position in the list, so the list order must match the pager's
        // page order.
        tabs.forEachIndexed { index, tab ->
            AppTab(index = index, pagerState = pagerState, title = tab.title)
        }
    }
}
