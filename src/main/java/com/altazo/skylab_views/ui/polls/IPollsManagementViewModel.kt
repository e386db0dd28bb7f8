/*
 * Bundles the app bar, mode, scope, loaded-once, cell management, list state and result contracts
 * of polls management into one type. Implementations must also expose navigation settings and a
 * user-row click flag, mirroring the editable-cell interface.
 */
package com.altazo.skylab_views.ui.polls

import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.skylab_views.ui.polls.interfaces.IPollsManageCells
import com.altazo.skylab_views.ui.polls.interfaces.IPollsManagementAppBarProvider
import com.altazo.skylab_views.ui.polls.interfaces.IPollsManagementModeProvider
import com.altazo.views.utility.navigation.MasterNavigationSettings

interface IPollsManagementViewModel :
    IPollsManagementAppBarProvider,
    IPollsManagementModeProvider,
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IPollsManageCells,
    ILazyListState,
    IViewModelSetGetResults
{
    val navigationSettings: MasterNavigationSettings
    val allowUserRowClick : Boolean
}
