/*
 * Loads one story album, named by the content id in saved state, and shows its assets as a paged
 * list of numbered takes. getData runs from init and from refresh. It launches on viewModelScope,
 * fetches the album, and keeps the story template when the metadata parses. It then assigns
 * itemPager and refreshes the lazy paging items. storyAssetsFlow stays null until that pager
 * exists. After that, it turns each stored AssetEntity into a StoryAsset, using the shared
 * assetCount counter for the take number.
 */
package com.altazo.views.ui.stories.storyreviewlist

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.asset.AssetEntity
import com.altazo.app_common.datamodel.stories.StoryEpisodeDataModel
import com.altazo.app_common.datamodel.stories.StoryItemMetadata
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.asset.AssetRemoteMediator
import com.altazo.app_common.paging.asset.AssetSearchParameters
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.ui.view.view_model.defaults.DefaultFormatTimeViewModel
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResultsAndParams
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AssetResponse
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Most interface behaviour comes from delegation, either to the injected implementations or to
 * default instances created here.
 */
abstract class BaseStoryReviewListViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val appCommonRepositories: AppCommonRepositories,
    showLoadingDialogImpl: IViewModelShowLoadingDialog,
    refreshableImpl: IViewModelRefreshable,
    setGetResultsAndParamsImpl: IViewModelSetGetResultsAndParams,
    val dbHelper: DatabaseHelper,
    val savedStateHandle: SavedStateHandle,
    val application: Application
) : ViewModel(), IStoryReviewListViewModel,
    IViewModelShowLoadingDialog by showLoadingDialogImpl,
    IViewModelRefreshable by refreshableImpl,
    IViewModelSetGetResultsAndParams by setGetResultsAndParamsImpl,
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<StoryAsset> by DefaultLazyPagingItems(),
    ILazyRmItemPager<AssetEntity> by DefaultLazyRmItemPager(),
    IUsesMasterNavigationSettings,
    IViewModelScope,
    IViewModelFormatTime by DefaultFormatTimeViewModel() {

    override lateinit var navigationSettings: MasterNavigationSettings
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Stays null until the album metadata parses as valid, so every StoryAsset thumbnail is null
     * until then.
     */
    private var template: StoryItemMetadata? = null
    /**
     * Defaults to -1 when the key is absent, and getData then returns at once, so no pager is
     * built and storyAssetsFlow stays null.
     */
    override val contentId: Long = savedStateHandle["content_id"] ?: -1L
    /**
     * Reset to 1 on each PagingData emission and incremented once per mapped item. For example, a
     * page of three assets yields Take 1, Take 2 and Take 3.
     */
    var assetCount: Int = 1
        private set

    init {
        getData()
    }

    override fun refresh() {
        // Returns early while the refresh flag is already set.
        if(isRefreshing) return
        isRefreshing = true
        getData()
        isRefreshing = false
    }

    override val storyAssetsFlow: Flow<PagingData<StoryAsset>>? get() {
        // itemPagerInitialized stays false until the coroutine in getData has assigned itemPager.
        return if (!this.itemPagerInitialized) null else {
            assetCount = 1
            // Map each stored asset to a numbered take
            return this.itemPager.flow.map { pagingData ->
               assetCount = 1
               pagingData.map {
                   // If parsing originalJson throws anything, the error is logged and the model
                   // becomes null, so the date falls back to Unknown.
                   val assetModel = try {
                       this.appCommonRepositories.gson.fromJson(
                           it.originalJson,
                           AssetResponse::class.java
                       )
                   } catch (t: Throwable) {
                       LogCat.e("BaseStoryReviewListViewModel", "Error", t)
                       null
                   }
                   // A created value of 0 counts as missing. For example, created = 0 produces
                   // "Created: Unknown" rather than a formatted epoch date.
                   val createdDate = assetModel?.created
                       ?.takeIf { created -> created != 0L }
                       ?.let { created -> formatTime("MMM dd, yyyy - h:mm:ss a", created) }
                       ?: "Unknown"
                   StoryAsset(
                       assetId = it.assetId,
                       thumbnail = template?.thumbnailPath,
                       name = "Take ${assetCount++}",
                       dateString = "Created: $createdDate"
                   )
               }
            }
        }
    }

    /**
     * Fetch the album for the content ID and build the asset pager
     */
    private fun getData() {
        // Without a content id, nothing is fetched and setLoading is never called.
        if (contentId == -1L) return
        scope.launch {
            setLoading(true)
            // Make the API call
            appCommonRepositories.albumRepository.getAlbum(
                accountId = loggedInUserProvider.loggedInUser.id,
                albumId = contentId,
                assetPreviewSize = 10
            ).apply {
                // On an invalid album response, the existing pager is kept, and loading is still
                // cleared below.
                if (isValid) {
                    // Parse the story template
                    StoryEpisodeDataModel(this@BaseStoryReviewListViewModel.appCommonRepositories.gson, this.metaData).apply {
                        // The template is replaced only when the episode metadata itself is valid.
                        if (isValid) {
                            this@BaseStoryReviewListViewModel.template = this.template
                        }
                    }

                    // Get a pager
                    itemPager = createAssetPager()
                    // Runs after itemPager is reassigned so the lazy paging items pick up the new
                    // pager.
                    refreshLazyPagingItems()
                    assetCount = 1

                }

            }

            // Runs whether or not the album response was valid.
            setLoading(false)
        }
    }

    private suspend fun createAssetPager(): Pager<Int, AssetEntity> {
        // Empties the asset table before the new pager reads from it, so rows from an earlier
        // album cannot appear in this list.
        dbHelper.appDatabase.assetDao().clearAll()
        // The first load requests 20 items and later loads request 10 each. The mediator fetches
        // assets for this account and album only.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 20
            ),
            remoteMediator = AssetRemoteMediator(
                assetRepository = appCommonRepositories.assetRepository,
                dbHelper = dbHelper,
                searchParameters = AssetSearchParameters(
                    accountId = loggedInUserProvider.loggedInUser.id,
                    albumIds = listOf(contentId),
                    assetIds = null
                ),
                loadAll = false,
                clearKeysOnLoad = true
            )
        ) {
            // Each PagingSource reads the local asset table that the remote mediator fills. The
            // factory is invoked again whenever the current source is invalidated.
            dbHelper.appDatabase.assetDao().loadPagingSource()
        }
    }

}
