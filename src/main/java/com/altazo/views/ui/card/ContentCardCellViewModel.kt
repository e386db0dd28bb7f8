/*
 * Backs a single content card in a Compose UI with a Hilt-injected view model, and also provides a
 * fixed preview instance. The current Content is held in Compose state, and most card fields are
 * getters computed from its type, owner, metadata and counts on every read. Like, favorite and
 * share go to the ITopicSocialButtons defaults unless the item is a quiz. Taps become calls on
 * navigationSettings; topic and story items first pass an access-lock and click-through check. The
 * owner must set contentDisplay and navigationSettings before section, the background image,
 * comments or navigation are used, and should swap content in through assignContent.
 */
package com.altazo.views.ui.card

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
import com.altazo.app_common.datamodel.appconfig.ButtonConfig
import com.altazo.app_common.datamodel.appconfig.LayoutConfig
import com.altazo.app_common.datamodel.channel.ChannelUtils
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.view_model.defaults.DefaultFormatTimeViewModel
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.utility.ICardCellHeaderIdentification
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetParamsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetParams
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.views.R
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.card.interfaces.ICardCellHeaderOptions
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.card.interfaces.layout.IContentCardCellViewModel
import com.altazo.views.ui.card.interfaces.layout.IViewModelJoinable
import com.altazo.views.ui.content_detail.interfaces.IContentBackgroundImageProvider
import com.altazo.views.ui.topic.ITopicSocialButtons
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IViewModelChannelCheck
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters
import com.altazo.views.utility.navigation.defaults.OfferDetailParameters
import com.altazo.views.utility.navigation.defaults.RetailerDetailParameters
import com.altazo.views.utility.navigation.defaults.TopicDetailParameters
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse

/**
 * Mixes many card-facing interfaces. Time formatting and parameter storage are delegated to
 * default objects. Join, channel-check and social behaviour not overridden here comes from the
 * interfaces' own default methods.
 */
