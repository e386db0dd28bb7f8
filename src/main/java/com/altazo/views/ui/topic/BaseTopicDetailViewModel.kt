/*
 * Loads one piece of content whose id comes from saved state, mirrors its social counts and rating
 * into Compose state, and then lists the items under it. The init block calls refresh, which calls
 * loadContent. When the content arrives, its callback fills the state, parses the child ids from
 * the metadata according to the content type, and launches loadTopics. For topic, category,
 * channel and training content, loadTopics fetches every child in pages of 100 and interleaves ad
 * items. For post types, it builds a database-backed asset Pager instead. Completion checks over
 * either list set allItemsComplete, which leads to updateCompletionContent: that call grants the
 * post's audience id, records analytics and sets postCompleted.
 */
package com.altazo.views.ui.topic

import android.app.Application
import android.content.Context
import android.os.CountDownTimer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Constraints
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.Pager
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.asset.AssetEntity
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.topic.TopicCategoryMetadata
import com.altazo.app_common.datamodel.topic.TopicMetadata
import com.altazo.app_common.datamodel.topic.TopicPostMetadata
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.di.user.interfaces.IUsesLoggedInUserProvider
import com.altazo.app_common.paging.asset.AssetRemoteMediator
import com.altazo.app_common.paging.asset.AssetSearchParameters
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.app_common.paging.topic.TopicSearchParameters
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.asset.AssetRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelDetailSection
import com.altazo.common.compose.datamodel.ContentDataModel
import com.altazo.common.compose.datamodel.ContentType
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshableViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.help.TextHelp
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.R
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.RatingParameters
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.floor
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Abstract base for topic-like detail screens that shares state through Compose snapshot holders,
 * so every public var below recomposes readers when it is set. activityRepository must be non-null
 * when the object is built, because the topicListItems initializer unwraps it eagerly.
 * contentRepository is unwrapped only when content of a topic-like type is loaded, or when the
 * deprecated row's content lambda runs.
 */
