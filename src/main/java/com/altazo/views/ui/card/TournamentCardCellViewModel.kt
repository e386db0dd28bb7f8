/*
 * Backs a tournament card cell by holding the shown Content, its sizes, colour and countdown text
 * as Compose state. Most read-only properties are recomputed from the current content on each
 * read, so assigning a new content updates them all at once. Time formatting is delegated to
 * DefaultFormatTimeViewModel. navigationSettings must be assigned before navigateToContent is
 * called. Flagging runs in viewModelScope and shows an alert on failure before calling the
 * caller's completion block.
 */
package com.altazo.views.ui.card

import android.app.Application
import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.altazo.app_common.datamodel.appconfig.ButtonItem
import com.altazo.app_common.datamodel.appconfig.ButtonType
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.view_model.defaults.DefaultFormatTimeViewModel
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.card.interfaces.ISocialInteractionFlagProvider
import com.altazo.views.ui.card.interfaces.ITimerCountdown
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters

import kotlinx.coroutines.launch

import java.util.ArrayList

import javax.inject.Inject

class TournamentCardCellViewModel @Inject constructor(
    val contentRepository: ContentRepository?,
    val activityRepository: ActivityRepository?,
    application: Application,
    val stringResourceProvider: IStringResourceProvider
) : ViewModel(), ICardCellViewModel<Content>, IViewModelFormatTime by DefaultFormatTimeViewModel(),
    ITimerCountdown, ISocialInteractionFlagProvider<Content> {

    /**
     * These two countdown fields are plain properties, not Compose state, so changing them does
     * not trigger recomposition.
     */
    override var isTimeCountInProgress: Boolean = false
    override lateinit var navigationSettings: MasterNavigationSettings
    override var remainingTimeInMills: Long = 0L
    /**
     * The derived getters below read this state, so Compose readers of them are recomposed when
     * content is replaced.
     */
    override var content by mutableStateOf(Content())
    override var image_width by mutableStateOf(1.dp)
    override var cell_width by mutableStateOf(1.dp)

    override var cardBackgroundColor by mutableStateOf(Color.Transparent)

    override var displayLocation by mutableStateOf(IDisplayLocation.DisplayLocation.Unspecified)

    /**
     * This placeholder is shown until something assigns a formatted value.
     */
    override var displayedRemainingTime by mutableStateOf("00:00:00:00")

    override val contentsType: Type
        get() = content.type

    override val contentCoverImageSafe: String
        get() = content.coverImageSafe

    override val contentCellWidth: Dp
        get() = content.cellWidth

    override val title: String
        get() = content.title.toString()

    override val description: String
        get() = content.description

    /**
     * Each owner getter uses !!, so it throws NullPointerException when the content has no
     * contentOwner.
     */
    override val profileId: Long
        get() = content.contentOwner!!.id
    override val profileThumbnail: String
        get() = content.contentOwner!!.photoUrl
    override val profileName: String
        get() = content.contentOwner!!.fullname()
    override val profileHandle: String
        get() = content.contentOwner!!.handle
    override val siteLogoUrl: String
        get() = ""

    /**
     * A new list is built on every read, with labels resolved then: three enabled items, in the
     * order add to watchlist, create watchlist, then flag.
     */
    val defaultButtonsList: List<ButtonItem>
        get() {
            val list: MutableList<ButtonItem> = ArrayList()
            val string1 = stringResourceProvider.getString(R.string.add_to_watchlist)
            val string2 = stringResourceProvider.getString(R.string.create_new_watchlist)
            val string3 = stringResourceProvider.getString(R.string.flag_list)

            list.add(ButtonItem(true, 0, ButtonType.AddToList.type, string1))
            list.add(ButtonItem(true, 0, ButtonType.CreateList.type, string2))
            list.add(ButtonItem(true, 0, ButtonType.Flag.type, string3))
            return list
        }

    /**
     * True when contentType equals either tournament constant; any other type hides the remaining
     * time.
     */
    override val showRemainingTime: Boolean
        get() = content.contentType == Constants.LIST_CONTENT_TYPE_TOURNAMENTS ||
                content.contentType == Constants.LIST_CONTENT_TYPE_TOURNAMENT

    override val tournamentState: TournamentState?
        get() = getTournamentState(content)

    override val shouldShowContentDetail: Boolean = true
    override val shouldShowContentIdentification: Boolean = true
    override val useBlurredCoverImage: Boolean = false

    override fun getBackgroundImageUrl(content: Content): String = ""

    /**
     * The context is not used; only albumId and contentType are passed, and an unassigned
     * navigationSettings throws UninitializedPropertyAccessException.
     */
    override fun navigateToContent(context: Context) {
        navigationSettings.toContentDetail.invoke(
            ContentDetailParameters(
                content.albumId, content.contentType
            )
        )
    }

    override fun performFlagContent(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {
        // The coroutine is cancelled when the ViewModel is cleared, so the completion block may
        // then never run.
        viewModelScope.launch {
            // This flags the content passed in, not the content property, and throws if
            // contentRepository is null.
            val success = content.performFlag(contentRepository!!)
            if (!success) {
                Utility.showBasicAlertDialog(context,
                    context.getString(R.string.unexpected_error_occurred),
                    context.getString(R.string.failed_to_flag_thing_format, content.title))
            }
            // This runs on both success and failure, after any alert call.
            completionBlock.invoke()
        }
    }

    /**
     * Reading section before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var section: ContentDetailRowContent
}
