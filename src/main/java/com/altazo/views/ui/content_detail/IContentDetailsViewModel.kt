/*
 * Describes the view model behind the content detail screen by combining many section interfaces
 * (header, social interactions, stats, about, tabs, refreshing, watching, dialogs) with members
 * for paged questions, series navigation, full-screen orientation and tab landing. Its one
 * implemented method, findIndexOfTab, scans contentTabs, which comes from the combined interfaces
 * rather than being declared here.
 */
package com.altazo.views.ui.content_detail

import androidx.paging.PagingData

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.ui.view.common.IAppBarProvider
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelDetailSection
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.content_detail.interfaces.IContentDetailAboutSection
import com.altazo.views.ui.content_detail.interfaces.IContentDetailHeader
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats
import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabProvider
import com.altazo.views.ui.content_detail.interfaces.IContentRefreshable
import com.altazo.views.ui.content_detail.interfaces.IContentWatchable
import com.altazo.views.ui.content_detail.interfaces.ITypeContentDetailVM
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.view_model.interfaces.IDisplayContent

import kotlinx.coroutines.flow.Flow

interface IContentDetailsViewModel : IAppBarProvider,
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
	IViewModelShowLoadingDialog,
	IViewModelShowAlertDialog {

	companion object {
		/**
		 * Held as a plain val on the companion, so every user reads the same key string for the
		 * content object.
		 */
		val CONTENT_KEY = "content_detail_content_object"
	}

	/**
	 * Nullable, so callers must cope with content that has no type-specific view model.
	 */
	val typeContentDetailVM: ITypeContentDetailVM?

	val parentContent: Content?

	override val loggedInUserProvider: ILoggedInUserProvider

	val questions: Flow<PagingData<ISourceItem>>

	val applicationFilters: List<Long>

	val seriesContentAlbumIds: Array<Long>
	val parentContentAlbumId: Long
	val needsOrientationLockedToPortrait: Boolean
	val needsPrivateContent: Boolean
	/**
	 * Paired with playNextVideo, letting callers check for a following video before asking to play
	 * it.
	 */
	fun hasNextVideo(): Boolean
	fun playNextVideo()
	val nextInSeriesIndex: Int

	// Index of the given tab in contentTabs, or -1 if it is not present
	fun findIndexOfTab(tabToFind: ContentDetailTabType): Int {
		// Compares with equality and returns on the first match, so for tabs [A, B, B], searching
		// B returns 1.
		contentTabs.forEachIndexed { index, tab ->
			if (tab == tabToFind) {
				return index
			}
		}
		return -1
	}

	val contentAsPlaylist: Boolean

	fun fullScreenVideoUrl(): String

	/**
	 * Nullable and mutable, so it can hold no orientation until one is stored.
	 */
	var originalOrientation: Int?
	var landingViewName: String
	fun updateTabs()
	fun initialLandingPage(): Int
	fun isFullScreen(orientationState: Int): Boolean
}
