package com.altazo.views.ui.card

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.appconfig.ButtonConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.appconfig.LayoutConfig
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.view_model.defaults.DefaultFormatTimeViewModel
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.views.ui.card.interfaces.layout.IContentCardCellViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope

/**
 * Preview implementation of IContentCardCellViewModel built from constant values, so a card can
 * render without repositories, navigation or real content.
 */
val PreviewCardViewModel: IContentCardCellViewModel = object : ViewModel(),
    IContentCardCellViewModel, IViewModelFormatTime by DefaultFormatTimeViewModel() {

    // lateinit: reading it before it is assigned throws UninitializedPropertyAccessException, so a
    // preview caller must set it first.
    override lateinit var displayLocation: IDisplayLocation.DisplayLocation

    override val cardBackgroundColor: Color
        get() = Color.Transparent

    override val contentCoverImageSafe: String
        get() = ""

    // Tracks image_width, so changing image_width also changes the reported cell width.
    override val contentCellWidth: Dp
        get() = image_width

    override val scope: CoroutineScope
        get() = this.viewModelScope

    // Builds a new Content on every read, so two reads never return the same instance.
    override val content: Content
        get() = Content()

    override val buttonConfig: ButtonConfig?
        get() = null

    override val layoutConfig: LayoutConfig?
        get() = null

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

    // -1 never equals profileId 0, so the logged-in user and the profile always differ here.
    override val loggedInUserId: Long
        get() = -1L

    override val isAdmin: Boolean
        get() = false

    // The preview always reports the browse section; assignments are ignored.
    override var section: Section
        get() = Section.Browse
        set(value) {}

    override val sectionInfo: ContentDetailRowContent
        get() = ContentDetailRowContent(category = HardcodedCategoryResponse())

    override val shouldShowContentDetail: Boolean
        get() = true

    override val shouldShowContentIdentification: Boolean
        get() = true

    override val siteLogoUrl: String
        get() = ""

    override val useBlurredCoverImage: Boolean
        get() = false

    override var likeCount: String = "0"

    // 1.dp is the starting width for both dimensions; both are vars, so callers can overwrite
    // them.
    override var image_width: Dp = 1.dp
    override var cell_width: Dp = 1.dp
    override var isLiked: Boolean = true

    override fun navigateToEdit(context: Context) {
        TODO("Not yet implemented")
    }

    override fun navigateToContent(context: Context) {}
    override var joinState: JoinState = JoinState.Unjoined

    override var isFavorited: Boolean = true
    override var favoritedCount: String = "0"
    override var sharedCount: String = "0"

    // Always a fixed 0.0, although the type allows null.
    override val distance: Double?
        get() = 0.0

    override val contentsType: Type
        get() = Type.Group

    override fun getBackgroundImageUrl(content: Content): String {
        return ""
    }

    // Same rule as displayLocation: both must be assigned before they are read, or the read
    // throws.
    override lateinit var navigationSettings: MasterNavigationSettings
    override lateinit var appCommonRepositories: AppCommonRepositories

    override fun performJoinGroup(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        TODO("Not yet implemented")
    }

    override fun performLeaveGroup(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        TODO("Not yet implemented")
    }
}
