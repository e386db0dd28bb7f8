/*
 * Keeps the shared state behind the main screen: app bar, bottom bar and system bar composers, the
 * notification badge, the live-stream button, the shop badge count and a sign-up interstitial
 * flag, all held as Compose state so the UI recomposes when they change. Construction registers a
 * batch-analytics listener and starts one coroutine that loads settings, logs the first tab's
 * analytic, applies app config, looks up the user's partner and decides on the interstitial.
 * `refresh` then re-reads the notification count and live-stream status in sequence. Click
 * handlers navigate through the injected navigation settings, which must be assigned before any
 * handler runs. `onCleared` removes the analytics listener.
 */
package com.altazo.views.ui.main

import android.app.Application
import android.os.CountDownTimer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnAccount
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.livestream.LiveStreamRepository
import com.altazo.app_common.repository.notification.NotificationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelGuestAccountable
import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.common.compose.navigation.MultiNavigationAppState
import com.altazo.common.compose.navigation.getLocalNavigationState
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.bottombar.IBottomBarComposer
import com.altazo.common.compose.ui.systembars.ISystemBarComposer
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshableViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsAndParamsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelAutoRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResultsAndParams
import com.altazo.common.help.AccountHelp
import com.altazo.common.services.AnalyticBatchService
import com.altazo.sdk.api.AltazoApiCall
import com.altazo.sdk.data.AnalyticListResponse
import com.altazo.sdk.data.AnalyticShortResponse
import com.altazo.sdk.exceptions.AltazoException
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AnalyticSummaryResponse
import com.altazo.views.navigation.IAppBarsViewModel
import com.altazo.views.ui.view_model.enumerations.WhoCanCreate
import com.altazo.views.ui.view_model.interfaces.IDisplayCustomList
import com.altazo.views.ui.view_model.interfaces.IDisplayLiveStream
import com.altazo.views.ui.view_model.interfaces.IDisplayNotificationButton
import com.altazo.views.ui.view_model.interfaces.IDisplaysSignupInterstitial
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultBadgesEarnedParameters
import com.altazo.views.utility.navigation.defaults.DefaultLiveStreamParameters
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * ViewModel for the application's middle layer. It handles all core functioning of the
 * application outside of specific features. It can also be seen as the ViewModel for the
 * [MainScreen] Composable.
 */