@Suppress("KotlinConstantConditions")
abstract class BaseTopicDetailViewModel constructor(override val loggedInUserProvider: ILoggedInUserProvider,
                                                    private val contentProvider: IContentProvider,//used for loading the displayed content
                                                    override val appCommonRepositories: AppCommonRepositories,
                                                    val contentRepository: ContentRepository? = null,//used for sourcing content
                                                    val activityRepository: ActivityRepository? = null,//used for sourcing activities
                                                    val adRepository: AdRepository? = null,//used for sourcing ads
                                                    val assetRepository: AssetRepository,//used for AssetEntity sourcing (content-type independent of ViewContent Model sourcing)
                                                    val accountRepository: AccountRepository,//used for updating the account on completion of an album
                                                    val dbHelper: DatabaseHelper,
                                                    val gson: Gson,
                                                    override val application: Application,//used for string resources
                                                    val savedStateHandle: SavedStateHandle//used for pulling arguments from a view route.

) :

    ViewModel(),
    IUsesLoggedInUserProvider,//leverages User Data
    IViewModelScope,//grants usage of the ViewModel scope.
    IViewModelRefreshable by DefaultRefreshableViewModel(),
    IViewModelHasBeenLoadedOnce,//flag for any screen to keep track of it's primary loading stage on creation vs lifecycle events.
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),//show a loading view as an overlay if needed.
    IUsesMasterNavigationSettings,//uses the Master Navigation Settings paired with the Master Navigation Graph and the corresponding stateless callbacks.
    IViewModelDetailSection,
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<AssetEntity> by DefaultLazyPagingItems(),
    ISearchViewModel,//cleartext search functionality.
    ITopicContent,//content information for the header.
    ITopicSocialButtons,//folds multiple content interfaces for content interaction.
    IContentRateable,
    ITopicDetailListItems,
    IDisplayContent,
    ICollapsableHeader {

    //region General Class Properties

    //region IViewModelScope Properties
    override val scope: CoroutineScope
        get() {
            // Exposes the lifecycle-bound scope, so work launched through scope is cancelled when
            // the ViewModel is cleared.
            return viewModelScope
        }
    ///endregion



    //region IViewModelRefreshable

    final override fun refresh() {
        // Every refresh reloads the content from scratch; loadContent ignores the call while a
        // load is already in flight.
        loadContent()
    }
    //endregion



    //region IViewModelHasBeenLoadedOnce Properties
    private val hasBeenLoadedOnceState : MutableState<Boolean> = mutableStateOf(false)
    // Set only after the first content callback completes; loadContent reads it to send viewed
    // analytics once per ViewModel rather than once per refresh.
    override var hasBeenLoadedOnce : Boolean
        set(value) {
            hasBeenLoadedOnceState.value = value
        }
        get() {
            return hasBeenLoadedOnceState.value
        }
    ///endregion



    //region IViewModelShowLoadingDialog Properties
    // Show a loading dialog box...
    private val showLoadingDialogState : MutableState<Boolean> = mutableStateOf(false)
    // Backed by Compose state so an overlay can observe it; nothing in this class sets it.
    override var showLoadingDialog : Boolean
        set(value) {
            showLoadingDialogState.value = value
        }
        get() {
            return showLoadingDialogState.value
        }
    //endregion



    //region IUsesMasterNavigationSettings Properties
    override lateinit var navigationSettings: MasterNavigationSettings
    //endregion

    //endregion



    //region Loaded View Content Properties

    lateinit var assetPager: Pager<Int, AssetEntity>
    // Optional filter applied to each fetched child in getItems; when it is null, every item is
    // kept.
    var customContentCheck:((Content) -> Boolean)? = null

    // Always true, so the `!forcePost` guards in checkAllComplete and updateCompletionContent
    // never short-circuit and both always run in full.
    val forcePost: Boolean
        get() {
        return true
        }

    //region Topic Item Ids for displaying in the ContentSource

    private val contentIdState : MutableLongState = mutableLongStateOf(savedStateHandle["content_album_id"] ?: -1L)
    override var contentId : Long
        set(value) {
            contentIdState.longValue = value
        }
        get() {
            return contentIdState.longValue
        }

    // Starts as an empty Content until the provider callback replaces it; methods that read
    // content.type before then see the default type.
    private val contentState : MutableState<Content> = mutableStateOf(Content())
    override var content : Content
        set(value) {
            contentState.value = value
        }
        get() {
            return contentState.value
        }





    //endregion

    //region ISearchViewModel
    override var section: Section = Section.Undefined

    // Backed by Compose state for the search UI; this class only stores it.
    private val hideImeForSearchState : MutableState<Boolean> = mutableStateOf(false)
    override var hideImeForSearch : Boolean
        set(value) {
            hideImeForSearchState.value = value
        }
        get() {
            return hideImeForSearchState.value
        }

    private val searchActiveState : MutableState<Boolean> = mutableStateOf(false)
    override var searchActive : Boolean
        set(value) {
            searchActiveState.value = value
        }
        get() {
            return searchActiveState.value
        }

    private val searchIsErrorState : MutableState <Boolean> = mutableStateOf(false)
    override var searchIsError : Boolean
        set(value) {
            searchIsErrorState.value = value
        }
        get() {
            return searchIsErrorState.value
        }

    // The typed keyword; loadTopics passes it as searchKeyword, so changing it has no effect until
    // runSearch or a refresh reruns the fetch.
    private val searchValueState : MutableState<String> = mutableStateOf("")
    override var searchValue: String
        get() {
            return searchValueState.value
        }
        set(value) {
            searchValueState.value = value
        }

    private val searchExpressionState : MutableState<String?> = mutableStateOf(null)
    override var searchExpression: String?
        get() {
            return searchExpressionState.value
        }
        set(value) {
            searchExpressionState.value = value
        }

    // Debounces the search input by one second before running it.
    private val searchDelay : CountDownTimer = object: CountDownTimer(1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            scope.launch {
                loadTopics()
            }

        }
    }

    // Cancelling before restarting means each keystroke pushes the fetch out by a full second, so
    // only the last input within a one-second pause runs loadTopics.
    override fun runSearch() {
        stopSearch()
        searchDelay.start()
    }

    // Cancels a pending debounced search; a loadTopics call already launched keeps running.
    override fun stopSearch() {
        searchDelay.cancel()
    }
    //endregion

    //region ITopicSocialButtons Properties
    private val isLikedState : MutableState<Boolean> = mutableStateOf(false)
    override var isLiked : Boolean
        set(value) {
            isLikedState.value = value
        }
        get() {
            return isLikedState.value
        }

    // The counts are kept as strings because loadContent fills them with toString of the numeric
    // fields, ready for display.
    private val likeCountState : MutableState<String> = mutableStateOf("0")
    override var likeCount : String
        set(value) {
            likeCountState.value = value
        }
        get() {
            return likeCountState.value
        }

    private val isFavoritedState : MutableState<Boolean> = mutableStateOf(false)
    override var isFavorited : Boolean
        set(value) {
            isFavoritedState.value = value
        }
        get() {
            return isFavoritedState.value
        }

    private val favoritedCountState : MutableState<String> = mutableStateOf("0")
    override var favoritedCount : String
        set(value) {
            favoritedCountState.value = value
        }
        get() {
            return favoritedCountState.value
        }

    override val showSocialInteractions: Boolean
        get() = true

    private val sharedCountState : MutableState<String> = mutableStateOf("0")
    override var sharedCount : String
        set(value) {
            sharedCountState.value = value
        }
        get() {
            return sharedCountState.value
        }

    private val commentsCountState : MutableState<String> = mutableStateOf("0")
    override var commentsCount : String
        set(value) {
            commentsCountState.value = value
        }
        get() {
            return commentsCountState.value
        }

    override val showLikeButtonContent: Boolean
        get() = true
    override val showFavoriteButtonContent: Boolean
        get() = true
    override val showShareButtonContent: Boolean
        get() = true
    override val showCommentButtonContent: Boolean
        get() = true

    // Records three usage analytics for the comment tap and view, then runs the caller's
    // completion block on the ViewModel scope so it may suspend.
    override fun performComment(context: Context, content: Content, completionBlock: suspend () -> Unit)        {
        AppCommonApplication.addAnalytic(Analytic(Category.Usage, section, action = Action.Comment_Clicked, type = content.type), title = content.title, contentId = content.id, contentType = content.contentType)
        AppCommonApplication.addAnalytic(Analytic(Category.Usage, section, action = Action.Comment_Clicked, type = content.type, labels = listOf(content.title), ), title = content.title, contentId = content.id, contentType = content.contentType)
        AppCommonApplication.addAnalytic(Analytic(Category.Usage, section, action = Action.Comment_Viewed, type = content.type, labels = listOf(content.title), ), title = content.title, contentId = content.id, contentType = content.contentType)
        scope.launch {
            completionBlock()
        }
    }
    //endregion

    //region IContentRateable
    private val ratingState : MutableState<String> = mutableStateOf("")
    override var rating : String
        set(value) {
            ratingState.value = value
        }
        get() {
            return ratingState.value
        }

    override val showRating: Boolean
        get() = true

    private val ratingCountState : MutableState<String> = mutableStateOf("")
    override var ratingCount : String
        set(value) {
            ratingCountState.value = value
        }
        get() {
            return ratingCountState.value
        }

    // The star counts are derived together in generateRatingValues so that whole + half + empty
    // equals Constants.RATING_MAX_STARS.
    private val emptyStarsToShowState : MutableIntState = mutableIntStateOf(0)
    override var emptyStarsToShow : Int
        set(value) {
            emptyStarsToShowState.intValue = value
        }
        get() {
            return emptyStarsToShowState.intValue
        }

    private val halfStarsToShowState : MutableIntState =  mutableIntStateOf(0)
    override var halfStarsToShow : Int
        set(value) {
            halfStarsToShowState.intValue = value
        }
        get() {
            return halfStarsToShowState.intValue
        }

    private val wholeStarsToShowState : MutableIntState = mutableIntStateOf(0)
    override var wholeStarsToShow : Int
        set(value) {
            wholeStarsToShowState.intValue = value
        }
        get() {
            return wholeStarsToShowState.intValue
        }

    // Logs two rating-click analytics and then navigates with the current contentId and the
    // literal type "ALBUM"; navigationSettings is lateinit and must be assigned before this runs.
    override val onClickRating : ()-> Unit = {
        AppCommonApplication.addAnalytic(Analytic(Category.Usage, section, action = Action.Rating_Clicked, type = content.type))
        AppCommonApplication.addAnalytic(Analytic(Category.Usage, section, action = Action.Rating_Clicked, type = content.type, labels = listOf(content.title), ))

        navigationSettings.toRating.invoke(RatingParameters(contentId, "ALBUM"))

    }



    private val brandBackgroundImageAssetUrlState : MutableState<String> = mutableStateOf("")
    override var brandBackgroundImageAssetUrl : String
        set(value) {
            brandBackgroundImageAssetUrlState.value = value
        }
        get() {
            return brandBackgroundImageAssetUrlState.value
        }

    private val charityBackgroundImageAssetUrlState : MutableState<String> = mutableStateOf("")
    override var charityBackgroundImageAssetUrl : String
        set(value) {
            charityBackgroundImageAssetUrlState.value = value
        }
        get() {
            return charityBackgroundImageAssetUrlState.value
        }

    // Compose-observable list fields exposed through the interfaces; this class never writes to
    // them.
    override var hideAudienceIdsSubtitle: List<Long> = mutableStateListOf()

    override val optionalCoverImages: List<String> = mutableStateListOf()
    override var optionalActivityCoverImages: List<String> = emptyList()
    //endregion

    //region ICollapsableHeader Properties
    override var onScrollDeltaChanged : (Float)->Unit = {
        //do nothing...
        Unit
    }
    override var additionalCollapsableHeights: Map<String, androidx.compose.ui.unit.Dp> = mutableStateMapOf()
    override var collapsables: MutableMap<String, CollapsableItem> = mutableStateMapOf()

    private val scrollScaleFactorState : MutableFloatState = mutableFloatStateOf(1.0f)
    override var scrollScaleFactor : Float
        set(value) {
            scrollScaleFactorState.floatValue = value
        }
        get() {
            return scrollScaleFactorState.floatValue
        }

    // Starts unbounded in both directions (0 to Infinity for width and height) until the layout
    // reports real constraints.
    private val maximumConstraintsState : MutableState<Constraints> =
        mutableStateOf(
            Constraints(
                0,
                Constraints.Infinity,
                0,
                Constraints.Infinity
            )
        )
    override var maximumConstraints: Constraints
        set(value) {
            maximumConstraintsState.value = value
        }
        get() {
            return maximumConstraintsState.value
        }
    //endregion


    val openDialog = mutableStateOf(false)

    // Child ids parsed from the content metadata in loadContent; loadTopics returns at once while
    // the list is empty.
    override var topicListItemIds : List<Long> = mutableStateListOf()

    @Deprecated("Use 'topicListItemsFull")
    override var topicListItems : ContentDetailRowContent = ContentDetailRowContent(
        index = 0,
        content = {
          ContentSource(contentRepository!!)
        },
        hardcodedCategory = HardcodedCategoryResponse(),
        activityRepository = activityRepository!!,
        )


    // Holds the fully fetched child list with ad items already interleaved, as produced by
    // fetchAllContent; the list-based checkAllComplete walks it.
    private val topicListItemsFullState : MutableState<List<ISourceItem>> = mutableStateOf(emptyList())
    override var topicListItemsFull : List<ISourceItem>
        set(value) {
            topicListItemsFullState.value = value
        }
        get() {
            return topicListItemsFullState.value
        }

    // Lets the UI know when assetPager has been assigned, because reading the lateinit pager
    // earlier throws.
    private val isAssetPagerInitializedState : MutableState<Boolean> = mutableStateOf(false)
    var isAssetPagerInitialized : Boolean
        set(value) {
            isAssetPagerInitializedState.value = value
        }
        get() {
            return isAssetPagerInitializedState.value
        }

    private val isLazyAssetListInitializedState : MutableState<Boolean> = mutableStateOf(false)
    var isLazyAssetListInitialized : Boolean
        set(value) {
            isLazyAssetListInitializedState.value = value
        }
        get() {
            return isLazyAssetListInitializedState.value
        }

    // Requires assetPager to be initialized by loadTopics for a post type. Each call wraps the
    // flow in a new cachedIn on the ViewModel scope, so callers should collect a single returned
    // flow rather than call this repeatedly.
    fun getAssetFlow() : Flow<PagingData<AssetEntity>> {
        return assetPager.flow.cachedIn(scope)
    }
    //endregion



    //region Init block used for the initial loading of content.
    init {
        // Kotlin runs property initializers and init blocks in declaration order, and this base
        // runs before subclass initializers, so work that refresh does synchronously can only rely
        // on members declared above this block.
        refresh()
    }

    fun loadContent() {
        // The isRefreshing flag blocks overlapping loads; it is reset inside the provider callback
        // after loadTopics has been launched, not after that launch finishes.
        if (!isRefreshing) {
            isRefreshing = true
            contentProvider.getContent(this.contentId, coroutineScope = this.scope) {
                // Content is assigned first because the following steps, including the rating and
                // the id parsing, read this.content.
                content = it
                setSectionByContentType(content.contentType)
                isLiked = it.isLiked
                likeCount = it.likeCount.toString()
                isFavorited = it.isFavorite
                favoritedCount = it.favoriteCount.toString()
                sharedCount = it.shareCount.toString()
                commentsCount = it.commentCount.toString()
                generateRatingValues(this.content)
                // Each content type keeps its child ids as a comma-separated string in a different
                // metadata model. Categories and topic-like types read albumIds, and post types
                // read assetIds. Unparseable entries are dropped through filterNotNull, and a
                // missing field or any other type yields an empty list.
                this.topicListItemIds = when (this.content.type) {
                    Type.TopicCategory -> {
                        TopicCategoryMetadata(gson, this.content.metaData).albumIds?.let {
                            TextHelp.extractCommaSeparatedLongs(it)
                        }?.filterNotNull()?.toList() ?: emptyList()
                    }

                    Type.Topic, Type.Channel, Type.Training -> {
                        TopicMetadata(gson, this.content.metaData).albumIds?.let {
                            TextHelp.extractCommaSeparatedLongs(it)
                        }?.filterNotNull()?.toList() ?: emptyList()
                    }

                    Type.TopicPost, Type.ChannelPost, Type.TrainingPost -> {
                        TopicPostMetadata(gson, this.content.metaData).assetIds?.let {
                            TextHelp.extractCommaSeparatedLongs(it)
                        }?.filterNotNull()?.toList() ?: emptyList()
                    }

                    else -> emptyList()
                }

                // When the logged-in user already holds the post's audience id, the post counts as
                // done, so completion starts as true and no completed activity is created.
                if (User.loggedInHasAudience(content.audienceIdForTopicPost)) {
                    allItemsComplete = true
                    createCompletedActivity = false
                }

                // Launched rather than awaited, so the rest of the callback finishes before the
                // children arrive. topicListItemIds must already be set here, or loadTopics
                // returns early.
                scope.launch {
                    this@BaseTopicDetailViewModel.loadTopics()
                }
                isRefreshing = false
                // Viewed analytics fire only on the first successful load, not on later refreshes.
                if (!hasBeenLoadedOnce) {
                    content.generateViewedAnalytics(section)
                }
                hasBeenLoadedOnce = true

            }
        }
    }
    //endregion

    private fun generateRatingValues(contentSourceItem: Content) {
        //generate rating values
        val df = DecimalFormat("#.#")
        df.roundingMode = RoundingMode.DOWN
        val average: Double = contentSourceItem.rating
        this.rating = df.format(average)
        val flrAA = floor(average)
        this.wholeStarsToShow = max(flrAA.toInt(), 0)
        val remainder = average - flrAA
        println("remainder = $remainder")
        // Half stars are fixed at 0, so the empty count is simply the maximum minus the whole
        // stars.
        this.halfStarsToShow = 0

        this.emptyStarsToShow =
            Constants.RATING_MAX_STARS - (wholeStarsToShow + halfStarsToShow)

        // Both branches use the same format string; any count of zero or below is shown as "0".
        this.ratingCount = if (contentSourceItem.ratingCount > 0) {
            application.getString(
                R.string.rating_count_format,
                contentSourceItem.ratingCount.toString()
            )
        } else {
            application.getString(
                R.string.rating_count_format, "0"
            )
        }
    }

    // Chooses the loading path by content type. Topic-like types produce an eager list in
    // topicListItemsFull followed by a completion check, and post types produce an asset Pager.
    // Other types load nothing.
    suspend fun loadTopics() {
        if (topicListItemIds.isEmpty()) return
        when (content.type) {
            Type.TopicCategory,
            Type.Topic,
            Type.Channel,
            Type.Training-> {

                // Combines the logged-in user's id, the app-wide filters, the parsed album ids and
                // the current search text. An empty contentTypes string is passed through as is.
                val searchParameters = TopicSearchParameters(
                    loggedInUserProvider.loggedInUser.id,
                    filters = AppCommonApplication.getApplicationFilters().map { it.toString() },
                    contentTypes = "",
                    albumIds = topicListItemIds,
                    rowName = null,
                    viewType = null,
                    createdContent = contentRepository?.getCreatedContent(),
                    searchKeyword = searchValue
                )

                // Replaces the whole list at once after every page has been fetched, so observers
                // never see a partial list.
                topicListItemsFull = fetchAllContent(
                    searchParameters,
                    contentRepository!!
                    )
                checkTopicItemsComplete()
            }
            Type.TopicPost,
            Type.ChannelPost,
            Type.TrainingPost -> {

                // The asset table is cleared first because the paging source reads the whole
                // table; otherwise assets from a previously viewed post would show up in this one.
                dbHelper.appDatabase.assetDao().clearAll()
                this@BaseTopicDetailViewModel.assetPager = Pager(
                    // Configure how data is loaded by passing additional properties to
                    // PagingConfig, such as prefetchDistance.
                    config = PagingConfig(
                        pageSize = 5,
                        initialLoadSize = 100000
                    ),
                    remoteMediator = AssetRemoteMediator(
                        assetRepository,
                        dbHelper,
                        AssetSearchParameters(
                            loggedInUserProvider.loggedInUser.id,
                            albumIds = topicListItemIds,
                            assetIds = null,
                        ),
                        true,
                        true,
                    ),
                ) {
                    // The paging source reads only the local database; the remote mediator fills
                    // that table using the album ids of this post.
                    dbHelper.appDatabase.assetDao().loadPagingSource()
                }

                this@BaseTopicDetailViewModel.refreshLazyPagingItems()
                // Set only after the pager is assigned, so a UI gating on this flag can safely
                // call getAssetFlow.
                isAssetPagerInitialized = true

            }

            else -> {
            }
        }
    }

    // Public entry point that delegates to getAllItems; it returns the children with ad items
    // interleaved.
    suspend fun fetchAllContent(searchParameters: TopicSearchParameters, contentRepository: ContentRepository): List<ISourceItem> {
        return getAllItems(searchParameters, contentRepository)
    }

    @Suppress("OPT_IN_USAGE")
    private suspend fun getAllItems(searchParameters: TopicSearchParameters, contentRepository: ContentRepository): List<ISourceItem> {
        // Pages through the repository 100 items at a time with start offsets of 0, 100, 200 and
        // so on. The loop stops at the first page that comes back empty, and since filtering
        // happens in getItems, a page with every item filtered out also ends the loop.
        var start = 0
        val size = 100
        val items = mutableListOf<ContentSourceItem>()
        do {
            val curItems = getItems(searchParameters, contentRepository, start, size)
            start += size
            items.addAll(curItems)
        } while(curItems.isNotEmpty())

        val resultItems = mutableListOf<ISourceItem>()

        // The ad frequency N controls interleaving: an ad item follows every Nth content item.
        // With N = 3 and seven items, ads go after the 3rd and 6th items. With N = 1, an ad
        // follows every item, and with 0 or less no ads are added.
        items.forEachIndexed { index, sourceItem ->
            resultItems.add(sourceItem)
            //ads_frequency 0 - no ads at all... 1 - ad for every item... 2+ - ads for every 2+ items.
            if (searchParameters.ads_frequency > 1) {
                if ((index + 1) > 0 && (index + 1) % searchParameters.ads_frequency == 0) {
                    resultItems.add(ContentSourceItem(
                        ad_mission_id = searchParameters.ads_mission_id,
                        ad_type = searchParameters.ad_type
                    ))
                }
            }
            else if (searchParameters.ads_frequency == 1) {
                //show an ad after every item, if paired with 1...
                resultItems.add(ContentSourceItem(ad_mission_id = searchParameters.ads_mission_id, ad_type = searchParameters.ad_type))
            }
        }

        return resultItems.toList()
    }

    // Forwards every search parameter to the repository for one window of the list, then applies
    // customContentCheck and wraps each surviving Content in a ContentSourceItem.
    private suspend fun getItems(key: TopicSearchParameters, contentRepository: ContentRepository, start: Int, limit: Int): List<ContentSourceItem> {

        val items = contentRepository.fetchContentList(
            key.accountId,
            start,
            limit,
            contentType = key.contentTypes,
            filters = key.filters,
            albumIds = key.albumIds,
            audienceIds = key.audienceIds,
            categoryIds = key.categoryIds,
            excludeAlbumIds = key.excludeAlbumIds,
            excludeAudienceIds = key.excludeAudienceIds,
            categoryFilterIds = key.categoryFilterIds,
            keyword = key.searchKeyword,
            sortField = key.sortField,
            descending = key.descending,
            createdContent = key.createdContent)

        return items.filter { content ->
            customContentCheck?.let { it(content) } ?: true
        }.map {content ->
            ContentSourceItem(content = content)
        }
    }
    // Marks one item as fully done in memory and re-checks the paged assets; the completion side
    // effects run only when that check finds every item complete.
    fun markAsCompleted(item: ContentDataModel) {
        item.percent_complete = 100
        checkAllComplete(lazyPagingItems)
        if (allItemsComplete) {
            updateCompletionContent(content)
        }
    }

    // Runs asynchronously on the ViewModel scope, so callers return before the audience update,
    // the analytics or postCompleted take effect.
    private fun updateCompletionContent(post: Content) {
        scope.launch {
            val postMetadata = TopicPostMetadata(gson, post.metaData)

            if (postCompleted && !forcePost) {
                return@launch
            }

            // A value of -1 means the post grants no audience. Otherwise, adding the audience id
            // to the user is what makes User.loggedInHasAudience report this post as done on the
            // next load.
            if (post.audienceIdForTopicPost != -1L) {
                accountRepository.addOrRemoveAudienceIdsToLoggedInUser(
                    listOf(post.audienceIdForTopicPost)
                )
            }

            // Completion tags are a comma-separated string in the post metadata; each non-null tag
            // is recorded as its own analytic.
            postMetadata.completionTags?.let {
                val tags = com.altazo.common.help.TextHelp.extractCommaSeparatedStrings(it)
                tags.filterNotNull().forEach {
                    AppCommonApplication.addAnalytic(tag = it)
                }
            }

            // Only the three post types record a Completed event, each under its own section;
            // other types record none.
            when (post.type) {
                Type.TopicPost-> {
                    AppCommonApplication.addAnalytic(Analytic(Category.Usage, Section.TopicPost, action = Action.Completed,))
                }
                Type.ChannelPost -> {
                    AppCommonApplication.addAnalytic(Analytic(Category.Usage, Section.ChannelsPost, action = Action.Completed,))
                }
                Type.TrainingPost-> {
                    AppCommonApplication.addAnalytic(Analytic(Category.Usage, Section.TrainingsPost, action = Action.Completed,))
                }

                else -> {}
            }

            // Launched separately, so postCompleted becomes true only after the work above has
            // been queued; because forcePost is true, this flag does not stop a repeat completion.
            scope.launch {
                postCompleted = true
            }

        }
    }

    // Counts an asset as done when it is not interactive, is a Vimeo item, or is marked completed.
    // Slots that are not loaded yet return null and are not counted. The result is true only when
    // every slot is counted and the user has scrolled to the end: 4 loaded items with 3 done gives
    // false.
    fun checkAllComplete(lazyPagingItems: LazyPagingItems<AssetEntity>): Boolean {
        if (allItemsComplete && !forcePost) {
            return true
        }
        var checkCount = 0

        for (index in 0..lazyPagingItems.itemCount - 1) {
            lazyPagingItems[index]?.let {
                if (it.metadataObj().isInteractiveContentType() && it.metadataObj().content_type_id != ContentType.VIMEO && !it.metadataObj().isCompleted()) {
                    LogCat.d("Topic Post VM", "Type:${it.metadataObj().content_type_id} - ${it.title} is not completed")
                    //check if the item should be skipped or not?
                }
                else {
                    checkCount++
                }
            }
        }
        // The previous value is kept so showCompleted fires only on a transition from not complete
        // to complete, never on repeated checks.
        previouslyComplete = allItemsComplete
        allItemsComplete = checkCount == lazyPagingItems.itemCount && didScrollToEnd

        if ((previouslyComplete != allItemsComplete) && allItemsComplete) {
            showCompleted = true
        }
        return allItemsComplete
    }

    // Called after a fresh child list is stored; it runs the completion side effects whenever the
    // whole list passes the check.
    fun checkTopicItemsComplete() {
        checkAllComplete(topicListItemsFull)
        if (allItemsComplete) {
            updateCompletionContent(content)
        }
    }

    // Ad items always count as done. Any other item must carry a Content, or the cast throws, and
    // it counts as done when the logged-in user holds that post's audience id. An empty list gives
    // a count of 0 equal to the size of 0, so only didScrollToEnd decides the result.
    private fun checkAllComplete(lazyPagingItems: List<ISourceItem>): Boolean {
        if (allItemsComplete && !forcePost) {
            return true
        }
        var checkCount = 0
        for (index in 0..lazyPagingItems.count() - 1) {
            val sourceItem = lazyPagingItems[index]

            if (sourceItem.isAd) {
                checkCount++
                continue
            }

            val content = (sourceItem.content as Content)

            if (!User.loggedInHasAudience(content.audienceIdForTopicPost)) {

                ///this check is used to check if the post has not been created yet by this user
                //leveraging the audienceIdForTopicPost field...
                LogCat.d("Topic Post VM", "Type:${content.type} - ${content.title} is not completed")
                //check if the item should be skipped or not?
            } else {

                checkCount++
            }
        }
        previouslyComplete = allItemsComplete
        // Same transition logic as the paged version: the list must be fully counted and scrolled
        // to the end, and showCompleted is raised only when the result turns from false to true.
        allItemsComplete = (checkCount == lazyPagingItems.size) && didScrollToEnd

        if ((previouslyComplete != allItemsComplete) && allItemsComplete) {
            showCompleted = true
        }
        return allItemsComplete
    }

    // Required for completion in both checks; the screen sets it once the user reaches the bottom
    // of the list.
    private val didScrollToEndState = mutableStateOf(false)
    var didScrollToEnd: Boolean
        get() {
            return didScrollToEndState.value
        }
        set(value) {
            didScrollToEndState.value = value
        }

    private val viewContentLoadedState = mutableStateOf(false)
    var viewContentLoaded: Boolean
        get() {
            return viewContentLoadedState.value
        }
        set(value) {
            viewContentLoadedState.value = value
        }

    private val previouslyCompleteState = mutableStateOf(false)
    var previouslyComplete: Boolean
        get() {
            return previouslyCompleteState.value
        }
        set(value) {
            previouslyCompleteState.value = value
        }

    // Can be set directly by loadContent for an already completed post, as well as by either
    // checkAllComplete.
    private val allItemsCompleteState = mutableStateOf(false)
    var allItemsComplete: Boolean
        get() {
            return allItemsCompleteState.value
        }
        set(value) {
            allItemsCompleteState.value = value
        }

    // Raised only on the false-to-true change of allItemsComplete; this class never clears it, so
    // the UI is expected to reset it after showing the completion.
    private val showCompletedState = mutableStateOf(false)
    var showCompleted: Boolean
        get() {
            return showCompletedState.value
        }
        set(value) {
            showCompletedState.value = value
        }

    private val postCompletedState = mutableStateOf(false)
    var postCompleted: Boolean
        get() {
            return postCompletedState.value
        }
        set(value) {
            postCompletedState.value = value
        }

    // Set to false in loadContent when the post is already complete; no method shown here sets it
    // to true.
    private val createCompletedActivityState = mutableStateOf(false)
    var createCompletedActivity: Boolean

        get() {
            return createCompletedActivityState.value
        }
        set(value) {
            createCompletedActivityState.value = value
        }

    // Defaults to true, so stat counts stay hidden unless something turns them on.
    private val hideStatCountsState : MutableState<Boolean> = mutableStateOf(true)
    override var hideStatCounts : Boolean
        set(value) {
            hideStatCountsState.value = value
        }
        get() {
            return hideStatCountsState.value
        }


}
