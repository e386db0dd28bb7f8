/*
 * Drives a retailer location detail screen: it holds the Compose state the screen reads and fills
 * it in one coroutine pass. load waits for the app's location lookup to settle and fetches the
 * retailer location. It then derives the star rating, reads stored settings and builds the tabs
 * from the app config. Next it creates one product row per active marketplace category, with ad
 * rows mixed in, and rebuilds the comments row. load and the like and favorite actions each return
 * early while isRefreshing is set. navigationSettings is lateinit, so it must be assigned before
 * the back, rating, category or website actions run.
 */
package com.altazo.views.ui.retailer

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.category.Category
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.comment.CommentSource
import com.altazo.app_common.paging.offer.DefaultOfferSearchParameters
import com.altazo.app_common.paging.offer.OfferRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.custom_list.personal.IPersonalCustomListRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.tags.TagOptions
import com.altazo.app_common.ui.tags.TagSpotterItem
import com.altazo.app_common.ui.tags.TagSpotterSuggestion
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.view_model.interfaces.IUsesStringResourceProvider
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowBackButtonViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowTitleViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultViewModelPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBackButton
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowTitle
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.sdk.services.location.LocationStatus
import com.altazo.views.R
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.retailer.interfaces.IRetailerLocationDetailCategoryWidget
import com.altazo.views.ui.retailer.interfaces.IRetailerLocationDetailSocialInteractions
import com.altazo.views.ui.retailer.interfaces.IRetailerLocationDetailTabProvider
import com.altazo.views.ui.retailer.interfaces.IRetailerLocationProvider
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultCategorySelectAndJoinParameters
import com.altazo.views.utility.navigation.defaults.RatingParameters
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.math.floor
import kotlin.math.roundToInt