@HiltViewModel
open class MainViewModel @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider? = null,
    val applicationRepository: ApplicationRepository? = null,
    val notificationRepository: NotificationRepository? = null,
    override val accountRepository: AccountRepository? = null,
    val liveStreamRepository: LiveStreamRepository? = null,
    val dbHelper: DatabaseHelper? = null,
    @Suppress("UNUSED") val savedStateHandle: SavedStateHandle,
    val application: Application
) : ViewModel(), IDisplayLiveStream, IDisplayNotificationButton, IDisplayCustomList, IAppBarsViewModel,
    IViewModelAutoRefreshable,
    IViewModelRefreshable by DefaultRefreshableViewModel(),
    IViewModelGuestAccountable,
    IViewModelSetGetResultsAndParams by DefaultSetGetResultsAndParamsViewModel() {

    /**
     * Read by the init coroutine when it logs the first analytic, so it must be assigned before
     * that coroutine reaches that step, or a lateinit access exception is thrown.
     */
    lateinit var initialBottomNavItem: BottomNavItem
    lateinit var bottomSheetNavigator: BottomSheetNavigator
    lateinit var mainNavigationSettings: MainNavigationSettings
    /**
     * Used by every click handler and by the badges-earned popup; reading it before assignment
     * throws.
     */
    lateinit var internalNavigationSettings: MasterNavigationSettings
    lateinit var masterNavigationSettings: MasterNavigationSettings
    /**
     * Starts at -1, which is not the index of any list item.
     */
    var selectedNavItemIndex by mutableIntStateOf(-1)
    override var standaloneNavigationAppState: MultiNavigationAppState? = null
    var fullExpandedSheets by mutableStateOf(false)
    override var showLiveStreamButton by mutableStateOf(true)
    override var liveStreamActive by mutableStateOf(false)
    override var showCreateGroupIcon by mutableStateOf(true)
    override var showCreateTournamentIcon by mutableStateOf(true)
    override var showCreateNoteIcon by mutableStateOf(true)
    override var showCreateInfluencerIcon by mutableStateOf(true)
    var enableBadgesEarned by mutableStateOf(true)
    override var whoCanCreate by mutableStateOf(WhoCanCreate.Executives)
    /**
     * Brought back to 0 by `resetCollapsableValues`.
     */
    var collapsableBottomNavOffsetHeightPx by mutableFloatStateOf(0f)
    /**
     * Read once at construction and falls back to an empty string when there is no logged-in user;
     * `updateProfileImage` re-reads it later.
     */
    override var profileImage by mutableStateOf(loggedInUserProvider?.loggedInUser?.photoUrl ?: "")
    var bottomNavBarHeightPx by mutableIntStateOf(0)
    var onScrollDeltaChanged: (Float) -> Unit = {}
    /**
     * Holds text rather than a number so that large counts can be shown as "99+".
     */
    override var notificationCount by mutableStateOf("")
    override var showNotificationBadge by mutableStateOf(false)
    override lateinit var navigationAppState: MultiNavigationAppState
    override lateinit var refreshTimer: CountDownTimer
    /**
     * The 30-second default is replaced in init by the app config's interval, converted from
     * seconds.
     */
    override var refreshIntervalMillis: Long = 30 * 1000L
    var currentTabRoute by mutableStateOf<String?>(null)
    /**
     * Stays a constant flow of 0 unless init finds a shopping-cart DAO to read from.
     */
    override var shopBadgeCountFlow: Flow<Int> = flowOf(0)
    /**
     * The app and bottom bar composers are created hidden, so neither bar shows until something
     * sets `visible` to true.
     */
    override var appBarComposer by mutableStateOf<AppBarComposer>(MainAppBarComposer(this).also { it.visible = false })
    override var bottomBarComposer: IBottomBarComposer by mutableStateOf(MainBottomBarComposer().also { it.visible = false } ) //initially not visible
    override var systemBarComposer: ISystemBarComposer by mutableStateOf(MainSystemBarComposer())
    var scaffoldModifier: Modifier by mutableStateOf(Modifier.fillMaxSize())
    var myPartner by mutableStateOf<User?>(null)
    /**
     * The listener is registered and unregistered under this exact name, so the name must not
     * change between the two calls.
     */
    private var batchAnalyticsListenerName = "MainViewModelBatchAnalyticsListener"
    var appCanLiveStream by mutableStateOf(false)
    var appLiveStreamData: ILiveStream = Content()
    /**
     * Assigned only after the settings store is read in the init coroutine; reading it earlier
     * throws.
     */
    lateinit var homeTabItemName: String

    override val showShopButton: Boolean
        get() = true

    /**
     * The suffix is added before registration because `onCleared` unregisters by the same field.
     * Each instance therefore gets its own listener name, and clearing one instance does not
     * remove another's listener.
     */
    init {

        //register with Analytics Service to get notified of batch uploads
        batchAnalyticsListenerName = "$batchAnalyticsListenerName-${Random.nextInt()}"
        registerBatchAnalyticListener()

        // Falls back to a constant 0 when the database helper, the database or the DAO is null.
        shopBadgeCountFlow = dbHelper?.appDatabase?.shoppingCartDao()?.totalItemsCountFlow
            ?: flowOf(0)

        //get some initial data from AppConfig API and check if needing to show Interstitial
        viewModelScope.launch {

            // `first()` suspends until the settings store emits once.
            val settings = SettingsProtocImpl.getSettingsDataStore(application).data.first()
            homeTabItemName = settings.homeTabItemName

            // Runs before the analytic and app-config steps, so the interstitial flag is settled
            // before the refresh interval changes.
            checkIfUserNeedsToSeeInterstitial()

            //do initial analytic
            AppCommonApplication.addAnalytic(
                analytic = initialBottomNavItem.viewedAnalyticTag,
                accountId = loggedInUserProvider!!.loggedInUser.id
            )

            // Throws if no application repository was injected. The config decides whether users
            // may create groups and sets how often `refresh` runs; for example, 45 seconds becomes
            // 45000 ms.
            applicationRepository!!.getAppConfigResponse().let {

                showCreateGroupIcon = it.allowUsersToCreateGroups

                updateRefreshFrequency(
                    newRefreshIntervalMillis = it.notificationRefreshIntervalSec * 1000L
                )
            }

            findMyPartner()

            openWorldListBottomSheetIfAble()
        }
    }

    fun openWorldListBottomSheetIfAble() {}

    /**
     * Unregistering stops the shared analytics manager from calling back into this ViewModel after
     * it is cleared.
     */
    override fun onCleared() {

        super.onCleared()

        unregisterBatchAnalyticListener()
    }

    /**
     * Returns the lambda stored at the moment of the call; a caller holding it does not see a
     * later reassignment of the field.
     */
    fun onScrollDeltaChanged(): (Float) -> Unit = onScrollDeltaChanged

    /**
     * It is sometimes necessary to "reset" values controlling the association between the bottom
     * app bar controlled in [MainScreen] and the root-level [Scaffold] also controlled inside
     * [MainScreen]. This method reverses any negative values back to 0 as the bottom app bar is
     * moved back into place.
     * @param scope the coroutine scope inside which to do this work
     */
    fun resetCollapsableValues(scope: CoroutineScope) {

        // Each pass adds 0.5 and caps the result at 0. For example, -3 takes six passes to reach
        // 0, while any positive value becomes 0 in one pass.
        scope.launch {

            while (collapsableBottomNavOffsetHeightPx != 0f) {

                collapsableBottomNavOffsetHeightPx = (collapsableBottomNavOffsetHeightPx + 0.5f).coerceAtMost(0f)
            }
        }
    }

    /**
     * open the notification list of the logged-in user
     */
    override fun onClickNotifications() {
        // Does nothing when there is no logged-in user.
        loggedInUserProvider?.loggedInUser?.let { loggedInUser ->
            internalNavigationSettings.toNotificationList.invoke(loggedInUser.id)
        }
    }

    /**
     * The `isRefreshing` guard drops calls that arrive while a refresh is still running. The flag
     * is cleared only after both fetches finish, one after the other.
     */
    override fun refresh() {

        if (isRefreshing)
            return

        isRefreshing = true

        viewModelScope.launch {

            refreshNotificationBadgeCount()

            refreshLiveButtonStatus()

            isRefreshing = false
        }
    }

    /**
     * Refresh the number (if any) of unviewed [com.altazo.sdk.data.Notification] data models
     * received by the [loggedInUser].
     */
    private suspend fun refreshNotificationBadgeCount() {

        // A missing user or notification repository counts as 0 unviewed notifications.
        val loggedInUser = loggedInUserProvider?.loggedInUser
        //API to fetch unviewed count
        val notificationCount = loggedInUser?.let {
            notificationRepository?.fetchNotificationCount(
                recipientUserId = it.id
            )
        } ?: 0

        // Caps the text at two digits: 150 shows "99+", 7 shows "7", and 0 shows "0" while the
        // badge stays hidden.
        this.notificationCount = if (notificationCount > 99) {
            "99+"
        } else {
            notificationCount.toString()
        }
        this.showNotificationBadge = notificationCount > 0
    }

    /**
     * Pulls current state of LiveButton starting/stopping a LiveStream
     */
    suspend fun refreshLiveButtonStatus() {

        // Throws if no live-stream repository or logged-in user provider was injected.
        appCanLiveStream = liveStreamRepository!!.appIsAbleToStartLiveStream()

        appLiveStreamData = liveStreamRepository.fetchApplicationLiveStreamData(
            loggedInUserProvider!!.loggedInUser, true
        )

        // Both button flags are copied from the fetched data, so the UI follows the server state
        // on every refresh.
        liveStreamActive = appLiveStreamData.isLiveStreamActive

        showLiveStreamButton = appLiveStreamData.showLiveStreamButton
    }

    /**
     * Upon tapping the App LiveStream button, show the list of LiveStreams if one can be started,
     * otherwise open the current App LiveStream
     */
    override fun onClickLiveStreamButton() {

        LogCat.d(TAG, "Tapped App LiveStream button")

        // When a stream can be started, opens the list of live streams. It passes -1 as the user
        // id if no one is logged in.
        if (appLiveStreamData.canStartLiveStream) {
            LogCat.d(TAG,"User can start App LiveStream, it is not currently broadcasting.")

            val loggedInUserId = loggedInUserProvider?.loggedInUser?.id ?: -1
            internalNavigationSettings.toLiveStreamsList.invoke(loggedInUserId)
        } else {
            LogCat.d(
                TAG,
                "Can user start App LiveStream = ${appLiveStreamData.canStartLiveStream} App LiveStream currently broadcasting = ${appLiveStreamData.isLiveStreamActive}"
            )

            // Opens the current stream only when its metadata is valid; otherwise the tap only
            // logs.
            if (appLiveStreamData.liveStreamMetaData.isValid()) {
                internalNavigationSettings.toLiveStream.invoke(
                    DefaultLiveStreamParameters(
                        liveStreamId = appLiveStreamData.id
                    )
                )
            }
        }
    }

    override fun onClickShop() {
        internalNavigationSettings.shoppingCartNavigationSetting.toShoppingCart(true)
    }

    fun bottomNavItemShouldBeSelected(currentRoute: String?, bottomNavItemRoute: String): Boolean {
        // A null current route never matches, because the item route cannot be null.
        return currentRoute == bottomNavItemRoute
    }

    private fun registerBatchAnalyticListener() {

        AppCommonApplication.batchAnalyticsManager.registerListener(
            batchAnalyticsListenerName,
            object : AnalyticBatchService.IAnalyticBatchService {

                override fun onAnalyticsUploadStarted(batchSubset: AnalyticListResponse) {

                }

                // Runs for every finished upload, successful or not. A popup is shown only when
                // all four checks pass: the root destination is the current one, the response is
                // valid, it lists at least one triggered achievement, and badges are enabled.
                override fun onAnalyticsUploadFinished(
                    status: AltazoApiCall.Status,
                    response: AnalyticSummaryResponse?,
                    e: AltazoException?
                ) {

                    //check if we should show a popup for achievements triggered, but only if
                    //the current destination is the root route
                    if (
                        getLocalNavigationState().rootNavigation.getNavController.currentDestination?.route
                        ==
                        navigationAppState.rootRoute) {

                        response?.takeIf { it.isValid }?.let {

                            it.triggeredAchievements?.takeIf { it.size > 0 }?.let {

                                if (enableBadgesEarned) {

                                    // Each triggered achievement is converted into a badge model
                                    // before the badges-earned screen is opened.
                                    internalNavigationSettings.toBadgesEarned.invoke(
                                        DefaultBadgesEarnedParameters(
                                            badgesEarned = it.map { AchievementBadgeDataModel.from(it) },
                                            true
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                // Returns null for every account.
                override fun onIncludeAnalyticsInBatch(accountId: Long): ArrayList<AnalyticShortResponse>? {
                    return null
                }
            }
        )

    }

    private fun unregisterBatchAnalyticListener() {
        AppCommonApplication.batchAnalyticsManager.unregisterListener(batchAnalyticsListenerName)
    }

    override fun updateProfileImage() {
        profileImage = loggedInUserProvider?.loggedInUser?.photoUrl ?: ""
    }

    fun verifyOAuthSession() {

        viewModelScope.launch {

            // Throws if the account repository or user provider is missing. When the session check
            // fails, the user is logged out first and then the app restarts to the splash screen.
            // This order ensures the restart happens with no logged-in session left.
            if (!accountRepository!!.verifyOAuthSession()) {

                //the session is no longer valid: log out so the user must log in again
                (accountRepository!! as IWorksOnAccount).performLogout(
                    user = loggedInUserProvider!!.loggedInUser
                )

                masterNavigationSettings.restartToSplash.invoke()
            }
        }
    }

    /**
     * Logs out the user after returning from an expired OAuth session and restarts to the splash
     * screen.
     */
    fun onReturnFromOAuthExpired() {

        // Unlike `verifyOAuthSession`, this logs out without checking the session. It throws a
        // ClassCastException if the account repository does not implement `IWorksOnAccount`.
        viewModelScope.launch {

            (accountRepository!! as IWorksOnAccount).performLogout(
                user = loggedInUserProvider!!.loggedInUser
            )

            masterNavigationSettings.restartToSplash.invoke()
        }

    }

    suspend fun findMyPartner() {
        // `myPartner` is set only when a partner is found; otherwise it keeps its previous value.
        loggedInUserProvider?.loggedInUser?.id?.let { id ->
            AppCommonApplication.instance.familyFetcher.fetchPartnerFor(id)?.let {
                myPartner = User.from(it)
            }
        }
    }

    /**
     * Check if we should show user interstitials
     */
    private suspend fun checkIfUserNeedsToSeeInterstitial() {

        //determine if user needs to see Interstitials
        var showInterstitials = SettingsProtocImpl.getSettingsDataStore(
            AppCommonApplication.instance
        ).data.first().userIsSigningIn

        //see if it's even enabled by fetching from API
        with(applicationRepository!!.getAppConfigResponse().homeInterstitialAds ?: com.altazo.app_common.datamodel.appconfig.AdItems(null, false)) {

            //first check if there even are any
            if (items.isNullOrEmpty()) {
                showInterstitials = false
            } else {
                if (active) {

                    //get user's currently-selected RetailerLocation
                    val userRetailerLocationId = com.altazo.app_common.datamodel.user.User.from(
                        AccountHelp.profile()
                    ).appBlobObject.selectedRetailerLocationId

                    //finally check if there is one matching this item's retailer location
                    val interstitialForThisUserLocation = items?.firstOrNull {
                        // An item must be active itself as well as match the location; a match on
                        // location alone is not enough.
                        it.active && it.retailerLocationId == userRetailerLocationId
                    }
                    if (interstitialForThisUserLocation == null) {
                        showInterstitials = false
                    }
                } else { //not active
                    showInterstitials = false
                }
            }
        }

        // Writes to the companion's state, so the result is shared by every instance.
        showSignupInterstitial = showInterstitials
    }

    /**
     * Because it lives in the companion object, `showSignupInterstitial` is a single Compose state
     * shared by all MainViewModel instances, not one per ViewModel.
     */
    companion object: IDisplaysSignupInterstitial {

        val TAG = MainViewModel::class.java.simpleName

        override var showSignupInterstitial by mutableStateOf(false)
    }
}
