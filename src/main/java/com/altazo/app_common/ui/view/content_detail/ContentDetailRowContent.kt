/*
 * Describes one row of a content detail screen and builds the paged data that fills it. Screens
 * construct the row under whichever parameter names they use, and the constructor folds those
 * aliases into one set of canonical properties. getContent then uses customListId and the content
 * type to pick one of the get* builders. Each builder wraps a Pager, keyed by a source key or
 * driven by a remote mediator built from those properties, and maps every loaded entity to an
 * ISourceItem. With a scope, each flow is cached in it, and the social bar's flags and counts sit
 * in Compose snapshot state, so writes to them recompose whatever reads them.
 */
package com.altazo.app_common.ui.view.content_detail

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.map

import com.altazo.app_common.datamodel.achievement.BadgeEntity
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.appconfig.HardcodedAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.appconfig.MarketWidgetInfo
import com.altazo.app_common.datamodel.appconfig.MoreWidgetOrderItem
import com.altazo.app_common.datamodel.appconfig.UniversalMoreWidgetOrder
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.favorite.Favorite
import com.altazo.app_common.datamodel.favorite.FavoriteEntity
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.app_common.datamodel.topic.TopicEntity
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.paging.achievement.BadgeRemoteMediator
import com.altazo.app_common.paging.comment.CommentSource
import com.altazo.app_common.paging.comment.CommentSourceKey
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.app_common.paging.content.ContentSourceKey
import com.altazo.app_common.paging.custom_list.CustomListContentEntity
import com.altazo.app_common.paging.custom_list.CustomListContentRemoteMediator
import com.altazo.app_common.paging.favorite.FavoriteRemoteMediator
import com.altazo.app_common.paging.feed.FeedSource
import com.altazo.app_common.paging.feed.FeedSourceKey
import com.altazo.app_common.paging.game_level.GameLevelSource
import com.altazo.app_common.paging.game_level.GameLevelSourceKey
import com.altazo.app_common.paging.offer.OfferRemoteMediator
import com.altazo.app_common.paging.quiz.QuizSource
import com.altazo.app_common.paging.quiz.QuizSourceKey
import com.altazo.app_common.paging.retailer.RetailerRemoteMediator
import com.altazo.app_common.paging.topic.TopicRemoteMediator
import com.altazo.app_common.paging.user.UserRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.ui.view.explore.interfaces.IViewModelUniversalExplore
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.NoteApiMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Most constructor parameters without val are aliases. They only feed the defaults of the
 * canonical properties, in a fixed order, so an explicitly passed canonical argument wins over all
 * aliases. For example, feedSource takes activities, then activitySource, then a factory returning
 * null. contentType takes albumTypes (itself types, then listContent), then dataType, then the
 * empty string. The default DAO-backed paging source factories dereference dbHelper with !!, so a
 * row that uses them needs a dbHelper. Each instance constructs its own DefaultLazyListState and
 * DefaultLazyPagingItems delegates.
 */
