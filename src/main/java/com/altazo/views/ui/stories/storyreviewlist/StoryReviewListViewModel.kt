/*
 * Provides the injectable StoryReviewListViewModel, which hands its dependencies and new default
 * helpers to BaseStoryReviewListViewModel. It also defines a fixed IStoryReviewListViewModel that
 * code outside this file can reach only through getPlaceholderStoryReviewListViewModel. The fixed
 * object delegates refresh, paging, item pager and time formatting to default implementations. It
 * overrides only the asset flow and contentId.
 */
package com.altazo.views.ui.stories.storyreviewlist

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshableViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsAndParamsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import javax.inject.Inject
import androidx.paging.PagingData
import com.altazo.app_common.datamodel.asset.AssetEntity
import com.altazo.app_common.ui.view.view_model.defaults.DefaultFormatTimeViewModel
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Each instance creates fresh loading, refresh and results-and-params helpers, while the injected
 * DatabaseHelper, repositories, user provider, saved state and application pass through unchanged.
 */
class StoryReviewListViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    appCommonRepositories: AppCommonRepositories,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle,
    application: Application
) : BaseStoryReviewListViewModel(
    loggedInUserProvider,
    appCommonRepositories,
    DefaultShowLoadingViewModel(),
    DefaultRefreshableViewModel(),
    DefaultSetGetResultsAndParamsViewModel(),
    dbHelper,
    savedStateHandle,
    application
)

// Stand-in view model that serves ten fake story assets.
private val PlaceholderStoryReviewListViewModel = object : IStoryReviewListViewModel,
    IViewModelRefreshable by DefaultRefreshableViewModel(),
    ILazyPagingItems<StoryAsset> by DefaultLazyPagingItems(),
    ILazyRmItemPager<AssetEntity> by DefaultLazyRmItemPager(),
    IViewModelFormatTime by DefaultFormatTimeViewModel() {

    /**
     * itemPagerInitialized belongs to the delegated ILazyRmItemPager. Setting it in init means it
     * is already true when the object is first read.
     */
    init {
        itemPagerInitialized = true
    }

    /**
     * Every read builds a new Flow that emits one PagingData of ten items. Tracing the map for
     * indices 0 to 9 gives names "Take 0" through "Take 9". All ten items share assetId -1 and the
     * same thumbnail and date text.
     */
    override val storyAssetsFlow: Flow<PagingData<StoryAsset>>
        get() = flowOf(
            PagingData.from(
                (0 until 10).map { assetIndex ->
                    StoryAsset(
                        assetId = -1,
                        thumbnail = "https://google.com",
                        name = "Take $assetIndex",
                        dateString = "Created: Jan 1st, 1970 - 12:00 AM",
                    )
                }
            )
        )
    /**
     * Matches the -1 used for every placeholder assetId.
     */
    override val contentId: Long
        get() = -1
}

/**
 * Exposes the private object under its interface type, and every call returns that same single
 * instance.
 */
fun getPlaceholderStoryReviewListViewModel(): IStoryReviewListViewModel {
    return PlaceholderStoryReviewListViewModel
}