@HiltViewModel
class ContentCardCellViewModel @Inject constructor(
    override val appCommonRepositories: AppCommonRepositories,
    override val loggedInUserProvider: ILoggedInUserProvider,
    private val stringResourceProvider: IStringResourceProvider,
    val application: Application
) : ViewModel(), IContentCardCellViewModel,
    IViewModelFormatTime by DefaultFormatTimeViewModel(),
    ISocialInteractionInfoProvider<Content>, IViewModelJoinable, ITopicSocialButtons,
    IViewModelChannelCheck, ICardCellHeaderIdentification, IContentBackgroundImageProvider,
    IViewModelSetGetParams by DefaultSetGetParamsViewModel(), ICardCellHeaderOptions {

    /**
     * Interface default methods launch work on this scope, so that work is cancelled when the view
     * model is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Reads through contentDisplay, so this throws UninitializedPropertyAccessException until
     * contentDisplay has been assigned.
     */
    override fun getBackgroundImageUrl(content: Content): String {
        return  contentDisplay.getBackgroundImageUrl(content)
    }

    /**
     * Assigned by the owner after construction; the section getter and getBackgroundImageUrl both
     * depend on it.
     */
    lateinit var contentDisplay: IDisplayContent

    /**
     * Quizzes ignore the like action, and their completion block is not run; every other type goes
     * to the ITopicSocialButtons default, which receives the completion block.
     */
    override fun performLikeUnlike(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        when (content.type) {
            Type.Quiz -> {
                // Nothing to do for quizzes
            }

            else -> {
                // The explicit super qualifier picks which inherited default runs, since several
                // supertypes are mixed into this class.
                super<ITopicSocialButtons>.performLikeUnlike(context, content, completionBlock)
            }
        }
    }

    /**
     * Same quiz rule as performLikeUnlike: quizzes get no favorite action and no completion call.
     */
    override fun performFavorite(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        when (content.type) {
            Type.Quiz -> {
                // Nothing to do for quizzes
            }

            else -> {
                super<ITopicSocialButtons>.performFavorite(context, content, completionBlock)
            }
        }
    }

    /**
     * Same quiz rule for sharing: a quiz returns without doing anything.
     */
    override fun performShare(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        when (content.type) {
            Type.Quiz -> {
                // Nothing to do for quizzes
            }

            else -> {
                super<ITopicSocialButtons>.performShare(context, content, completionBlock)
            }
        }
    }

    /**
     * Non-quiz items record comment analytics tagged with the content id, title and contentType,
     * then open the content detail screen. Unlike the other perform methods, the completion block
     * runs for quizzes too.
     */
    override fun performComment(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        when(content.type) {
            Type.Quiz -> {
                // Nothing to do for quizzes
            }
            else -> {
                // The analytic section is read through the section getter, so contentDisplay must
                // be set before a comment tap.
                AppCommonApplication.addAnalytic(
                    Analytic(
                        category = Category.Usage,
                        section = section,
                        type = content.type, action = Action.Comment_Clicked,
                    ),
                    customId = content.id,
                    customMessage = content.title,
                    customType = content.contentType,
                )
                AppCommonApplication.addAnalytic(
                    Analytic(
                        category = Category.Usage,
                        section = section,
                        type = content.type, action = Action.Comment_Clicked,
                        items = listOf(content.title)
                    ),
                    customId = content.id,
                    customMessage = content.title,
                    customType = content.contentType,
                )
                AppCommonApplication.addAnalytic(
                    Analytic(
                        category = Category.Usage,
                        section = section,
                        type = content.type, action = Action.Comment_Viewed,
                        items = listOf(content.title)
                    ),
                    customId = content.id,
                    customMessage = content.title,
                    customType = content.contentType,
                )


                // Navigates by albumId rather than id; landingViewName asks the detail screen to
                // open on its comments tab.
                navigationSettings.toContentDetail(ContentDetailParameters(contentAlbumId = content.albumId, contentType= content.contentType, landingViewName = "commentsTab"))
            }
        }

        // completionBlock is a suspend function, so it is launched on viewModelScope after the
        // navigation request has been issued.
        viewModelScope.launch {
            completionBlock()
        }
    }

    /**
     * Forwards to the content's own analytics method, tagged with the section taken from
     * contentDisplay.
     */
    fun generateClickedAnalytics(content: Content) {
        content.generateClickedAnalytics(section)
    }

    /**
     * lateinit: reading it before the owner assigns it throws.
     */
    override lateinit var sectionInfo: ContentDetailRowContent
    /**
     * Compose state. Replacing the whole Content recomposes every reader of the getters derived
     * from it. It starts as an empty Content.
     */
    override var content: Content by mutableStateOf(Content())
    /**
     * When non-null, distance reports this value instead of content.distance.
     */
    private var distanceOverride: kotlin.Double? = null
    /**
     * The getter ignores the backing field and always returns contentDisplay.section, so an
     * assignment here never changes what is read.
     */
    override var section: Section = Section.Undefined
        get() {
             return contentDisplay.section
        }
    /**
     * lateinit, and used by every navigation path in this class, including the locked-content
     * dialog.
     */
    override lateinit var navigationSettings: MasterNavigationSettings
    /**
     * Both widths are initialised once from the empty starting Content; assignContent does not
     * update them.
     */
    override var image_width : Dp by  mutableStateOf(content.cellWidth)
    override var cell_width : Dp  by  mutableStateOf( content.cellWidth)
    /**
     * null means no height has been set for the social button area.
     */
    var socialButtonAreaHeight : Dp? by mutableStateOf(null)


    /**
     * Every type shows a description except News.
     */
    fun showDescription(content: Content) = content.type != Type.News

    /**
     * Pool for random default covers. It is empty by default, and then getRandomCoverUrl returns
     * an empty string.
     */
    var optionalCoverAssetUrls : List<String> = emptyList()

    override var backgroundImageUrl : String by mutableStateOf("")

    /**
     * Keeps the card from losing its cover. If the new content has no cover, it inherits the
     * previous content's cover, and only if that is also blank is a random pool entry chosen.
     * Example: the old cover is set and the new cover is null, so the new content takes the old
     * cover. The passed Content object is modified in place.
     */
    fun assignContent(content: Content) {
        if (content.defaultCoverImage.isNullOrBlank()) {
            // This must run before the assignment below, because afterwards this.content already
            // refers to the new object.
            content.defaultCoverImage = this.content.defaultCoverImage
        }

        this.content = content

        if (this.content.defaultCoverImage.isNullOrBlank()) {
            this.content.defaultCoverImage = getRandomCoverUrl()
        }
    }

    /**
     * -1 means no parent. navigateToContent passes it on and derives isParent from whether it
     * differs from -1.
     */
    var parentContentAlbumId: Long = -1


    /**
     * Read once at construction, so a later change of the logged-in user is not reflected here.
     */
    var isLoggedInUserAdmin: Boolean = loggedInUserProvider.loggedInUser.isAdmin
    override val contentsType: Type
        get() = content.type

    /**
     * Computed once from the starting empty Content's type. Later assignContent calls do not
     * recompute it; only a direct assignment changes it.
     */
    override var useBlurredCoverImage: Boolean by mutableStateOf(
        when (content.type) {
            Type.Episode -> true
            Type.Series -> true
            Type.CustomList -> true
            else -> false
        }
    )

    override val isAdmin: Boolean
        get() {
            return isLoggedInUserAdmin
        }

    /**
     * Black until the owner assigns another color.
     */
    override var cardBackgroundColor: Color by mutableStateOf(Color.Black)

    var coverImageUrl: String by mutableStateOf("")
    /**
     * Starts true, so counts stay hidden until the settings coroutine in init replaces this with
     * the stored preference.
     */
    override var hideStatCounts : Boolean by mutableStateOf(true)

    /// / IContentCardCellViewModel
    override val contentCoverImageSafe: String
        get() = content.coverImageSafe
    override val contentCellWidth: Dp
        get() = content.cellWidth
    override val title: String
        get() = content.title
    override val description: String
        get() = content.description

    /**
     * Episodes and custom lists get an overflow menu in the header; every other type gets a
     * favorite button.
     */
    override val cardCellHeaderOption: ICardCellHeaderOptions.CardCellHeaderOptions
        get() {
            when (content.type) {
                Type.Episode -> return ICardCellHeaderOptions.CardCellHeaderOptions.Overflow
                Type.CustomList -> return ICardCellHeaderOptions.CardCellHeaderOptions.Overflow
                else -> return ICardCellHeaderOptions.CardCellHeaderOptions.Favorite
            }
        }
    /**
     * These profile getters use !!, so reading them throws NullPointerException when the content
     * has no owner.
     */
    override val profileId: Long
        get() = content.contentOwner!!.id
    override val profileThumbnail: String
        get() = content.contentOwner!!.photoUrl
    override val profileName: String
        get() = content.contentOwner!!.fullname()
    override val profileHandle: String
        get() = content.contentOwner!!.handle
    /**
     * Only News and Event cards show the detail area.
     */
    override val shouldShowContentDetail: Boolean
        get() = when(content.type) {
            Type.News -> true
            Type.Event -> true
            else -> false
        }
    /**
     * A when with only an else branch, so the result is true for every type.
     */
    override val shouldShowContentIdentification: Boolean
        get() = when(content.type) {
            else -> true
        }
    /**
     * For News this returns the call-to-action URL, or an empty string when any link in that chain
     * is null.
     */
    override val siteLogoUrl: String
        get() = when(content.type) {
            Type.News -> content.newsMetaData?.cta_linkto?.url ?:""
            else -> ""
        }
    /**
     * These three are vals backed by state created from the empty starting Content, so they keep
     * that initial value for the view model's lifetime.
     */
    override val identificationIconUrl: String by mutableStateOf(content.identificationIconUrl)

    override val identificationTitle: String by mutableStateOf(content.identificationTitle)

    override val headerIdentificationId: Long by mutableLongStateOf(content.headerIdentificationId)

    /**
     * Read fresh from AccountHelp on every access instead of being cached.
     */
    override val loggedInUserId: Long
        get() = AccountHelp.accountId()

    /**
     * The override wins whenever it is non-null, even when content.distance is also set.
     */
    override val distance: kotlin.Double?
        get() = if (this.distanceOverride != null) {
            this.distanceOverride
        } else {
            content.distance
        }

    /**
     * For News this returns only the host of the call-to-action URL. An absolute URL yields its
     * host name; an empty or relative URL has no host and yields an empty string.
     */
    val website: String
        get() {
            return when (content.type) {
                Type.News -> {
                    var url = content.newsMetaData?.cta_linkto?.url ?: ""
                    val uri = Uri.parse(url)
                    val host: String? = uri.host
                    host ?: ""
                }

                else -> ""
            }
        }
    /**
     * Same source URL as website, but returned whole instead of reduced to its host.
     */
    val websiteLink: String
        get() {
            return when (content.type) {
                Type.News -> {
                    val url = content.newsMetaData?.cta_linkto?.url ?: ""
                    url
                }

                else -> ""
            }
        }



    /**
     * Counts are exposed as strings. Setters parse them with toInt or toLong, which throw
     * NumberFormatException on non-numeric text. Example: assigning "12" to likeCount stores 12L.
     * Writes change fields of the current content object without replacing it.
     */
    override var commentsCount: String
        get() = content.commentCount.toString()
        set(value: String) {
            content.commentCount = value.toInt()
        }
    override var likeCount: String
        get() = content.likeCount.toString()
        set(value: String) {
            content.likeCount = value.toLong()
        }
    override var favoritedCount: String
        get() = content.favoriteCount.toString()
        set(value: String) {
            content.favoriteCount = value.toLong()
        }

    override var sharedCount: String
        get() = content.shareCount.toString()
        set(value: String) {
            content.shareCount = value.toLong()
        }

    /**
     * Both flags pass straight through to the current content object.
     */
    override var isFavorited: Boolean
        get() = content.isFavorite
        set(value: Boolean) {
            content.isFavorite = value
        }

    override var isLiked: Boolean
        get() = content.isLiked
        set(value: Boolean) {
            content.isLiked = value
        }

    /**
     * Card presentation state. The owner assigns these after construction, and Compose recomposes
     * readers on change.
     */
    override var displayLocation: IDisplayLocation.DisplayLocation by mutableStateOf(IDisplayLocation.DisplayLocation.Unspecified)
    override var joinState: JoinState by mutableStateOf(JoinState.Unjoined)
    override var buttonConfig: ButtonConfig? by mutableStateOf(null)
    override var layoutConfig: LayoutConfig? by mutableStateOf(null)
    /**
     * All four social buttons and the interaction row are always shown on this card.
     */
    override val showLikeButtonContent: Boolean
        get() = true

    override val showCommentButtonContent: Boolean
        get() = true

    override val showFavoriteButtonContent: Boolean
        get() = true
    override val showShareButtonContent: Boolean
        get() = true

    override val showSocialInteractions: Boolean
        get() = true


    /**
     * Picks a count format by type, all filled with totalCount. Quiz uses the question-count
     * format, Question the question-number format, Brand and Charity the video-count format, and
     * Category, Seasons, Series and Star the episode-count format. A null from the provider
     * becomes an empty string.
     */
    val contentCount: String
        get() {
            return when (content.type) {
                Type.Quiz -> stringResourceProvider.getString(R.string.format_question_count, content.totalCount) ?: ""
                Type.Question -> stringResourceProvider.getString(R.string.format_question_number, content.totalCount) ?: ""
                Type.Brand -> stringResourceProvider.getString(R.string.format_video_count, content.totalCount) ?: ""
                Type.Charity -> stringResourceProvider.getString(R.string.format_video_count, content.totalCount) ?: ""
                Type.Category -> stringResourceProvider.getString(R.string.format_episode_count, content.totalCount) ?: ""
                Type.Seasons -> stringResourceProvider.getString(R.string.format_episode_count, content.totalCount) ?: ""
                Type.Series -> stringResourceProvider.getString(R.string.format_episode_count, content.totalCount) ?: ""
                Type.Star -> stringResourceProvider.getString(R.string.format_episode_count, content.totalCount) ?: ""
                else -> ""
            }
        }

    /**
     * Replaceable handler for a locked item. The default, set in init, shows an alert dialog whose
     * result comes back under the given result key.
     */
    var onShowContentAccessLocked : (Context, IContentCardCellViewModel) -> Unit
    /**
     * Runs after all the property initialisers above it. At this point content is still the empty
     * default and the cover pool is empty, so the cover assigned here is the empty string.
     */
    init {
        if (content.defaultCoverImage.isNullOrBlank()) {
            content.defaultCoverImage = getRandomCoverUrl()
        }

        // Reads only the first emission of the settings store. Later changes to the stored setting
        // are not observed by this instance.
        viewModelScope.launch {
            val settings = SettingsProtocImpl.getSettingsDataStore(
                AppCommonApplication.instance
            ).data.first()
            hideStatCounts = settings.hideStatCounts
        }
        // navigationSettings is resolved when the lambda runs, not when it is built, so it only
        // needs to be set before a locked item is tapped.
        onShowContentAccessLocked = { context, content ->
            navigationSettings.toAlertDialog(DefaultNavigateToAlertDialogParameters(
                message = context.getText(R.string.message_content_is_locked).toString(),
                resultKey = "CONTENT_ACCESS_LOCKED_RESULT_KEY"
            ))
        }
    }

    /**
     * Picks a uniformly random entry. Example: with three URLs, nextInt(3) gives 0, 1 or 2, and
     * that entry is returned.
     */
    private fun getRandomCoverUrl() : String {
        if (optionalCoverAssetUrls.size > 0) {
            val randomNumber = Random.nextInt(optionalCoverAssetUrls.size);
            return optionalCoverAssetUrls[randomNumber]
        }
        return ""
    }

    /**
     * Returns true when it has taken over navigation, so the caller must stop. The item's metadata
     * comes from the parsed original album data, or from the content's own metaData and albumId
     * when parsing gives null. The access lock is checked first, so a locked item never clicks
     * through.
     */
    private fun topicHandled(context: Context, content: Content) : Boolean {
        val response = appCommonRepositories.gson.fromJson(Content.getOriginalData(content), AlbumFullResponse::class.java)
        // A null result means there is no channel metadata, and the caller falls back to its
        // normal navigation.
        val extra = ChannelUtils.toChannelAlbumMetaData(response?.metaData ?: content.metaData, response?.albumId ?: content.albumId)
        if(extra != null) {
            if (ChannelUtils.isAccessLocked(extra.access_locked, extra.access_tag_ids, extra.access_filter_operator)) {
                onShowContentAccessLocked(context, this)
                return true
            }
            // Returns true only when a click-through URL exists. The navigation itself happens
            // later, inside the coroutine.
            if(extra.shouldClickThrough) {
                // Track channel completion, then open the click-through target
                extra.clickThroughUrl?.let { url ->
                    viewModelScope.launch {
                        // Runs the channel-completion check first, with markChannelAsCompleted as
                        // its callback. The URL navigation that follows runs only after this call
                        // returns in the same coroutine.
                        this@ContentCardCellViewModel.isChannelCompleted(
                            context,
                            extra,
                            Section.Channel,
                            IViewModelChannelCheck.ExtraAnalyticData(
                                contentId = content.albumId,
                                contentTitle = content.title,
                                contentType = content.contentType,
                                completableActionResponse = content.completableAction
                            )
                        ) { context, trackingTopic, extraAnalytic ->
                            markChannelAsCompleted(
                                context,
                                trackingTopic,
                                extraAnalytic,
                            )
                        }

                        // An empty URL navigates nowhere, even though true has already been
                        // returned. URLs starting with "http", https included, open in the in-app
                        // browser; anything else is treated as a deep link.
                        if (url.length > 0) {
                            if (url.startsWith("http")) {
                                navigationSettings.toInternalBrowser(scope, url, true)
                            } else {
                                navigationSettings.toDeepLink(scope, url)
                            }
                        }
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Logs a click analytic, then routes by content type. Any type not listed falls back to
     * routing by the contentType string.
     */
    override fun navigateToContent(context: Context) {
        if (content != null) {
            generateClickedAnalytics(content)

            when (content.type) {
                Type.Quiz -> {
                    navigationSettings.toQuiz(content)
                }

                Type.Question -> {
                    navigationSettings.toQuiz(content)
                }

                // Topic types go through the lock and click-through check; only if that does not
                // take over do they open topic detail by content id.
                Type.TopicCategory, Type.Topic, Type.TopicPost -> {
                    if (topicHandled(context, content)) {
                        return
                    }

                    navigationSettings.toTopicDetail(TopicDetailParameters(content.id))
                }

                // Product, Media and Event all open offer detail using offer.navigationId. The
                // voucher-style branch below uses offerLocationId instead.
                Type.Product -> {
                    navigationSettings.toOfferDetail(OfferDetailParameters(offerId = content.offer.navigationId))
                }

                Type.Instructor -> {
                    navigationSettings.toTopicDetail(TopicDetailParameters(content.id))
                }

                Type.Media -> {
                    navigationSettings.toOfferDetail(OfferDetailParameters(offerId = content.offer.navigationId))
                }

                Type.Event -> {
                    navigationSettings.toOfferDetail(OfferDetailParameters(offerId = content.offer.navigationId))
                }

                // The story is stored under the "Content" parameter key before navigating, so the
                // interstitial screen can read it from the shared parameter store.
                Type.Story -> {
                    if (topicHandled(context, content)) {
                        return
                    }
                    setParam("Content", content)

                    navigationSettings.toDestination(object : IDestinationParameters {
                        override val route: String
                            get() = Screen.StoryPrimerInterstitial.createRoute()
                    })
                }

                Type.RetailerLocation -> {
                    // A missing retailer location is sent as -1.
                    navigationSettings.toRetailerDetail(RetailerDetailParameters(content.retailerLocation?.retailerLocationId ?: -1L))
                }

                else -> {
                    // For types not matched above, the contentType string decides between offer
                    // detail and content detail.
                    when (content.contentType) {
                        "VOUCHER", "COUPON", "DEVICE" -> {
                            navigationSettings.toOfferDetail(OfferDetailParameters(offerId = content.offer.offerLocationId))
                        }

                        "training" -> {
                            // Training content is opened like the default case, but also passes
                            // albumId as supplementalId.
                            navigationSettings.toContentDetail(
                                ContentDetailParameters(
                                    content.albumId,
                                    content.contentType,
                                    isGroup = content.type.isTypeOf(Type.CustomList, Type.Group),
                                    parentContentAlbumId = parentContentAlbumId,
                                    isParent = parentContentAlbumId != -1L,
                                    supplementalId = content.albumId
                                )
                            )
                        }

                        else -> {
                            // isGroup is true for CustomList and Group types. isParent is true
                            // whenever a parent album id other than -1 has been set.
                            navigationSettings.toContentDetail(
                                ContentDetailParameters(
                                    content.albumId,
                                    content.contentType,
                                    isGroup = content.type.isTypeOf(Type.CustomList, Type.Group),
                                    parentContentAlbumId = parentContentAlbumId,
                                    isParent = parentContentAlbumId != -1L
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs a click analytic. For group and page list types, it then parses the stored album JSON,
     * and any parse or cast failure is caught so it does not escape.
     */
    override fun navigateToEdit(context: Context) {
        if (content != null) {
            generateClickedAnalytics(content)

            when (content.contentType) {
                Constants.LIST_CONTENT_TYPE_GROUPS,
                Constants.LIST_CONTENT_TYPE_GROUPS_OLD -> {
                    val albumFull = try {
                        Altazo.getInstance().gson.fromJson(
                            content.originalData[Content.ORIGNAL_DATA_TYPE_ALBUM] as String,
                            AlbumFullResponse::class.java
                        )
                    } catch (t: Throwable) {

                    }
                }

                Constants.LIST_CONTENT_TYPE_PAGES, Constants.LIST_CONTENT_TYPE_PAGES_OLD -> {
                    val albumFull = try {
                        Altazo.getInstance().gson.fromJson(
                            content.originalData[Content.ORIGNAL_DATA_TYPE_ALBUM] as String,
                            AlbumFullResponse::class.java
                        )
                    } catch (t: Throwable) {

                    }
                }
            }
        }
    }
}

/**
 * Fixed-value card model for Compose previews. Setters that are overridden as properties do
 * nothing, and content, sectionInfo and the text fields return constants or new objects on every
 * read.
 */
val PreviewCardViewModel: IContentCardCellViewModel = object : ViewModel(),
    IContentCardCellViewModel, IViewModelFormatTime by DefaultFormatTimeViewModel() {

    override lateinit var displayLocation: IDisplayLocation.DisplayLocation

    override val cardBackgroundColor: Color
        get() = Color.Transparent

    override val contentCoverImageSafe: String
        get() = ""

    // Follows image_width, which is 1.dp in the preview.
    override val contentCellWidth: Dp
        get() = image_width

    override val scope: CoroutineScope
        get() = this.viewModelScope

    // A new empty Content is built on every read, so changes made to it are not kept.
    override val content: Content
        get() = Content()

    override var buttonConfig: ButtonConfig?
        get() = null
        set(value) {}

    override var layoutConfig: LayoutConfig?
        get() = null
        set(value) {}

    // Plain stored values for the count and flag properties, so a preview can change them.
    override var commentsCount: String = "0"

    override val title: String
        get() = "This is the title of the content"

    override val description: String
        get() = "This is the really long description of the content that should be handled well enough to not cause visibility issues."

    override val profileThumbnail: String
        get() = ""

    override val profileName: String
        get() = "Example Co"

    override val profileHandle: String
        get() = "@exampleco"

    override val profileId: Long
        get() = 0

    override val loggedInUserId: Long
        get() = -1L

    override val isAdmin: Boolean
        get() = false

    // The preview always reports the browse section; assignments are ignored.
    override var section: Section
        get() = Section.Browse
        set(value) {}

    // Builds a new row content with a default category on each read; assignments are ignored.
    override var sectionInfo: ContentDetailRowContent
        get() = ContentDetailRowContent(category = HardcodedCategoryResponse())
        set(value) {}

    override val shouldShowContentDetail: Boolean
        get() = true

    override val shouldShowContentIdentification: Boolean
        get() = true

    override val siteLogoUrl: String
        get() = ""

    override val useBlurredCoverImage: Boolean
        get() = false

    override var likeCount: String = "0"

    override var image_width: Dp = 1.dp
    override var cell_width: Dp = 1.dp
    override var isLiked: Boolean = true

    override fun navigateToEdit(context: Context) {
        TODO("Not yet implemented")
    }

    // Tapping the preview card does nothing.
    override fun navigateToContent(context: Context) {}
    override var joinState: JoinState = JoinState.Unjoined

    override var isFavorited: Boolean = true
    override var favoritedCount: String = "0"
    override var sharedCount: String = "0"

    // Always reports zero distance.
    override val distance: Double?
        get() = 0.0

    // The preview always reports the Group type.
    override val contentsType: Type
        get() = Type.Group

    // The preview has no background image.
    override fun getBackgroundImageUrl(content: Content): String {
        return ""
    }

    // Never assigned in the preview, so reading these throws UninitializedPropertyAccessException.
    override lateinit var navigationSettings: MasterNavigationSettings
    override lateinit var appCommonRepositories: AppCommonRepositories

    override fun performJoinGroup(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        TODO("Not yet implemented")
    }

    override fun performLeaveGroup(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        TODO("Not yet implemented")
    }
}
