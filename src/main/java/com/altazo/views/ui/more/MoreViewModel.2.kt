package com.altazo.views.ui.more

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.onboarding.locationselection.PropertyItem
import com.altazo.common.compose.ui.theme.templates.views.more.MoreItemDataModel
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyGridState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyGridState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.views.R
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters
import kotlinx.coroutines.CoroutineScope

val PlaceholderIMoreViewModel: IMoreViewModel = object : IMoreViewModel, ILazyListState by DefaultLazyListState(), ILazyGridState by DefaultLazyGridState(),
    IViewModelSetGetResults by DefaultSetGetResultsViewModel() {
    override var accountRepository: AccountRepository? = null
    override val loggedInUserProvider: ILoggedInUserProvider? = null
    override var afterLogOut: () -> Unit = {}

    // Not backed by Compose state, so reassigning it in GenerateGridItems does not by itself
    // trigger recomposition.
    override var gridItems: List<MoreItemDataModel> =
        mutableStateListOf<MoreItemDataModel>()
    // Must be assigned before any grid item is clicked, or the onClick lambda throws
    // UninitializedPropertyAccessException.
    override lateinit var navigationSettings: MasterNavigationSettings

    @Composable
    override fun GenerateGridItems() {
        val moreViewItems = LocalThemeTemplate.current.moreTemplate()
        val moreGroupsItem = MoreItemDataModel(
            icon = moreViewItems.moreGroupsIcon,
            title = stringResource(id = R.string.groups),
            id = 0,
            onClick = {
                navigationSettings.toContentBrowse(DefaultContentBrowseParameters(contentType = Constants.LIST_CONTENT_TYPE_GROUPS))
            })
        // Replaces the list rather than adding to it, so calling GenerateGridItems again on
        // recomposition never duplicates the groups entry.
        gridItems = listOf(moreGroupsItem)
    }

    override var collapsableOffsetHeightPx: Float by mutableStateOf(0F)
    override var collapsableHeightPx: Float by mutableStateOf(0F)
    override var collapsableHeightDp: Dp by mutableStateOf(60.dp)
    // Reading scope always throws NotImplementedError, so callers must not launch coroutines
    // through this object.
    override val scope: CoroutineScope
        get() = TODO("Not yet implemented")
    override var selectedProperty: PropertyItem? by mutableStateOf(null)
    override fun onReturnFromOAuthExpired() {}
    // Starts as true, so consumers treat this view model as already loaded.
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(true)
    override var shareUrl: String by mutableStateOf("")
    // -1 is held while no user id has been assigned.
    override var loggedInUserId: Long = -1
    override fun getSelectedProperty_2() {}
    // Null leaves the column count to the caller.
    override val columnCount: Int? by mutableStateOf(null)
}
