package com.altazo.skylab_views.ui.content_detail

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingData
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.paging.game_level.GameLevelSourceKey
import com.altazo.app_common.ui.tags.TagOptions
import com.altazo.app_common.ui.tags.TagSpotterItem
import com.altazo.app_common.ui.tags.TagSpotterSuggestion
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.skylab_views.ui.content_detail.interfaces.ITypeContentDetailVM
import com.altazo.views.ui.content_detail.ContentDetailTabType
import kotlinx.coroutines.flow.Flow

class ContentDetailsViewModel : ViewModel(), IContentDetailsViewModel, IViewModelRefreshable,
    IViewModelShowLoadingDialog, IViewModelSetGetResults, IViewModelShowAlertDialog {

    override var contentDetailAboutVIPTitle: String by mutableStateOf("")

    override val showContentDetailAboutTime: Boolean
        get() = when (content.type) {
            Type.News -> {
                true
            }

            else -> {
                false
            }
        }


    override val showContentDetailAboutCTAButton: Boolean
        get() = when (content.type) {
            Type.News -> {
                // The button shows only for News items whose link url is not blank.
                content.newsMetaData?.cta_linkto?.url.isNullOrBlank().not()
            }

            else -> {
                false

            }
        }

    override val contentDetailAboutCTAButtonText: String
        get() = when (content.type) {
            Type.News -> {
                // The button label is only the host part of the link. It is empty when there is no
                // url or the url has no host.
                Uri.parse(content.newsMetaData?.cta_linkto?.url ?: "").host ?: ""
            }

            else -> {
                ""

            }
        }

    /**
     * Unlike the button flags, the link and its value are read whatever the content type is. They
     * fall back to empty strings.
     */
    override val contentDetailAboutCTALink: String
        get() = content.newsMetaData?.cta_linkto?.url ?: ""

    override val contentDetailAboutCTAValue: String
        get() = content.newsMetaData?.cta_linkto?.value ?: ""

    override var loggedInUserId: Long by mutableLongStateOf(0L)

    override var contentTabs: List<ContentDetailTabType> by mutableStateOf(emptyList())

    override var contentFilters: List<String>

    override var audienceIds: List<Long>

    override var contentType: String by mutableStateOf("")

    override var audienceIdForContent: List<Long>

    override var hardcodedCategoryAds: HardcodedCategoryAdResponse by mutableStateOf(HardcodedCategoryAdResponse())

    override var showTabs: Boolean by mutableStateOf(false)

    /**
     * The fields from here to parentContent are plain vars, not Compose state, so changing them
     * does not trigger recomposition.
     */
    override var originalOrientation: Int? = null

    override var nextInSeriesIndex: Int = 0

    override var seriesContentAlbumIds: Array<Long>

    override var needsPrivateContent: Boolean = false

    override var parentContentAlbumId: Long = 0

    override var contentAsPlaylist: Boolean = false

    override var parentContent: Content? = null

    override var applicationFilters: List<Long>

    /**
     * This checks the contentType string, not content.type, so both must be set for the lock to
     * apply.
     */
    override val needsOrientationLockedToPortrait: Boolean
        get() = when (contentType) {
            Constants.LIST_CONTENT_TYPE_NEWS,
            Constants.LIST_CONTENT_TYPE_GROUPS,
            Constants.LIST_CONTENT_TYPE_POST,
            "influencer" -> {
                true
            }

            else -> {
                false
            }
        }

    override var typeContentDetailVM: ITypeContentDetailVM? by mutableStateOf(null)

    private var itemPager: Pager<GameLevelSourceKey, ISourceItem>
    /**
     * The pager is read on every access. Reassigning itemPager changes what later callers get, but
     * collectors of an earlier flow keep the old pager.
     */
    override val questions: Flow<PagingData<ISourceItem>>
        get() = itemPager.flow

    override var optionalCoverImages: List<String>

    override var optionalActivityCoverImages: List<String>

    override var suggestionsList: List<TagSpotterSuggestion>

    override var selectedTagsList: List<TagSpotterItem>

    override var currentTag: String by mutableStateOf("")

    override var currentTagOptions: TagOptions? by mutableStateOf(null)

    override var cursorPositionInTextField: Int by mutableIntStateOf(0)

    override var tagSymbols: List<TagOptions>

    override var teleportUrl: String? by mutableStateOf(null)

    override var hideStatCounts: Boolean by mutableStateOf(false)

    /**
     * This is not part of any implemented interface, so callers must hold this concrete type to
     * reach it.
     */
    var fromStackedSearch: Boolean by mutableStateOf(false)
}
