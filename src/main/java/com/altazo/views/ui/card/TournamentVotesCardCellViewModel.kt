/*
 * Backs one card in a tournament votes feed, exposing the assigned Content to Compose through
 * snapshot state so the card recomposes when the content, sizes, background color, vote flag or
 * score change. Most display properties read through to the current Content, so content should be
 * assigned before the card reads them. Flag, share and comment actions run in viewModelScope and
 * then invoke the caller's completion block; voting instead hands off to onVoteListener and stores
 * the result it reports. Navigation goes through navigationSettings, which must be assigned before
 * navigateToContent or commentContent is called.
 */
package com.altazo.views.ui.card

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.appconfig.ButtonItem
import com.altazo.app_common.datamodel.appconfig.ButtonType
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.interfaces.IVotable
import com.altazo.app_common.datamodel.interfaces.IWorksOnVotable
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.view_model.defaults.DefaultFormatTimeViewModel
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IWorksOnCommentable
import com.altazo.sdk.enums.ErrorCode
import com.altazo.sdk.responses.TournamentResponse
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.card.interfaces.ISocialInteractionFlagProvider
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.CommentsParameters
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * ViewModel for a tournament votes card cell
 */
class TournamentVotesCardCellViewModel @Inject constructor(
    val contentRepository: ContentRepository?,
    val activityRepository: ActivityRepository?,
    application: Application,
    val stringResourceProvider: IStringResourceProvider
) :
    ViewModel(),
    ICardCellViewModel<Content>,
    IViewModelFormatTime by DefaultFormatTimeViewModel(),
    ISocialInteractionFlagProvider<Content>,
    IShareable,
    ICommentable,
    IVotable {

    /**
     * Fixed at construction: every card built by this view model is votable.
     */
    override val isVotable: Boolean = true

    /**
     * Receives vote requests from performVote; while it is null, performVote's coroutine does
     * nothing and isVoted keeps its value.
     */
    override var onVoteListener: IWorksOnVotable?  = null


    override var tournament: TournamentResponse? = null

    // Content

    private var contentState = mutableStateOf(Content())
    /**
     * Only assigning a whole new Content writes contentState; changes made through Content's own
     * setters, such as shareCount below, do not pass through this setter.
     */
    override var content: Content
        get() = contentState.value
        set(value) {
            contentState.value = value
        }

    override val contentsType: Type
        get() = content.type

    // Image Width & Height

    private val imageWidthState = mutableStateOf(1.dp)
    /**
     * Starts at 1.dp until the caller sets a measured width.
     */
    override var image_width: Dp
        get() = imageWidthState.value
        set(value) {
            imageWidthState.value = value
        }

    private val cellWidthState = mutableStateOf(1.dp)
    override var cell_width: Dp
        get() = cellWidthState.value
        set(value) {
            cellWidthState.value = value
        }

    /**
     * Must be set before navigateToContent or commentContent runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings


    /**
     * Transparent until the caller assigns a color.
     */
    private val cardBackgroundColorState = mutableStateOf(Color.Transparent)
    override var cardBackgroundColor: Color
        get() = cardBackgroundColorState.value
        set(value) {
            cardBackgroundColorState.value = value
        }

    // Content Cell
    override val contentCoverImageSafe: String
        get() = content.coverImageSafe

    /**
     * Read from the content itself, separate from cell_width, which the caller sets.
     */
    override val contentCellWidth: Dp
        get() = content.cellWidth


    // Navigation
    override fun navigateToContent(context: Context)
    {
        // The detail screen is addressed by albumId and contentType, whereas commentContent uses
        // content.id.
        navigationSettings.toContentDetail.invoke(
            ContentDetailParameters(
                content.albumId,
                content.contentType
            )
        )
    }

    /**
     * Overridden only to call the interface's default implementation.
     */
    override fun navigateToProfile() {
        super.navigateToProfile()
    }

    // Title

    override val title: String get() = content.title

    //Description

    override val description: String get() = content.description

    // Profile User

    override val profileId : Long get() = content.contentOwner!!.id

    /**
     * Like the other profile getters, uses !! on contentOwner, so it throws NullPointerException
     * when the content has no owner.
     */
    override val profileThumbnail: String get() = content.contentOwner!!.photoUrl

    override val profileName: String get() = content.contentOwner!!.fullname()

    override val profileHandle: String get() = content.contentOwner!!.handle

    override val siteLogoUrl: String get() = ""


    // Background Image

    override fun getBackgroundImageUrl(content: Content): String {
        return ""
    }

    /**
     * Delegates to the interface's default timestamp formatting.
     */
    override fun getContentTimestamp(context: Context) : String {
        return super.getContentTimestamp(context)
    }

    // Display Location

    private val displayLocationState = mutableStateOf(IDisplayLocation.DisplayLocation.Unspecified)
    /**
     * Starts as Unspecified until the host sets where the card is shown.
     */
    override var displayLocation: IDisplayLocation.DisplayLocation
        get() = displayLocationState.value
        set(value)
        {
            displayLocationState.value = value
        }


    // Show UI parameters

    override val shouldShowContentDetail: Boolean
        get() = true
    /**
     * Like shouldShowContentDetail, always true for this cell.
     */
    override val shouldShowContentIdentification: Boolean
        get() = true

    override val useBlurredCoverImage: Boolean
        get() = false

    /**
     * Labels are resolved through stringResourceProvider on each call, so every call builds a new
     * list of three items: add-to-list, create-list, then flag.
     */
    fun getDefaultButtonsList() : List<ButtonItem> {
        val buttonList = arrayListOf<ButtonItem>()

        // Add To List
        val addToListLabel = stringResourceProvider.getString(R.string.add_to_watchlist)
        // All three items are built with true and 0 as their first two arguments and differ only
        // in type and label.
        buttonList.add(ButtonItem(true,0, ButtonType.AddToList.type, addToListLabel))

        // New List
        val newListLabel = stringResourceProvider.getString(R.string.create_new_watchlist)
        buttonList.add(ButtonItem(true,0, ButtonType.CreateList.type, newListLabel))

        // Flag
        val flagListLabel = stringResourceProvider.getString(R.string.flag_list)
        buttonList.add(ButtonItem(true,0, ButtonType.Flag.type, flagListLabel))

        return buttonList
    }

    override fun performFlagContent(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {
        viewModelScope.launch {
            // contentRepository!! throws inside the coroutine if the repository was injected as
            // null, so neither the dialog nor completionBlock would run.
            val result = content.performFlag(contentRepository!!)

            // Only a failed flag shows a dialog; success is silent.
            if (!result)
            {
                val title = context.getString(R.string.unexpected_error_occurred)
                val message = context.getString(R.string.failed_to_flag_thing_format, content.title)

                Utility.showBasicAlertDialog(context, title, message)
            }

            // Runs after both success and failure, once any dialog has been requested.
            completionBlock.invoke()
        }
    }

    //---
    // IVotable
    //---
    private val isVotedState = mutableStateOf(false)
    override var isVoted: Boolean
        get() = isVotedState.value
        set(value)
        {
            isVotedState.value = value
        }

    /**
     * mutableLongStateOf stores the count as a primitive long, so reads and writes go through
     * longValue without boxing.
     */
    private val tournaentScoreCountState = mutableLongStateOf(0L)
    override var tournaentScoreCount: Long
        get() = tournaentScoreCountState.longValue
        set(value) {
            tournaentScoreCountState.longValue = value
        }

    /**
     * context is used only to build the error dialog; albumId is passed unchanged to the listener.
     */
    override fun performVote(context: Context, albumId: Long) {
        viewModelScope.launch {
            // postProcess always writes success into both content and isVoted, so a failed vote
            // clears an earlier voted flag; only the failure code _5921 also shows the
            // cannot-vote-for-yourself dialog.
            onVoteListener?.performVote(
                albumId,
                postProcess = { success: Boolean, errorCode: String? ->

                    if(!success && errorCode == ErrorCode._5921.code)
                    {
                        val title = context.getString(R.string.error)
                        val message = context.getString(R.string.you_can_not_vote_for_yourself)

                        Utility.showBasicAlertDialog(context, title, message)
                    }

                    content.setVoted(success)
                    isVoted = success
                }
            )
        }
    }

    //---
    // Share
    //---

    override var shareCount: Long
        get() = content.shareCount
        set(value) {
            // Writes into the current Content object; assigning a new content later replaces this
            // count with that object's own.
            content.shareCount = value
        }
    override val shareId: Long
        get() = content.shareId

    override val shareType: String
        get() = content.shareType

    override val shareSlug: String
        get() = content.shareSlug

    /**
     * completionBlock defaults to an empty block, so callers may omit it.
     */
    fun shareContent(context: Context, completionBlock: suspend () -> Unit = {})
    {
        viewModelScope.launch {
            // Perform Share
            val shareUrl = content.performShare(contentRepository!!)

            // A null or empty URL counts as a failed share and goes to the error dialog instead.
            if (!shareUrl.isNullOrEmpty()) {

                // Show Native Share Options

                val intent: Intent = CreateShareIntent(shareUrl)

                context.startActivity(intent)


                // Create Activity

                viewModelScope.launch {

                    // Launched as a separate coroutine, so the outer block goes on to
                    // completionBlock without waiting for the activity record to be created.
                    activityRepository!!.createActivity(
                        ActivityType.Shared,
                        content
                    )
                }

            }
            else {

                val title = context.getString(R.string.unexpected_error_occurred)
                val message = context.getString(R.string.failed_to_share_thing_format, content.title)

                Utility.showBasicAlertDialog(context, title, message)
            }

            // Invoked after both the share and the error paths.
            completionBlock.invoke()
        }
    }

    //---
    // Comment
    //---
    override val commentableId: Long
        get() = content.commentableId

    override val commentCount: Int
        get() = content.commentCount

    override suspend fun performComment(worksOnCommentable: IWorksOnCommentable?): Boolean {
        // Delegates to the content, which decides how to use the optional worksOnCommentable.
        return content.performComment(worksOnCommentable)
    }

    fun commentContent(completionBlock: suspend () -> Unit = {})
    {
        // The comments screen is keyed by content.id, with a section derived from the content
        // type.
        navigationSettings.toComments.invoke(
            CommentsParameters(
                content.id,
                Section.getSectionByContentType(content.type),
                content.type
            )
        )

        // completionBlock is a suspend function, so it has to run in a coroutine; it runs after
        // navigation has been requested.
        viewModelScope.launch {
            completionBlock.invoke()
        }
    }

}
