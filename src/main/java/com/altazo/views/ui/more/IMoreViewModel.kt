package com.altazo.views.ui.more

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.altazo.app_common.di.user.interfaces.IUsesLoggedInUserProvider
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.onboarding.locationselection.PropertyItem
import com.altazo.common.compose.ui.theme.templates.views.more.MoreItemDataModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyGridState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

/**
 * The More screen: a grid of shortcuts ([gridItems], built by [GenerateGridItems]), the share
 * link, the selected property and log out.
 */
interface IMoreViewModel :
    IUsesLoggedInUserProvider,
    IUsesMasterNavigationSettings,
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IViewModelSetGetResults,
    ILazyListState,
    ILazyGridState {
    val accountRepository: AccountRepository?
    var gridItems: List<MoreItemDataModel>
    var afterLogOut: () -> Unit
    var collapsableHeightPx: Float
    var collapsableHeightDp: Dp
    var collapsableOffsetHeightPx: Float
    var loggedInUserId: Long
    var shareUrl: String
    var selectedProperty: PropertyItem?

    /**
     * Number of grid columns from the app configuration; null lets the screen choose.
     */
    val columnCount: Int?

    @Composable
    fun GenerateGridItems()

    fun selectCurrentProperty() {}

    fun onLogOut() {}

    fun onReturnFromOAuthExpired()

    fun isLoggedInUserAGuestAccount(): Boolean = false
}
