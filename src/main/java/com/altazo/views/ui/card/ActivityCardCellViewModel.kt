/*
 * View model for one activity card. It holds the Activity in Compose state and answers the header,
 * cover, profile and social fields by reading that activity, with time formatting and content
 * display delegated to helpers passed in. On construction it fills a missing default cover from
 * optionalCoverImages and loads the stored hide-stat-counts setting in a coroutine on scope. Taps
 * go through navigateToContent, which tests the stacked-card case first, then linkedObjectType,
 * then the content type. Like, favorite and share run in scope with a non-null activityRepository,
 * and navigationSettings must be assigned before any navigation or comment call.
 */
package com.altazo.views.ui.card

import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.view_model.defaults.DefaultFormatTimeViewModel
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.app_common.utility.TemporaryDataStore
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.utility.ICardCellHeaderIdentification
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.navigation.IPostDetailNavigable
import com.altazo.views.ui.view_model.interfaces.navigation.IProfileNavigable
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters
import com.altazo.views.utility.navigation.defaults.OfferDetailParameters
import com.altazo.views.utility.navigation.defaults.RetailerDetailParameters
import com.altazo.views.utility.navigation.defaults.TopicDetailParameters

import kotlin.random.Random

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ActivityCardCellViewModel(
    val mainViewModel: IActivityEditable? = null,
    activity: Activity,
    private val activityRepository: ActivityRepository?,
    private val loggedInUserProvider: ILoggedInUserProvider,
    contentDisplay: IDisplayContent,
    override val optionalCoverImages: List<String>,
    val categorySection: HardcodedCategoryResponse? = null,
    val shouldShowStackOnClick: Boolean = false
) : ISocialInteractionInfoProvider<Activity>, ICardCellHeaderIdentification,
    IPostDetailNavigable, IViewModelFormatTime by DefaultFormatTimeViewModel(),
    ICardCellViewModel<Activity>,
    IDisplayContent by contentDisplay, IProfileNavigable {

    /**
     * Late-initialised, so navigateToContent or performComment called before assignment throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Compose state, so assigning a new Activity recomposes readers; content, title, profile and
     * identification fields all read through this property, so they follow the replacement too.
     */
    var activity: Activity by mutableStateOf(activity)

    /**
     * Both widths start from the same getCellWidth value but are separate states afterwards;
     * contentCellWidth ignores them and reads the activity directly.
     */
    override var image_width by mutableStateOf(activity.getCellWidth())

    override var cell_width by mutableStateOf(activity.getCellWidth())

    override var cardBackgroundColor by mutableStateOf(Color.Black)

    override var displayLocation: IDisplayLocation.DisplayLocation by mutableStateOf(IDisplayLocation.DisplayLocation.Unspecified)

    /**
     * Starts true, so counts stay hidden until the stored setting arrives from the coroutine in
     * init.
     */
    override var hideStatCounts: Boolean by mutableStateOf(true)

    init {
        // content returns activity, which is already initialised above, so this writes the
        // fallback cover onto the passed-in activity; with an empty optionalCoverImages list the
        // value written is an empty string.
        if (content.defaultCoverImage.isNullOrBlank())
            content.defaultCoverImage = getRandomCoverUrl()
        
        // Load hideStatCounts setting asynchronously
        scope.launch {
            // Takes only the first emission of the settings DataStore, so later changes to the
            // setting are not picked up by this card.
            val hideStats = SettingsProtocImpl
                .getSettingsDataStore(AppCommonApplication.instance)
                .data
                .first()
                .hideStatCounts
            hideStatCounts = hideStats
        }
    }

    /**
     * Kotlin requires an explicit override when more than one supertype supplies an
     * implementation; this and the next two choose which interface's default runs.
     */
    override fun navigateToProfile() {
        super<ICardCellViewModel>.navigateToProfile()
    }
    override fun navigateToPostDetail() {
        super<IPostDetailNavigable>.navigateToPostDetail()
    }

    override fun getContentTimestamp(context: Context): String {
        return super<ICardCellViewModel>.getContentTimestamp(context)
    }

    fun isLoggedInUserThePostOwner(): Boolean {
        // Compares the logged-in user's id with the activity owner's id; any mismatch gives false.
        return loggedInUserProvider.loggedInUser.id == activity.getOwnerId()
    }

    override val content: Activity
        get() = activity
    override val contentsType: Type
        get() = Type.Activity

    /**
     * The parameter is not used; the cover always comes from the current activity property.
     */
    override fun getBackgroundImageUrl(content: Activity): String {
        return activity.getCoverImage()
    }

    /**
     * Picks a uniform index, e.g. with 3 images Random.nextInt(3) yields 0, 1 or 2.
     */
    private fun getRandomCoverUrl(): String {
        val numImages = optionalCoverImages.size
        if (numImages > 0) {
            val randomIndex = Random.nextInt(numImages)
            return optionalCoverImages[randomIndex]
        } else {
            return ""
        }
    }

    override val contentCoverImageSafe: String
        get() = activity.getCoverImage()

    override val contentCellWidth: Dp
        get() = activity.getCellWidth()

    override val useBlurredCoverImage: Boolean
        get() = false


    override fun navigateToContent(context: Context) {
        // All three conditions must hold; otherwise the card falls through to the linked-object
        // and content-type routing below.
        if (activity.isStackedActivity() && categorySection != null && this.shouldShowStackOnClick) {
            // Both keys are built from the section title plus its album types, e.g. title "Top"
            // with types [a, b] gives "Top_StackedCard_a,b"; the section and the activity are
            // stored under them and the same keys go into the browse parameters.
            val section_title = categorySection.title + "_StackedCard_" + categorySection.albumTypes.joinToString(",")
            TemporaryDataStore.addObject(section_title, categorySection)
            val activitySectionKey = categorySection.title + "_FeaturedActivityStackedCard_" + categorySection.albumTypes.joinToString(",")
            TemporaryDataStore.addObject(activitySectionKey,activity)
            navigationSettings.toContentBrowse.invoke(
                DefaultContentBrowseParameters(
                    loggedInUserProvider.loggedInUser.id,
                    Constants.LIST_CONTENT_TYPE_POST,
                    false,
                    section_title,
                    activitySectionKey,
                )
            )
            return
        }

        val activityContent = activity.content
        // With no embedded content, a non-stacked card does nothing on tap.
        if (activityContent != null) {
            // Auto-linked posts navigate to their parent object first
            when (activity.linkedObjectType) {
                "GAME_LEVEL" -> {
                    navigationSettings.toContentBrowse.invoke(
                        DefaultContentBrowseParameters(
                            contentType = Constants.LIST_CONTENT_TYPE_QUIZ
                        )
                    )
                    return
                }

                "RETAILER_LOCATION" -> {
                    navigationSettings.toRetailerDetail.invoke(
                        RetailerDetailParameters(
                            retailerLocationId = (activityContent.retailerLocation?.retailerLocationId ?: -1L)
                        )
                    )
                    return
                }

                "OFFER" -> {
                    navigationSettings.toOfferDetail.invoke(
                        OfferDetailParameters(offerId = activityContent.offer.offerLocationId)
                    )
                    return
                }
            }

            // Question and Quiz both open the quiz screen with the content itself; Instructor and
            // the topic types open topic detail by content id; Media, Product and Event open offer
            // detail by offerLocationId.
            when (activityContent.type) {
                Type.Question -> {
                    navigationSettings.toQuiz.invoke(activityContent)
                }

                Type.Quiz -> {
                    navigationSettings.toQuiz.invoke(activityContent)
                }

                Type.Instructor -> {
                    navigationSettings.toTopicDetail.invoke(TopicDetailParameters(contentId = activityContent.id))
                }

                Type.Topic, Type.TopicPost, Type.TopicCategory -> {
                    navigationSettings.toTopicDetail.invoke(TopicDetailParameters(contentId = activityContent.id))
                }

                Type.Media -> {
                    navigationSettings.toOfferDetail.invoke(
                        OfferDetailParameters(offerId = activityContent.offer.offerLocationId)
                    )
                }

                Type.Product -> {
                    navigationSettings.toOfferDetail.invoke(
                        OfferDetailParameters(offerId = activityContent.offer.offerLocationId)
                    )
                }
                Type.Event -> {
                    navigationSettings.toOfferDetail.invoke(
                        OfferDetailParameters(offerId = activityContent.offer.offerLocationId)
                    )
                }
                Type.RetailerLocation -> {
                    navigationSettings.toRetailerDetail.invoke(
                        RetailerDetailParameters(retailerLocationId = activityContent.retailerLocation?.retailerLocationId ?: -1L)
                    )
                }
                else -> {
                    // When the content is valid its own album id and type are used; otherwise
                    // selfAsContent's values, and if that is null, the activity's own id and
                    // contentType.
                    navigationSettings.toContentDetail.invoke(
                        ContentDetailParameters(
                            contentAlbumId = if (activityContent.isValid) activityContent.albumId else activity.selfAsContent?.albumId ?: activity.id,
                            contentType = if (activityContent.isValid) activityContent.contentType else activity.selfAsContent?.contentType ?: activity.contentType,
                            needsPrivateContent = contentDetailNavNeedsPrivateContent
                        )
                    )
                }
            }
        }
    }

    override val title: String
        get() = activity.getContentTitle()
    override val profileId: Long
        get() = activity.getOwnerId()

    val contentDetailNavNeedsPrivateContent: Boolean
        get(){
            // True for text posts, contents whose type string starts with "textpost", Post
            // activities, or Group, Page, Quiz and CustomList contents; a null anywhere in a
            // clause makes that clause false.
            return activity.isTextPost() ||
                    activity.content?.contentType?.startsWith("textpost")  == true ||
                    activity.activityType == ActivityType.Post ||
                    activity.content?.type?.isTypeOf(Type.Group,Type.Page,Type.Quiz,Type.CustomList) == true
        }
    override val profileThumbnail: String
        get() = activity.profileThumbnail
    override val profileName: String
        get() = activity.profileName
    override val profileHandle: String
        get() = activity.profileHandle

    override val shouldShowContentDetail: Boolean
        get() = true

    override val shouldShowContentIdentification: Boolean
        get() = activity.content?.title?.length?:0 > 0
    override val identificationIconUrl: String
        get() = activity.identificationIconUrl
    override val identificationTitle: String
        get() = activity.identificationTitle
    override val headerIdentificationId: Long
        get() = activity.headerIdentificationId

    /**
     * The toggle reads activity.isLiked, not the parameter; unliking records nothing, while a like
     * records a Liked activity only when performLike returns true, targeting selfAsContent for
     * text posts and the embedded content otherwise.
     */
    override fun performLikeUnlike(context: Context, content: Activity, completionBlock: suspend () -> Unit) {
        scope.launch {
            if (activity.isLiked) {
                activity.performUnLike(activityRepository!!)
            } else {
                if (activity.performLike(activityRepository!!)) {
                    activityRepository!!.createActivity(
                        ActivityType.Liked,
                        if (activity.isTextPost()) activity.selfAsContent!! else content.content!!
                    )
                }
            }
            // Runs after either branch, inside the same coroutine, so callers see the updated like
            // state.
            completionBlock.invoke()
        }
    }
    /**
     * Same shape as performLikeUnlike: unfavoriting records nothing, a successful favorite records
     * a Favorited activity, and the completion block runs last.
     */
    override fun performFavorite(
        context: Context,
        content: Activity,
        completionBlock: suspend () -> Unit
    ) {
        scope.launch {
            if (activity.isFavorite) {
                activity.performUnFavorite(activityRepository!!)
            } else {
                if (activity.performFavorite(activityRepository!!)) {
                    activityRepository!!.createActivity(
                        ActivityType.Favorited,
                        if (activity.isTextPost()) activity.selfAsContent!! else content.content!!
                    )
                }
            }
            completionBlock.invoke()
        }
    }

    override fun performShare(context: Context, content: Activity, completionBlock: suspend () -> Unit) {
        scope.launch {
            // A null or empty URL counts as failure and shows an alert naming the content title
            // instead of sharing.
            val shareUrl = content.performShare(activityRepository!!)
            if (shareUrl?.isNotEmpty() == true) {
                val shareIntent = CreateShareIntent(shareUrl)
                context.startActivity(shareIntent)
                content.content?.generateSharedAnalytics(section)
                // The Shared record is created in a separate coroutine, so the completion block
                // below does not wait for it.
                scope.launch {
                    activityRepository!!.createActivity(
                        ActivityType.Shared,
                        if (activity.isTextPost()) activity.selfAsContent!! else content.content!!
                    )
                }
            } else {
                Utility.showBasicAlertDialog(
                    context,
                    context.getString(R.string.unexpected_error_occurred),
                    context.getString(R.string.failed_to_share_thing_format,content.title)
                )
            }
            completionBlock.invoke()
        }
    }

    override val siteLogoUrl: String
        get() = ""
    override val description: String
        get() = activity.content?.description ?: ""

    override fun performComment(
        context: Context,
        content: Activity,
        completionBlock: suspend () -> Unit
    ) {
        // Text posts open by their own id, other activities by linkedAlbumId; landingViewName
        // makes the detail screen open on its comments tab.
        navigationSettings.toContentDetail.invoke(
            ContentDetailParameters(
                contentAlbumId = if (activity.isTextPost()) content.id else content.linkedAlbumId,
                contentType = activity.contentType,
                landingViewName = "commentsTab"
            )
        )
        // Navigation happens immediately; the completion block is suspend, so it is launched on
        // scope afterwards.
        scope.launch {
            completionBlock.invoke()
        }
    }

    override val postId: Long
        get() = if(activity.isTextPost()) activity.id else -1
}
