/*
 * Backs a single content card in a Compose list: it holds the shown Content as observable state,
 * hands its title, counts and owner details to the card, and turns taps into analytics events and
 * navigation. The social counters read and write straight through to the Content, and Quiz items
 * are excluded from like, favorite and share. A tap on the card is routed first by the contentType
 * string and then by Type. Channel, training and group items first go through an access check,
 * which compares the user's audience tags with the album's lock rules and may show a subscription
 * prompt or a locked dialog instead of opening the item. contentDisplay and navigationSettings
 * must be assigned before the card is drawn or tapped, and optionalCoverAssetUrls must be set
 * before assignContent is called for a random cover to be picked.
 */
package com.altazo.skylab_views.ui.card

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.IAccessLocked
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.group.GroupMetaData
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.completableaction.CompletableActionRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.view_model.defaults.DefaultFormatTimeViewModel
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.utility.ICardCellHeaderIdentification
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.AudienceResponse
import com.altazo.skylab_views.R
import com.altazo.skylab_views.ui.card.interfaces.ICardCellViewModel
import com.altazo.skylab_views.ui.card.interfaces.IViewModelJoinable
import com.altazo.skylab_views.ui.interfaces.viewmodel.IViewModelChannelCheck
import com.altazo.views.di.iap.IIapAccessHelper
import com.altazo.views.ui.card.interfaces.ICardCellHeaderOptions
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.content_detail.interfaces.IContentBackgroundImageProvider
import com.altazo.views.ui.topic.ITopicSocialButtons
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters
import com.altazo.views.utility.navigation.defaults.OfferDetailParameters
import com.altazo.views.utility.navigation.defaults.RetailerDetailParameters
import com.altazo.views.utility.navigation.defaults.TopicDetailParameters
import com.altazo.white_label.data_model.ChannelAlbumMetaData
import com.altazo.white_label.data_model.ChannelUtils
import com.altazo.white_label.repository.WhiteLabelRepository
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Implements several card interfaces at once. Most members are overrides whose values come from
 * the current content. IViewModelFormatTime is delegated to a DefaultFormatTimeViewModel instance
 * created with each view model.
 */
