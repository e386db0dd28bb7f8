package com.altazo.views.ui.trails

import android.content.Context
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.app_common.paging.content.ContentSourceKey
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

interface ITrailsListViewModel : IViewModelMasterApi, IViewModelRefreshable,
    IViewModelShowLoadingDialog, ILazyItemPager<ContentSourceKey, ISourceItem>, ILazyPagingItems<ISourceItem>,
    IViewModelSetGetResults {
    /**
     * Narrows the inherited state to TrailsListState, which carries the paging flow and a back
     * reference to its view model.
     */
    override val state: StateFlow<TrailsListState>

    val scope: CoroutineScope

    fun toTrailManagement(trailId: Long)

    val trails: Flow<PagingData<ISourceItem>>

    /**
     * Runs at most once per view model: the guard needs the pager ready and no earlier load, and
     * the flag is set before block() runs, so a nested call from block does nothing.
     */
    fun performOnFirstLoad(block: () -> Unit) {
        if (!hasBeenLoadedOnce && itemPagerInitialized) {
            // The lazy paging items are refreshed before the caller's block, so the block sees the
            // freshly requested list.
            state.value.refreshLazyPagingItems()
            hasBeenLoadedOnce = true
            block()
        }
    }
}

/**
 * Placeholder view model filled with sample trail items.
 */
val placeHolderTrailsListViewModel: ITrailsListViewModel =
    object :
        ITrailsListViewModel, IViewModelRefreshable by DefaultRefreshable(), IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(), ILazyItemPager<ContentSourceKey, ISourceItem> by DefaultLazyItemPager(), ILazyPagingItems<ISourceItem> by DefaultLazyPagingItems(), IViewModelSetGetResults by DefaultSetGetResultsViewModel() {
        override lateinit var itemPager: Pager<ContentSourceKey, ISourceItem>

        override lateinit var navigationSettings: MasterNavigationSettings

        override val scope: CoroutineScope
            get() = TODO("Not yet implemented")

        override fun performStartAction(content: Content) {
        }

        override fun performShareAction(content: Content, context: Context) {
        }

        override fun toTrailManagement(trailId: Long) {
        }

        override val trails: Flow<PagingData<ISourceItem>>
            get() {
                val flow = itemPager.flow
                flow.cachedIn(scope)
                return flow
            }

        // The state holds fixed, in-memory paging data, so the placeholder never needs the pager
        // or a scope.
        private val _state: MutableStateFlow<TrailsListState> =
            MutableStateFlow(
                TrailsListState(
                    viewModel = this,
                    trailsPaging = flowOf(
                        PagingData.from(
                            data = List(10) {
                                // All ten items are built from identical content, so they share
                                // one id and one cover image.
                                ContentSourceItem(
                                    content =
                                    Content().apply {
                                        // Every item gets this same id, so code that keys rows by
                                        // id sees ten duplicates.
                                        id = 7188013L
                                        defaultCoverImage =
                                            "https://cdn.media-host.example/media/2024/04/04/30294441-thumb148.png"
                                        coverImage =
                                            "https://cdn.media-host.example/media/2024/04/04/30294441-thumb148.png"
                                        title = "Seward Park"
                                        description =
                                            "A shot 3mi low impact paved trail in along Lake Washington in south Seattle. Stellar views of Mountain Rainier, and the Eastside, along with bird watching and nature. Bring a camera!"

                                    },
                                )
                            } as List<ISourceItem>,
                            sourceLoadStates =
                            LoadStates(
                                append = LoadState.NotLoading(endOfPaginationReached = false),
                                prepend = LoadState.NotLoading(endOfPaginationReached = false),
                                refresh = LoadState.NotLoading(endOfPaginationReached = false),
                            ),
                        )
                    ),
                )
            ).apply {
                // Refreshes the items once when the state flow is created, so the sample list is
                // pushed without waiting for a first load.
                value.refreshLazyPagingItems()
            }

        override val state: StateFlow<TrailsListState>
            get() = _state

        // Starts as true, so performOnFirstLoad never refreshes or runs its block on this
        // placeholder.
        override var hasBeenLoadedOnce: Boolean = true

        // Reports the pager as ready even though itemPager is lateinit and never assigned here, so
        // reading trails would throw.
        override var itemPagerInitialized: Boolean = true
    }
