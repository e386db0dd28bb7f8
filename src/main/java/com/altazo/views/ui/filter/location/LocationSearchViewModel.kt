/*
 * Backs a location search screen that pages location results filtered by keyword, a selected map
 * location and a range. Calls to runSearch restart a one-second timer. When the timer finishes it
 * flags the keyboard to hide and calls refresh, which calls load. load replaces itemPager with a
 * new Pager whose first key is built from the logged-in user's id and the current filter values,
 * starting at 0. Observers collect locations, which reads whichever pager is current.
 */
package com.altazo.views.ui.filter.location

import android.app.Application
import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.location.LocationSource
import com.altazo.app_common.paging.location.LocationSourceItem
import com.altazo.app_common.paging.location.LocationSourceKey
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.common.api.ILocationClient
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.repository.location.LocationRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.ui.search.ISearchViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Provides application state objects and methods for use with the app filter view
 */
class LocationSearchViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    private val locationRepository: LocationRepository? = null,
    val application: Application? = null,
) : ViewModel(),
    ISearchViewModel,
    IViewModelLocationFilterable,
    IViewModelRefreshable by DefaultRefreshable(),
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<LocationSourceItem> by DefaultLazyPagingItems() {

    override var searchIsError: Boolean by mutableStateOf(false)
    override var searchValue: String by mutableStateOf("")
    override var searchActive: Boolean by mutableStateOf(false)
    override var hideImeForSearch: Boolean by mutableStateOf(false)

    override var searchExpression: String? by mutableStateOf(null)

    // Delays the search until input has settled, then hides the keyboard and reloads
    private val searchDelay = object : CountDownTimer(1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        // The tick and total interval are both 1000 ms, so onTick does no useful work and only
        // onFinish matters, firing once per start.
        override fun onFinish() {
            hideImeForSearch = true
            refresh()
        }
    }

    /**
     * The filter values are only read when a key is built, so changing them has no effect until
     * the next load.
     */
    override var filterableLocation: AppLocation? by mutableStateOf(null)
    override var filterableRange: Double by mutableDoubleStateOf(IViewModelLocationFilterable.defaultMaxRange)
    override var filterableRangeMax: Double by mutableDoubleStateOf(IViewModelLocationFilterable.defaultMaxRange)

    /**
     * Cancelling first restarts the countdown, so each call pushes the reload back a full second.
     * Five calls 200 ms apart give one reload, about one second after the last call.
     */
    override fun runSearch() {
        stopSearch()
        searchDelay.start()
    }

    override fun stopSearch() {
        searchDelay.cancel()
    }

    /**
     * Cancelling here stops a pending timer from calling refresh on a view model that has already
     * been cleared.
     */
    override fun onCleared() {
        searchDelay.cancel()
        super.onCleared()
    }

    override fun refresh() {
        load()
    }

    var itemPager: Pager<LocationSourceKey, LocationSourceItem> by mutableStateOf(
        Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 20
            ),
            initialKey = LocationSourceKey(
                accountId = loggedInUserProvider.loggedInUser.id,
                selectedMapLocation = filterableLocation?.toLocation(),
                keyword = searchValue,
                searchRange = ILocationClient.MAX_RANGE,
                start = 0
            ),
            pagingSourceFactory = { LocationSource(locationRepository!!) }
        )
    )

    /**
     * Property initializers and init blocks run in declaration order, so itemPager already holds a
     * pager here. That first pager uses ILocationClient.MAX_RANGE, and load then replaces it with
     * one keyed on filterableRange.
     */
    init {
        load()
    }

    /**
     * The getter reads itemPager on every access, so a flow obtained before a load still belongs
     * to the replaced pager.
     */
    val locations: Flow<PagingData<LocationSourceItem>>
        get() = itemPager.flow

    fun load() {
        // A call made while isRefreshing is true is dropped, not queued.
        if (!isRefreshing) {
            viewModelScope.launch {
                isRefreshing = true

                // A new Pager is built because the filters live in its initial key. Its source
                // factory dereferences locationRepository with !!, so the repository must be
                // non-null by the time paging starts.
                itemPager = Pager(
                    config = PagingConfig(
                        pageSize = 10,
                        initialLoadSize = 20
                    ),
                    initialKey = LocationSourceKey(
                        accountId = loggedInUserProvider.loggedInUser.id,
                        selectedMapLocation = filterableLocation?.toLocation(),
                        keyword = searchValue,
                        searchRange = filterableRange,
                        start = 0
                    ),
                    pagingSourceFactory = { LocationSource(locationRepository!!) }
                )
                // This runs only after itemPager has been reassigned.
                refreshLazyPagingItems()
                isRefreshing = false
            }
        }
    }
}
