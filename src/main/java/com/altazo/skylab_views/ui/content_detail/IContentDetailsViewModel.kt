/*
 * Declares the view model contract for a content detail screen by combining many smaller
 * interfaces for header, stats, tabs, playback, dialogs and refresh into one type, and adds
 * members for series playback, orientation, tab paging and comment rows. Its only default method,
 * findIndexOfTab, maps a tab type to its position in contentTabs, which a caller can then assign
 * to currentTabIndex. A per-type view model is exposed through typeContentDetailVM and may be
 * null. The companion holds a string key.
 */
package com.altazo.skylab_views.ui.content_detail

import androidx.paging.PagingData

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.ui.view.common.IAppBarProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelDetailSection
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.skylab_views.ui.content_detail.interfaces.ICodeRequested
import com.altazo.skylab_views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.skylab_views.ui.content_detail.interfaces.ITypeContentDetailVM
import com.altazo.views.ui.content_detail.ContentDetailTabType
import com.altazo.views.ui.content_detail.interfaces.IContentDetailAboutSection
import com.altazo.views.ui.content_detail.interfaces.IContentDetailHeader
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats
import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabProvider
import com.altazo.views.ui.content_detail.interfaces.IContentRefreshable
import com.altazo.views.ui.content_detail.interfaces.IContentWatchable
import com.altazo.views.ui.content_detail.interfaces.IPlayableAudio
import com.altazo.views.ui.content_detail.interfaces.IPlayableVideo
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.view_model.interfaces.IDisplayContent

import kotlinx.coroutines.flow.Flow

/**
 * The screen depends on this single type, so any class that implements it has to provide every
 * member of all the listed interfaces.
 */
interface IContentDetailsViewModel:
    IAppBarProvider,
    IContentDetailHeader,
    IContentDetailSocialInteractions,
    IContentDetailStats,
    IContentDetailAboutSection,
    IContentDetailTabProvider,
    IContentRefreshable,
    IDisplayContent,
    ICollapsableHeader,
    IContentWatchable,
    IViewModelRefreshable,
    IViewModelResumable,
    IViewModelScope,
    IViewModelDetailSection,
    IPlayableAudio,
    IPlayableVideo,
    ICodeRequested,
    IViewModelShowLoadingDialog,
    IViewModelSetGetResults,
    IViewModelShowAlertDialog {

    val needsOrientationLockedToPortrait: Boolean
    val needsPrivateContent: Boolean
    val contentAsPlaylist: Boolean

    /**
     * parentContentAlbumId, seriesContentAlbumIds and parentContent are read alongside
     * nextInSeriesIndex, hasNextVideo and playNextVideo.
     */
    val parentContentAlbumId: Long
    val seriesContentAlbumIds: Array<Long>
    val parentContent: Content?

    val nextInSeriesIndex: Int
    /**
     * The declarations do not define how these two calls relate to nextInSeriesIndex, so
     * implementations set that order.
     */
    fun hasNextVideo(): Boolean
    fun playNextVideo()

    /**
     * Web url for watching the video in full screen.
     */
    fun fullScreenVideoUrl(): String?
    var landingViewName: String

    fun updateTabs()

    fun initialLandingPage(): Int

    /**
     * Scans contentTabs in order and returns the first index whose item equals tabToFind. For tabs
     * [A, B, C] and tabToFind C, the result is 2. The result is -1 when the tab is missing or the
     * list is empty, so check for -1 before using the value as a pager index.
     */
    fun findIndexOfTab(tabToFind: ContentDetailTabType): Int {
        contentTabs.forEachIndexed { index, item ->
            if (item == tabToFind) return index
        }

        return -1
    }

    fun isFullScreen(orientationState: Int): Boolean

    fun refreshComments(category: HardcodedCategoryResponse?): ContentDetailRowContent?

    val questions: Flow<PagingData<ISourceItem>>

    /**
     * This property is nullable and writable, so it may hold no orientation until an
     * implementation or caller assigns one.
     */
    var originalOrientation: Int?

    val applicationFilters : List<Long>
    /**
     * Redeclared here with override, so this interface refers to the same property a parent
     * interface already declares.
     */
    override val loggedInUserProvider: ILoggedInUserProvider

    val typeContentDetailVM: ITypeContentDetailVM?

    /** Index of the tab the pager shows. */
    var currentTabIndex: Int

    /**
     * CONTENT_KEY is a plain val rather than const, so it is read as a property at runtime and not
     * inlined at call sites.
     */
    companion object {
        val CONTENT_KEY = "content_detail_content_object"
    }
}
