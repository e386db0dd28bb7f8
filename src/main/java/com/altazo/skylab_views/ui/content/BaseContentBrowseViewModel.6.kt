package com.altazo.skylab_views.ui.content

import androidx.lifecycle.ViewModel
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.appconfig.FilterType
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.achievement.BadgeRemoteMediator
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.app_common.paging.custom_list.CustomListContentRemoteMediator
import com.altazo.app_common.paging.favorite.DefaultFavoriteSearchParameters
import com.altazo.app_common.paging.favorite.FavoriteRemoteMediator
import com.altazo.app_common.paging.feed.FeedSource
import com.altazo.app_common.paging.offer.DefaultOfferSearchParameters
import com.altazo.app_common.paging.offer.OfferRemoteMediator
import com.altazo.app_common.paging.retailer.RetailerRemoteMediator
import com.altazo.app_common.paging.topic.TopicRemoteMediator
import com.altazo.app_common.paging.user.UserRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.achievement.AchievementRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.favorite.FavoritableRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.explore.interfaces.IViewModelUniversalExplore
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelGuestAccountable
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSection
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSortsFilterable
import com.altazo.app_common.utility.TemporaryDataStore
import com.altazo.common.api.ILocationClient
import com.altazo.common.compose.datamodel.SortOrderAlbumMetaData
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.paging.GenericSearchParameters
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBasicOptionsDialog
import com.altazo.common.help.TextHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.FavoritableType
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.Ownership
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.search.ISearchAndSortFilterViewModel
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.ui.view_model.interfaces.ISuppliesFilterConfigs
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters
import kotlin.Pair