class ContentCardCellViewModel @Inject constructor(
    override val appCommonRepositories: AppCommonRepositories,
    override val contentRepository: ContentRepository?,
    override val activityRepository: ActivityRepository?,
    val adRepository: AdRepository?,
    override val rankingRepository: RankingRepository?,
    override val completableActionRepository: CompletableActionRepository?,
    val whiteLabelRepository: WhiteLabelRepository,
    override val loggedInUserProvider: ILoggedInUserProvider,
    private val stringResourceProvider: IStringResourceProvider,
    private val iapAccessHelper: IIapAccessHelper,
    val application: Application?,
) : ViewModel(),
    ICardCellViewModel<Content>,
    ISocialInteractionInfoProvider<Content>,
    IViewModelFormatTime by DefaultFormatTimeViewModel(),
    IViewModelJoinable, ITopicSocialButtons,
    IViewModelChannelCheck,
    ICardCellHeaderIdentification,
    IContentBackgroundImageProvider,
    ICardCellHeaderOptions {

    /**
     * Supplies the section and the background image URL. It is lateinit, so reading section or
     * calling getBackgroundImageUrl before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentDisplay: IDisplayContent

    /**
     * When non-null, this value replaces content.distance in the distance getter.
     */
    private var distanceOverride: Double? = null

    /**
     * A plain field, not Compose state, so changing it does not by itself redraw the card. isAdmin
     * returns this value.
     */
    var isLoggedInUserAdmin: Boolean = false

    /**
     * Receives every navigation call made here, including the one from the default locked-content
     * handler. It must be assigned before any tap handler or access check runs.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    override fun getBackgroundImageUrl(content: Content): String =
        contentDisplay.getBackgroundImageUrl(content)

    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Compose state holding the shown item. It starts as an empty Content until assignContent
     * replaces it.
     */
    override var content: Content by mutableStateOf(Content())

    override var backgroundImageUrl by mutableStateOf("")

    /**
     * These values and headerIdentificationId are read from the initial empty Content when the
     * view model is constructed. Assigning a different content later does not update them.
     */
    override val identificationIconUrl by mutableStateOf(content.identificationIconUrl)
    override val identificationTitle by mutableStateOf(content.identificationTitle)

    override val headerIdentificationId: Long by mutableLongStateOf(content.headerIdentificationId)

    /**
     * Both widths start from the initial Content's cellWidth and are independent state after that,
     * so each one has to be overwritten separately.
     */
    override var image_width by mutableStateOf(content.cellWidth)

    override var cell_width by mutableStateOf(content.cellWidth)

    /**
     * Replaces the shown item and fills in a cover when the item has none. The cover is picked
     * from optionalCoverAssetUrls, so that list must be set first; with an empty list the cover
     * becomes an empty string. The Content passed in is modified in place.
     */
    fun assignContent(content: Content) {
        this.content = content

        if (content.defaultCoverImage.isNullOrBlank()) {
            content.defaultCoverImage = getRandomCoverUrl()
        }
    }

    /**
     * The count properties expose numeric Content fields as strings for the card and parse the
     * strings back on write. A non-numeric string makes toLong throw NumberFormatException: "12"
     * stores 12, but "12k" throws.
     */
    override var likeCount: String
        get() {
        return content.likeCount.toString()
    }
        set(value) {
        content.likeCount = value.toLong()
    }



    override var isLiked: Boolean
        get() {
        return content.isLiked
    }
        set(value) {
        content.isLiked = value
    }



    override var isFavorited: Boolean
        get() {
        return content.isFavorite
    }
        set(value) {
        content.isFavorite = value
    }



    override var favoritedCount: String
        get() {
        return content.favoriteCount.toString()
    }
        set(value) {
        content.favoriteCount = value.toLong()
    }



    override var sharedCount: String
        get() {
        return content.shareCount.toString()
    }
        set(value) {
        content.shareCount = value.toLong()
    }



    /**
     * The comment count is an Int on Content, so this setter uses toInt. toInt also throws for
     * values outside the Int range, such as "3000000000".
     */
    override var commentsCount: String
        get() {
        return content.commentCount.toString()
    }
        set(value) {
        content.commentCount = value.toInt()
    }



    /**
     * Height of the social button row, null until something assigns it.
     */
    var socialButtonAreaHeight by mutableStateOf<Dp?>(null)

    /**
     * Candidate cover URLs that getRandomCoverUrl chooses from when a content has no default
     * cover.
     */
    var optionalCoverAssetUrls: List<String> = emptyList()

    /**
     * Passed as parentContentAlbumId when content detail is opened. It stays -1 until a parent is
     * assigned.
     */
    var parentContentAlbumId: Long = -1L

    /**
     * A tap on a Quiz item does nothing, and completionBlock is not run for it. Every other type
     * falls through to the ICardCellViewModel default implementation.
     */
    override fun performLikeUnlike(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {
        when (content.type) {
            Type.Quiz -> {

            }

            else -> {
                super<ICardCellViewModel>.performLikeUnlike(context, content, completionBlock)
            }
        }

    }

    /**
     * Same Quiz rule as performLikeUnlike: no action and no completion callback for Quiz items.
     */
    override fun performFavorite(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {
        when (content.type) {
            Type.Quiz -> {

            }

            else -> {
                super<ICardCellViewModel>.performFavorite(context, content, completionBlock)
            }
        }
    }

    /**
     * Same Quiz rule as performLikeUnlike: shares of Quiz items are ignored and completionBlock is
     * skipped.
     */
    override fun performShare(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {
        when (content.type) {
            Type.Quiz -> {

            }

            else -> {
                super<ICardCellViewModel>.performShare(context, content, completionBlock)
            }
        }
    }

    /**
     * Unlike the other social actions, this one runs completionBlock for every type, Quiz
     * included, because the launch comes after the when. For non-Quiz types it records analytics
     * under the current section and then opens the content detail on its comments tab.
     */
    override fun performComment(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {
        when (content.type) {
            Type.Quiz -> {

            }

            else -> {
                // Each tap records three analytics events: a click without tags, a click tagged
                // with the title, and a view tagged with the title. Each event carries the title,
                // contentType and id as custom fields.
                AppCommonApplication.addAnalytic(
                    Analytic(
                        category = Category.Usage,
                        section = section,
                        type = content.type,
                        action = Action.Comment_Clicked
                    ),
                    customMessage = content.title,
                    customType = content.contentType,
                    customId = content.id,
                )
                AppCommonApplication.addAnalytic(
                    Analytic(
                        category = Category.Usage,
                        section = section,
                        type = content.type,
                        action = Action.Comment_Clicked,
                        tags = listOf(content.title)
                    ),
                    customMessage = content.title,
                    customType = content.contentType,
                    customId = content.id,
                )

                AppCommonApplication.addAnalytic(
                    Analytic(
                        category = Category.Usage,
                        section = section,
                        type = content.type,
                        action = Action.Comment_Viewed,
                        tags = listOf(content.title)
                    ),
                    customMessage = content.title,
                    customType = content.contentType,
                    customId = content.id,
                )
                navigationSettings.toContentDetail(
                    ContentDetailParameters(
                        contentAlbumId = content.albumId,
                        contentType = content.contentType,
                        landingViewName = "commentsTab"
                    )
                )
            }
        }

        // The callback runs as a coroutine on viewModelScope, so it may suspend and is cancelled
        // if the view model is cleared.
        scope.launch {
            completionBlock()
        }
    }

    /**
     * Delegates to Content and passes the section, which is read from contentDisplay.
     */
    fun generateClickedAnalytics(content: Content) {
        content.generateClickedAnalytics(section)
    }

    /**
     * News cards hide the description; every other type shows it.
     */
    fun showDescription(content: Content): Boolean {
        return when (content.type) {
            Type.News -> {
                false
            }

            else -> {
                true
            }
        }
    }

    override val showLikeButtonContent: Boolean
        get() {
        return true
    }

    override val showCommentButtonContent: Boolean
        get() {
        return true
    }

    override val showFavoriteButtonContent: Boolean
        get() {
        return true
    }

    override val showShareButtonContent: Boolean
        get() {
        return true
    }

    /**
     * Episode and CustomList cards show an overflow menu in the header; every other type shows the
     * favorite control.
     */
    override val cardCellHeaderOption: ICardCellHeaderOptions.CardCellHeaderOptions
        get() {
        return when (content.type) {
            Type.Episode, Type.CustomList -> {
                ICardCellHeaderOptions.CardCellHeaderOptions.Overflow
            }

            else -> {
                ICardCellHeaderOptions.CardCellHeaderOptions.Favorite
            }
        }
    }

    // The stored value is kept, but reads always come from the content display.
    override var section: Section = Section.Undefined
        get() = contentDisplay.section


    /**
     * Evaluated once at construction from the initial empty Content, so the starting value depends
     * on that Content's default type. Later calls to assignContent do not recompute it; it only
     * changes when assigned directly.
     */
    override var useBlurredCoverImage: Boolean by mutableStateOf(
        when (content?.type) {
            Type.Episode, Type.Series, Type.CustomList -> true
            else -> false
        }
    )

    override var cardBackgroundColor: Color by mutableStateOf(Color.Black)

    /**
     * Replaceable handler that runs when an access check denies access and no subscription prompt
     * was shown. The default handler ignores the view model argument, reads the locked message
     * from resources and opens an alert dialog with a fixed result key.
     */
    var onShowContentAccessLocked: (Context, ContentCardCellViewModel) -> Unit = { context, _ ->
        val message = context.getText(com.altazo.views.R.string.message_content_is_locked).toString()
        navigationSettings.toAlertDialog(
            DefaultNavigateToAlertDialogParameters(
                message = message,
                resultKey = "CONTENT_ACCESS_LOCKED_RESULT_KEY"
            )
        )
    }

    /**
     * Returns a uniformly random element. For example, with three URLs Random.nextInt(3) yields 0,
     * 1 or 2. With no URLs it returns an empty string instead of throwing.
     */
    private fun getRandomCoverUrl(): String {
        return if (optionalCoverAssetUrls.isNotEmpty()) {
            val randomIndex = Random.nextInt(optionalCoverAssetUrls.size)
            optionalCoverAssetUrls[randomIndex]
        } else {
            ""
        }

    }

    var coverImageUrl: String by mutableStateOf("")

    /**
     * Starts as true, so stat counts stay hidden until the stored setting has been read in init.
     */
    override var hideStatCounts: Boolean by mutableStateOf(true)

    /**
     * Runs during construction, while optionalCoverAssetUrls still holds its empty initial list. A
     * blank default cover on the initial Content therefore becomes an empty string here; random
     * covers only come from assignContent.
     */
    init {
        if (content.defaultCoverImage.isNullOrBlank()) {
            content.defaultCoverImage = getRandomCoverUrl()
        }

        // Only the first emission of the settings DataStore is read, so later changes to the
        // setting do not reach this view model. The read is asynchronous, so hideStatCounts may
        // change after the card is first drawn.
        viewModelScope.launch {
            val settings = SettingsProtocImpl.getSettingsDataStore(AppCommonApplication.getInstance())
                .data.first()
            hideStatCounts = settings.hideStatCounts
        }
    }

    /**
     * Chooses a localized count label by type, always formatted with totalCount. Series, Category,
     * Star and Seasons use the episode format, Brand and Charity the video format, Quiz the
     * question count and Question the question number. For example, a Series with totalCount 8 is
     * formatted with format_episode_count and 8. Every other type returns an empty string.
     */
    fun getContentCount(): String {
        val countString = when (content.type) {
            Type.Series -> {
                stringResourceProvider.getString(
                    R.string.format_episode_count, content.totalCount
                )
            }

            Type.Category, Type.Star, Type.Seasons -> {
                stringResourceProvider.getString(
                    R.string.format_episode_count, content.totalCount
                )
            }

            Type.Brand,
            Type.Charity, -> {
                stringResourceProvider.getString(
                    R.string.format_video_count, content.totalCount
                )
            }

            Type.Quiz -> {
                stringResourceProvider.getString(
                    R.string.format_question_count, content.totalCount
                )
            }

            Type.Question -> {
                stringResourceProvider.getString(
                    R.string.format_question_number, content.totalCount
                )
            }


            else -> {
                ""
            }
        }

        return countString ?: ""
    }

    /**
     * For News items only, returns just the host part of the call-to-action URL, so a full article
     * address shows only its domain. A missing URL parses as an empty URI whose host is null,
     * which gives an empty string.
     */
    fun getWebsite(): String {
        val websiteString = when (content.type) {
            Type.News -> {
                val urlString = content.newsMetaData?.cta_linkto?.url ?: ""
                val uri: Uri = Uri.parse(urlString)
                uri.host ?: ""
            }

            else -> {
                ""
            }
        }

        return websiteString
    }

    /**
     * Uses the same source as getWebsite but returns the whole URL. The result is empty for
     * non-News items or when there is no call-to-action.
     */
    fun getWebsiteLink(): String {
        val urlString = when (content.type) {
            Type.News -> {
                content.newsMetaData?.cta_linkto?.url ?: ""
            }

            else -> {
                ""
            }
        }

        return urlString
    }

    override var displayLocation: IDisplayLocation.DisplayLocation by mutableStateOf(
        IDisplayLocation.DisplayLocation.Unspecified
    )

    /**
     * Nullable join state, starting as Unjoined for every card.
     */
    override var joinState: JoinState? by mutableStateOf<JoinState?>(JoinState.Unjoined)

    /**
     * distanceOverride wins when it is set; otherwise this returns the content's own distance,
     * which may also be null.
     */
    override val distance: Double?
        get() = distanceOverride ?: content.distance

    /**
     * Records the click, then routes in two stages. The contentType string decides first for
     * offers, news, people and activity posts; everything else is routed by Type. The local copy
     * means coroutines launched below keep the item that was tapped, even if content is reassigned
     * before they run.
     */
    override fun navigateToContent(context: Context) {
        val content = content
        generateClickedAnalytics(content)
        when (content.contentType) {
            "COUPON",
            "DEVICE",
            "VOUCHER" -> {
                // Coupons, devices and vouchers all open the offer detail by offer location id.
                navigationSettings.toOfferDetail(OfferDetailParameters(content.offer.offerLocationId))
            }

            Constants.LIST_CONTENT_TYPE_NEWS -> {
                // News opens content detail only when a call-to-action exists, using its URL as
                // the landing view. Without one, the tap does nothing beyond the analytics already
                // recorded.
                content.newsMetaData?.cta_linkto?.let {
                    navigationSettings.toContentDetail(
                        ContentDetailParameters(
                            contentAlbumId = content.albumId,
                            contentType = content.contentType,
                            landingViewName = it.url ?: "",
                            isParent = content.type.isTypeOf(Type.CustomList, Type.Group),
                            parentContentAlbumId = parentContentAlbumId,
                        )
                    )
                }
            }

            Constants.LIST_CONTENT_TYPE_PERSON -> {
                navigationSettings.toProfile(content.id)
            }

            Constants.LIST_CONTENT_TYPE_ACTIVITY, Constants.LIST_CONTENT_TYPE_ACTIVITY_V2,
            Constants.LIST_CONTENT_TYPE_POST -> {
                // Navigation only goes ahead when the stored original JSON parses to a non-null
                // AlbumFullResponse. Any parse error becomes null, and the tap then does nothing
                // further.
                val activityStringJson = Content.CREATOR.getOriginalData(content)
                val activityResponse: AlbumFullResponse? = try {
                    Altazo.getInstance().gson.fromJson(
                        activityStringJson,
                        AlbumFullResponse::class.java
                    )
                } catch (e: Throwable) {
                    null
                }

                activityResponse?.let {
                    handleActivityNavigation(content)
                }
            }

            else -> {
                when (content.type) {
                    Type.Quiz -> {
                        navigationSettings.toQuiz(content)
                    }

                    Type.Question -> {
                        navigationSettings.toQuiz(content)
                    }

                    Type.Product, Type.Media, Type.Event -> {
                        navigationSettings.toOfferDetail(OfferDetailParameters(content.offer.offerLocationId))
                    }

                    // Channel and training types run their suspend handlers in a coroutine. A
                    // handler returns false when it neither blocked nor redirected the tap, and
                    // the album's topic detail then opens instead.
                    Type.Channel -> {
                        scope.launch {
                            if (!channelHandled(context, content)) {
                                navigationSettings.toTopicDetail(
                                    TopicDetailParameters(
                                        contentId = content.albumId
                                    )
                                )
                            }
                        }
                    }

                    Type.ChannelPost -> {
                        scope.launch {
                            if (!channelPostHandled(context, content)) {
                                navigationSettings.toTopicDetail(
                                    TopicDetailParameters(
                                        contentId = content.albumId
                                    )
                                )
                            }
                        }
                    }

                    Type.Training -> {
                        scope.launch {
                            if (!trainingHandled(context, content)) {
                                navigationSettings.toTopicDetail(
                                    TopicDetailParameters(
                                        contentId = content.albumId
                                    )
                                )
                            }
                        }
                    }

                    Type.TrainingPost -> {
                        scope.launch {
                            if (!trainingPostHandled(context, content)) {
                                navigationSettings.toTopicDetail(
                                    TopicDetailParameters(
                                        contentId = content.albumId
                                    )
                                )
                            }
                        }
                    }

                    // Groups open only when checkGroupAccessFor returns true. On denial, the
                    // access check may already have shown a subscription prompt or the locked
                    // dialog.
                    Type.Group -> {
                        scope.launch {
                            if (checkGroupAccessFor(context, content)) {
                                navigationSettings.toContentDetail(
                                    ContentDetailParameters(
                                        contentAlbumId = content.albumId,
                                        contentType = content.contentType,
                                        isParent = content.type.isTypeOf(Type.CustomList, Type.Group),
                                        parentContentAlbumId = parentContentAlbumId,
                                    )
                                )
                            }
                        }

                    }

                    else -> {
                        // Every remaining type opens the generic content detail. isParent is true
                        // only for CustomList and Group.
                        navigationSettings.toContentDetail(
                            ContentDetailParameters(
                                contentAlbumId = content.albumId,
                                contentType = content.contentType,
                                isParent = content.type.isTypeOf(Type.CustomList, Type.Group),
                                parentContentAlbumId = parentContentAlbumId,
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns true when the tap was dealt with here and false when the caller should fall back to
     * topic detail. Metadata and album id come from the parsed original JSON when present,
     * otherwise from the Content. Missing channel metadata gives false. Denied access gives true.
     * Granted access with click-through and a URL opens content detail at that URL and gives true;
     * any other granted case gives false.
     */
    private suspend fun channelHandled(context: Context, content: Content): Boolean {
        val albumResponse = Altazo.getInstance().gson.fromJson(
            Content.CREATOR.getOriginalData(content),
            AlbumFullResponse::class.java
        )
        val metaDataJson = albumResponse?.metaData
            ?: content.metaData
        val returnValue = ChannelUtils.toChannelAlbumMetaData(
            metaDataJson,
            albumResponse?.albumId
                ?: content.albumId
        )

        // Starts out as whether metadata was found, so a null conversion result is returned as
        // false.
        var isOpened = returnValue != null
        returnValue?.let { channelAlbumMetaData ->
            val params = IIapAccessHelper.CheckAccessParams(
                context = context,
                user = loggedInUserProvider.loggedInUser,
                model = ChannelAlbumMetaData.toAccessLockedModel(channelAlbumMetaData),
                audiences = albumResponse?.audiences ?: emptyList(),
                navigationSettings = navigationSettings
            )
            // A denied check counts as handled, because checkAccessFor has already shown either a
            // subscription prompt or the locked dialog.
            if (!checkAccessFor(
                    params
                )
            ) {
                isOpened = true
            } else {
                if (channelAlbumMetaData.shouldClickThrough) {
                    val url = channelAlbumMetaData.clickThroughUrl
                    if (url != null) {
                        // The redirect is launched separately on scope, so isOpened is set to true
                        // at once, without waiting for the navigation.
                        scope.launch {
                            navigationSettings.toContentDetail(
                                ContentDetailParameters(
                                    contentAlbumId = content.albumId,
                                    contentType = content.contentType,
                                    landingViewName = url
                                )
                            )
                        }
                        isOpened = true
                    } else isOpened = false
                } else isOpened = false

            }
        }
        return isOpened
    }

    /**
     * Same decision sequence as channelHandled, applied to the channel post's album metadata.
     */
    private suspend fun channelPostHandled(context: Context, content: Content): Boolean {
        val albumResponse = Altazo.getInstance().gson.fromJson(
            Content.CREATOR.getOriginalData(content),
            AlbumFullResponse::class.java
        )
        val metaDataJson = albumResponse?.metaData
            ?: content.metaData
        val returnValue = ChannelUtils.toChannelAlbumMetaData(
            metaDataJson,
            albumResponse?.albumId
                ?: content.albumId
        )
        var isOpened = returnValue != null
        returnValue?.let { channelPostAlbumMetaData ->
            val params = IIapAccessHelper.CheckAccessParams(
                context = context,
                user = loggedInUserProvider.loggedInUser,
                model = ChannelAlbumMetaData.toAccessLockedModel(channelPostAlbumMetaData),
                audiences = albumResponse?.audiences ?: emptyList(),
                navigationSettings = navigationSettings

            )
            if (!checkAccessFor(
                    params
                )
            ) {
                isOpened = true
            } else {
                if (channelPostAlbumMetaData.shouldClickThrough) {
                    val url = channelPostAlbumMetaData.clickThroughUrl
                    if (url != null) {
                        scope.launch {
                            navigationSettings.toContentDetail(
                                ContentDetailParameters(
                                    contentAlbumId = content.albumId,
                                    contentType = content.contentType,
                                    landingViewName = url
                                )
                            )
                        }
                        isOpened = true
                    } else isOpened = false
                } else isOpened = false

            }
        }

        return isOpened
    }

    /**
     * Adds a payment gate to the channel sequence. After access passes, a positive price on an
     * album not marked as purchased shows the payment-locked alert and counts as handled, so no
     * click-through or topic detail follows.
     */
    private suspend fun trainingHandled(context: Context, content: Content): Boolean {
        val albumResponse = Altazo.getInstance().gson.fromJson(
            Content.CREATOR.getOriginalData(content),
            AlbumFullResponse::class.java
        )
        val metaDataJson = albumResponse?.metaData
            ?: content.metaData
        val returnValue = ChannelUtils.toChannelAlbumMetaData(
            metaDataJson,
            albumResponse?.albumId
                ?: content.albumId
        )

        var isOpened = returnValue != null

        returnValue?.let { trainingAlbumMetaData ->
            val price = if (trainingAlbumMetaData.price.isNotEmpty()) {
                try {
                    trainingAlbumMetaData.price.toFloat()
                } catch (e: Throwable) {
                    0.0f
                }
            } else {
                0.0f
            }

            val params = IIapAccessHelper.CheckAccessParams(
                context = context,
                user = loggedInUserProvider.loggedInUser,
                model = ChannelAlbumMetaData.toAccessLockedModel(trainingAlbumMetaData),
                audiences = albumResponse?.audiences ?: emptyList(),
                navigationSettings = navigationSettings
            )

            if (!checkAccessFor(params = params)) {
                isOpened = true
            } else if (price > 0.0f && !trainingAlbumMetaData.purchased) {
                navigationSettings.toAlertDialog(
                    DefaultNavigateToAlertDialogParameters(
                        message = context.getText(R.string.payment_currently_locked).toString(),
                    )
                )
                isOpened = true
            } else {
                if (trainingAlbumMetaData.shouldClickThrough) {
                    val url = trainingAlbumMetaData.clickThroughUrl
                    if (url != null) {
                        scope.launch {
                            navigationSettings.toContentDetail(
                                ContentDetailParameters(
                                    contentAlbumId = content.albumId,
                                    contentType = content.contentType,
                                    landingViewName = url
                                )
                            )
                        }
                        isOpened = true
                    } else isOpened = false
                } else {
                    isOpened = false
                }
            }
        }

        return isOpened
    }

    /**
     * Same flow as trainingHandled, including the price gate, applied to a training post's
     * metadata.
     */
    private suspend fun trainingPostHandled(context: Context, content: Content): Boolean {
        val albumResponse = Altazo.getInstance().gson.fromJson(
            Content.CREATOR.getOriginalData(content),
            AlbumFullResponse::class.java
        )
        val metaDataJson = albumResponse?.metaData
            ?: content.metaData
        val returnValue = ChannelUtils.toChannelAlbumMetaData(
            metaDataJson,
            albumResponse?.albumId
                ?: content.albumId
        )

        var isOpened = returnValue != null

        returnValue?.let { trainingPostAlbumMetaData ->
            val price = if (trainingPostAlbumMetaData.price.isNotEmpty()) {
                try {
                    trainingPostAlbumMetaData.price.toFloat()
                } catch (e: Throwable) {
                    0.00f
                }
            } else {
                0.00f
            }

            val params = IIapAccessHelper.CheckAccessParams(
                context = context,
                user = loggedInUserProvider.loggedInUser,
                model = ChannelAlbumMetaData.toAccessLockedModel(trainingPostAlbumMetaData),
                audiences = albumResponse?.audiences ?: emptyList(),
                navigationSettings = navigationSettings
            )

            if (!checkAccessFor(
                    params = params
                )
            ) {
                isOpened = true
            } else if (price > 0.00f && !trainingPostAlbumMetaData.purchased) {
                navigationSettings.toAlertDialog(
                    DefaultNavigateToAlertDialogParameters(
                        message = context.getText(R.string.payment_currently_locked).toString(),
                    )
                )
                isOpened = true
            } else {
                if (trainingPostAlbumMetaData.shouldClickThrough) {
                    val url = trainingPostAlbumMetaData.clickThroughUrl
                    if (url != null) {
                        scope.launch {
                            navigationSettings.toContentDetail(
                                ContentDetailParameters(
                                    contentAlbumId = content.albumId,
                                    contentType = content.contentType,
                                    landingViewName = url
                                )
                            )
                        }
                        isOpened = true
                    } else isOpened = false
                } else {
                    isOpened = false
                }
            }
        }

        return isOpened
    }

    override fun navigateToEdit(context: Context) {
        generateClickedAnalytics(content)

        when (content.contentType) {
            Constants.LIST_CONTENT_TYPE_GROUPS, Constants.LIST_CONTENT_TYPE_GROUPS_OLD -> {
                try {
                    val albumFullResponse = Altazo.getInstance().gson.fromJson(
                        content.originalData[Content.CREATOR.ORIGNAL_DATA_TYPE_ALBUM] as String,
                        AlbumFullResponse::class.java
                    )
                } catch (e: Throwable) {

                }
            }

            Constants.LIST_CONTENT_TYPE_PAGES, Constants.LIST_CONTENT_TYPE_PAGES_OLD -> {
                try {
                    val albumFullResponse = Altazo.getInstance().gson.fromJson(
                        content.originalData[Content.CREATOR.ORIGNAL_DATA_TYPE_ALBUM] as String,
                        AlbumFullResponse::class.java
                    )
                } catch (e: Throwable) {

                }
            }
        }
    }

    override val isAdmin: Boolean
        get() {
        return isLoggedInUserAdmin
    }

    /**
     * Only News and Event cards show the content detail area.
     */
    override val shouldShowContentDetail: Boolean
        get() = when (content.type) {
            Type.News -> true
            Type.Event -> true
            else -> false
        }

    /**
     * Returns true for every type; the News and Event branches match the default.
     */
    override val shouldShowContentIdentification: Boolean
        get() = when (content.type) {
            Type.News -> true
            Type.Event -> true
            else -> true
        }


    /**
     * News cards return the call-to-action URL as the site logo URL; other types get an empty
     * string.
     */
    override val siteLogoUrl: String
        get() = when (content.type) {
            Type.News -> {
                content.newsMetaData?.cta_linkto?.url ?: ""
            }

            else -> {
                ""
            }
        }

    /**
     * The id comes from AccountHelp, not from loggedInUserProvider.
     */
    override val loggedInUserId: Long
        get() {
        return AccountHelp.accountId()
    }

    override val showSocialInteractions: Boolean
        get() {
        return true
    }

    /**
     * Routes an activity or post card by what it links to. isGroupTopicView is passed as isParent
     * and is true for textpost content types, Post activities, and Group, Page, Quiz and
     * CustomList items.
     */
    fun handleActivityNavigation(activity: Content) {
        val isGroupTopicView: Boolean = activity.contentType?.startsWith("textpost") == true
                || activity.activityType == ActivityType.Post
                || activity.type?.isTypeOf(
            Type.Group,
            Type.Page,
            Type.Quiz,
            Type.CustomList
        ) == true

        // Linked offers, retailer locations and game levels have fixed targets. The retailer
        // branch requires activity.retailerLocation, and the !! throws NullPointerException when
        // it is missing.
        when (activity.linkedType) {
            "OFFER" -> {
                // load the offerDetailView by offerId
                navigationSettings.toOfferDetail(OfferDetailParameters(activity.offer.offerLocationId))
            }

            "RETAILER_LOCATION" -> {
                // get the retailerLocationId
                // load the retailerDetailView using this id
                navigationSettings.toRetailerDetail(
                    RetailerDetailParameters(
                        activity.retailerLocation!!.retailerLocationId
                    )
                )
            }

            "GAME_LEVEL" -> {
                // Opens content browse on the quiz tab
                val communityGamesTab = Constants.LIST_CONTENT_TYPE_QUIZ
                navigationSettings.toContentBrowse(
                    DefaultContentBrowseParameters(
                        contentType = communityGamesTab
                    )
                )
            }

            else -> {
                // The Content rebuilt from the linked album decides the target. Offer and retailer
                // targets still read from the activity, and the Undefined case opens detail by the
                // activity's own id and contentType.
                val content = Content(activity.linkedAlbum)
                when (content.type) {
                    Type.Quiz -> {
                        navigationSettings.toQuiz(content)
                    }

                    Type.Question -> {
                        navigationSettings.toQuiz(content)
                    }

                    Type.Product, Type.Media, Type.Event -> {
                        navigationSettings.toOfferDetail(OfferDetailParameters(activity.offer.offerLocationId))
                    }

                    Type.Channel, Type.ChannelPost, Type.Training, Type.TrainingPost -> {
                        navigationSettings.toTopicDetail(
                            TopicDetailParameters(
                                contentId = content.id
                            )
                        )
                    }

                    Type.TopicCategory,
                    Type.Topic,
                    Type.TopicPost -> {
                        navigationSettings.toTopicDetail(
                            TopicDetailParameters(
                                contentId = content.id
                            )
                        )
                    }

                    // Also requires activity.retailerLocation to be non-null, or the !! throws.
                    Type.RetailerLocation -> {
                        navigationSettings.toRetailerDetail(
                            RetailerDetailParameters(
                                activity.retailerLocation!!.retailerLocationId
                            )
                        )
                    }

                    Type.Instructor -> {
                        navigationSettings.toTopicDetail(
                            TopicDetailParameters(
                                contentId = content.id
                            )
                        )
                    }

                    Type.Undefined -> {
                        navigationSettings.toContentDetail(
                            ContentDetailParameters(
                                contentAlbumId = activity.id,
                                contentType = activity.contentType,
                                isParent = isGroupTopicView
                            )
                        )
                    }

                    else -> {
                        navigationSettings.toContentDetail(
                            ContentDetailParameters(
                                contentAlbumId = content.id,
                                contentType = content.contentType,
                                isParent = isGroupTopicView
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * These getters read the current content on every call, so they follow assignContent.
     */
    override val contentsType
        get() = content.type

    override val contentCoverImageSafe
        get() = content.coverImageSafe

    override val contentCellWidth
        get() = content.cellWidth

    override val title
        get() = content.title

    override val description
        get() = content.description

    /**
     * The four profile getters require contentOwner; reading any of them for a content with no
     * owner throws NullPointerException.
     */
    override val profileId
        get() = content.contentOwner!!.id

    override val profileThumbnail
        get() = content.contentOwner!!.photoUrl

    override val profileName
        get() = content.contentOwner!!.fullname()

    override val profileHandle
        get() = content.contentOwner!!.handle


    /**
     * Album-based version of the access check: the album's metaData JSON is parsed into
     * ChannelAlbumMetaData. A null user, missing metadata or a parse failure denies access without
     * any dialog. A blank filter operator or an empty tag list means there is no restriction, so
     * access is granted.
     */
    suspend fun checkAccessFor(
        context: Context,
        user: User?,
        album: AlbumResponse
    ): Boolean {
        if (user == null)
            return false

        val json = album.metaData ?: return false

        val channelAlbumMetaData: ChannelAlbumMetaData? = try {
            Altazo.getInstance().gson.fromJson(
                json,
                ChannelAlbumMetaData::class.java
            )
        } catch (e: Throwable) {
            null
        }

        channelAlbumMetaData?.let {
            val accessLocked = it.access_locked
            val accessFilterOperator = it.access_filter_operator
            val accessTagIds = it.access_tag_ids


            if (accessFilterOperator.isNullOrBlank())
                return true

            if (accessTagIds.isNullOrEmpty()) return true

            // For example, an unlocked album whose tag match fails grants access, and so does a
            // locked album whose tags match. The two mixed cases fall through to the purchase
            // check.
            val matched = check(
                accessFilterOperator = accessFilterOperator,
                accessTagIds = accessTagIds,
                user = user
            )

            // Access is granted when the lock state agrees with the tag match
            if ((!accessLocked && !matched) || (accessLocked && matched)) {
                return true
            } else {
                val audiences = album.audiences ?: emptyList()
                val doesUserHaveIAPAccess = checkIAP(
                    accessTagIds = accessTagIds,
                    user = user,
                    audiences = audiences
                )

                // The locked dialog appears only when checkIAP showed no purchase prompt, so the
                // user sees exactly one of the two. In both cases access is denied.
                if (!doesUserHaveIAPAccess) {
                    onShowContentAccessLocked.invoke(context, this)
                }

                return false
            }
        }

        return false
    }

    /**
     * Finds the required tags the user lacks. If any of them belongs to a subscription or
     * purchasable audience, it shows the subscription requirement and returns true. For example,
     * required tags 1, 2 and 3 with user audiences [2] leave 1 and 3; if audience 1 has type
     * subscription, the prompt is shown. Missing tags with no matching audience entry are dropped
     * by mapNotNull.
     */
    private suspend fun checkIAP(
        accessTagIds: List<Long>,
        user: User,
        audiences: List<AudienceResponse>,
    ): Boolean {
        val tagDiff: Set<Long> =
            accessTagIds.toSet().subtract(user.audiences.toSet())

        // Audience types of the required tags the user is missing
        val audienceTypes = tagDiff.mapNotNull {
            audiences.firstOrNull { audience -> audience.id == it }
        }.map {
            it.audienceType
        }

        // Both audience types lead to the same subscription prompt with empty parameters. A true
        // result only means a prompt was shown, not that the user has access.
        return when {
            audienceTypes.contains("subscription") -> {
                iapAccessHelper.showSubscriptionRequirement(
                    navigationSettings = navigationSettings,
                    parameters = emptyMap()
                )
                true
            }

            audienceTypes.contains("purchasable") -> {
                iapAccessHelper.showSubscriptionRequirement(
                    navigationSettings = navigationSettings,
                    parameters = emptyMap()
                )
                true
            }

            else -> false
        }
    }

    /**
     * Delegates tag matching to IAccessLocked, which receives the filter operator string.
     */
    private fun check(accessFilterOperator: String, accessTagIds: List<Long>, user: User): Boolean {
        return IAccessLocked.isAccessLockedMatched(
            user = user,
            accessTagIds = accessTagIds,
            operator = accessFilterOperator
        )
    }

    /**
     * Model-based check used by the channel, training and group handlers. It follows the album
     * version's rules, except that a null user or null model denies access silently and the
     * audiences come from params.
     */
    protected open suspend fun checkAccessFor(params: IIapAccessHelper.CheckAccessParams): Boolean {
        val user = params.user ?: return false

        params.model?.let { model ->
            val accessLocked = model.accessLocked
            val accessFilterOperator = model.accessFilterOperator
            val accessTagIds = model.accessTagIds


            if (accessFilterOperator.isNullOrBlank()) return true
            if (accessTagIds.isNullOrEmpty()) return true

            val matched = check(
                accessFilterOperator = accessFilterOperator,
                accessTagIds = accessTagIds,
                user = user
            )

            // Access is granted when the lock state agrees with the tag match
            if ((!accessLocked && !matched) || (accessLocked && matched)) {
                return true
            } else {
                val doesUserHaveIAPAccess = checkIAP(
                    accessTagIds = accessTagIds,
                    user = user,
                    audiences = params.audiences
                )

                if (!doesUserHaveIAPAccess) {
                    onShowContentAccessLocked.invoke(params.context, this)
                }

                return false
            }
        }

        return false
    }

    /**
     * Requires a non-null content, since the !! throws otherwise. Access is denied without any
     * dialog when there is no metadata or it does not parse as GroupMetaData; otherwise the group
     * metadata itself serves as the access model.
     */
    protected open suspend fun checkGroupAccessFor(
        context: Context,
        content: Content?
    ): Boolean {
        val albumResponse = Altazo.getInstance().gson.fromJson(
            Content.CREATOR.getOriginalData(content!!),
            AlbumFullResponse::class.java
        )
        val metaDataJson = albumResponse?.metaData
            ?: return false

        var groupMetaData: GroupMetaData? = try {
            Altazo.getInstance().gson.fromJson(
                metaDataJson,
                GroupMetaData::class.java
            )

        } catch (e: Throwable) {
            null
        }

        groupMetaData?.let { metaData ->
            val user = loggedInUserProvider.loggedInUser
            val params = IIapAccessHelper.CheckAccessParams(
                context = context,
                user = user,
                model = metaData,
                audiences = albumResponse.audiences,
                navigationSettings = navigationSettings
            )
            return checkAccessFor(params)
        }

        return false
    }
}