//region Abstract Class
abstract class BaseRetailerLocationDetailViewModel(
    override val loggedInUserProvider: ILoggedInUserProvider,
    override var stringResourceProvider: IStringResourceProvider,
    val retailerProvider: IRetailerLocationProvider,
    val offerRepository: OfferRepository,
    override val activityRepository: ActivityRepository,
    override val adRepository: AdRepository,
    override val chatRepository: ChatRepository,
    override val contentRepository: ContentRepository,
    override val commentRepository: CommentRepository?,
    val accountRepository: AccountRepository?,
    val audienceRepository: AudienceRepository?,
    val connectionRepository: ConnectionRepository?,
    val dbHelper: DatabaseHelper,
    override val applicationRepository: ApplicationRepository,
    override val rankingRepository: RankingRepository,
    val savedStateHandle: SavedStateHandle,
    override val application: Application,
    val personalCustomListRepository: IPersonalCustomListRepository
) : ViewModel(), IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IViewModelRefreshable by DefaultRefreshable(),
    IUsesMasterNavigationSettings,
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelShowAlertDialog by DefaultShowAlertDialogViewModel(),
    IUsesStringResourceProvider,
    IDisplayVerticalListOfContentLists,
    IDisplayContent,
    IRetailerLocationDetailTabProvider,
    IRetailerLocationDetailSocialInteractions,
    IContentRateable,
    ICommentEditable,
    ICollapsableHeader,
    IRetailerLocationDetailCategoryWidget,
    IViewModelSetGetResults by DefaultSetGetResultsViewModel(),
    IViewModelShowTitle by DefaultShowTitleViewModel(false),
    IViewModelShowBackButton by DefaultShowBackButtonViewModel(true),
    IViewModelPager by DefaultViewModelPager(showPageIndicator = false)
{
    var showAppBar: Boolean by mutableStateOf(true)
    // Snapshot list, so Compose recomposes when tag suggestions are replaced or edited;
    // selectedTagsList below works the same way.
    override var suggestionsList: MutableList<TagSpotterSuggestion> =
        mutableStateListOf()

    override var selectedTagsList: MutableList<TagSpotterItem> =
        mutableStateListOf()
    override var currentTag: String by mutableStateOf("")

    override var currentTagOptions: TagOptions? by mutableStateOf(null)
    override var cursorPositionInTextField: Int by mutableIntStateOf(0)
    // Plain list, not observable; init fills it once with the @ and # triggers.
    override var tagSymbols: MutableList<TagOptions> = mutableListOf()

    init {
        initTagsOptions()
    }

    override val scope: CoroutineScope
        get() = viewModelScope

    // Each call appends two more entries. The @ pattern needs an @ at the start or after
    // whitespace, followed by one to three space-separated words that reach the end of the text:
    // for "hi @red fox" group 1 is "red fox". The # pattern takes one word only, so "see #food"
    // yields "food", while "#food now" does not match because text follows the tag.
    override fun initTagsOptions() {
        tagSymbols.add(
            TagOptions(
            '@', // user mention
            Regex("(?:^|\\s)@([^\\s@]+(?:\\s[^\\s@]+){0,2})\\s*\$"),
            { search ->
                this.searchUsersSource(search)
            },
            SpanStyle(color = Color.Blue)
        ))

        tagSymbols.add(
            TagOptions(
            '#', // hashtag audiences
            Regex("(?:^|\\s)#([^\\s#]+)\\s*\$"),
            { search -> this.searchHashTagsSource(search) },
            SpanStyle(fontWeight = FontWeight.Bold)
        ))
    }

    // Searches the logged-in user's friends, contacts, followers and followings for the typed
    // text, asking for the first 20 (start 0, limit 20) near the last known app location.
    // connectionRepository must be non-null here, or the !! throws. The title is the handle, or
    // the name when the handle is blank. The subtitle carries the name only when the handle took
    // the title, so a name never shows twice.
    suspend fun searchUsersSource(tag: String): List<TagSpotterSuggestion> {
        val connectionList = connectionRepository!!.fetchConnectionListByName(
            tag,
            loggedInUserProvider.loggedInUser.id,
            start = 0,
            limit = 20,
            listOf(
                ConnectionApiMap.FRIENDS,
                ConnectionApiMap.CONTACT,
                ConnectionApiMap.FOLLOWER,
                ConnectionApiMap.FOLLOWING
            ),
            location = AppCommonApplication.lastLocation
        )

        return connectionList.map {
            TagSpotterSuggestion(
                title = it.handle.ifBlank { it.name },
                subtitle = if(it.handle.isNotBlank()) it.name else "",
                imageUrl = it.photoUrl,
            )
        }
    }

    // The regex capture drops the #, so it is added back: typing "#food" searches "#food", limited
    // to hashtag audiences. A null audienceRepository, or a null search result, gives an empty
    // list.
    suspend fun searchHashTagsSource(tag: String): List<TagSpotterSuggestion> {
        return audienceRepository?.searchAudience(
            loggedInUserProvider.loggedInUser.id,
            keyword = "#$tag",
            audienceTypes = Constants.AUDIENCE_TYPE_HASHTAG
        )?.map {
            TagSpotterSuggestion(
                title = it.name,
                subtitle = it.description
            )
        }?: emptyList()
    }

    // Set after the first fetch in load, which uses it so viewed analytics fire once per view
    // model.
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)
    // Separate from the pager this class delegates to: this one's pageCount follows the number of
    // header images, the delegated one's follows the tab count.
    var headerImagePager: IViewModelPager = DefaultViewModelPager()

    // Builds a new Content from the current retailer location on each read, so it reflects
    // whatever load last stored.
    override val commentableContent: Content
        get() = Content(content)

    // On success the comments row reloads so the new comment appears; on failure nothing is
    // refreshed.
    override fun CreateComment(context: Context) {
        this.createComment(context, scope) {
            if(it)
                myListRowContent.refreshLazyPagingItems()
        }
    }
    // On success the removed comment is published in the observable deletedComment.
    override fun DeleteComment(context: Context, comment: Comment) {
        this.deleteComment(context, comment, scope) {
            if(it)
                deletedComment = comment
        }
    }
    override fun EditComment(context: Context, comment: Comment) {
        this.editComment(context, comment, scope) {

        }
    }
    // RefreshComments raises requiresRefresh as a one-shot signal and CommentsRefreshed lowers it
    // again.
    override fun RefreshComments() {
        requiresRefresh = true
    }

    override fun CommentsRefreshed(value: Boolean) {
        requiresRefresh = false
    }

    // Reading this before assignment throws UninitializedPropertyAccessException.
    override lateinit var navigationSettings: MasterNavigationSettings

    override var showTabs: Boolean by mutableStateOf(true)
    // Starts as a single None placeholder; updateTabs replaces it with the filtered default tabs.
    override var contentTabs: List<RetailerLocationDetailTabType> by mutableStateOf(listOf(
        RetailerLocationDetailTabType.None))
    // Empty until updateTabs copies the app config's marketplace section here; load builds the
    // product rows from it right after that call, so the two steps must stay in that order.
    override var hardcodedCategoryAds: HardcodedCategoryAdResponse by mutableStateOf(
        HardcodedCategoryAdResponse()
    )
    override var onScrollDeltaChanged: (delta: Float) -> Unit = {
        // no-op by default
    }
    override var additionalCollapsableHeights: Map<String, Dp> =
        mutableStateMapOf()
    // Keyed by name; minHeight reads the "DetailContent" entry.
    override var collapsables: MutableMap<String, CollapsableItem> =
        mutableStateMapOf()
    override var scrollScaleFactor: Float by mutableFloatStateOf(1f)
    // Max height starts at Int.MAX_VALUE, so minHeight is very large until real layout constraints
    // are stored here.
    override var maximumConstraints: Constraints by mutableStateOf(
        Constraints(0, Int.MAX_VALUE, 0, Int.MAX_VALUE))

    // Hidden until load has built the product rows.
    override var showCategoryWidget: Boolean by mutableStateOf(false)
    override var showCategoryWidgetAddCTA: Boolean by mutableStateOf(true)

    // categories and categoryCount read through to content, so they change whenever load replaces
    // it.
    override val categories: List<Category>
        get() = content.categories
    override val categoryCount: Int
        get() = content.categoryCount

    // Read from saved state under "retailer_id"; -1 when the key is absent, and load passes it
    // unchanged to the provider.
    var retailerLocationId: Long =
        savedStateHandle.get<Long>("retailer_id") ?: -1

    var retailerIdIsLocationId: Boolean by mutableStateOf(true)
    var retailerOwnerId: Long = -1
    // Placeholder with id -1 and an empty title until load; when the provider returns null, load
    // keeps the previous value.
    override var content: RetailerLocation by mutableStateOf(RetailerLocation(-1,""))
    // -1 means no stored filter: buildOfferMediator sends null instead of a one-item list for this
    // id and appContentFilterId.
    var appContentCategoryId: Long = -1
    var appContentFilterId: Long = -1
    val productsLazyListState: ILazyListState = DefaultLazyListState()
    // Product and ad rows for the Products tab; load clears and refills it on every run.
    var productsContentList: MutableList<ContentDetailRowContent> =
        mutableStateListOf()
    override var sharedCount: String by mutableStateOf("")
    override var hideStatCounts: Boolean by mutableStateOf(false)
    // Reads through to content on each access, so it follows every reload.
    override var contentId: Long = -1
        get() = content.retailerLocationId

    // Index 0 is Comments with the default tab order.
    override fun initialLandingPage(): Int = 0
    override val showRating: Boolean by mutableStateOf(true)
    // Placeholder shown before load replaces it with the truncated rating.
    override var rating: String by mutableStateOf("5.0")
    override var ratingCount: String  by mutableStateOf("")
    // Before load, every star counts as whole and none as half or empty.
    override var wholeStarsToShow: Int by mutableIntStateOf(
        Constants.RATING_MAX_STARS)
    override var halfStarsToShow: Int by mutableIntStateOf(0)
    override var emptyStarsToShow: Int by mutableIntStateOf(0)
    // Opens the rating screen for this location's id, with "RETAILER_LOCATION" as the type.
    override var onClickRating: () -> Unit =
        { navigationSettings.toRating(RatingParameters(contentId, "RETAILER_LOCATION")
        )
        }

    // Goes through load, so its isRefreshing guard drops a refresh requested while one is already
    // running.
    override fun refresh() {
        load()
    }
    // Subclasses decide what happens with the category ids picked by the user.
    abstract fun onCategoryIdsResult(categoryIds: List<Long>)

    override val showFavoriteButtonContent: Boolean
        get() = true
    override val showLikeButtonContent: Boolean
        get() = true
    override val showRowHeaders: Boolean
        get() = true
    override val showShareButtonContent: Boolean
        get() = true
    override val showSocialInteractions: Boolean
        get() = true

    override fun performComment(
        context: Context, content: RetailerLocation, completionBlock: suspend () -> Unit
    ) {
    }

    override fun performLikeUnlike(
        context: Context, content: RetailerLocation, completionBlock: suspend () -> Unit
    ) {
        // The tap is dropped while isRefreshing is set. The flag is raised before launching, so a
        // second tap before the coroutine starts is also dropped. The like/unlike itself runs in
        // performLikeUnlikeBlock with this view model and completionBlock.
        if(isRefreshing)
            return
        isRefreshing = true
        scope.launch {
            performLikeUnlikeBlock(content, this@BaseRetailerLocationDetailViewModel,
                completionBlock)
        }
    }

    override fun performFavorite(
        context: Context, content: RetailerLocation, completionBlock: suspend () -> Unit
    ) {
        // Same guard as like: dropped while isRefreshing is set, which is raised before the
        // favorite block is launched.
        if(isRefreshing)
            return
        isRefreshing = true
        scope.launch {
            performFavoriteBlock(content, this@BaseRetailerLocationDetailViewModel,
                completionBlock)
        }
    }

    override fun performShare(
        context: Context, content: RetailerLocation, completionBlock: suspend () -> Unit
    ) {
       // Unlike like and favorite, share neither checks nor sets isRefreshing, so it can run
       // during a load.
       scope.launch {
           performShareBlock(content,this@BaseRetailerLocationDetailViewModel, context)
       }
    }

    // Full reload; returns at once if one is running. The steps share one coroutine, and their
    // order matters. Content comes before the rating and tabs. Settings come before the product
    // rows, whose mediators read the filter ids. updateTabs comes before the product rows because
    // it fills hardcodedCategoryAds.
    fun load() {
        if (isRefreshing) return
        isRefreshing = true
        // The dialog stays up until the end of the launched coroutine.
        setLoading(true,
            application.getString(R.string.loading)
        )

        scope.launch {
            // first wait for location
            while (AppCommonApplication.locationStatus == LocationStatus.Init ||
                AppCommonApplication.locationStatus == LocationStatus.Loading){
                // Polls every 100 ms while the status is Init or Loading, so later searches use a
                // settled location; any other status ends the wait.
                delay(100)        // wait until the location is available
            }

            // On a null result the current content is kept.
            content = retailerProvider.getRetailerLocation(
                loggedInUserProvider.loggedInUser.id,
                retailerLocationId) ?: content

            // Uses the value from before this load, so only the first load records a view.
            if(!hasBeenLoadedOnce)
                content.generateViewedAnalytics(section)

            hasBeenLoadedOnce = true
            title = content.title
            showTitle = true
            val df = DecimalFormat(
                "#.#"
            )
            // One decimal, truncated rather than rounded: 3.79 shows "3.7" and 4.0 shows "4".
            df.roundingMode = RoundingMode.DOWN
            content.rating.let {
                rating = df.format(it)
                // Traced for a rating of 3.7: whole = min(RATING_MAX_STARS, floor(3.7)) = 3 when
                // the maximum is at least 3. The remainder 0.7 rounds to 1 half star, and empty =
                // maximum − 3 − 1. For 3.4 the remainder 0.4 rounds to 0, so no half star is
                // shown. Negative whole and half counts are clamped to 0.
                val whole = Constants.RATING_MAX_STARS.toDouble()
                    .coerceAtMost(floor(it))
                wholeStarsToShow = whole.toInt().coerceAtLeast(0)
                val remainder =  it - whole
                println("remainder = $remainder")
                halfStarsToShow = remainder.roundToInt().coerceAtLeast(0)
                emptyStarsToShow = Constants.RATING_MAX_STARS.coerceAtMost(
                    Constants.RATING_MAX_STARS - wholeStarsToShow - halfStarsToShow
                )
                // Both branches format the same resource; a count of zero or less is shown as 0.
                ratingCount = if(content.ratingCount > 0) {
                    stringResourceProvider.getString(
                        R.string.rating_count_format,
                        content.ratingCount
                    )
                }else {
                    stringResourceProvider.getString(
                        R.string.rating_count_format,
                        0
                    )
                }
            }

            sharedCount = ""
            // Header pager pages equal the image URL count, 0 when there are none.
            headerImagePager.pageCount = content.imageUrls.size
            // first() takes the settings as they are now; later changes reach this screen only on
            // the next load.
            val settings = SettingsProtocImpl.getSettingsDataStore(application).data.first()
            appContentCategoryId = settings.appContentCategoryId
            appContentFilterId = settings.appContentFilterId
            optionalActivityCoverImages = settings.textPostAssetsList

            // Suspends for the app config; it must finish before the block below reads
            // hardcodedCategoryAds.
            updateTabs()

            // build the product rows from the active marketplace categories
            hardcodedCategoryAds.let {
                // Ads use the overall marketplace ad settings, and ads_frequency sets the spacing
                // of ad rows.
                val ads = it.overall
                val frequency = ads.ads_frequency
                var adCountCount = 0
                productsContentList.clear()
                // Only active categories get rows, sorted by ascending order, and index counts
                // within that filtered list. With a frequency of 3 and seven active categories,
                // the rows are C0, C1, C2, Ad0, C3, C4, C5, Ad1, C6. Ads go before indexes 3 and
                // 6, and adCountCount numbers them 0 and 1. A frequency of 0 or less inserts no
                // ads.
                it.categories.filter {
                    it.active
                }.sortedBy { it.order }.forEachIndexed { index, item ->
                    if(item.active) {
                        // insert an ad row before every `frequency`-th category row
                        if ((index > 0) && (frequency > 0) && (index % frequency == 0)) {
                            createAdContent(productsContentList, item, adCountCount++, ads)
                        }
                        // Each category row asks for PRODUCT and MEDIA offers; the category's own
                        // ids are passed along as well.
                        createContentList(
                            productsContentList,
                            item,
                            listOf(OfferType.PRODUCT, OfferType.MEDIA),
                            item.categories
                        )
                    }
                }
                showCategoryWidget = true
            }

            // refresh the product rows so their data gets loaded
            for(row in productsContentList){
                // Rows are all created first, then each calls refreshLazyPagingItems so its paging
                // data loads with the new mediator.
                row.refreshLazyPagingItems()
            }

            // refresh the retailer comment rows
            refreshComments()

            // Reached after every step above; clears the guard so the next load or like can start,
            // then hides the dialog.
            isRefreshing = false
            setLoading(false)
        }
    }

    // Replaces the comments row with one bound to the logged-in user and the current content's id,
    // so it must run after content is loaded; load calls it last. The comments factory
    // force-unwraps commentRepository, which must be non-null when the source is created.
    // Assigning a new object to the state-backed myListRowContent makes its readers recompose.
    fun refreshComments() {
        // retailer comments row
        myListRowContent = ContentDetailRowContent(
            index = 0,
            userId = loggedInUserProvider.loggedInUser.id,
            hardcodedCategory = HardcodedCategoryResponse(),
            comments = {
                CommentSource(
                    this.commentRepository!!,
                    this.activityRepository!!,
                    this.loggedInUserProvider.loggedInUser.id
                )
            },
            activityRepository = activityRepository!!,
            notableId = content.retailerLocationId,
            notableType = ClassNameApiMap.RETAILER_LOCATION.toString(),
        )

        // refresh so the lazy load picks up the new data
        myListRowContent.refreshLazyPagingItems()

    }

    // Copies the marketplace section into hardcodedCategoryAds and drops None entries. It hides
    // the tabs if none remain. Each tab then gets its localized title, has its row index reset to
    // -1 and reloads its row. The delegated pager's pageCount follows the tab count: three with
    // the default list.
    private suspend fun updateTabs() {
        // create a new list to update the tabs and reassign to contentTabs
        val updateTabList = getDefaultTabsForType().toList()
        val appConfig = applicationRepository.getAppConfigResponse()
        hardcodedCategoryAds = appConfig.marketplace

        // remove the None tabs
        val mask = updateTabList.filter { it != RetailerLocationDetailTabType.None }

        if (mask.isEmpty())
            showTabs = false

        contentTabs = mask.toMutableList()

        // assign the tab titles and refresh each tab's row content
        contentTabs.forEach {
            it.tabTitle = stringResourceProvider.getString(it.title)
            it.rowContent.index = -1
            it.rowContent.refreshLazyPagingItems()
        }
        // assign
        pageCount = contentTabs.size
    }

    // Fixed order; initialLandingPage 0 opens on Comments.
    private fun getDefaultTabsForType(): List<RetailerLocationDetailTabType> {
        return mutableListOf(
            RetailerLocationDetailTabType.Comments,
            RetailerLocationDetailTabType.About,
            RetailerLocationDetailTabType.Products,
        )
    }

    // Passes this view model's activity repository along; contentIndex is the running ad number
    // from load.
    private fun createAdContent(
        contentList: MutableList<ContentDetailRowContent>,
        item: HardcodedCategoryResponse,
        contentIndex: Int,
        overallAdResponse: HardcodedAdResponse
    ) {
        ContentDetailRowContent.createAdContent(
            contentList = contentList,
            item = item,
            contentIndex = contentIndex,
            overallAdResponse = overallAdResponse,
            activityRepository = activityRepository!!
        )
    }

    // Appends one product row. offerTypes must be non-empty, since only its first element is read.
    // The mediator and paging source are lambdas, so buildOfferMediator runs only when the row
    // calls it, and then reads content and the filter ids as they are at that moment. The paging
    // source reads offers from the local database by key.
    private fun createContentList(
        contentList: MutableList<ContentDetailRowContent>,
        item: HardcodedCategoryResponse,
        offerTypes: List<OfferType>,
        categoryIds: List<Long> = emptyList()
    ) {
        val contentDetailRowContent = ContentDetailRowContent(
            index = 0,
            userId = loggedInUserProvider.loggedInUser.id,
            hardcodedCategory = item,
            activityRepository = null,
            contentType = offerTypes[0].toString(),
            offerMediator = { buildOfferMediator(item) },
            offerPagingSourceFactory = { _, key ->
                dbHelper.appDatabase.offerDao().loadPagingSource(key)
            }
        )
        contentList.add(contentDetailRowContent)
    }

    // Builds the offer search for one category row. Album type strings that valueOfOrNull cannot
    // map, or that map to NULL, are dropped; an empty albumTypes gives an empty list.
    fun buildOfferMediator(
        category: HardcodedCategoryResponse
    ): OfferRemoteMediator {
        // build the search parameters for the remote mediator
        val offerTypes =
            if(category.albumTypes.isNotEmpty()) {
                category.albumTypes.map {
                    OfferType.valueOfOrNull(
                        it
                    )
                }.filterNotNull()
                    .filter { it != OfferType.NULL }
            } else{
                emptyList()
            }
        // Search for this location only. A -1 category or filter id becomes null, and a stored id
        // becomes a one-item list. The range is a fixed 50000.0. The ad type falls back to
        // LEADERBOARD when the category has none. viewType is the section's string form.
        val parameters = DefaultOfferSearchParameters(
            retailerLocationIds = listOf(content.retailerLocationId),
            offerTypes = offerTypes,
            categoryIds =
            when(appContentCategoryId) {
                -1L -> null
                else -> listOf(appContentCategoryId)
            },
            filterIds =
            when(appContentFilterId) {
                -1L -> null
                else -> listOf(appContentFilterId)
            },
            location = AppCommonApplication.lastLocation,
            rowName = category.title,
            accountId = loggedInUserProvider.loggedInUser.id,
            searchRange = 50000.0,
            ad_type = category.ad_type ?: CreativeType.LEADERBOARD,
            ads_frequency = category.ads_frequency,
            ads_mission_id = category.ads_mission_id,
            viewType = section.toString(),
            specialOfferTypes = listOf(SpecialOfferType.ALL)
        )
        val mediator = OfferRemoteMediator(
            offerRepository = offerRepository,
            dbHelper = dbHelper,
            searchParameters = parameters,
            loadAll = false,
            useTempDb = false
        )
        return mediator
    }

    override var commentText  by mutableStateOf(
        AnnotatedString("")
    )
    override var deletedComment: Comment? by mutableStateOf(null)
    override var editComment: Comment? by mutableStateOf(null)
    override var editingComment: Boolean by mutableStateOf(false)
    override var requiresRefresh: Boolean by mutableStateOf(false)
    override var listVisibilityChanged: Boolean by mutableStateOf(false)
    // Used both for the viewed analytics in load and as the offer search viewType.
    override var section: Section = Section.RetailerDetail
    override var brandBackgroundImageAssetUrl: String = ""
    override var charityBackgroundImageAssetUrl: String = ""
    override val optionalCoverImages: List<String> = emptyList()
    /**
     * Overrides the default set of cover images
     */
    override var optionalActivityCoverImages: List<String> = emptyList()
    override var hideAudienceIdsSubtitle: List<Long> = listOf()

    // Placeholder row with no user and no activity repository; refreshComments replaces it during
    // load. The comments lambda reads the repositories only when the source is created.
    var myListRowContent: ContentDetailRowContent by mutableStateOf(
        ContentDetailRowContent(
            index = 0,
            hardcodedCategory = HardcodedCategoryResponse(),
            comments = {
                CommentSource(
                    this.commentRepository!!,
                    this.activityRepository!!,
                    this.loggedInUserProvider.loggedInUser.id
                )
            },
            activityRepository = null,
        )
    )
    // Delegates to navigationSettings and always reports the back press as handled.
    override fun onBackClicked(isSystemBack: Boolean): Boolean {
        navigationSettings.onBack()
        return true
    }

    // The root id is a string resource parsed with toLong, which throws NumberFormatException
    // unless the resource is a plain integer. The current category ids are passed as preselected.
    override fun navigateToCategorySelection() {
        navigationSettings.toCategorySelectAndJoin(
            DefaultCategorySelectAndJoinParameters(
                categoryId =
                application.resources.getString(
                    R.string.retailer_location_root_category_id
                ).toLong(),
                selectedCategoryIds =
                    content.categories.map {
                        it.categoryId
                    }
            )
        )
    }

    // region detail screen layout

    /** Height of the call-to-action row (phone, address, website). */
    val callToActionSectionHeight: Dp = 56.dp
    /** The call-to-action buttons are drawn on the row's own tinted shape, without their own. */
    val applyNoBackground: Boolean = true
    val callToActionIconSize: Dp = 20.dp
    val callToActionIconOffset: DpOffset = DpOffset.Zero
    val callToActionTextOverlayWrap: Boolean = false
    val callToActionTextOverlayModifier: PaddingValues = PaddingValues(horizontal = 8.dp)
    val callToActionTextSize: TextUnit = 12.sp

    /** Background and shape of the header/tabs block and of the pager below it. */
    val lazyColumnBackground: Color = Color.Transparent
    val lazyColumnBackgroundPlaceholder: Color = Color.Transparent
    val lazyColumnShape: Shape = RoundedCornerShape(12.dp)

    /**
     * The pager keeps at least the screen height left under the header and tabs block, so a
     * short page does not collapse the list.
     */
    val minHeight: State<Dp> = derivedStateOf {
        // Converts the pixel max height to dp: 2400 px at density 3.0 gives 800 dp. A 300 dp
        // "DetailContent" collapsable then leaves 500 dp, and a header taller than the screen
        // yields 0 dp. derivedStateOf recomputes only when snapshot state it reads changes.
        val screen = (maximumConstraints.maxHeight / application.resources.displayMetrics.density).dp
        (screen - getCollapsable("DetailContent").collapsableHeight).coerceAtLeast(0.dp)
    }

    /** The page drawn for each tab; tabs without an entry (Related, Comments) show an empty page. */
    val contentTabsMap: Map<RetailerLocationDetailTabType, State<@Composable () -> Unit>> = mapOf(
        RetailerLocationDetailTabType.Products to mutableStateOf(@Composable {
            // The rows and scroll state live in the view model, so the Products page keeps them
            // across recompositions.
            ProductListView(
                modifier = Modifier.fillMaxWidth(),
                viewModel = this,
                lazyListState = productsLazyListState,
                contentList = productsContentList
            )
        }),
        RetailerLocationDetailTabType.About to mutableStateOf(@Composable {
            AboutView(modifier = Modifier.fillMaxWidth(), viewModel = this)
        })
    )

    /** Opens the dialer with the location's phone number. */
    fun onPhoneClicked(context: Context, phoneText: String) {
        // ACTION_DIAL fills in the dialer without placing the call. The number is URI-encoded so
        // characters such as # or spaces survive. FLAG_ACTIVITY_NEW_TASK lets a non-Activity
        // context start it.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneText)))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Opens the maps app searching for the location's address. */
    fun onMapsClicked(context: Context, addressText: String) {
        // A geo:0,0 URI with a q parameter asks a maps app to search for the encoded address;
        // startActivity throws ActivityNotFoundException if no app can handle it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(addressText)))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Opens the location's website in the in-app browser. */
    fun onWebsiteClicked(context: Context, webUrl: String) {
        val url = if (webUrl.startsWith("http://") || webUrl.startsWith("https://")) webUrl else "https://$webUrl"
        navigationSettings.toInternalBrowser(scope, url, true)
    }
    // endregion
}
//endregion
