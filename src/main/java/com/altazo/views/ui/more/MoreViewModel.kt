/*
 * Backs a "More" screen. On creation it loads the app config in the coroutine scope, copies the
 * share URL and column count from it, and keeps the active menu entries sorted by order. A
 * composable call then turns the loaded config into grid items through the injected provider.
 * Log-out and OAuth-expiry both log out through the account repository and then restart to splash
 * through navigationSettings. The placeholder object at the end implements the same interface with
 * fixed values and a single Groups grid item.
 */
package com.altazo.views.ui.more

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedOrderableItem
import com.altazo.app_common.datamodel.interfaces.IWorksOnAccount
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.onboarding.locationselection.PropertyItem
import com.altazo.common.compose.ui.theme.templates.views.more.MoreItemDataModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyGridState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyGridState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.help.ToastHelp
import com.altazo.views.R
import com.altazo.views.utility.navigation.MasterNavigationSettings
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters

/**
 * The dependencies default to null, but the init load and both logout paths dereference
 * applicationRepository, accountRepository and loggedInUserProvider with !!, so these must be
 * injected for those paths to run.
 */
class MoreViewModel @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider? = null,
    internal val applicationRepository: ApplicationRepository? = null,
    override val accountRepository: AccountRepository? = null,
    private val gridItemProvider: MoreGridItemProvider,
    internal val application: Application? = null
) : ViewModel(),
    IMoreViewModel,
    IViewModelSetGetResults by DefaultSetGetResultsViewModel(),
    ILazyListState by DefaultLazyListState(),
    ILazyGridState by DefaultLazyGridState() {
    /**
     * Must be assigned before onLogOut or onReturnFromOAuthExpired reach restartToSplash, or
     * accessing it throws UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings
    // Snapshot state: GenerateGridItems fills it once the config has loaded, after the grid (a
    // skippable composable whose lazy content reads it) may already have been composed and
    // measured with the empty list; a plain field would leave the grid empty.
    override var gridItems: List<MoreItemDataModel> by mutableStateOf(emptyList())
    override var afterLogOut: () -> Unit = {}
    /**
     * The collapsable sizes are snapshot state, so composables that read them recompose when they
     * change; they start at 0 px and 60 dp.
     */
    override var collapsableHeightPx by mutableStateOf(0f)
    override var collapsableHeightDp by mutableStateOf(60.dp)
    override var collapsableOffsetHeightPx by mutableStateOf(0f)

    /**
     * Holds a default AppConfig() until the init load replaces it, so GenerateGridItems called
     * before then builds items from the defaults.
     */
    var appConfig by mutableStateOf(AppConfig())

    /**
     * The declared type is MutableList, but the instance is a snapshot list, so clear and addAll
     * in init notify composables that read it.
     */
    var activeMoreItems: MutableList<HardcodedOrderableItem> = mutableStateListOf()

    /**
     * Read once at construction and never refreshed; it is -1 when there is no provider or no
     * logged-in user.
     */
    override var loggedInUserId: Long = loggedInUserProvider?.loggedInUser?.id ?: -1
    override var shareUrl: String by mutableStateOf("")
    override var selectedProperty: PropertyItem? by mutableStateOf(null)
    override var columnCount: Int? by mutableStateOf(null)

    init {
        // Launched in viewModelScope, so it is cancelled when the ViewModel is cleared; every
        // field below keeps its default until getAppConfigResponse returns.
        viewModelScope.launch {
            appConfig = applicationRepository!!.getAppConfigResponse()
            shareUrl = appConfig.applicationInvitePageUrl
            columnCount = appConfig.moreConfig.moreColumnCount
            // Inactive entries are dropped and the rest are ordered by their order value. For
            // example, active moreChat with order 1 and browseNews with order 2 give [moreChat,
            // browseNews]. sortedBy is stable, so equal orders keep the sequence written here.
            val activeItems = listOf(
                appConfig.browseGroups, appConfig.browseCustomLists, appConfig.moreShareTheApp,
                appConfig.browseNews, appConfig.browseQuizzes, appConfig.moreChat,
                appConfig.moreLeaderboard, appConfig.moreSettings, appConfig.moreWallet,
                appConfig.morePayment, appConfig.moreXiFY, appConfig.morePeople,
                appConfig.browseTopics, appConfig.moreAchievements, appConfig.events,
                appConfig.marketplace, appConfig.moreCourses, appConfig.moreSchedule,
                appConfig.moreNotes
            ).filter { it.active }.sortedBy { it.order }
            // Clearing first makes the list hold only this load's entries, never entries appended
            // by an earlier call.
            activeMoreItems.clear()
            activeMoreItems.addAll(activeItems)

            // Extra items appended after the configured ones; currently none
            val moreCallbacks = listOf<HardcodedOrderableItem?>(
            )

            activeMoreItems.addAll(moreCallbacks.filterNotNull())

            if (isLoggedInUserAGuestAccount()) {
                activeMoreItems.add(appConfig.moreUpgradeAccount)
            }
            // Set last, so a reader that sees true can rely on appConfig, shareUrl, columnCount
            // and activeMoreItems already being filled in.
            hasBeenLoadedOnce = true
        }
    }

    /**
     * Snapshot state that starts false and is set true only by the init load.
     */
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    @Composable
    override fun GenerateGridItems() {
        // Runs during composition and reassigns gridItems on each recomposition. Because appConfig
        // is snapshot state read here, replacing it recomposes the caller and rebuilds the list.
        gridItems = gridItemProvider.generateGridItems(this, appConfig)
    }

    override fun selectCurrentProperty() {
        // Copies the app-wide current property into snapshot state so that the UI reading
        // selectedProperty updates.
        selectedProperty = AppCommonApplication.currentProperty
    }

    override fun onLogOut() {
        // The logout result only decides whether the failure toast is shown; analytics and the
        // restart to splash run whether the logout succeeded or not.
        viewModelScope.launch {
            (accountRepository!! as IWorksOnAccount)
                .performLogout(
                    loggedInUserProvider!!.loggedInUser
                )
                .also { isSuccess ->
                    if (!isSuccess) {
                        ToastHelp.textShort(R.string.failed_to_logout)
                    }
                }

            AltazoManager.sendAnalytics(
                categories = "Logout",
                section = "",
                action = ""
            )

            navigationSettings.restartToSplash.invoke()
        }
    }

    /**
     * Follows the same logout-and-restart path as onLogOut, without the failure toast or the
     * analytics event.
     */
    override fun onReturnFromOAuthExpired() {
        viewModelScope.launch {
            (accountRepository!! as IWorksOnAccount)
                .performLogout(
                    loggedInUserProvider!!.loggedInUser
                )
            navigationSettings.restartToSplash.invoke()
        }
    }

    /**
     * Exposes viewModelScope, so coroutines launched through this scope are cancelled together
     * with the ViewModel.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    override fun isLoggedInUserAGuestAccount(): Boolean {
        return false
    }
}

/**
 * Does no loading: hasBeenLoadedOnce starts true, columnCount stays null and shareUrl stays empty.
 */
val PlaceholderIMoreViewModel: IMoreViewModel = object : IMoreViewModel, ILazyListState by DefaultLazyListState(), ILazyGridState by DefaultLazyGridState(),
    IViewModelSetGetResults by DefaultSetGetResultsViewModel() {
    override var accountRepository: AccountRepository? = null
    override val loggedInUserProvider: ILoggedInUserProvider? = null
    override var afterLogOut: () -> Unit = {}

    override var gridItems: List<MoreItemDataModel> =
        mutableStateListOf<MoreItemDataModel>()
    override lateinit var navigationSettings: MasterNavigationSettings

    @Composable
    override fun GenerateGridItems() {
        // The theme template comes from a composition local, and stringResource needs composition,
        // so this can only be called from a composable.
        val moreViewItems = LocalThemeTemplate.current.moreTemplate()
        // The click handler reads the lateinit navigationSettings, so that field must be set
        // before the item is clicked.
        val moreGroupsItem = MoreItemDataModel(
            icon = moreViewItems.moreGroupsIcon,
            text = stringResource(id = R.string.groups),
            order = 0,
            onClick = {
                navigationSettings.toContentBrowse(DefaultContentBrowseParameters(contentType = Constants.LIST_CONTENT_TYPE_GROUPS))
            })
        gridItems = listOf(moreGroupsItem)
    }

    override var collapsableOffsetHeightPx: Float by mutableStateOf(0F)
    override var collapsableHeightPx: Float by mutableStateOf(0F)
    override var collapsableHeightDp: Dp by mutableStateOf(60.dp)
    override val scope: CoroutineScope
        get() = TODO("Not yet implemented")
    override var selectedProperty: PropertyItem? by mutableStateOf(null)
    override fun onReturnFromOAuthExpired() {}
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(true)
    override var shareUrl: String by mutableStateOf("")
    override var loggedInUserId: Long = -1
    override fun selectCurrentProperty() {}
    override val columnCount: Int? by mutableStateOf(null)
}
