package com.altazo.skylab_views.ui.content

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.appconfig.ExploreOptionsDataModel
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.appconfig.LayoutConfig
import com.altazo.app_common.datamodel.appconfig.MarketWidgetInfo
import com.altazo.app_common.datamodel.appconfig.MoreWidgetOrderItem
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.app_common.paging.pack.PackSource
import com.altazo.app_common.paging.pack.PackSourceKey
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.explore.interfaces.IViewModelUniversalExplore
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelGuestAccountable
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSection
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSortsFilterable
import com.altazo.app_common.utility.TemporaryDataStore
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBasicOptionsDialog
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.PackType
import com.altazo.views.R
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.search.ISearchAndSortFilterViewModel
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.ui.view_model.interfaces.ISuppliesFilterConfigs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Base view model for browsing content. [loadFeed] clears cached data, reads settings
 * and app config, and builds the list of content rows.
 */
abstract class BaseContentBrowseViewModel: ViewModel(), IDisplayContent, ILazyListState, IDisplayVerticalListOfContentLists,
        ISearchAndSortFilterViewModel, IViewModelRefreshable, IViewModelShowBasicOptionsDialog,
        IViewModelShowAlertDialog, IViewModelScope, IViewModelSection, IViewModelUniversalExplore,
        IViewModelResumable, IViewModelGuestAccountable, ICustomContentCheck, ISuppliesAdditionalAssets,
        ISuppliesFilterConfigs, IActivityEditable, IFilterViewModel, IViewModelSortsFilterable {

    /**
     * Pair of flags for the stacked card feature: first is whether stacking is on, second is
     * whether stack counts are shown. Stays null unless the list is a top-level post feed, where
     * it defaults to both true.
     */
    private var isStackedEnabled: Pair<Boolean, Boolean>? = null

    /**
     * Activity that was handed over through TemporaryDataStore under contentKey. It is only read
     * when the list shows posts.
     */
    private var featuredStackedCardActivity: Activity? = null

    /**
     * Re-entrant calls are ignored while a load is running, because isRefreshing is set before the
     * coroutine starts and cleared only at the very end. If the coroutine throws before the end,
     * isRefreshing stays true and later calls do nothing.
     */
    override fun loadFeed() {
        if (!isRefreshing) {
            isRefreshing = true
            // The visible list is emptied at once. Rows are built in tempList and added back in
            // one step at the end, so the UI never shows a half-built feed.
            contentList.clear()
            // Cached paging keys and temporary content are cleared first. Otherwise the pagers
            // would resume from stale remote keys instead of reloading from the first page.
            viewModelScope.launch {
                dbHelper?.appDatabase?.topicDao()?.clearRemoteTopicKeys()
                dbHelper?.appDatabase?.achievementDao()?.clearRemoteKeys()
                dbHelper?.tempDatabase?.customListContentDao()?.clearAll()
                dbHelper?.tempDatabase?.customListContentDao()?.clearRemoteKeys()
                dbHelper?.tempDatabase?.offerDao()?.clearRemoteKeys()
                activityRepository?.clearCache()
                // Drops the object that a previous load stored for this section and profile, so
                // the next read gets fresh data.
                TemporaryDataStore.releaseObject(section.name + "_" + profileViewingId)

                // Falls back to User(-1) so that isRestricted checks later always receive a
                // non-null user. The second argument tells the repository whether the profile
                // belongs to the logged-in user.
                accountUser = accountRepository?.getUser(profileViewingId, profileViewingId == loggedInUserProvider?.getLoggedInUser()?.id, null) ?: User(-1)
                sectionsProfileCategoryList = applicationRepository?.getAppConfigResponse()?.profileView?.categories ?: emptyList()
                showPostButton = applicationRepository?.getAppConfigResponse()?.enablePostingOnActivityWall ?: false
                hardcodedCategoryAds = adInfoProvider.getAdInformation(
                    type = type
                )
                // Defaults to true when no app config is available, unlike showPostButton, which
                // defaults to false.
                shouldShowStackOnClick = applicationRepository?.getAppConfigResponse()?.shouldShowStackOnClick ?: true

                val whiteLabelSettings = whiteLabelRepository.getWhiteLabelSettings()

                // The ActionsDashboard category is only injected for post or activity feeds when
                // the white-label settings define dashboard buttons. Its order of -1,000,000 sorts
                // it ahead of any normal category.
                if (!whiteLabelSettings.wl_items?.actions_dashboard_buttons.isNullOrEmpty()
                    && (type.isTypeOf(Type.Post) || type.isTypeOf(Type.Activity))) {
                    hardcodedCategoryAds.categories.add(
                        HardcodedCategoryResponse(
                            title = "ActionsDashboard",
                            active = true,
                            order = -1_000_000
                        )
                    )
                }

                // Stacked cards apply only to the top-level post feed, meaning no see-all key is
                // set. Settings from the home_screen_feature_activity item override the default of
                // (true, true).
                if (seeAllKey == null && Constants.LIST_CONTENT_TYPE_POST == contentType) {
                    isStackedEnabled = Pair(first = true, second = true)
                    val homeScreenFeatureItem = whiteLabelSettings.wl_items?.home_screen_feature?.items?.find {
                        it.key == "home_screen_feature_activity"
                    }

                    if (homeScreenFeatureItem != null) {
                        isStackedEnabled = Pair(
                            first = homeScreenFeatureItem.stacked_enabled,
                            second = homeScreenFeatureItem.stacked_counts_enabled
                        )
                    }
                }

                contentKey?.let {
                    if (contentType == Constants.LIST_CONTENT_TYPE_POST) {
                        featuredStackedCardActivity = TemporaryDataStore.getObjectAs<Activity>(it)
                    }
                }

                universalSectionOrderList = adInfoProvider.getUniversalSectionOrder()
                universalExploreResponse = universalExploreProvider?.getUniversalExplore()
                val sizes = universalExploreProvider?.getExploreWidgetButtonSizes()
                val rowCount = universalExploreProvider?.getExploreRowCount()
                // Explore options are built only when an explore response exists. Missing button
                // sizes fall back to a default ExploreWidgetButtonSize.
                universalExploreResponse?.let {
                    exploreOptions = ExploreOptionsDataModel(
                        exploreItems = it.items.toList(),
                        sizes = sizes ?: ExploreWidgetButtonSize(),
                        rowCount = rowCount,
                        columnCount = universalExploreProvider?.getExploreColumnCount(),
                        horizontalScrollEnabled = universalExploreProvider?.getExploreHorizontalScrollEnabled()
                    )
                }

                showUniversalExploreTitle = true

                val header = hardcodedCategoryAds.header
                val headerAdsFrequency = header.ads_frequency
                val response = hardcodedCategoryAds.overall
                val adsFrequency = response.ads_frequency

                // Each .first() call suspends until the settings DataStore emits, and it reads a
                // single snapshot rather than observing later changes.
                hideAudienceIdsSubtitle = SettingsProtocImpl.getSettingsDataStore(Altazo.getInstance().appContext).data.first().hideAudienceIdsSubtitleList
                brandBackgroundImageAssetUrl = adInfoProvider.brandBackgroundImageUrl
                charityBackgroundImageAssetUrl = adInfoProvider.charityBackgroundImageUrl

                // Quiz feeds take their cover images from the quiz level assets. Every other type
                // uses the text post assets.
                optionalCoverImages = when (type) {
                    Type.Quiz -> SettingsProtocImpl.getSettingsDataStore(Altazo.getInstance().appContext).data.first().quizLevelAssetsList
                    else -> SettingsProtocImpl.getSettingsDataStore(Altazo.getInstance().appContext).data.first().textPostAssetsList
                }

                fallbackProductImageUrls = SettingsProtocImpl.getSettingsDataStore(Altazo.getInstance().appContext).data.first().productDefaultAssetsList
                fallbackLocationImageUrls = SettingsProtocImpl.getSettingsDataStore(Altazo.getInstance().appContext).data.first().locationDefaultAssetsList
                optionalActivityCoverImages = SettingsProtocImpl.getSettingsDataStore(AppCommonApplication.getInstance()).data.first().textPostAssetsList

                getAdditionalInformation(
                    whiteLabelRepository = whiteLabelRepository,
                    albumClient = albumClient,
                    id = loggedInUserProvider?.getLoggedInUser()?.id
                )

                badgeImageUrls = SettingsProtocImpl.getSettingsDataStore(AppCommonApplication.getInstance()).data.first().badgesDefaultAssetsList

                val createdContent = contentRepository?.getCreatedContent()

                // The filter config of the first category takes precedence over the top-level
                // filter config.
                filterConfig = hardcodedCategoryAds.categories.firstOrNull()?.filterConfig ?: hardcodedCategoryAds.filterConfig
                // Only active items are offered, ordered by their order field. The list is empty
                // when the config is missing or inactive.
                filterItems = if (filterConfig?.active == true) {
                    filterConfig?.items?.filter { it.active == true }?.sortedBy { it.order }?.toList() ?: emptyList()
                } else emptyList()

                // The current filter is kept across reloads only while an item with the same text
                // still exists. Otherwise it resets to the first item, or to null when there are
                // no items.
                if (currentFilterItem != null) {
                    if (!filterItems.any { it.text == currentFilterItem?.text }) {
                        currentFilterItem = filterItems.firstOrNull()
                    }
                } else {
                    currentFilterItem = filterItems.firstOrNull()
                }

                if (contentType == Constants.LIST_CONTENT_TYPE_QUIZ) {
                    // The pack pager exists only for quiz lists. It uses the first category, or an
                    // empty default, and the overall ad settings. The !! operators assume
                    // applicationRepository and contentRepository are set for quiz lists.
                    packPager = Pager(
                        config = PagingConfig(
                            pageSize = 20,
                            initialLoadSize = 20
                        ),
                        initialKey = PackSourceKey(
                            executiveId = applicationRepository!!.getExecutiveId(),
                            proximityRadius = 0,
                            packType = PackType.BUILTIN,
                            missionId = String(),
                            adTypeKey = response.ad_type,
                            adsFrequency = response.ads_frequency,
                            adsMissionId = response.ads_mission_id,
                            isVideoMuted = true,
                            forceAutoPlayForOneShot = true
                        ),
                        pagingSourceFactory = {
                            val repository = contentRepository!!
                            val cat = hardcodedCategoryAds.categories.firstOrNull() ?: HardcodedCategoryResponse()
                            PackSource(
                                contentRepository = repository,
                                category = cat,
                                setIsLoading = { isLoading = it }
                            )
                        }
                    )
                }

                val tempList = mutableListOf<ContentDetailRowContent>()
                // Running index of the rows added to the feed
                var rowIndex = 0

                // Insert Header Ad
                if (headerAdsFrequency > 0 && header.isValid) {
                    // The header ad uses Int.MIN_VALUE as its order so it always sorts to the top
                    // of the feed.
                    tempList.add(ContentDetailRowContent(
                        index = rowIndex++,
                        order = Int.MIN_VALUE,
                        activityRepository = activityRepository!!,
                        category = HardcodedCategoryResponse(),
                        contentType = "ad",
                        ad = header,
                        sortField = selectedSortField,
                        createdContent = null
                    ))
                }

                // Insert Market Widget
                val marketWidgetInfo = applicationRepository?.getAppConfigResponse()?.marketWidget ?: MarketWidgetInfo()
                if (marketWidgetInfo.active) {
                    tempList.add(ContentDetailRowContent(
                        index = rowIndex++,
                        order = marketWidgetInfo.order,
                        activityRepository = activityRepository!!,
                        category = HardcodedCategoryResponse(),
                        sortField = selectedSortField,
                        widget = marketWidgetInfo,
                        createdContent = createdContent
                    ))
                }

                // Insert Explore Widget
                if (universalExploreResponse?.active == true) {
                    // The explore row is added only when both the universal explore response and
                    // the category response enable it. Without an explore order it sorts last, at
                    // Int.MAX_VALUE.
                    if (hardcodedCategoryAds.enableExplore) {
                        tempList.add(
                            ContentDetailRowContent(
                                index = rowIndex++,
                                order = universalExploreResponse?.order ?: Int.MAX_VALUE,
                                activityRepository = activityRepository!!,
                                category = HardcodedCategoryResponse(),
                                sortField = selectedSortField,
                                exploreViewModel = this@BaseContentBrowseViewModel,
                                createdContent = null
                            )
                        )
                    }
                }

                // Insert More Widget
                val appConfig = applicationRepository?.getAppConfigResponse()
                appConfig?.universalMoreWidgetOrder?.let { universalMoreWidgetOrder ->
                    if (universalMoreWidgetOrder.active) {
                        if (hardcodedCategoryAds.enableMoreWidget) {
                            val moreWidgetOrderItems = mutableListOf<MoreWidgetOrderItem>()
                            // Only active items whose audience the logged-in user belongs to are
                            // kept. With no logged-in user, nothing matches.
                            moreWidgetOrderItems.addAll(universalMoreWidgetOrder.items?.filter {
                                it.active && loggedInUserProvider?.getLoggedInUser()?.hasAudience(it.audienceId) == true
                            }.orEmpty())

                            // When no audience item matches, the default order item is used,
                            // provided it is active.
                            if (moreWidgetOrderItems.isEmpty()) {
                                appConfig.defaultMoreWidgetOrder.let { defaultItem ->
                                    if (defaultItem.active) {
                                        moreWidgetOrderItems.add(defaultItem)
                                    }
                                }
                            }

                            // The first remaining item, which may be null, supplies the width of
                            // the more widget row.
                            val matchItem = moreWidgetOrderItems.firstOrNull()
                            tempList.add(
                                ContentDetailRowContent(
                                    index = rowIndex++,
                                    order = universalMoreWidgetOrder.order,
                                    activityRepository = activityRepository!!,
                                    category = HardcodedCategoryResponse(),
                                    sortField = selectedSortField,
                                    moreWidgetOrder = universalMoreWidgetOrder,
                                    width = matchItem,
                                    exploreSizes = appConfig.exploreWidgetButtonSizes,
                                    createdContent = null
                                )
                            )
                        }
                    }
                }

                val ignoreCategoryFilter = false
                if (supportsAppConfigSectionOrder) {
                    // Badge sections are read from the badge file named in the settings
                    val productAttachments = when {
                        // Badge-type lists add the categories listed in the badge file named by
                        // the settings. Every other type adds nothing.
                        type.isTypeOf(Type.Badge) -> application?.let { SettingsProtocImpl.getSettingsDataStore(it) }?.data?.first()?.let {
                            getBadgeFileList(listUrl = it.badgeFileUrl)
                        } ?: emptyList()
                        else -> {
                            emptyList()
                        }
                    }

                    hardcodedCategoryAds.categories.addAll(productAttachments)

                    // A see-all view shows only the category stored under seeAllKey, with
                    // maxItemCount cleared so the full list loads. This mutates the stored object.
                    val data = if (seeAllKey?.isNotBlank() == true) {
                        val ad = TemporaryDataStore.getObjectAs<HardcodedCategoryResponse>(seeAllKey!!)
                        ad?.layoutConfig?.maxItemCount = null
                        if (ad != null) mutableListOf(ad) else mutableListOf()
                    } else {
                        hardcodedCategoryAds.categories.filter {
                            // Inactive badge categories are still kept outside badge lists, and
                            // only keyword-search categories depend on an active search.
                            it.active || (it.albumTypes.contains(Constants.LIST_CONTENT_TYPE_BADGE) && !type.isTypeOf(Type.Badge))
                        }.filter {
                            if (it.showOnKeywordSearch == true) {
                                !searchValue.isNullOrBlank()
                            } else {
                                true
                            }
                        }.sortedBy {
                            it.order
                        }.toMutableList()
                    }

                    // Profile lists hide the category whose title equals the localized "my
                    // actions" string.
                    var updatedDate = if (Constants.LIST_CONTENT_TYPE_PROFILE == contentType) {
                        data.filter {
                            it.title != stringResourceProvider!!.getString(R.string.my_actions)
                        }.toMutableList()
                    } else { data }

                    if (Constants.LIST_CONTENT_TYPE_PROFILE == contentType) {
                        val favorites = HardcodedCategoryResponse(
                            title = stringResourceProvider?.getString(R.string.favorites_list) ?: "",
                            albumTypes = listOf(Constants.LIST_CONTENT_TYPE_FAVORITE),
                            active = true
                        )
                        // Profile lists always get a favorites row first, before the configured
                        // categories.
                        createContentList(tempList, favorites, favorites.albumTypes.joinToString(","), createdContent = createdContent)
                    }

                    val myId = loggedInUserProvider?.getLoggedInUser()?.id
                    if (Constants.LIST_CONTENT_TYPE_PROFILE == contentType && myId != profileViewingId) {
                        // Viewing someone else's profile triggers a fetch of their info. Its
                        // result is not used by this method.
                        scope.launch {
                            dbHelper?.appDatabase?.myInfoDao()?.getMyInfo(profileViewingId, profileViewingId == myId)
                        }
                    }

                    // A fallback for see-all: when nothing was found under the key, the first
                    // category whose sub-category ids include seeAllKey is used.
                    if (seeAllKey?.isNotBlank() == true && updatedDate.isEmpty()) {
                        hardcodedCategoryAds.categories.firstOrNull { category ->
                            category.categories.any { "$it" == seeAllKey }
                        }?.let {
                            updatedDate.add(it)
                        }
                    }

                    if (type.isTypeOf(Type.Channel, Type.Training, Type.Topic)) {
                        // When a search is active and no category is search-specific, a "Posts"
                        // row is added for Channel, Training and Topic lists. first() throws when
                        // updatedDate is empty.
                        if (updatedDate.none { it.showOnKeywordSearch == true } && !searchValue.isNullOrBlank()) {
                            val smallestAlbumOrder = updatedDate.first().order
                            // ActionsDashboard is treated as Int.MAX_VALUE so that its -1,000,000
                            // order is skipped. For example, orders ActionsDashboard, 5 and 3 give
                            // lowAlbum 3, so Posts gets order 2. If every entry is
                            // ActionsDashboard, lowAlbum - 1 wraps around to Int.MAX_VALUE - 1.
                            val rawAlbumOrder = if (updatedDate.first().title == "ActionsDashboard") Int.MAX_VALUE else smallestAlbumOrder
                            var lowAlbum = rawAlbumOrder
                            updatedDate.drop(1).forEach { album ->
                                val srcOrder = if (album.title == "ActionsDashboard") Int.MAX_VALUE else album.order
                                if (lowAlbum > srcOrder) {
                                    lowAlbum = srcOrder
                                }
                            }

                            val layoutType = LayoutConfig(
                                ExploreWidgetButtonSize(horizontalSize = 135, verticalSize = 135, horizontalSizeTablet = 135, verticalSizeTablet = 135),
                                true,
                                "horizontal",
                                null,
                                null
                            )

                            val categoryTypes = when (type) {
                                Type.Channel -> listOf("channel_post")
                                Type.Training -> listOf("training_post")
                                Type.Topic -> listOf(Constants.LIST_CONTENT_TYPE_TOPIC_POST)
                                else -> listOf()
                            }

                            val mutableUpdatedDate = updatedDate.toMutableList()
                            mutableUpdatedDate += HardcodedCategoryResponse(
                                title = "Posts",
                                backgroundImageUrl = String(),
                                albumTypes = categoryTypes,
                                layout = emptyList(),
                                categories = emptyList(),
                                filters = emptyList(),
                                active = true,
                                order = lowAlbum - 1,
                                showOnKeywordSearch = true,
                                layoutConfig = layoutType
                            )
                            updatedDate = mutableUpdatedDate.toMutableList()
                        }
                    }

                    // Restricted categories are skipped for accountUser. An ad row goes before
                    // every adsFrequency-th category; with a frequency of 3, that is before
                    // indexes 3, 6 and so on.
                    updatedDate.forEachIndexed { index, album ->
                        if (!album.isRestricted(accountUser)) {
                            // Insert the explore widget for sections flagged as explore
                            if (universalExploreResponse?.active == true) {
                                if (hardcodedCategoryAds.enableExplore) {
                                    if (album.isExplore == true) {
                                        tempList.add(
                                            ContentDetailRowContent(
                                                index = rowIndex++,
                                                order = universalExploreResponse?.order ?: album.order,
                                                activityRepository = activityRepository!!,
                                                category = album,
                                                sortField = selectedSortField,
                                                exploreViewModel = this@BaseContentBrowseViewModel,
                                                createdContent = null
                                            )
                                        )
                                    }
                                }
                            }

                            // Inactive badge categories still produce rows here. This matches the
                            // earlier filter that kept them.
                            if (album.active || album.albumTypes.contains(Constants.LIST_CONTENT_TYPE_BADGE)) {
                                if (index > 0 && adsFrequency > 0 && index % adsFrequency == 0) {
                                    createAdContent(tempList, album, rowIndex++, response)
                                }

                                // The plural events type is rewritten to the singular event type
                                // before the content list is built.
                                val albumType = album.albumTypes.joinToString(",")
                                    .replace(Constants.LIST_CONTENT_TYPE_EVENTS, Constants.LIST_CONTENT_TYPE_EVENT)
                                val augmentedCategories = if (!ignoreCategoryFilter) {
                                    // Non-positive category ids are dropped before filtering.
                                    album.categories.filter { id -> id > 0 }
                                } else emptyList()
                                createContentList(tempList, album, albumType, augmentedCategories, createdContent)
                            }
                        }
                    }
                }

                // Same row building as above, but driven by the universal section order, and
                // without the events rename.
                if (supportsUniversalSectionOrder) {
                    universalSectionOrderList.filter {
                        it.active || (it.albumTypes.contains(Constants.LIST_CONTENT_TYPE_BADGE) && !type.isTypeOf(Type.Badge))
                    }.sortedBy { it.order }.forEachIndexed { index, album ->
                        if (!album.isRestricted(accountUser)) {
                            if (universalExploreResponse?.active == true) {
                                if (hardcodedCategoryAds.enableExplore) {
                                    if (album.isExplore == true) {
                                        tempList.add(
                                            ContentDetailRowContent(
                                                index = rowIndex++,
                                                order = universalExploreResponse?.order ?: album.order,
                                                activityRepository = activityRepository!!,
                                                category = album,
                                                sortField = selectedSortField,
                                                exploreViewModel = this@BaseContentBrowseViewModel,
                                                createdContent = null
                                            )
                                        )
                                    }
                                }
                            }

                            if (album.active || album.albumTypes.contains(Constants.LIST_CONTENT_TYPE_BADGE)) {
                                if (index > 0 && adsFrequency > 0 && index % adsFrequency == 0) {
                                    createAdContent(tempList, album, rowIndex++, response)
                                }

                                val albumType = album.albumTypes.joinToString(",")
                                val augmentedCategories = if (!ignoreCategoryFilter) {
                                    album.categories.filter { id -> id > 0 }
                                } else emptyList()
                                createContentList(tempList, album, albumType, augmentedCategories, createdContent)
                            }
                        }
                    }
                }

                if (type.isTypeOf(Type.Category)) {
                    hardcodedCategoryAds.categories.filter { category ->
                        category.active
                    }.sortedBy { it.order }.forEachIndexed { index, album ->
                        if (!album.isRestricted(accountUser) && album.active) {
                            if (index > 0 && adsFrequency > 0 && index % adsFrequency == 0) {
                                createAdContent(tempList, album, rowIndex++, response)
                            }

                            // Each active category produces one row that excludes the albums in
                            // the universal section order. When a custom list owner is supplied,
                            // the query uses ownerId and the MINE filter.
                            tempList.add(ContentDetailRowContent(
                                index = 0,
                                order = album.order,
                                profileViewingId = if (isCustomListOwnerSupplied) ownerId else profileViewingId,
                                contentType = album.albumTypes.joinToString(","),
                                category = album,
                                exclusiveAlbumIds = universalSectionOrderList.filter { category ->
                                    category.active
                                }.sortedBy { it.order }.map { it.albumId },
                                title = stringResourceProvider?.getString(R.string.categories) ?: "All",
                                filters = if (isCustomListOwnerSupplied) { listOf(Ownership.MINE.toString()) } else album.filters,
                                searchKey = searchValue,
                                activityRepository = activityRepository!!,
                                sortField = selectedSortField,
                                dataQueue = {
                                    val source = ContentSource(
                                        contentRepository = contentRepository!!
                                    )
                                    source
                                },
                                createdContent = createdContent
                            ))
                        }
                    }
                }
                // The final order comes from each row's order field. sortBy is stable, so rows
                // with equal order keep the order in which they were inserted.
                tempList.sortBy { it.order }
                tempList.forEach {
                    it.refreshLazyPagingItems()
                }
                contentList.addAll(tempList)
                // Viewed and loaded analytics are sent only on the first successful load, not on
                // refreshes.
                if (!hasLoadedOnce) {
                    generateViewedAnalytics(section)
                    generateLoadedAnalytics(section)
                }
                hasLoadedOnce = true
                isRefreshing = false
                listVisibilityChanged = true
            }
        }
    }
}
