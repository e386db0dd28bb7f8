/*
 * Backs a paged list of the logged-in user's payment methods, cached in a local database table and
 * filled through a remote mediator. Construction starts a refresh. Each refresh reads the user's
 * ticket balance, empties the cached rows and remote keys, builds a new Pager and refreshes the
 * paging items. It then loads the app config to decide whether the credits UI shows.
 * getPaymentMethods exposes the current pager's flow, mapping each cached entity to a
 * PaymentMethod. The pager, list state, refreshing flag, loading dialog and paging items come from
 * delegated default implementations, while the fields here are Compose state that the UI observes.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.purchase.PaymentMethod
import com.altazo.app_common.datamodel.purchase.PaymentMethodEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.purchase.PaymentMethodRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.paging.IPaymentMethodSearchParameters
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.PaymentMethodApiMap
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

abstract class BasePaymentMethodsViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val accountRepository: AccountRepository,
    val appCommonRepositories: AppCommonRepositories,
    val application: Application,
    val dbHelper: DatabaseHelper,
    val savedStateHandle: SavedStateHandle
 ) : ViewModel(),
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IUsesMasterNavigationSettings,
    ILazyRmItemPager<PaymentMethodEntity> by DefaultLazyRmItemPager(),
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<PaymentMethod> by DefaultLazyPagingItems() {

    /**
     * Nothing in this class assigns it, so reading it before something else sets it throws.
     */
    override lateinit var navigationSettings: MasterNavigationSettings
    /**
     * Becomes true only after a refresh gets past the app config fetch, so it stays false if an
     * earlier step throws.
     */
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)
    /**
     * Copied from the user's ticketsAvailable at the start of each refresh, before any launched
     * work runs.
     */
    var ticketBalance: Long by mutableLongStateOf(0)

    /**
     * Mirrors the app config's paymentMethodShowCreditsUI flag and stays false until a refresh
     * reaches that step.
     */
    var showCreditsUi by mutableStateOf(false)


    init {
        // The first load starts at construction. itemPager is only assigned after the table clear
        // inside that refresh has finished.
        viewModelScope.launch {
            refresh()
        }
    }

    /**
     * Because this is viewModelScope, refresh work is cancelled when the view model is cleared.
     */
    override val scope: CoroutineScope get() = viewModelScope

    override fun refresh() {
        // Guards against overlapping refreshes; the flag is cleared when the launched block
        // finishes, whether or not it succeeds.
        if (isRefreshing) {
            return
        }
        isRefreshing = true
        ticketBalance = loggedInUserProvider.getLoggedInUser().ticketsAvailable
        scope.launch {
          try {
            clearPaymentMethods()
            initPager()
            refreshLazyPagingItems()

            // If this call throws, showCreditsUi and hasBeenLoadedOnce keep their old values, but
            // the pager has already been rebuilt and the finally block still clears isRefreshing.
            val appConfig = appCommonRepositories.applicationRepository.getAppConfigResponse()
            showCreditsUi = appConfig.paymentMethodShowCreditsUI
            hasBeenLoadedOnce = true
          } finally {
            isRefreshing = false
          }
        }

    }

    private fun initPager(){
        // Every refresh swaps in a new Pager. A flow taken earlier from getPaymentMethods stays
        // bound to the old pager, because itemPager.flow is read when that function is called.
        itemPager = createItemPager()
    }

    // Clears the cached payment methods and their remote keys.
    suspend fun clearPaymentMethods() {
        // The deletes finish before this function returns, so refresh builds the new pager
        // on cleared tables.
        dbHelper.tempDatabase.paymentMethodDao().clearAll()
        dbHelper.tempDatabase.paymentMethodDao().clearRemoteKeys()
    }


    private fun createItemPager(): Pager<Int, PaymentMethodEntity> {
        // Fixed search: no keyword or tags, sorted by CREATED descending. The accountId getter
        // re-reads the logged-in user on every access instead of capturing the id once.
        val searchParameters =
            object : IPaymentMethodSearchParameters {

                override val accountId: Long get() = loggedInUserProvider.getLoggedInUser().id
                override val searchKeyword: String get() = ""
                override val tags: List<String> get() = emptyList()
                override val descending: Boolean get() = true
                override val sortField: PaymentMethodApiMap
                    get() = PaymentMethodApiMap.CREATED
                override val rowName: String? get() = null
                override val searchExpression: String? get() = null
                override val type: String get() = ""
                override val viewType: String? get() = null
            }

        val pagingMediator =  PaymentMethodRemoteMediator(
            accountRepository = accountRepository,
            dbHelper = dbHelper,
            true,
            searchParameters = searchParameters
        )

        // Hands this view model to the mediator as its lazyPagingItems.
        pagingMediator.lazyPagingItems = this

        // The first load asks for 20 rows and later loads ask for 10. Without placeholders, the
        // list size counts only rows already loaded.
        return Pager(
            // Configure how data is loaded by passing additional properties to
            // PagingConfig, such as prefetchDistance.
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            remoteMediator = pagingMediator
        ) {
            // Paging calls this factory for each new PagingSource, for example after invalidation,
            // so pagingMediator.keyValue is read anew each time.
            dbHelper.tempDatabase.paymentMethodDao().loadPagingSource(pagingMediator.keyValue)
        }
    }

    fun getPaymentMethods(): Flow<PagingData<PaymentMethod>> {
        // Each emitted PagingData is mapped item by item, so entities are converted to
        // PaymentMethod only as their pages arrive.
        return itemPager.flow.map { pagingData ->
            pagingData.map { paymentMethodEntity ->
                PaymentMethod.from(paymentMethodEntity)
            }
        }
    }



}
