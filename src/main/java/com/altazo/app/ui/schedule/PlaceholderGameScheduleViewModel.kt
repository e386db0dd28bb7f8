/*
 * Provides one shared IGameScheduleViewModel object with fixed state. Refreshing, alert, loading,
 * pager and list-state behaviour are delegated to default implementations. The search and refresh
 * properties return constants and ignore every assignment. It reports two tabs, upcoming and
 * attending, with tabs shown.
 */
package com.altazo.app.ui.schedule

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.app.R
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultViewModelPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog

/**
 * Each by clause forwards that interface's members to a new default instance, and the members
 * overridden below take precedence over those delegates.
 */
val PlaceholderGameScheduleViewModel: IGameScheduleViewModel = object : IGameScheduleViewModel, IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowAlertDialog by DefaultShowAlertDialogViewModel(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelPager by DefaultViewModelPager(),
    ILazyListState by DefaultLazyListState() {
    override var searchValue: String
        get() = ""
        set(value) {}
    override var searchExpression: String?
        get() = null
        set(value) {}
    override var searchIsError: Boolean
        get() = false
        set(value) {}
    override var searchActive: Boolean
        get() = false
        set(value) {}
    override var hideImeForSearch: Boolean
        get() = false
        set(value) {}
    // Fixed at true, so the state reads as already loaded from the start, and writes cannot change
    // it.
    override var hasBeenLoadedOnce: Boolean
        get() = true
        set(value) {}

    override fun runSearch() {
        TODO("Not yet implemented")
    }

    override fun stopSearch() {
        TODO("Not yet implemented")
    }


    // The result is whatever the IGameScheduleViewModel default gives; ITabProvider's own default
    // is 0, the first tab.
    override fun initialLandingPage(): Int {
        return super<IGameScheduleViewModel>.initialLandingPage()
    }

    // This is a getter, so each read builds a new two-element list pairing a string-resource title
    // with a type key.
    override val contentTabs: List<ScheduleTabType>
        get() = listOf(
            ScheduleTabType(
                title = R.string.schedule_tab_name_upcoming,
                type = "upcoming"
            ),
            ScheduleTabType(
                title = R.string.schedule_tab_name_attending,
                type = "attending"
            )
        )
    override val showTabs: Boolean
        get() = true

    // This and the next two overrides only call the inherited implementation and add no behaviour.
    override fun onValueChange(newValue: String) {
        super.onValueChange(newValue)
    }

    override fun performOnFirstLoad(action: () -> Unit) {
        super.performOnFirstLoad(action)
    }

    override fun performClearSearch() {
        super.performClearSearch()
    }

    // These constants replace any delegated refresh state: a zero indicator offset, refresh
    // disabled and never refreshing.
    override var refreshIndicatorYOffset: Dp
        get() = 0.dp
        set(value) {}

    override var isRefreshEnabled: Boolean
        get() = false
        set(value) {}

    override var isRefreshing: Boolean
        get() = false
        set(value) {

        }

    // Does nothing, which matches isRefreshEnabled always being false.
    override fun refresh() {

    }

}
