/*
 * Shows a paged list of worlds read from the local database, while a remote mediator feeds that
 * database, and holds the Compose state that the list screen needs for search, refresh, counters
 * and messages. The init block builds the pager before anything reads `worlds`. Its paging source
 * factory reads `searchValue` each time it runs, so a source created after `runSearch` calls
 * `refreshLazyPagingItems` uses the current search term. `refresh` allows one job at a time: it
 * sets `isRefreshing`, stores the world list, reloads the totals and refreshes the paging items.
 * List state, paging items and refresh support are delegated to default implementations.
 */
package com.altazo.views.ui.activeworlds

import android.app.Application
import android.content.Context
import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.altazo.app_common.datamodel.activeworlds.World
import com.altazo.app_common.datamodel.activeworlds.WorldEntity
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.activeworlds.WorldRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshableViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelAutoRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Although `dbHelper` is nullable, `initPager` asserts it is non-null, so passing null makes
 * construction throw from the init block.
 */
abstract class BaseWorldListViewModel(
    val loggedInUserProvider: ILoggedInUserProvider?,
    val dbHelper: DatabaseHelper?,
    val application: Application?,
    val contentRepository: ContentRepository?,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<WorldEntity> by DefaultLazyPagingItems(),
    ISearchViewModel,
    IViewModelAutoRefreshable,
    IViewModelRefreshable by DefaultRefreshableViewModel() {

    companion object {
        private const val TAG = "BaseWorldListViewModel"
    }

    /**
     * Assigned only by `initPager`, which runs from init; reading `worlds` before that assignment
     * throws, and `isItemPagerInitialized` lets callers check first.
     */
    private lateinit var itemPager: Pager<Int, WorldEntity>
    /**
     * The counters live in Compose int state, so composables that read `totalUsersCount` or
     * `totalWorldCount` recompose when `refreshWorldList` writes new totals.
     */
    private val totalUsersCountState = mutableIntStateOf(0)
    private val totalWorldCountState = mutableIntStateOf(0)
    var totalUsersCount: Int
        get() = totalUsersCountState.intValue
        set(value) {
            totalUsersCountState.intValue = value
        }
    var totalWorldCount: Int
        get() = totalWorldCountState.intValue
        set(value) {
            totalWorldCountState.intValue = value
        }
    /**
     * Each search property below reads and writes its own Compose state, so changes made by the
     * search UI trigger recomposition.
     */
    private val searchActiveState = mutableStateOf(false)
    override var searchActive: Boolean
        get() = searchActiveState.value
        set(value) {
            searchActiveState.value = value
        }
    private val searchIsErrorState = mutableStateOf(false)
    override var searchIsError: Boolean
        get() = searchIsErrorState.value
        set(value) {
            searchIsErrorState.value = value
        }
    private val searchValueState = mutableStateOf("")
    override var searchValue: String
        get() = searchValueState.value
        set(value) {
            searchValueState.value = value
        }
    private val searchExpressionState = mutableStateOf<String?>(null)
    override var searchExpression: String?
        get() = searchExpressionState.value
        set(value) {
            searchExpressionState.value = value
        }
    private val hideImeForSearchState = mutableStateOf<Boolean>(false)
    override var hideImeForSearch: Boolean
        get() = hideImeForSearchState.value
        set(value) {
            hideImeForSearchState.value = value
        }

    override var refreshIntervalMillis: Long = 30_000
    override lateinit var refreshTimer: CountDownTimer
    private val isRefreshingState = mutableStateOf<Boolean>(false)
    override var isRefreshing: Boolean
        get() = isRefreshingState.value
        set(value) { isRefreshingState.value = value }
    private val isRefreshEnabledState = mutableStateOf<Boolean>(true)
    override var isRefreshEnabled: Boolean
        get() = isRefreshEnabledState.value
        set(value) { isRefreshEnabledState.value = value }

    /**
     * Holds the running refresh coroutine so that `refresh` can detect one that is still active.
     */
    private var refreshJob: Job? = null


    lateinit var navigationSettings: MasterNavigationSettings
    private val errorMsgState: MutableState<String> = mutableStateOf("")
    var errorMsg: String
        get() = errorMsgState.value
        set(value) {
            errorMsgState.value = value
        }
    private val awEnterWorldStateMsgState: MutableState<String> = mutableStateOf("")
    var awEnterWorldStateMsg: String
        get() = awEnterWorldStateMsgState.value
        set(value) { awEnterWorldStateMsgState.value = value }
    lateinit var onWorldEntered: (World, Content) -> Unit

    private fun initPager() {
        // Page size and initial load size are both 1000, so the first load fetches exactly one
        // page. With placeholders off, the list holds only rows that have been loaded.
        val config = PagingConfig(
            pageSize = 1000,
            enablePlaceholders = false,
            initialLoadSize = 1000,
        )
        val worldRemoteMediator = WorldRemoteMediator(dbHelper!!)
        itemPager = Pager(
            config = config,
            remoteMediator = worldRemoteMediator,
            pagingSourceFactory = {
                if (searchValue.isBlank())
                    dbHelper.appDatabase.activeWorldsDao().loadWorldListPagingSource()
                else {
                    val query = "%$searchValue%"
                    dbHelper.appDatabase.activeWorldsDao().loadWorldListPagingSource(
                        query
                    )
                }
            }
        )
    }

    init {
        initPager()
        // `updateRefreshFrequency` is launched in `viewModelScope`, so it runs after construction
        // and is cancelled when the view model is cleared. It is passed 15_000, not the 30_000
        // default set on `refreshIntervalMillis`.
        viewModelScope.launch {
            updateRefreshFrequency(15_000)
        }
    }

    val isItemPagerInitialized: Boolean
        get() = ::itemPager.isInitialized

    override fun onCleared() {
        super.onCleared()
    }

    override fun refresh() {
        // A call made while a refresh is still running is dropped rather than queued.
        if (refreshJob?.isActive == true) return
        refreshJob = viewModelScope.launch {
            isRefreshing = true
            // The totals are written to the database before the paging items are refreshed, so the
            // reloaded list and the counters come from the same stored state.
            refreshWorldList()
            refreshLazyPagingItems()
            isRefreshing = false
        }
    }

    override fun runSearch() {
        refreshLazyPagingItems()
    }

    override fun stopSearch() {}

    // Stores the (currently empty) world list and reloads the world and user counters
    private suspend fun refreshWorldList() {
        val data = listOf<World>()
        LogCat.d(TAG, "Total world result count: ${data.size}")
        // If `dbHelper` is null, the safe call yields null and `!!` throws. After this line
        // `dbHelper` is smart-cast to non-null for the count queries.
        dbHelper?.appDatabase!!.activeWorldsDao().insertWorldsWithExtraData(data)
        // The totals are read after the insert, so they include the rows just stored.
        totalWorldCount = dbHelper.appDatabase.activeWorldsDao().getTotalWorldCount()
        totalUsersCount = dbHelper.appDatabase.activeWorldsDao().getTotalUsersCount()
    }

    /**
     * Each read returns the pager's flow. That flow uses the search term that was in effect when
     * its current paging source was created.
     */
    val worlds: Flow<PagingData<WorldEntity>>
        get() = itemPager.flow

    fun onWorldClicked(context: Context, world: World): () -> Unit {
        return {
            viewModelScope.launch {
            }
        }
    }
}