abstract class BaseContentBrowseViewModel(
    val contentRepository: ContentRepository?,
    private val achievementRepository: AchievementRepository?,
    private val offerRepository: OfferRepository?,
    private val userRepository: UserRepository?,
    private val retailerRepository: RetailerRepository?,
    val rankingRepository: RankingRepository?,
    private val stringResourceProvider: IStringResourceProvider?,
    private val loggedInUserProvider: ILoggedInUserProvider?,
    private val dbHelper: DatabaseHelper?,
    private val favoritableRepository: FavoritableRepository?,
) :
    ViewModel(),
    IDisplayContent,
    ILazyListState,
    IDisplayVerticalListOfContentLists,
    ISearchAndSortFilterViewModel,
    IViewModelRefreshable,
    IViewModelShowBasicOptionsDialog,
    IViewModelShowAlertDialog,
    IViewModelScope,
    IViewModelSection,
    IViewModelUniversalExplore,
    IViewModelResumable,
    IViewModelGuestAccountable,
    ICustomContentCheck,
    ISuppliesAdditionalAssets,
    ISuppliesFilterConfigs,
    IActivityEditable,
    IFilterViewModel,
    IViewModelSortsFilterable {

    private var featuredStackedCardActivity: Activity? = null

    private lateinit var accountUser: User

    private lateinit var isStackedEnabled: Pair<Boolean, Boolean>

    private lateinit var appConfigSectionTitlesToCustomListMap: Map<String, String>

    private suspend fun createContentList(
        tempContentList: MutableList<ContentDetailRowContent>,
        item: HardcodedCategoryResponse,
        sectionContentType: String,
        inboundCategoryIds: List<Long>,
        createdContent: ISourceableContent?
    ) {

        var customListId: Long? = null
        var customList: Content? = null

        // Privacy and follower state are only refreshed for profile screens, and they are written
        // to view model fields, so later reads of isContentUserPrivate and iAmFollowerOfUser see
        // the values from the last profile row built.
        if (Constants.LIST_CONTENT_TYPE_PROFILE == this.contentType) {
            this.isContentUserPrivate = accountUser.appBlobObject.privacySettings.isPrivate
            this.iAmFollowerOfUser = amIFollowerOrFriendOfUser()
            //  first check to see if disableForPublic is enabled. if not, this evaluates to false
            val disabled = (item.disableForPublic && isContentUserPrivate && !this.isOwnerProfile) ||
            // second check to see if disableForNonConnections is enabled. if not, then this evaluates to false
                (item.disableForNonConnections && !this.iAmFollowerOfUser && !this.isOwnerProfile)
            if (!disabled) {
                val customListName = appConfigSectionTitlesToCustomListMap[item.title ?: ""]
                if (customListName != null) {
                    customListId =
                        this.getCustomListIdForMapped(customListName, accountUser)
                    customList = customListId?.let {
                        this.contentRepository?.fetchContent(false, albumId = it)
                    }
                    // A custom list name was configured for this section but no list id resolved
                    // for the viewed user, so the row is skipped entirely and nothing is added to
                    // tempContentList; an empty or missing mapping instead falls through and
                    // builds a normal row.
                    if (customListId == null) return
                }
            }
        }

        val categoryIds = AppCommonApplication.mergeWithApplicationCategories(inboundCategoryIds)
        val categoryFilterIds = AppCommonApplication.mergeWithApplicationFilters(emptyList())

        // Named singular or plural types map to one offer type. Any other value is read as a comma
        // separated list, and names OfferType does not recognise are dropped, so an unknown or
        // empty string yields an empty list.
        val albumTypesIn = when (sectionContentType) {
            Constants.LIST_CONTENT_TYPE_EVENTS, Constants.LIST_CONTENT_TYPE_EVENT ->
                listOf(OfferType.EVENT)
            Constants.LIST_CONTENT_TYPE_PRODUCTS, Constants.LIST_CONTENT_TYPE_PRODUCT ->
                listOf(OfferType.PRODUCT)
            Constants.LIST_CONTENT_TYPE_MEDIAS, Constants.LIST_CONTENT_TYPE_MEDIA ->
                listOf(OfferType.MEDIA)
            else ->
                TextHelp.extractCommaSeparatedStrings(sectionContentType).mapNotNull { OfferType.valueOfOrNull(it) }
            }

        // the sort order album can override the row order and supply the album ids of the row
        var albumIds: List<Long>? = null
        var order = item.order
        // The sort order album overrides item.order only when its metadata carries an order, and
        // its album id list replaces the category list below and the customList search parameter
        // in every mediator. If the album or its metadata is missing, item.order and a null
        // albumIds are kept. contentRepository must be non-null here whenever a sortOrderAlbumId
        // is set.
        item.sortOrderAlbumId?.let { sortOrderAlbumId ->
            val albumSortOrderContent =
                this.contentRepository!!.fetchContent(false, albumId = sortOrderAlbumId)
            albumSortOrderContent?.metaData?.let {
                val metaData = SortOrderAlbumMetaData(Altazo.getInstance().gson, it)
                metaData.order?.let { sortOrder -> order = sortOrder }
                albumIds = metaData.albumIdsList
            }
        }

        // Rows for a supplied custom list owner are keyed to that owner; otherwise they use the
        // profile being viewed. The feed callback below repeats the same choice when it is
        // invoked.
        val custom_list_id = if (isCustomListOwnerSupplied()) {
            getOwnerId()
        } else {
            profileViewingId
        }
        val audiences = item.audiences
        val activityRepository = this.activityRepository!!
        val albumId = customListId ?: -1L
        // An empty section type on a badge screen is treated as a badge section, so the row still
        // gets a concrete type.
        val resolvedContentType = if (sectionContentType.isEmpty() && type.isTypeOf(Type.Badge)) Constants.LIST_CONTENT_TYPE_BADGE else sectionContentType
        val contentTitle = item.title ?: ""

        // With a supplied owner the ownership filter is forced to MINE and the configured item
        // filters are ignored.
        val ownershipBlobString = if (isCustomListOwnerSupplied()) {
            listOf(Ownership.MINE.toString()) // Return the enum's string representation.
        } else {
            item.filters
        }

        // Both values stay null when no filter is selected or when Near Me is selected; any other
        // filter turns distance off and widens the range to ILocationClient.MAX_RANGE.
        val isDistanceSelected = this.currentFilterItem?.let { if (it.type != FilterType.NearMe) false else null }
        val maxRange = this.currentFilterItem?.let { if (it.type != FilterType.NearMe) ILocationClient.MAX_RANGE else null }

        // Precedence is: album ids from the sort order album first; otherwise, only when the
        // section has exactly one album type and it resolves to a category type, the active
        // universal sections sorted by order; otherwise an empty list.
        val categories: List<Long> = albumIds ?: if (item.albumTypes.size == 1) {
            val albumType = item.albumTypes[0] ?: ""
            if (Content.getTypeFromContentType(albumType).isTypeOf(Type.Category)) {
                this.universalSectionOrderList.filter { it.active }
                    .sortedBy { it.order }
                    .map { it.albumId }
            } else {
                listOf<Long>()
            }
        } else {
            listOf<Long>()
        }

        // A badge section shown on a screen that is not itself a badge screen always gets the See
        // All button; elsewhere the layout config decides, and a missing config means no button.
        val shouldHideEmptyState = if (Content.getTypeFromContentType(sectionContentType) == Type.Badge && !type.isTypeOf(Type.Badge)){
            true
        } else{
            item.layoutConfig?.shouldSeeAll == true
        }

        // The title follows the same two conditions as the button flag above, so the label is only
        // non-empty when the button is shown.
        val seeAllTitle = if (Content.getTypeFromContentType(sectionContentType) == Type.Badge && !type.isTypeOf(Type.Badge)){
            stringResourceProvider!!.getString(com.altazo.views.R.string.see_all)
        } else if (item.layoutConfig?.shouldSeeAll == true){
            stringResourceProvider!!.getString(com.altazo.views.R.string.see_all)
        } else{
            ""
        }

        // From a non-badge screen, See All opens the full badge browser for the viewed profile.
        // Otherwise it opens the same content type with the section item stored under a composite
        // key.
        val seeAllCallback: (() -> Unit)? = if (Content.getTypeFromContentType(sectionContentType).isTypeOf(Type.Badge) && !type.isTypeOf(Type.Badge)){
            {
                this.navigationSettings.toContentBrowse.invoke(
                    DefaultContentBrowseParameters(
                        this.profileViewingId,
                        Constants.LIST_CONTENT_TYPE_BADGE
                    )
                )
            }
        } else if (item.layoutConfig != null){
            if (item.layoutConfig?.shouldSeeAll == true) {
                {
                    // The key joins title, screen content type and album types, for example
                    // "Events_profile_event,media". Two sections sharing all three overwrite each
                    // other's stored item.
                    val seeAllKey = item.title + "_" + this.contentType + "_" +
                            item.albumTypes.joinToString(",")
                    // The item must be stored before navigating, since the destination receives
                    // only the key.
                    TemporaryDataStore.addObject(seeAllKey, item)
                    this.navigationSettings.toContentBrowse.invoke(
                        DefaultContentBrowseParameters(
                            this.profileViewingId,
                            this.contentType,
                            section = seeAllKey
                        )
                    )
                }
            }
            else{
                null
            }
        } else{
            null
        }

        // A row counts as a custom list only when an id was resolved; counts and like or favorite
        // state default to zero and false when the list content could not be fetched.
        val isCustomList = customListId != null
        val customContentLikesCount = customList?.likeCount ?: 0L
        val customContentLiked = customList?.isLiked ?: false
        val customContentSharesCount = customList?.shareCount ?: 0L
        val customContentFavoritesCount = customList?.favoriteCount ?: 0L
        val customContentFavorited = customList?.isFavorite ?: false
        val customContentCommentCount = customList?.commentCount ?: 0
        // Editing is allowed only on a custom list row while viewing the logged-in user's own
        // profile; with no logged-in user the ids compare unequal and editing is off.
        val canEdit = customListId != null &&
            this.profileViewingId == loggedInUserProvider?.getLoggedInUser()?.id

        tempContentList.add(
            ContentDetailRowContent(
                scope,
                0,
                order,
                dbHelper,
                custom_list_id,
                {
                    // The feed source is built lazily each time the row asks for it, so it reads
                    // the current featured stacked card and stacked flag at that moment rather
                    // than when the row was created.
                    val res = FeedSource(
                        this.activityRepository!!,
                        if (this.isCustomListOwnerSupplied()) {
                            this.getOwnerId()
                        } else {
                            this.profileViewingId
                        },
                        isStackedEnabled.first,
                        featuredStackedCardActivity?.rollingWindowStart,
                        featuredStackedCardActivity?.rollingWindowEnd,
                        featuredStackedCardActivity?.albumTypeId,
                        featuredStackedCardActivity?.subtype?.split(",")?.toList()
                            ?: featuredStackedCardActivity?.let { listOf(it.albumTypeId.toString()) }
                    )
                    // Each activity from the feed is passed through feedCustomCheck before it is
                    // shown.
                    res.setCustomFilter { activity ->
                        feedCustomCheck(activity)
                    }
                    res
                },
                contentRepositoryCallback = {
                    ContentSource(this.contentRepository!!).apply {
                        // The content source shares this view model's custom content check so rows
                        // filter the same way.
                        customContentCheck = this@BaseContentBrowseViewModel.customContentCheck
                    }
                },
                topicRemoteMediatorCallback = {
                    TopicRemoteMediator(
                        contentRepository = this.contentRepository!!,
                        dbHelper = dbHelper!!,
                        isGlobal = this.type == Type.TopicCategory,
                        searchParameters = GenericSearchParameters(
                            this.profileViewingId,
                            inboundCategoryIds,
                            categoryFilterIds,
                            item.audiences,
                            emptyList(),
                            emptyList(),
                            item.filters,
                            sectionContentType,
                            item.ads_mission_id,
                            item.ads_frequency,
                            item.ad_type,
                            this.searchValue,
                            sortField = this.selectedSortField,
                            customList = albumIds ?: emptyList(),
                            sectionTitle = this.seeAllKey ?: item.title ?: "",
                            section = sectionContentType,
                            extraSection = createdContent,
                        ),
                        customContentCheck = this.customContentCheck
                    )
                },
                topicPagingSourceCallback = {topicRemoteMediator: TopicRemoteMediator, value:String? ->
                    if (this.searchValue.isBlank()) {
                        // A blank search loads everything for the key; any other search is wrapped
                        // in percent signs for a contains match, for example "cat" becomes
                        // "%cat%".
                        dbHelper!!.appDatabase.topicDao().loadPagingSource(value)
                    } else {
                        dbHelper!!.appDatabase.topicDao().loadPagingSource(value,
                            "%${this.searchValue}%"
                        )
                    }
                },
                badgeRemoteMediatorCallback = {
                    BadgeRemoteMediator(
                        achievementRepository = this.achievementRepository!!,
                        dbHelper = dbHelper!!,
                        searchParameters = GenericSearchParameters(
                            this.profileViewingId,
                            applicationFilters = categoryFilterIds,
                            albumTypes = "badge",
                            ads_mission_id = item.ads_mission_id,
                            ads_frequency = item.ads_frequency,
                            ad_type = item.ad_type,
                            sortField = this.selectedSortField,
                            customList = albumIds ?: emptyList(),
                            sectionTitle = this.seeAllKey ?: item.title ?: "",
                            section = this.section.name,
                            achievementId = item.achievementId,
                            owner_id = this.profileViewingId,
                            sort_order = item.desendingGoal,
                            in_progress = Constants.LIST_CONTENT_TYPE_PROFILE == this.contentType || item.inProgressOnly,
                            is_recent = Constants.LIST_CONTENT_TYPE_PROFILE == this.contentType,
                        ),
                        manuallyRemoveFavorites = true
                    )
                },
                badgePagingSourceCallback = {badgeRemoteMediator: BadgeRemoteMediator, value:String? ->
                    if (this.searchValue.isBlank()) {
                        dbHelper!!.appDatabase.achievementDao().loadPagingSource(value)
                    } else {
                        dbHelper!!.appDatabase.achievementDao().loadPagingSource(value,
                            "%${this.searchValue}%"
                        )
                    }
                },
                offerRemoteMediatorCallback = {
                    OfferRemoteMediator(
                        offerRepository = this.offerRepository!!,
                        dbHelper = dbHelper!!,
                        searchParameters = DefaultOfferSearchParameters(
                            inboundShareAudiences = item.audiences.takeIf { it.isNotEmpty() },
                            searchValue = this.searchValue,
                            location = AppCommonApplication.getLastLocation(),
                            section = this.seeAllKey
                                ?: item.title ?: "",
                            albumType = this.section.toString(),
                            ads_mission_id = item.ads_mission_id,
                            ads_frequency = item.ads_frequency,
                            owner_id = loggedInUserProvider!!.getLoggedInUser().id,
                            proximity = ILocationClient.MAX_RANGE,
                            offerTypes = albumTypesIn,
                            applicationCategories = categoryIds,
                            applicationFilters = categoryFilterIds,
                            sort = this.selectedSortField,
                            ads = item.ad_type,
                            resultLimit = item.layoutConfig?.maxItemCountByLayoutType,
                        ),
                        isStackedEnabled = true,
                        manuallyRemoveFavorites = true
                    )
                },
                offerPagingSourceCallback = {offerRemoteMediator: OfferRemoteMediator, value:String? ->
                    if (this.searchValue.isBlank()) {
                        offerRemoteMediator.dao.loadPagingSource(value)
                    } else {
                        offerRemoteMediator.dao.loadPagingSource(value,
                            "%${this.searchValue}%"
                        )
                    }
                },
                retailerRemoteMediatorCallback = {
                    RetailerRemoteMediator(
                        retailerRepository = this.retailerRepository!!,
                        dbHelper = dbHelper!!,
                        searchParameters = RetailerSectionSearchParameters(this, categoryIds, categoryFilterIds, item),
                        isStackedEnabled = true,
                        manuallyRemoveFavorites = true
                    )
                },
                retailerPagingSourceCallback = {retailerRemoteMediator: RetailerRemoteMediator, value:String? ->
                    if (this.searchValue.isBlank()) {
                        // Retailer, custom list and favorite rows page from the temporary
                        // database, while topics and badges use the main app database.
                        dbHelper!!.tempDatabase.retailerDao().loadPagingSource(value)
                    } else {
                        dbHelper!!.tempDatabase.retailerDao().loadPagingSource(value,
                            "%${this.searchValue}%"
                        )
                    }
                },
                customListRemoteMediatorCallback = {
                    CustomListContentRemoteMediator(
                        this.contentRepository!!,
                        dbHelper!!,
                        customListId ?: -1L,
                        GenericSearchParameters(
                            this.profileViewingId,
                            inboundCategoryIds,
                            categoryFilterIds,
                            item.audiences,
                            emptyList(),
                            emptyList(),
                            item.filters,
                            sectionContentType,
                            item.ads_mission_id,
                            item.ads_frequency,
                            item.ad_type,
                            this.searchValue,
                            sortField = this.selectedSortField,
                            customList = albumIds ?: emptyList(),
                            sectionTitle = this.seeAllKey ?: item.title ?: "",
                            section = sectionContentType,
                            extraSection = createdContent,
                        ),
                        customContentCheck = this.customContentCheck
                    )
                },
                customListPagingSourceCallback = {customListRemoteMediator: CustomListContentRemoteMediator, value:String? ->
                    if (this.searchValue.isBlank()) {
                        dbHelper!!.tempDatabase.customListContentDao().loadPagingSource(value)
                    } else {
                        dbHelper!!.tempDatabase.customListContentDao().loadPagingSource(value)
                    }
                },
                favoriteRemoteMediatorCallback = {
                    FavoriteRemoteMediator(
                        favoritableRepository = this.favoritableRepository!!,
                        dbHelper = dbHelper!!,
                        searchParameters = DefaultFavoriteSearchParameters(
                            ads_mission_id = item.ads_mission_id,
                            ads_frequency = item.ads_frequency,
                            owner_id = loggedInUserProvider?.getLoggedInUser()?.id ?: -1L,
                            sortField = this.selectedSortField,
                            section = item.title ?: "",
                            albumTypes = sectionContentType,
                            searchValue = this.searchValue,
                            albumType = FavoritableType.NULL,
                            favoriteUser = this.profileViewingId,
                        ),
                    )
                },
                favoritePagingSourceCallback = {favoriteRemoteMediator: FavoriteRemoteMediator, value:String? ->
                    if (this.searchValue.isBlank()) {
                        favoriteRemoteMediator.dao.loadPagingSource(value)
                    } else {
                        favoriteRemoteMediator.dao.loadPagingSource(value,
                            "%${this.searchValue}%"
                        )
                    }
                },
                userRemoteMediatorCallback = {
                    val currentFilter = this.currentFilterItem
                    val sortField = if (currentFilter != null) {
                        // Near Me forces distance sorting, Other uses the filter's own sort field,
                        // and All or None keep the section's field; a null result also falls back
                        // to the section's field.
                        when (currentFilter.type) {
                            FilterType.All -> item.sortField
                            FilterType.NearMe -> "DISTANCE"
                            FilterType.Other -> currentFilter.sortField
                            FilterType.None -> item.sortField
                            null -> null
                        } ?: item.sortField
                    } else {
                        item.sortField
                    }
                    UserRemoteMediator(
                        userRepository = this.userRepository,
                        rankingRepository = this.rankingRepository,
                        dbHelper = dbHelper!!,
                        profileViewingId = this.profileViewingId,
                        proximity = ILocationClient.MAX_RANGE,
                        searchValue = this.searchValue,
                        audiences = item.audiences,
                        location = AppCommonApplication.getLastLocation(),
                        isStackedEnabled = true,
                        endpoint = if (item.albumTypes
                                .contains(Constants.LIST_CONTENT_TYPE_RANKING)
                        ) UserRemoteMediator.Endpoint.Ranking
                        else if (!item.sortField
                                .isNullOrEmpty()
                        ) UserRemoteMediator.Endpoint.People
                        else UserRemoteMediator.Endpoint.Search,
                        searchParameters = GenericSearchParameters(
                            this.profileViewingId,
                            inboundCategoryIds,
                            categoryFilterIds,
                            includedIds = emptyList(),
                            excludedIds = emptyList(),
                            ownershipBlobFilters = item.filters,
                            albumTypes = sectionContentType,
                            ads_mission_id = item.ads_mission_id,
                            ads_frequency = item.ads_frequency,
                            ad_type = item.ad_type,
                            searchValue = this.searchValue,
                            sortField = sortField ?: "",
                            isDistance = this.currentFilterItem?.type != FilterType.NearMe,
                            customList = albumIds ?: emptyList(),
                            sectionTitle = this.seeAllKey ?: item.title ?: "",
                            section = this.section.toString(),
                            extraSection = createdContent,
                            resultLimit = item.layoutConfig?.maxItemCountByLayoutType,
                        ),
                        manuallyRemoveFavorites = true,
                        rankingSearchParameters = RankingSectionSearchParameters(this, item)
                    )
                },
                userPagingSourceCallback = {userRemoteMediator: UserRemoteMediator, value:String? ->
                    if (this.searchValue.isBlank()) {
                        userRemoteMediator.dao.loadPagingSource(value)
                    } else {
                        userRemoteMediator.dao.loadPagingSource(value,
                            "%${this.searchValue}%"
                        )
                    }
                },
                activityRepository = activityRepository,
                item = item,
                audiences = audiences,
                applicationCategories = inboundCategoryIds,
                applicationFilters = categoryFilterIds,
                albumTypes = resolvedContentType,
                ownershipBlobFilters = ownershipBlobString,
                searchValue = this.searchValue,
                parentTitle = contentTitle,
                isGlobal = false,
                category_list = categories,
                shouldSeeAllButton = shouldHideEmptyState,
                seeAllTitle = seeAllTitle,
                seeAllClicked = seeAllCallback,
                createdContent = createdContent,
                albumId = albumId,
                isCustomList = isCustomList,
                isEditMode = false,
                content = customList,
                showLikes = true,
                likesCount = customContentLikesCount,
                isLiked = customContentLiked,
                onLikeClick = ::likeUnlikeRowBaseContent,
                showShares = true,
                sharesCount = customContentSharesCount,
                onShareClick = ::shareRowBaseContent,
                showFavorites = false,
                favoritesCount = customContentFavoritesCount,
                isFavorited = customContentFavorited,
                onFavoriteClick = ::favoriteUnfavoriteRowBaseContent,
                showComments = true,
                commentsCount = customContentCommentCount,
                onCommentClick = ::commentOnRowBaseContent,
                canEdit = canEdit,
                onOverflowClick = ::overflowOnRowBaseContent,
                sort = this.selectedSortField,
                isDistance = isDistanceSelected,
                distance = maxRange,
                seeAllKey = this.seeAllKey,
            )
        )
    }
}
