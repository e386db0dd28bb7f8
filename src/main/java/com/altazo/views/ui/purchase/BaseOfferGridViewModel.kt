/*
 * Base view model for an offer grid. It combines delegated defaults for grid scroll state, paging
 * items, the refresh flag and paged entity loading, then adds a guarded load on top. Both refresh
 * and load go through load, which sets isRefreshing, launches on scope, refreshes the paging
 * items, marks the first load and clears the flag. navigationSettings is lateinit, so it must be
 * assigned before it is read.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyGridState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyGridState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseOfferGridViewModel(
    open val loggedInUserProvider: ILoggedInUserProvider,
    open val offerRepository: OfferRepository,
    open val application: Application,
    open val dbHelper: DatabaseHelper,
    open val savedStateHandle: SavedStateHandle
) : ViewModel(),
    IOfferGridViewModel,
    ILazyGridState by DefaultLazyGridState(),
    ILazyPagingItems<Offer> by DefaultLazyPagingItems<Offer>(),
    IViewModelRefreshable by DefaultRefreshable(),
    ILoggedInUserProvider,
    ILazyRmItemPager<OfferEntity> by DefaultLazyRmItemPager<OfferEntity>() {

    companion object {
        /**
         * TAG takes the simple name of BasePurchaseItemListViewModel rather than of this class.
         */
        val TAG = BasePurchaseItemListViewModel::class.java.simpleName
    }

    /**
     * Because scope is viewModelScope, work launched by load and the lazy listener is cancelled
     * when the view model is cleared.
     */
    final override val scope: CoroutineScope
        get() = viewModelScope
    override lateinit var navigationSettings: MasterNavigationSettings
    /**
     * Forwards to the injected provider, so this view model can itself be passed wherever an
     * ILoggedInUserProvider is expected.
     */
    override fun getLoggedInUser(): User = loggedInUserProvider.getLoggedInUser()
    /**
     * Backed by Compose state, so composables that read it recompose when it turns true.
     */
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    fun setupLazyListeners() {
        // The onChanged handler ignores its argument, so the registration only hooks the listener
        // up on scope.
        this.onLazyLoadingRefreshChanged(
            scope = scope, onChanged = { l -> }
        )
    }

    override fun refresh() {
        load()
    }

    override fun load() {
        // isRefreshing is set on the calling thread before launch, so a second call made while a
        // load is running returns here.
        if (isRefreshing) return

        isRefreshing = true

        scope.launch {
            refreshLazyPagingItems()

            // Only ever moves from false to true; later loads leave it true.
            if (!hasBeenLoadedOnce) {
                hasBeenLoadedOnce = true
            }

            isRefreshing = false
        }
    }
}