class ContentDetailRowContent(
    val scope: CoroutineScope? = null,

    var index: Int = -1,
    var order: Int = Int.MAX_VALUE,

    private val dbHelper: DatabaseHelper? = null,

    accountId: Long = -1L,
    // The signed-in user, as some screens name it; used when accountId is not given.
    loggedInUserId: Long = -1L,
    userId: Long = -1L,

    // The source factories under the names some screens build the row with.
    activities: (() -> FeedSource?)? = null,
    comments: (() -> CommentSource?)? = null,
    content: (() -> ContentSource?)? = null,
    quizzes: (() -> QuizSource?)? = null,
    activitySource: (() -> FeedSource?)? = null,
    commentSourceProducer: (() -> CommentSource?)? = null,
    gameLevelPagingSource: (() -> GameLevelSource?)? = null,

    private val feedSource: () -> FeedSource? = activities ?: activitySource ?: { null },

    // Comment Stuff
    val commentSource: () -> CommentSource? = comments ?: commentSourceProducer ?: { null },

    private val contentSource: () -> ContentSource? = content ?: { null },

    private val quizSource: () -> QuizSource? = quizzes ?: { null },
    private val questionSource: () -> GameLevelSource? = gameLevelPagingSource ?: { null },

    private val topicMediator: () -> TopicRemoteMediator? = { null },
    private val topicPagingSourceFactory: (TopicRemoteMediator, String) -> PagingSource<Int, TopicEntity> =
        { mediator, keyValue ->
            dbHelper!!.getAppDatabase().topicDao().loadPagingSource(
                searchTerm = keyValue
            )
        },

    private val badgeMediator: () -> BadgeRemoteMediator? = { null },
    private val badgePagingSourceFactory: (BadgeRemoteMediator, String) -> PagingSource<Int, BadgeEntity> =
        { mediator, keyValue ->
            dbHelper!!.getAppDatabase().achievementDao().loadPagingSource(
                key = keyValue
            )
        },

    private val offerMediator: () -> OfferRemoteMediator? = { null },
    private val offerPagingSourceFactory: (OfferRemoteMediator, String) -> PagingSource<Int, OfferEntity> =
        { mediator, keyValue ->
            dbHelper!!.getAppDatabase().offerDao().loadPagingSource(
                searchTerm = keyValue
            )
        },

    private val retailerMediator: () -> RetailerRemoteMediator? = { null },
    private val retailerPagingSourceFactory: (RetailerRemoteMediator, String) -> PagingSource<Int, RetailerLocationEntity> =
        { mediator, keyValue ->
            dbHelper!!.getAppDatabase().retailerDao().loadPagingSource(
                searchTerm = keyValue
            )
        },

    private val customListContentMediator: () -> CustomListContentRemoteMediator? = { null },
    private val customListContentPagingSourceFactory: (CustomListContentRemoteMediator, String) -> PagingSource<Int, CustomListContentEntity> =
        { mediator, keyValue ->
            dbHelper!!.getAppDatabase().customListContentDao().loadPagingSource(
                key = keyValue
            )
        },
    private val favoriteMediator: () -> FavoriteRemoteMediator? = { null },
    private val favoritePagingSourceFactory: (FavoriteRemoteMediator, String) -> PagingSource<Int, FavoriteEntity> =
        { mediator, keyValue ->
            dbHelper!!.getAppDatabase().favoritesDao().loadPagingSource(
                searchTerm = keyValue
            )
        },
    private val peopleContentMediator: () -> UserRemoteMediator? = { null },
    private val peoplePagingSourceFactory: (UserRemoteMediator, String) -> PagingSource<Int, UserEntity> =
        { mediator, keyValue ->
            dbHelper!!.getAppDatabase().userDao().loadPagingSource(
                searchTerm = keyValue
            )
        },

    private val excludeOfferIds: List<Long> = emptyList(),

    private val adRepository: AdRepository? = null,
    // The activity repository as some screens name it.
    activityUIRepository: ActivityRepository? = null,
    private val activityRepository: ActivityRepository? = activityUIRepository,

    // The row's category; screens hand it over under one of these names.
    category: HardcodedCategoryResponse? = null,
    hardcodedCategory: HardcodedCategoryResponse? = null,
    hardcodedCategoryResponse: HardcodedCategoryResponse? = null,
    categoryResponse: HardcodedCategoryResponse? = null,
    packCategory: HardcodedCategoryResponse? = null,
    val ad: HardcodedAdResponse? = null,

    // The category's audiences and categories, as some screens name them.
    audiences: List<Long>? = null,
    categories: List<Long>? = null,
    val audienceIds: List<Long> = audiences ?: emptyList(),
    val categoryIds: List<Long> = categories ?: emptyList(),
    // The audiences whose activities the row is about (for example the content's own id).
    val audienceActivityIds: List<Long> = emptyList(),
    // The application's category filters (AppCommonApplication.getApplicationFilters()).
    applicationFilters: List<Long>? = null,
    val categoryFilterIds: List<Long> = applicationFilters ?: emptyList(),
    val excludeAlbumIds: List<Long> = emptyList(),
    val excludeAudienceIds: List<Long> = emptyList(),

    val excludeIds: List<Long> = emptyList(),

    // Content types as one comma-separated string, as some screens give them.
    types: String? = null,
    // The list content type (one type or several, comma-separated), as some screens name it.
    listContent: String? = null,
    albumTypes: String? = types ?: listContent,
    // One data type (an offer type or a list content type), the row's contentType.
    dataType: String? = null,
    contentFilters: List<String>? = null,
    // The category's search filters, as some screens name them.
    filters: List<String>? = null,

    val contentType: String = albumTypes ?: dataType ?: "",
    val contentTypes: List<String> = albumTypes?.split(",")?.filter { it.isNotBlank() } ?: emptyList(),
    val searchFilters: List<String> = contentFilters ?: filters ?: emptyList(),
    val searchKeyword: String = "",
    var showHeader: Boolean = false,

    // The header title, as some screens name it.
    listContentHeaderTitle: String? = null,
    title: String? = null,
    val headerTitle: String = listContentHeaderTitle ?: title ?: "",
    // The key under which the row's pull-down refresh is tracked, and whether it lists a group's
    // activities.
    val pullDownRefresh: String? = null,
    val isGroupActivity: Boolean = false,
    // How the row's bar is drawn; the screens pass their own bar type (for example None).
    val barType: Any? = null,
    val renderList: @Composable (ContentDetailRowContent) -> Unit = { ContentDetail_List(it) },

    // The commented content (its id and its class name), as screens name them.
    contentId: Long? = null,
    albumId: Long? = null,
    associatedContentType: String? = null,
    albumType: String? = null,
    val notableId: Long = albumId ?: contentId ?: -1L,
    val notableType: String = albumType ?: associatedContentType ?: "ALBUM",
    val includeCreateContent: Boolean = false,
    val includeTextPostsOnFeed: Boolean = false,

    // The ids of a custom list's items, as some screens name them.
    listIds: List<Long>? = null,
    val albumIds: List<Long> = listIds ?: emptyList(),

    // The pack and the game level, as some screens name them.
    packId: Long? = null,
    gameLevelId: Long? = null,
    val quizPackId: Long = packId ?: -1L,
    val quizId: Long = gameLevelId ?: -1L,

    val excludeQuizIds: List<Long> = emptyList(),

    val showHeaderLinkIcon: Boolean = false,
    val headerLinkText: String = "",
    val headerLinkAction: (() -> Unit)? = null,

    val universalExploreVM: IViewModelUniversalExplore? = null,

    val marketWidgetInfo: MarketWidgetInfo? = null,

    val createdContent: ISourceableContent? = null,

    val customListId: Long = -1L,

    showHeaderSocialInteractions: Boolean = false,
    hideStatCounts: Boolean = false,

    val baseRowContent: Content? = null,
    showLikeButton: Boolean = true,
    likeCount: Long = 0L,
    isLiked: Boolean = false,
    val performLikeUnlike: (ContentDetailRowContent, Context) -> Unit = { _, _ -> },

    showShareButton: Boolean = true,
    sharedCount: Long = 0L,

    val performShare: (ContentDetailRowContent, Context) -> Unit = { _, _ -> },

    showFavoriteButton: Boolean = false,
    favoriteCount: Long = 0L,
    isFavorite: Boolean = false,
    val performFavoriteUnfavorite: (ContentDetailRowContent, Context) -> Unit = { _, _ -> },


    showCommentButton: Boolean = true,
    commentCount: Int = 0,

    val onCommentButtonClicked: (ContentDetailRowContent) -> Unit = {

    },

    showOverflowMenu: Boolean = false,

    val onOverflowMenuAction: (ContentDetailRowContent) -> Unit = {

    },


    // Extra Search Filter Data
    val startedSince: Long? = null,
    val endedSince: Long? = null,
    val endedBefore: Long? = null,
    val sortField: String? = null,
    val descending: Boolean? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val searchRange: Double? = null,

    // Widget Stuff
    val seeAllKey: String? = null,

    // More Widget Stuff
    val universalMoreWidgetOrder: UniversalMoreWidgetOrder? = null,
    val moreWidgetOrderItem: MoreWidgetOrderItem? = null,

    // Dashboard widget stuff
    val exploreWidgetButtonSize: ExploreWidgetButtonSize? = null,
) : ILazyListState by DefaultLazyListState(), ILazyPagingItems<ISourceItem> by DefaultLazyPagingItems() {
    // Takes the first of the three ids that isn't -1, in the order accountId, loggedInUserId,
    // userId. For example, (-1, 42, 7) gives 42, and when all three are -1 the result stays -1. It
    // shadows the constructor parameter of the same name, and the feed, comment and content keys
    // below read this resolved value.
    private val accountId: Long =
        if (accountId != -1L) accountId else if (loggedInUserId != -1L) loggedInUserId else userId

    // Never null: it is the first non-null of the five category aliases, or else an empty
    // HardcodedCategoryResponse. The builders below can therefore read ad settings, sort field and
    // layout config from it without null checks.
    val category: HardcodedCategoryResponse =
        category ?: hardcodedCategory ?: hardcodedCategoryResponse ?: categoryResponse ?: packCategory
        ?: HardcodedCategoryResponse()

    // The row's paged items, each built on first use; lists collect them into lazyPagingItems.
    @get:JvmName("contentFlow")
    val content: Flow<PagingData<ISourceItem>> by lazy { getContent() }
    // The JVM names, here and on content above, are needed because each property's default getter,
    // such as getActivities for activities, would clash with the method of the same name below.
    // Being lazy, each flow is built once and then reused, whereas every call to a get* method
    // builds a fresh Pager.
    @get:JvmName("activitiesFlow")
    val activities: Flow<PagingData<ISourceItem>> by lazy { getActivities() }
    // Pages the comments of notableType and notableId through commentSource, built on first read.
    @get:JvmName("commentsFlow")
    val comments: Flow<PagingData<ISourceItem>> by lazy { getComments() }
    @get:JvmName("quizzesFlow")
    val quizzes: Flow<PagingData<ISourceItem>> by lazy { getQuizzes() }
    // Pages the entries of quizPackId and quizId through questionSource, built on first read.
    @get:JvmName("questionsFlow")
    val questions: Flow<PagingData<ISourceItem>> by lazy { getQuestions() }
    // Reading offers calls offerMediator() at once and throws if it returns null, which is the
    // default.
    @get:JvmName("offersFlow")
    val offers: Flow<PagingData<ISourceItem>> by lazy { getOffers() }
    // Selects items by albumIds with no content types; see getCustomListItems.
    @get:JvmName("customListItemsFlow")
    val customListItems: Flow<PagingData<ISourceItem>> by lazy { getCustomListItems() }

    // Compose States
    var inListIndex: Int by mutableIntStateOf(-1)

    // Counter Stuff
    var counter: NameValuePair = NameValuePair("", 0)

    // Each state-backed property is seeded from the constructor parameter of the same name. That
    // parameter is only visible in the initializer, so after construction all reads and writes go
    // to snapshot state, and composables that read them recompose on change.
    var showHeaderSocialInteractions: Boolean by mutableStateOf(showHeaderSocialInteractions)
    var hideStatCounts: Boolean by mutableStateOf(hideStatCounts)
    var showOverflowMenu: Boolean by mutableStateOf(showOverflowMenu)

    var showLikeButton: Boolean by mutableStateOf(showLikeButton)
    var isLiked: Boolean by mutableStateOf(isLiked)
    var likeCount: Long by mutableLongStateOf(likeCount)

    var showShareButton: Boolean by mutableStateOf(showShareButton)
    var sharedCount: Long by mutableLongStateOf(sharedCount)

    var showFavoriteButton: Boolean by mutableStateOf(showFavoriteButton)
    var favoriteCount: Long by mutableLongStateOf(favoriteCount)
    var isFavorite: Boolean by mutableStateOf(isFavorite)

    var showCommentButton: Boolean by mutableStateOf(showCommentButton)
    // mutableIntStateOf and mutableLongStateOf hold primitives without boxing, matching the Int
    // comment count and the Long like, share and favorite counts.
    var commentCount: Int by mutableIntStateOf(commentCount)

    // Created lazily on first use and reused afterwards
    var _peopleRemoteMediator: UserRemoteMediator? = null

    // getEvents fills this on its first call and reuses it on later ones. getOffers and
    // getProducts ignore it and call offerMediator() each time.
    var _offerMediator: OfferRemoteMediator? = null


    // Derived
    val isAd: Boolean
        get() = ad != null

    // True only with an ad whose ads_mission_id is positive. An ad with mission id 0 makes isAd
    // true but isValidAd false. Because ad is a val, the null check lets it be read without ?.
    // afterwards.
    val isValidAd: Boolean
        get() = ad != null && ad.ads_mission_id > 0L

    val isExplore: Boolean
        get() = universalExploreVM != null

    val isMarket: Boolean
        get() = marketWidgetInfo != null

    // category.isActions is nullable; null counts as false.
    val isActionsDashboard: Boolean
        get() = category.isActions ?: false

    // Uses the same customListId > 0 test with which getContent routes to getCustomListContent.
    // The default of -1 means no custom list.
    val isCustomListContent: Boolean
        get() = customListId > 0L

    // True for any row that is an ad, explore, market, actions dashboard or universal more widget.
    // isUniversalMore is declared below, which works because getters are evaluated on each read.
    val isNotContent: Boolean
        get() = isAd || isExplore|| isMarket || isActionsDashboard || isUniversalMore

    // Null, empty and whitespace-only keys all count as having no see-all link.
    val isSeeAll: Boolean
        get() = !seeAllKey.isNullOrBlank()

    val isUniversalMore: Boolean
        get() = moreWidgetOrderItem != null

    // Pages the activity feed. It builds a FeedSourceKey from the row and its category and hands
    // it as the initial key to a Pager whose sources come from feedSource. Unlike the content
    // builders, it reads category ids from category.categories rather than from categoryIds.
    fun getActivities(): Flow<PagingData<ISourceItem>> {
        val pageSize = 10
        val prefetchDistance = 3
        val enablePlaceholders = false
        val initialLoadSize = 20

        // The arguments are positional: pages of 10, the next load starts when 3 items remain
        // before either end, placeholders are off, and the first load is 20, so two pages' worth
        // arrive at once.
        val pagingConfig = PagingConfig(
            pageSize,
            prefetchDistance,
            enablePlaceholders,
            initialLoadSize
        )

        // With a blank contentType, the category's album types are used; if those are empty too,
        // the list holds the blank contentType itself. For example, contentType "" with albumTypes
        // ["A", "B"] gives ["A", "B"], while contentType "A" ignores the category and gives ["A"].
        val cType =
            if (contentType.isBlank())
                category.albumTypes
                    .ifEmpty { listOf(contentType) }
            else
                listOf(contentType)

        val cts = category.categories

        // The sort field is tried three ways. The row's sortField and then the category's are each
        // mapped by AlbumApiMap.valueOfOrNull, and the first non-null result wins; otherwise
        // ContentSourceKey's default is used. maxItemCount is null when the category has no
        // layoutConfig.
        val fsk = FeedSourceKey(
            accountId = accountId,
            albumTypes = cType,

            categoryIds = cts,
            categoryFilterIds = categoryFilterIds,
            audienceIds = audienceIds,
            filters = searchFilters,
            searchKeyword = searchKeyword,
            sortField =
                AlbumApiMap.valueOfOrNull(sortField) ?:
                AlbumApiMap.valueOfOrNull(category.sortField) ?:
                ContentSourceKey.contentSourceDefaultSortField,
            includeTextPosts = includeTextPostsOnFeed,

            ads_mission_id = category.ads_mission_id,
            ads_frequency = category.ads_frequency,
            ad_type = category.ad_type,

            createdContent = createdContent,

            maxItemCount = category.layoutConfig?.getMaxItemCountByLayoutType()
        )

        // Paging calls this factory for every new PagingSource, on the first load and after each
        // invalidation, because an invalidated source can't be reused. The !! throws during
        // collection if feedSource yields null, which is its default when neither activities nor
        // activitySource was given.
        val pager = Pager(
            config = pagingConfig,
            initialKey = fsk,
            pagingSourceFactory = { feedSource()!! }
        )

        // With a scope, the flow cached in that scope is returned; without one, the plain pager
        // flow.
        return scope?.let { pager.flow.cachedIn(it) } ?: pager.flow
    }

    // Pages the comments of the item named by notableType and notableId, which are "ALBUM" and -1
    // unless given. Only category.sortField is consulted here, through NoteApiMap, with
    // CommentSourceKey's default as fallback; the row's own sortField is not used.
    fun getComments(): Flow<PagingData<ISourceItem>> {
        val pageSize = 10
        val enablePlaceholders = false
        val initialLoadSize = 20

        // prefetchDistance is left at its default, which PagingConfig sets to pageSize, here 10.
        val pagingConfig = PagingConfig(
            pageSize,
            enablePlaceholders = enablePlaceholders,
            initialLoadSize = initialLoadSize
        )

        val csk = CommentSourceKey(
            accountId = accountId,
            notableType = notableType,
            notableId = notableId,
            sortField =
                NoteApiMap.valueOfOrNull(category.sortField) ?:
                CommentSourceKey.CommentDefaultSortField,

            ads_mission_id = category.ads_mission_id,
            ads_frequency = category.ads_frequency,
            ad_type = category.ad_type
        )

        // The factory throws when commentSource yields null, as it does unless comments or
        // commentSourceProducer was given.
        val pagingSource: () -> CommentSource = { commentSource()!! }

        val pager = Pager(
            config = pagingConfig,
            initialKey = csk,
            pagingSourceFactory = pagingSource
        )

        // cachedIn keeps the latest PagingData in the scope, so later collectors share it instead
        // of restarting the load. Without a scope, the raw pager flow is returned.
        return pager.flow.run {
            scope?.let { cachedIn(it) } ?: this
        }
    }

    // Pages groups through contentSource with small pages: 5 per page, 10 on the first load, and
    // placeholders on, so the list can reserve room for items not yet loaded.
    fun getGroups(): Flow<PagingData<ISourceItem>> {
        val pageSize = 5
        val enablePlaceholders = true
        val initialLoadSize = 10

        val pagingConfig = PagingConfig(
            pageSize,
            enablePlaceholders = enablePlaceholders,
            initialLoadSize = initialLoadSize
        )

        // Uses the split contentTypes, falling back to the single contentType. For example, types
        // "A,,B" gives ["A", "B"], with the empty piece dropped. With neither types nor
        // listContent but dataType "C", it gives ["C"]; with nothing at all, it gives [""].
        val cType =
            contentTypes.ifEmpty { listOf(contentType) }

        val sf =
            AlbumApiMap.valueOfOrNull(sortField) ?:
            AlbumApiMap.valueOfOrNull(category.sortField) ?:
            ContentSourceKey.contentSourceDefaultSortField

        // Among the content keys, only this one passes includeCreateContent. It also carries the
        // exclusions, albumIds and the category's ad settings.
        val csk = ContentSourceKey(
            accountId = accountId,
            albumTypes = cType,

            excludeAlbumIds = excludeAlbumIds,
            categoryIds = categoryIds,
            categoryFilterIds = categoryFilterIds,
            audienceIds = audienceIds,
            excludeAudienceIds = excludeAudienceIds,
            filters = searchFilters,

            ads_mission_id = category.ads_mission_id,
            ads_frequency = category.ads_frequency,
            ad_type = category.ad_type,

            searchKeyword = searchKeyword,
            sortField = sf,
            includeCreateContent = includeCreateContent,

            albumIds = albumIds,

            createdContent = createdContent,

            maxItemCount = category.layoutConfig?.getMaxItemCountByLayoutType()
        )

        val pagingSource: () -> ContentSource = { contentSource()!! }

        val pager = Pager(
            config = pagingConfig,
            initialKey = csk,
            pagingSourceFactory = pagingSource
        )

        return pager.flow.run {
            scope?.let { cachedIn(it) } ?: this
        }
    }

    // Pages custom lists with [contentType] as album types, even when contentType holds several
    // comma-separated types. It passes no ad settings and no includeCreateContent; otherwise the
    // key matches getGroups.
    fun getCustomLists(): Flow<PagingData<ISourceItem>> {
        val pageSize = 5
        val enablePlaceholders = true
        val initialLoadSize = 10

        val pagingConfig = PagingConfig(
            pageSize,
            enablePlaceholders = enablePlaceholders,
            initialLoadSize = initialLoadSize
        )

        val cType =
            listOf(contentType)

        val sf =
            AlbumApiMap.valueOfOrNull(sortField) ?:
            AlbumApiMap.valueOfOrNull(category.sortField) ?:
            ContentSourceKey.contentSourceDefaultSortField

        val csk = ContentSourceKey(
            accountId = accountId,
            albumTypes = cType,

            excludeAlbumIds = excludeAlbumIds,
            categoryIds = categoryIds,
            categoryFilterIds = categoryFilterIds,
            audienceIds = audienceIds,
            excludeAudienceIds = excludeAudienceIds,
            filters = searchFilters,

            searchKeyword = searchKeyword,
            sortField = sf,

            albumIds = albumIds,

            createdContent = createdContent,

            maxItemCount = category.layoutConfig?.getMaxItemCountByLayoutType()
        )

        val pagingSource: () -> ContentSource = { contentSource()!! }

        val pager = Pager(
            config = pagingConfig,
            initialKey = csk,
            pagingSourceFactory = pagingSource
        )

        return pager.flow.run {
            scope?.let { cachedIn(it) } ?: this
        }
    }

    // Pages the items of a custom list. Album types are left empty and albumIds picks the items,
    // with only category, audience, filter, keyword and sort settings added; there are no
    // exclusions, ad settings or maxItemCount.
    fun getCustomListItems(): Flow<PagingData<ISourceItem>> {
        val pageSize = 5
        val enablePlaceholders = true
        val initialLoadSize = 10

        val pagingConfig = PagingConfig(
            pageSize,
            enablePlaceholders = enablePlaceholders,
            initialLoadSize = initialLoadSize
        )

        val cType =
            listOf<String>()

        val sf =
            AlbumApiMap.valueOfOrNull(sortField) ?:
            AlbumApiMap.valueOfOrNull(category.sortField) ?:
            ContentSourceKey.contentSourceDefaultSortField

        val csk = ContentSourceKey(
            accountId = accountId,
            albumTypes = cType,

            categoryIds = categoryIds,
            audienceIds = audienceIds,
            filters = searchFilters,
            searchKeyword = searchKeyword,
            sortField = sf,

            albumIds = albumIds,

            createdContent = createdContent
        )

        val pagingSource: () -> ContentSource = { contentSource()!! }

        val pager = Pager(
            config = pagingConfig,
            initialKey = csk,
            pagingSourceFactory = pagingSource
        )

        return pager.flow.run {
            scope?.let { cachedIn(it) } ?: this
        }
    }

    // Pages news with [contentType] as album types and the category's ad settings. Unlike
    // getGroups, it passes neither categoryFilterIds nor albumIds.
    fun getNews(): Flow<PagingData<ISourceItem>> {
        val pageSize = 5
        val enablePlaceholders = true
        val initialLoadSize = 10

        val pagingConfig = PagingConfig(
            pageSize,
            enablePlaceholders = enablePlaceholders,
            initialLoadSize = initialLoadSize
        )

        val cType =
            listOf(contentType)

        val sf =
            AlbumApiMap.valueOfOrNull(sortField) ?:
            AlbumApiMap.valueOfOrNull(category.sortField) ?:
            ContentSourceKey.contentSourceDefaultSortField

        val csk = ContentSourceKey(
            accountId = accountId,
            albumTypes = cType,

            excludeAlbumIds = excludeAlbumIds,
            categoryIds = categoryIds,
            audienceIds = audienceIds,
            excludeAudienceIds = excludeAudienceIds,
            filters = searchFilters,

            ads_mission_id = category.ads_mission_id,
            ads_frequency = category.ads_frequency,
            ad_type = category.ad_type,

            searchKeyword = searchKeyword,
            sortField = sf,

            createdContent = createdContent,

            maxItemCount = category.layoutConfig?.getMaxItemCountByLayoutType()
        )

        val pagingSource: () -> ContentSource = { contentSource()!! }

        val pager = Pager(
            config = pagingConfig,
            initialKey = csk,
            pagingSourceFactory = pagingSource
        )

        return pager.flow.run {
            scope?.let { cachedIn(it) } ?: this
        }
    }

    // Pages the quizzes of quizPackId, which is -1 when no packId was given, skipping
    // excludeQuizIds. PagingConfig's defaults leave placeholders on and set prefetch to pageSize.
    fun getQuizzes(): Flow<PagingData<ISourceItem>> {
        val pageSize = 10
        val initialLoadSize = 20

        val pagingConfig = PagingConfig(
            pageSize,
            initialLoadSize = initialLoadSize
        )

        val qsk = QuizSourceKey(
            packId = quizPackId,
            keyword = searchKeyword,
            ads_mission_id = category.ads_mission_id,
            ads_frequency = category.ads_frequency,
            ad_type = category.ad_type,

            excludeQuizIds = excludeQuizIds
        )

        val pagingSource: () -> QuizSource = { quizSource()!! }

        val pager = Pager(
            config = pagingConfig,
            initialKey = qsk,
            pagingSourceFactory = pagingSource
        )

        return pager.flow.run {
            scope?.let { cachedIn(it) } ?: this
        }
    }

    // Pages the entries of the pack and level given by quizPackId and quizId, both -1 unless
    // packId and gameLevelId were given, through questionSource.
    fun getQuestions(): Flow<PagingData<ISourceItem>> {
        val pageSize = 10
        val initialLoadSize = 20

        val pagingConfig = PagingConfig(
            pageSize,
            initialLoadSize = initialLoadSize
        )

        val qsk = GameLevelSourceKey(
            packId = quizPackId,
            levelId = quizId,
            keyword = searchKeyword
        )

        val pagingSource: () -> GameLevelSource = { questionSource()!! }

        val pager = Pager(
            config = pagingConfig,
            initialKey = qsk,
            pagingSourceFactory = pagingSource
        )

        return pager.flow.run {
            scope?.let { cachedIn(it) } ?: this
        }
    }

    // Pages topics from the local database while the topic remote mediator fills it. initialKey is
    // null, so the DAO source starts from its own first page. The mediator is fetched once with !!
    // and must not be null. Each new source reads tmRM.keyValue when it is created, so a changed
    // keyValue applies after the next invalidation.
    fun getTopicCategories(): Flow<PagingData<ISourceItem>> {
        val tmRM = topicMediator()!!

        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 5,
                enablePlaceholders = true,
                initialLoadSize = 20
            ),
            initialKey = null,
            remoteMediator = topicMediator(),
            pagingSourceFactory = {
                topicPagingSourceFactory(
                    tmRM,
                    tmRM.keyValue
                )
            }
        )
        .flow
        .onStart {
            // onStart runs each time the upstream is collected, before paging starts, and resets
            // the counter to the mediator's search name with a count of 0.
            counter = NameValuePair(
                tmRM.searchParameters.name,
                0
            )
        }
        .map { pagingData ->
            pagingData.map { topicEntity ->
                ContentSourceItem(content = TopicEntity.toContent(topicEntity)) as ISourceItem
            }
        }
        .run {
            scope?.let { cachedIn(scope = it) } ?: this
        }
    }

    // Follows the same pipeline as getTopicCategories, but the source comes straight from
    // topicDao.loadOrderedPagingSource with the mediator's content types and keyValue, bypassing
    // topicPagingSourceFactory. The config keeps the default prefetch and placeholders.
    fun getTopicCategoriesOrdered(): Flow<PagingData<ISourceItem>> {
        val tmRM = topicMediator()!!

        return Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 20
            ),
            initialKey = null,
            remoteMediator = tmRM,
            pagingSourceFactory = {
                val searchParameters = tmRM.searchParameters
                val keyValue = tmRM.keyValue
                dbHelper!!.getAppDatabase().topicDao().loadOrderedPagingSource(
                    searchParameters.contentTypes,
                    keyValue
                )
            }
        )
            .flow
            .onStart {
                counter = NameValuePair(
                    tmRM.searchParameters.name,
                    0
                )
            }
            .map { pagingData ->
                pagingData.map { topicEntity ->
                    ContentSourceItem(content = TopicEntity.toContent(topicEntity)) as ISourceItem
                }
            }
            .run {
                scope?.let { cachedIn(scope = it) } ?: this
            }
    }

    // Pages the user's badges. The first load asks for up to 100000 rows, so it covers any stored
    // set up to that size, and pages of 10 follow only beyond it.
    fun getUsersAchievements(): Flow<PagingData<ISourceItem>> {
        val tmRM = badgeMediator()!!

        return Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 100000
            ),
            initialKey = null,
            remoteMediator = tmRM,
            pagingSourceFactory = {
                badgePagingSourceFactory(
                    tmRM,
                    tmRM.keyValue
                )
            }
        )
            .flow
            .onStart {
                counter = NameValuePair(
                    tmRM.searchParameters.name,
                    0
                )
            }
            .map { pagingData ->
                pagingData.map { achievementEntity ->
                    ContentSourceItem(content = BadgeEntity.toBadge(achievementEntity)) as ISourceItem
                }
            }
            .run {
                scope?.let { cachedIn(scope = it) } ?: this
            }
    }

    // Pages favorites from favoritesDao, turning each entity into a Favorite wrapped in a
    // ContentSourceItem. getContent reaches it only for the favorite list type.
    fun getUsersFavorites(): Flow<PagingData<ISourceItem>> {
        val tmRM = favoriteMediator()!!

        return Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 20
            ),
            initialKey = null,
            remoteMediator = tmRM,
            pagingSourceFactory = {
                favoritePagingSourceFactory(
                    tmRM,
                    tmRM.keyValue
                )
            }
        )
            .flow
            .onStart {
                counter = NameValuePair(
                    tmRM.searchParameters.name,
                    0
                )
            }
            .map { pagingData ->
                pagingData.map { favoriteEntity ->
                    ContentSourceItem(content = Favorite.from(favoriteEntity)) as ISourceItem
                }
            }
            .run {
                scope?.let { cachedIn(scope = it) } ?: this
            }
    }

    // Pages offers, mapping each entity with a new OfferSourceMapper. The mediator comes fresh
    // from offerMediator() on every call, unlike in getEvents.
    fun getOffers(): Flow<PagingData<ISourceItem>> {
        val tmRM = offerMediator()!!

        return Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 20
            ),
            initialKey = null,
            remoteMediator = tmRM,
            pagingSourceFactory = {
                offerPagingSourceFactory(
                    tmRM,
                    tmRM.keyValue
                )
            }
        )
            .flow
            .onStart {
                counter = NameValuePair(
                    tmRM.searchParameters.name,
                    0
                )
            }
            .map { pagingData ->
                pagingData.map { offerEntity ->
                    OfferSourceMapper()(offerEntity)
                }
            }
            .run {
                scope?.let { cachedIn(scope = it) } ?: this
            }
    }

    // Pages events over the same offer DAO source as getOffers, mapped by EventSourceMapper. The
    // mediator is fetched once and kept in _offerMediator, so repeated calls share one mediator
    // instance. The first call throws if offerMediator() yields null.
    fun getEvents(): Flow<PagingData<ISourceItem>> {
        val tmRM = if (_offerMediator != null)
            _offerMediator
        else this.apply {
            // apply runs on the row itself, storing the mediator before the trailing
            // ._offerMediator reads it back.
            _offerMediator = offerMediator()!!
        }._offerMediator

        return tmRM?.let { mediator ->
            Pager(
                config = PagingConfig(
                    pageSize = 10,
                    initialLoadSize = 20
                ),
                initialKey = null,
                remoteMediator = mediator,
                pagingSourceFactory = {
                    offerPagingSourceFactory(
                        mediator,
                        mediator.keyValue
                    )
                }
            )
                .flow
                .onStart {
                    counter = NameValuePair(
                        mediator.searchParameters.name,
                        0
                    )
                }
                .map { pagingData ->
                    pagingData.map { offerEntity ->
                        EventSourceMapper()(offerEntity)
                    }
                }
                .run {
                    scope?.let { cachedIn(scope = it) } ?: this
                }
        }
            ?: emptyFlow()
    }

    // Pages products and media over the offer source. Like getOffers, it asks offerMediator() anew
    // and doesn't use _offerMediator.
    fun getProducts(): Flow<PagingData<ISourceItem>> {
        val tmRM = offerMediator()!!

        return Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 20
            ),
            initialKey = null,
            remoteMediator = tmRM,
            pagingSourceFactory = {
                offerPagingSourceFactory(
                    tmRM,
                    tmRM.keyValue
                )
            }
        )
            .flow
            .onStart {
                counter = NameValuePair(
                    tmRM.searchParameters.name,
                    0
                )
            }
            .map { pagingData ->
                pagingData.map { offerEntity ->
                    ProductSourceItemMapper(offerEntity)
                }
            }
            .run {
                scope?.let { cachedIn(scope = it) } ?: this
            }
    }

    // Pages retailer locations from retailerDao through retailerMediator, which must not be null.
    fun getRetailers(): Flow<PagingData<ISourceItem>> {
        val tmRM = retailerMediator()!!

        return Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 20
            ),
            initialKey = null,
            remoteMediator = tmRM,
            pagingSourceFactory = {
                retailerPagingSourceFactory(
                    tmRM,
                    tmRM.keyValue
                )
            }
        )
            .flow
            .onStart {
                counter = NameValuePair(
                    tmRM.searchParameters.name,
                    0
                )
            }
            .map { pagingData ->
                pagingData.map { retailerEntity ->
                    RetailerSourceItemMapper(retailerEntity)
                }
            }
            .run {
                scope?.let { cachedIn(scope = it) } ?: this
            }
    }

    // The fallback builder for types that getContent doesn't route elsewhere, using [contentType]
    // as album types. Beyond getGroups' key, it adds the sort direction (descending ?: true, so
    // null means descending), the endedBefore and startedSince bounds, and latitude, longitude and
    // searchRange as range. It drops includeCreateContent.
    fun getGenericContent(): Flow<PagingData<ISourceItem>> {
        val pageSize = 5
        val enablePlaceholders = true
        val initialLoadSize = 10

        val pagingConfig = PagingConfig(
            pageSize,
            enablePlaceholders = enablePlaceholders,
            initialLoadSize = initialLoadSize
        )

        val cType =
            listOf(contentType)

        val sf =
            AlbumApiMap.valueOfOrNull(sortField) ?:
            AlbumApiMap.valueOfOrNull(category.sortField) ?:
            ContentSourceKey.contentSourceDefaultSortField

        val csk = ContentSourceKey(
            accountId = accountId,
            albumTypes = cType,

            excludeAlbumIds = excludeAlbumIds,
            categoryIds = categoryIds,
            categoryFilterIds = categoryFilterIds,
            audienceIds = audienceIds,
            excludeAudienceIds = excludeAudienceIds,
            filters = searchFilters,

            ads_mission_id = category.ads_mission_id,
            ads_frequency = category.ads_frequency,
            ad_type = category.ad_type,

            searchKeyword = searchKeyword,
            sortField = sf,
            descending = descending ?: true,

            albumIds = albumIds,

            createdContent = createdContent,
            endedBefore = endedBefore,
            startedSince = startedSince,

            latitude = latitude,
            longitude = longitude,
            range = searchRange,

            maxItemCount = category.layoutConfig?.getMaxItemCountByLayoutType()
        )

        val pagingSource: () -> ContentSource = { contentSource()!! }

        val pager = Pager(
            config = pagingConfig,
            initialKey = csk,
            pagingSourceFactory = pagingSource
        )

        return pager.flow.run {
            scope?.let { cachedIn(it) } ?: this
        }
    }

    // Pages a custom list's stored entries through customListContentMediator. getContent sends
    // every row with a positive customListId here, whatever its content type.
    fun getCustomListContent(): Flow<PagingData<ISourceItem>> {
        val tmRM = customListContentMediator()!!

        return Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 20
            ),
            initialKey = null,
            remoteMediator = tmRM,
            pagingSourceFactory = {
                customListContentPagingSourceFactory(
                    tmRM,
                    tmRM.keyValue
                )
            }
        )
            .flow
            .onStart {
                counter = NameValuePair(
                    tmRM.searchParameters.name,
                    0
                )
            }
            .map { pagingData ->
                pagingData.map { clce ->
                    CustomListContentSourceMapper()(clce)
                }
            }
            .run {
                scope?.let { cachedIn(scope = it) } ?: this
            }
    }

    // Pages people and rankings from userDao. Like getEvents, it keeps the first mediator in
    // _peopleRemoteMediator and reuses it on later calls.
    fun getPeopleContent(): Flow<PagingData<ISourceItem>> {
        val tmRM = if (_peopleRemoteMediator != null)
            _peopleRemoteMediator
        else this.apply {
            _peopleRemoteMediator = peopleContentMediator()!!
        }._peopleRemoteMediator

        return tmRM?.let { mediator ->
            Pager(
                config = PagingConfig(
                    pageSize = 10,
                    initialLoadSize = 20
                ),
                initialKey = null,
                remoteMediator = mediator,
                pagingSourceFactory = {
                    peoplePagingSourceFactory(
                        mediator,
                        mediator.keyValue
                    )
                }
            )
                .flow
                .onStart {
                    counter = NameValuePair(
                        mediator.searchParameters.name,
                        0
                    )
                }
                .map { pagingData ->
                    pagingData.map { userEntity ->
                        PeopleSourceItemMapper(userEntity)
                    }
                }
                .run {
                    scope?.let { cachedIn(scope = it) } ?: this
                }
        }
            ?: emptyFlow()
    }

    // Picks the builder for the row. A positive customListId wins over the content type; otherwise
    // Content.getTypeFromContentType(contentType) selects one. For example, customListId 7 goes to
    // getCustomListContent even when contentType names a feed type, and a type the when doesn't
    // list falls to the else branch.
    fun getContent(): Flow<PagingData<ISourceItem>> {
        return if (customListId > 0L)
            getCustomListContent()
        else
            when (Content.getTypeFromContentType(contentType)) {
                Type.Activity, Type.Post -> {
                    getActivities()
                }
                Type.Group -> {
                    getGroups()
                }
                Type.CustomList -> {
                    getCustomLists()
                }
                Type.News -> {
                    getNews()
                }
                Type.TopicCategory -> {
                    // Ordered loading is used only when a topic mediator exists and its loadAll is
                    // true. With a null mediator, the plain builder is chosen, and its own !! then
                    // throws. Each check calls the factory anew.
                    if (topicMediator() != null && topicMediator()?.loadAll == true)
                        getTopicCategoriesOrdered()
                    else
                        getTopicCategories()
                }
                Type.Topic, Type.TopicPost -> {
                    getTopicCategories()
                }
                Type.Badge -> {
                    getUsersAchievements()
                }
                Type.Event -> {
                    getEvents()
                }
                Type.Product, Type.Media -> {
                    getProducts()
                }
                Type.RetailerLocation -> {
                    getRetailers()
                }
                Type.People,
                Type.Ranking -> {
                    getPeopleContent()
                }

                // Add generic
                else -> {
                    // Favorites are matched on the raw contentType string against
                    // Constants.LIST_CONTENT_TYPE_FAVORITE; every other unlisted type pages as
                    // generic content.
                    if (contentType == Constants.LIST_CONTENT_TYPE_FAVORITE)
                        getUsersFavorites()
                    else
                        getGenericContent()
                }
            }
    }

    companion object {
        const val CUSTOM_LIST_CONTENT = "custom list content"

        /**
         * Appends an ad row to contentList only when the category has a positive ads_mission_id;
         * otherwise the list is left unchanged. The new row takes its index from contentIndex and
         * its order from the category. It carries overallAdResponse as ad, so isAd and
         * isNotContent are true, and it sets contentType to "ad" directly. activityRepository is
         * dereferenced with !!, so callers passing a category with a mission id must also pass a
         * repository.
         */
        fun createAdContent(
            contentList: MutableList<ContentDetailRowContent>,
            item: HardcodedCategoryResponse,
            contentIndex: Int,
            overallAdResponse: HardcodedAdResponse,
            activityRepository: ActivityRepository?,
        ) {
            if (item.ads_mission_id > 0L) {
                contentList.add(
                    ContentDetailRowContent(
                        index = contentIndex,
                        order = item.order,

                        activityRepository = activityRepository!!,

                        category = item,
                        ad = overallAdResponse,

                        contentType = "ad",

                        createdContent = null
                    )
                )
            }
        }
    }

    // Each of these views casts baseRowContent to one interface. The cast throws when
    // baseRowContent is null or doesn't implement that interface, so read them only on rows built
    // with such content.
    val likable: ILikeable
        get() = baseRowContent as ILikeable

    val shareable: IShareable
        get() = baseRowContent as IShareable

    val favoritable: IFavoritable
        get() = baseRowContent as IFavoritable

    val commentable: ICommentable
        get() = baseRowContent as ICommentable
}
