/*
 * Base ViewModel for a wallet screen that keeps its tabs, ticket balance, add-credits button and
 * collapsing-header metrics in Compose state so the UI recomposes when they change. Construction
 * launches refresh, which runs load: load starts clearing the temporary purchase-order tables,
 * fetches the app config, rebuilds the tab list from it and sets the add-credits flag. Resume
 * takes a lighter path that only copies the ticket balance from the logged-in user. The
 * isRefreshing and isResuming flags keep each path from starting again while it is already
 * running.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Abstract, so a concrete subclass supplies the remaining IWalletTabProvider and interface
 * members; loading dialog and refresh state come from the default delegates.
 */
abstract class BaseWalletViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val offerRepository: OfferRepository,
    val accountRepository: AccountRepository,
    val purchaseRepository: PurchaseRepository,
    val appCommonRepositories: AppCommonRepositories,
    val application: Application,
    val dbHelper: DatabaseHelper,
    val savedStateHandle: SavedStateHandle

): ViewModel(),
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelResumable,
    ILoggedInUserProvider,
    IUsesMasterNavigationSettings,
    ICollapsableHeader,
    IWalletTabProvider{
    /**
     * Has to be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Tied to viewModelScope, so coroutines launched through scope are cancelled when the
     * ViewModel is cleared.
     */
    final override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Holds a single None tab until load replaces it with configured or default tabs.
     */
    private var contentTabsState = mutableStateOf<List<WalletTabType>>(listOf(WalletTabType.None))
    override var contentTabs: List<WalletTabType>
        get() = contentTabsState.value
        set(value) { contentTabsState.value = value }

    private var showTabsState = mutableStateOf(true)
    override var showTabs: Boolean
        get() = showTabsState.value
        set(value) { showTabsState.value = value }

    private var hasBeenLoadedOnceState = mutableStateOf(false)
    override var hasBeenLoadedOnce: Boolean
        get() = hasBeenLoadedOnceState.value
        set(value) { hasBeenLoadedOnceState.value = value }

    private var isResumingState = mutableStateOf(false)
    override var isResuming: Boolean
        get() = isResumingState.value
        set(value) { isResumingState.value = value }

    /**
     * Stays 0 until quickLoad runs; neither init nor load sets it.
     */
    private var ticketBalanceState = mutableLongStateOf(0)
    var ticketBalance: Long
        get() = ticketBalanceState.longValue
        set(value) { ticketBalanceState.longValue = value }

    /**
     * False until load reads walletShowAddCreditsButton from the app config.
     */
    private var showAddCreditsButtonState = mutableStateOf(false)
    var showAddCreditsButton: Boolean
        get() = showAddCreditsButtonState.value
        set(value) { showAddCreditsButtonState.value = value }

    /**
     * Read once at construction from the saved state, so a page index passed in navigation
     * arguments survives process recreation; 0 when absent (the route's default, -1, or none).
     */
    val initialLandingPage: Int = savedStateHandle.get<Int>("landing_page")?.takeIf { it >= 0 } ?: 0
    override fun initialLandingPage(): Int = initialLandingPage

    init {
        // refresh only calls load, which launches its own coroutine, so this outer launch finishes
        // almost at once.
        viewModelScope.launch {
            refresh()
        }
    }

    override fun refresh() {
        load()
    }

    override fun resume() {
        quickLoad()
    }

    fun quickLoad() {
        // Returns early if a resume is already in progress, so overlapping calls do no work.
        if (isResuming) return
        isResuming = true

        // Reads the cached user object directly, with no network or database call.
        ticketBalance = loggedInUserProvider.loggedInUser.ticketsAvailable

        isResuming = false
    }

    fun load() {
        // The isRefreshing flag comes from DefaultRefreshable; a second call made while a load is
        // running does nothing.
        if (isRefreshing) return
        isRefreshing = true
        scope.launch {
            // The clearing runs in a separate coroutine started on scope, so this call returns
            // without waiting for it to finish.
            clearPurchaseOrders()

            val appConfig = appCommonRepositories.applicationRepository.getAppConfigResponse()
            updateTabs(appConfig)
            showAddCreditsButton = appConfig.walletShowAddCreditsButton

            // Cleared only after the app config has been applied, so a refresh cannot start again
            // until then.
            isRefreshing = false
        }
    }

    suspend fun updateTabs(appConfig: AppConfig) {
        // Server-configured tabs replace the defaults when any are provided
        val updatedTabs: List<WalletTabType> =
            if (appConfig.walletTabSettings.isNotEmpty()) {
                // Example: settings B(order 1, active), A(order 2, active) and C(order 0,
                // inactive) give tabs [B, A]. If every entry is inactive the list is empty, and
                // the defaults are not used in that case.
                appConfig.walletTabSettings
                    .filter{ it.active }
                    .sortedBy { it.order }
                    .map{ WalletTabType(it.type, it.title) }
            }
            else getDefaultTabs().toList()

        // Both configured tabs and default tabs reach this point, so the same reset below runs for
        // each of them.
        contentTabs = updatedTabs
        // False only when the server sends entries but none of them is active.
        showTabs = contentTabs.isNotEmpty()

        contentTabs.forEach { tab ->
            tab.rowContent.index = -1
            // Sets each tab's row index back to -1 and asks it to reload its paging items, so a
            // rebuilt tab list starts over.
            tab.rowContent.refreshLazyPagingItems()
        }
    }

    /**
     * A fixed order of four tabs, used only when the server sends no tab settings.
     */
    private fun getDefaultTabs() = mutableListOf<WalletTabType>().apply {
        add(WalletTabType.Offers)
        add(WalletTabType.Reservations)
        add(WalletTabType.Subscriptions)
        add(WalletTabType.Purchases)
    }

    suspend fun clearPurchaseOrders() {
        scope.launch {
            dbHelper.tempDatabase.purchaseOrderDao().clearAll()
            dbHelper.tempDatabase.purchaseOrderDao().clearRemoteKeys()
        }
    }

    /**
     * A plain field rather than Compose state, so changing it does not trigger recomposition; it
     * defaults to a no-op until a caller assigns it.
     */
    private var _onScrollDeltaChanged: ((Float) -> Unit) = {}
    override var onScrollDeltaChanged: (Float) -> Unit
        get() = _onScrollDeltaChanged
        set(value) { _onScrollDeltaChanged = value }

    private var additionalCollapsableHeightsState = mutableStateOf<Map<String, Dp>>(mapOf())
    override var additionalCollapsableHeights: Map<String, Dp>
        get() = additionalCollapsableHeightsState.value
        set(value) { additionalCollapsableHeightsState.value = value }

    /**
     * Only assigning a new map notifies Compose; adding or removing entries in the current map in
     * place does not.
     */
    private var collapsablesState = mutableStateOf<MutableMap<String, CollapsableItem>>(mutableMapOf())
    override var collapsables: MutableMap<String, CollapsableItem>
        get() = collapsablesState.value
        set(value) { collapsablesState.value = value }

    /**
     * Starts at 1.0f, meaning no scaling.
     */
    private var scrollScaleFactorState = mutableFloatStateOf(1.0f)
    override var scrollScaleFactor: Float
        get() = scrollScaleFactorState.floatValue
        set(value) { scrollScaleFactorState.floatValue = value }

    /**
     * Starts unbounded, with minimums of 0 and maximums of Constraints.Infinity for both width and
     * height.
     */
    private var maximumConstraintsState = mutableStateOf(
        value = Constraints(
            minWidth = 0,
            maxWidth = Constraints.Infinity,
            minHeight = 0,
            maxHeight = Constraints.Infinity
        )
    )
    override var maximumConstraints: Constraints
        get() = maximumConstraintsState.value
        set(value) { maximumConstraintsState.value = value }

    /**
     * ILoggedInUserProvider
     */
    override fun getLoggedInUser(): User =
        loggedInUserProvider.loggedInUser
}
