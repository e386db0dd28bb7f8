package com.altazo.views.ui.content_detail

import android.net.Uri
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingData
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.paging.game_level.GameLevelSourceKey
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.content_detail.interfaces.ITypeContentDetailVM
import kotlinx.coroutines.flow.Flow

// Holds the observable UI state of the content detail screen, with getters and setters
// for the about section, VIP info, CTA button, filters, audiences, orientation, series
// and paging values.
class ContentDetailsViewModel:
    ViewModel(),
    IContentDetailsViewModel,
    IViewModelRefreshable,
    IViewModelShowLoadingDialog,
    IViewModelShowAlertDialog {

    /**
     * Backed by Compose state so the UI recomposes when the count changes.
     */
    private val watchedCountState = mutableStateOf<String>("")
    override var watchedCount: String
        get() = watchedCountState.value
        set(value) { watchedCountState.value = value }

    /**
     * The watched button appears only for News content; every getter reading content.type needs
     * content set first.
     */
    override val showWatchedButtonContent: Boolean
        get() = when(content.type){
            Type.News -> true
            else -> false
        }

    private val contentDetailAboutDescriptionState = mutableStateOf<String>("")
    override var contentDetailAboutDescription: String
        get() = contentDetailAboutDescriptionState.value
        set(value) { contentDetailAboutDescriptionState.value = value }

    /**
     * Every type falls to else, so the about section is never shown through this getter.
     */
    override val showAboutSection: Boolean
        get() = when(content.type){
            else -> false
        }

    // Matched by the position of the type in its enum
    override val showContentDetailAboutDescription: Boolean
        get() = when(content.type.ordinal){
            // Ordinals 3, 5, 7, 8, 10, 11, 12 and 18 follow the declaration order of Type, so
            // reordering or inserting enum entries silently changes which types show the
            // description.
            3, 5, 7, 8, 10, 11, 12, 18 -> true
            else -> false
        }

    private val showAlternateColorState = mutableStateOf(false)
    override var showAlternateColor: Boolean
        get() = showAlternateColorState.value
        set(value) { showAlternateColorState.value = value }

    private val contentDetailAboutVideoUrlState = mutableStateOf<String>("")
    override var contentDetailAboutVideoUrl: String
        get() = contentDetailAboutVideoUrlState.value
        set(value) { contentDetailAboutVideoUrlState.value = value }

    private val showContentDetailAboutVideoState = mutableStateOf<Boolean>(false)
    override var showContentDetailAboutVideo: Boolean
        get() = showContentDetailAboutVideoState.value
        set(value) { showContentDetailAboutVideoState.value = value }

    private val contentDetailAboutTitleState = mutableStateOf<String>("")
    override var contentDetailAboutTitle: String
        get() = contentDetailAboutTitleState.value
        set(value) { contentDetailAboutTitleState.value = value }

    /**
     * Only Star hides the title; every other type, listed or not, shows it.
     */
    override val showContentDetailAboutTitle: Boolean
        get() = when(content.type){
            Type.Agenda, Type.Course, Type.SmartCourse -> true
            Type.Book, Type.Charity, Type.Podcast -> true
            Type.Image, Type.Sermon -> true
            Type.Star -> false
            else -> true
        }

    private val contentDetailAboutSubtitleState = mutableStateOf<String>("")
    override var contentDetailAboutSubtitle: String
        get() = contentDetailAboutSubtitleState.value
        set(value) { contentDetailAboutSubtitleState.value = value }

    /**
     * News, Brand, Charity and Star hide the subtitle; all remaining types show it.
     */
    override val showContentDetailAboutSubtitle: Boolean
        get() = when(content.type){
            Type.Agenda, Type.Course, Type.SmartCourse -> true
            Type.Album, Type.Book, Type.Post -> true
            Type.Sermon, Type.Survey, Type.Webpage -> true
            Type.News, Type.Brand, Type.Charity, Type.Star -> false
            else -> true
        }

    private val contentDetailAboutEpisodeNumberState = mutableStateOf<String>("")
    override var contentDetailAboutEpisodeNumber: String
        get() = contentDetailAboutEpisodeNumberState.value
        set(value) { contentDetailAboutEpisodeNumberState.value = value }

    private val showContentDetailAboutEpisodeNumberState = mutableStateOf<Boolean>(false)
    override var showContentDetailAboutEpisodeNumber: Boolean
        get() = showContentDetailAboutEpisodeNumberState.value
        set(value) { showContentDetailAboutEpisodeNumberState.value = value }

    private val aboutVideoIsPlayingState = mutableStateOf<Boolean>(false)
    override var aboutVideoIsPlaying: Boolean
        get() = aboutVideoIsPlayingState.value
        set(value) { aboutVideoIsPlayingState.value = value }

    private val aboutVideoIsFullScreenState = mutableStateOf<Boolean>(false)
    override var aboutVideoIsFullScreen: Boolean
        get() = aboutVideoIsFullScreenState.value
        set(value) { aboutVideoIsFullScreenState.value = value }

    private val showContentDetailVIPInfoState = mutableStateOf<Boolean>(false)
    override var showContentDetailVIPInfo: Boolean
        get() = showContentDetailVIPInfoState.value
        set(value) { showContentDetailVIPInfoState.value = value }

    private val contentDetailAboutTextState = mutableStateOf<String>("")
    override var contentDetailAboutText: String
        get() = contentDetailAboutTextState.value
        set(value) { contentDetailAboutTextState.value = value }

    private val showContentDetailAboutTextState = mutableStateOf<Boolean>(false)
    override var showContentDetailAboutText: Boolean
        get() = showContentDetailAboutTextState.value
        set(value) { showContentDetailAboutTextState.value = value }

    private val contentDetailAboutVIPIconUrlState = mutableStateOf<String>("")
    override var contentDetailAboutVIPIconUrl: String
        get() = contentDetailAboutVIPIconUrlState.value
        set(value) { contentDetailAboutVIPIconUrlState.value = value }

    private val contentDetailAboutVIPNameState = mutableStateOf<String>("")
    override var contentDetailAboutVIPName: String
        get() = contentDetailAboutVIPNameState.value
        set(value) { contentDetailAboutVIPNameState.value = value }

    private val contentDetailAboutVIPTitleState = mutableStateOf<String>("")
    override var contentDetailAboutVIPTitle: String
        get() = contentDetailAboutVIPTitleState.value
        set(value) { contentDetailAboutVIPTitleState.value = value }

    /**
     * Time is shown only for News content.
     */
    override val showContentDetailAboutTime: Boolean
        get() = when(content.type){
            Type.News -> true
            else -> false
        }

    override val showContentDetailAboutCTAButton: Boolean
        get() = when(content.type){
            // Shown only when the news CTA URL is non-blank, which keeps the host-based label from
            // rendering empty.
            Type.News -> {
                (!content.newsMetaData?.cta_linkto?.url.isNullOrBlank())
            }
            else -> false
        }

    override val contentDetailAboutCTAButtonText: String
        get() = when(content.type){
            Type.News -> {
                Uri.parse(content.newsMetaData?.cta_linkto?.url ?: "").host ?: ""
            }
            else -> ""
        }

    /**
     * Declared nullable but never returns null, since a missing URL falls back to an empty string.
     */
    override val contentDetailAboutCTALink: String?
        get() = content.newsMetaData?.cta_linkto?.url ?: ""

    override val contentDetailAboutCTAValue: String
        get() = content.newsMetaData?.cta_linkto?.value ?: ""

    /**
     * -1 means no logged-in user has been set yet.
     */
    private val loggedInUserIdState = mutableLongStateOf(-1L)
    override var loggedInUserId: Long
        get() = loggedInUserIdState.longValue
        set(value) { loggedInUserIdState.longValue = value }

    private val contentTabsState = mutableStateOf<List<ContentDetailTabType>>(listOf())
    override var contentTabs: List<ContentDetailTabType>
        get() = contentTabsState.value
        set(value) { contentTabsState.value = value }

    /**
     * Plain fields, not Compose state, so changing these filters and IDs does not trigger
     * recomposition.
     */
    override var contentFilters: List<String> = listOf()
    override var audienceIds: List<Long> = listOf()

    private val contentTypeState = mutableStateOf<String>("")
    override var contentType: String
        get() = contentTypeState.value
        set(value) { contentTypeState.value = value }

    override var audienceIdForContent: List<Long> = listOf()

    /**
     * Starts with an empty built response so the UI never reads a missing ad set.
     */
    private val hardcodedCategoryAdsState = mutableStateOf<HardcodedCategoryAdResponse>(HardcodedCategoryAdResponse().build())
    override var hardcodedCategoryAds: HardcodedCategoryAdResponse
        get() = hardcodedCategoryAdsState.value
        set(value) { hardcodedCategoryAdsState.value = value }

    /**
     * Null when the content is not opened from a parent.
     */
    override var parentContent: Content? = null

    private val showTabsState = mutableStateOf<Boolean>(false)
    override var showTabs: Boolean
        get() = showTabsState.value
        set(value) { showTabsState.value = value }

    /**
     * Plain field; changes are not observed by the UI.
     */
    override var needsPrivateContent: Boolean = false

    override var contentAsPlaylist: Boolean = false

    /**
     * -1 means no next item in the series has been chosen.
     */
    override var nextInSeriesIndex: Int =  -1

    override var seriesContentAlbumIds: Array<Long> = arrayOf()

    /**
     * -1 means no parent album is known.
     */
    override var parentContentAlbumId: Long = -1L


    /**
     * Null until the orientation to restore has been recorded.
     */
    override var originalOrientation: Int? = null

    /**
     * Compares the string contentType, not content.type, so it depends on contentType being set
     * before the screen reads it.
     */
    override val needsOrientationLockedToPortrait: Boolean
        get() = contentType == Constants.LIST_CONTENT_TYPE_NEWS
                    || contentType == Constants.LIST_CONTENT_TYPE_GROUPS
                        || contentType == Constants.LIST_CONTENT_TYPE_POST
                        || contentType == "influencer"

    override var applicationFilters: List<Long> = listOf()

    /**
     * Starts with a fresh TypeContentDetailVM rather than null, so readers usually find an
     * instance though the type allows null.
     */
    private val typeContentDetailVMState = mutableStateOf<ITypeContentDetailVM?>(TypeContentDetailVM())
    override var typeContentDetailVM: ITypeContentDetailVM?
        get() = typeContentDetailVMState.value
        set(value) { typeContentDetailVMState.value = value }

    /**
     * Never assigned in this class; reading questions before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemPager: Pager<GameLevelSourceKey, ISourceItem>
    override val questions: Flow<PagingData<ISourceItem>>
        get() = itemPager.flow

    override var optionalCoverImages: List<String> = listOf()
    override var optionalActivityCoverImages: List<String> = listOf()

    /**
     * Starts as an empty string rather than null; both may reach readers.
     */
    private val teleportUrlState = mutableStateOf<String?>("")
    override var teleportUrl: String?
        get() = teleportUrlState.value
        set(value) { teleportUrlState.value = value }

    private val hideStatCountsState = mutableStateOf<Boolean>(false)
    override var hideStatCounts: Boolean
        get() = hideStatCountsState.value
        set(value) { hideStatCountsState.value = value }

    /**
     * No-op until a click handler is assigned.
     */
    override var onClickWatchedCount: () -> Unit = {}

}
