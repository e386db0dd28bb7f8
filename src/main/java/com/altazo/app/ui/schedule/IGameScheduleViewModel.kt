/*
 * Defines what a game schedule screen model must offer by combining capability interfaces:
 * refresh, alert and loading dialogs, lazy list state, paging, search, a loaded-once flag and tabs
 * keyed by ScheduleTabType.
 */
package com.altazo.app.ui.schedule

import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.search.ISearchViewModel

/**
 * Declares no members of its own, so its whole contract is the union of the eight parent
 * interfaces.
 */
interface IGameScheduleViewModel : IViewModelRefreshable, IViewModelShowAlertDialog, IViewModelShowLoadingDialog, ILazyListState, IViewModelPager, ITabProvider<ScheduleTabType>, ISearchViewModel, IViewModelHasBeenLoadedOnce
