/*
 * Supplies a fixed-data IActionsListViewModel by handing back-button, refresh, title,
 * loading-dialog and lazy-grid behaviour to default implementations, with the back button set to
 * true, while the list-specific members return constants.
 */
package com.altazo.skylab_views.ui.action

import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyGridState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowBackButtonViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowTitleViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyGridState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBackButton
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowTitle
import com.altazo.sdk.responses.RankResponse
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Placeholder instance of [IActionsListViewModel] holding sample data.
 */
val ActionsListViewModelPlaceholder: IActionsListViewModel = object: IActionsListViewModel,
    IViewModelShowBackButton by DefaultShowBackButtonViewModel(true),
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowTitle by DefaultShowTitleViewModel(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    ILazyGridState by DefaultLazyGridState(){

    // Never assigned here, so reading it before a caller sets it throws
    // UninitializedPropertyAccessException.
    override lateinit var navigationSettings: MasterNavigationSettings

    // Two default-constructed RankResponse entries; the List type keeps callers of the interface
    // from adding or removing items.
    override val items: List<RankResponse> = mutableListOf(RankResponse(), RankResponse())
    override val backgroundColor = Color.White
    // Custom getters recompute these constant values on every read rather than storing them.
    override val valueText: String
        get() = "0"
    override val valueTextColor: Color
        get() = Color.Black
    override val titleTextColor: Color
        get() = Color.Black
    override val achievementId: Long
        get() = 1234
    // Each read builds a new Main-dispatcher scope, so coroutines launched from separate reads
    // share no parent job.
    override val scope: CoroutineScope
        get() = CoroutineScope(Dispatchers.Main)
}
