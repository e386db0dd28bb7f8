package com.altazo.skylab_views.ui.content_detail

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.paging.comment.CommentSource
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.views.R
import com.altazo.views.ui.content_detail.ContentDetailTabType
import com.altazo.white_label.data_model.Group
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ContentDetailsViewModel internal constructor(
    override val adInfoProvider: IAdInfoProvider,
    override val activityRepository: ActivityRepository?,
    override val applicationRepository: ApplicationRepository?,
    override val commentRepository: CommentRepository?,
    override val application: Application?
) : ViewModel(),
    IContentDetailsViewModel,
    IViewModelRefreshable,
    IViewModelShowLoadingDialog,
    IViewModelSetGetResults,
    IViewModelShowAlertDialog {
    var contentAsPlaylist = false

    companion object {
        val TAG: String = ContentDetailsViewModel::class.java.name
    }

    override fun updateTabs() {
        var defaultTabs: MutableList<ContentDetailTabType> = getDefaultTabsForType(content.type).toMutableList()
        viewModelScope.launch {
            activityRepository?.clearCache()
            hardcodedCategoryAds = adInfoProvider.getAdInformation(content.type, contentAsPlaylist)

            contentDetailHeaderLogoBackgroundImageUrl = when (content.type) {
                Type.Brand -> adInfoProvider.getBrandBackgroundImageUrl()
                Type.Charity -> adInfoProvider.getCharityBackgroundImageUrl()
                else -> ""
            }
            // Only active categories are used, in ascending order. A blank type falls back to the
            // title, then to an empty string, and anything unrecognised maps to None and is
            // dropped.
            val hardcodedCategories = hardcodedCategoryAds.categories.filter { it.active }.sortedBy { it.order }.map {
                val tabCategoryType = ContentDetailTabType.fromString(
                    it.type?.takeIf { type -> type.isNotBlank() } ?: it.title ?: "",
                    stringResourceProvider
                )
                tabCategoryType.tabTitle = it.title ?: ""

                tabCategoryType
            }.filter {
                it != ContentDetailTabType.None
            }

            // The fallback to the default tabs skips the playlist, join-state and sub-group rules,
            // which only apply to configured categories.
            if(hardcodedCategories.isEmpty()) {
                defaultTabs = defaultTabs.filter {
                    it != ContentDetailTabType.None
                }.toMutableList()
            } else {
                defaultTabs = hardcodedCategories.toMutableList()
                if(contentAsPlaylist) {
                    // In playlist mode Episodes becomes Playlist in the same position, and the
                    // other tabs keep their order.
                    defaultTabs = hardcodedCategories.map {
                        if(it == ContentDetailTabType.Episodes) {
                            ContentDetailTabType.Playlist
                        } else {
                            it
                        }
                    }.toMutableList()
                }

                if (isContentTypeAGroupBasedType(content.type)) {
                    // Group-based content that is not joined shows no tabs at all, so showTabs
                    // ends up false.
                    if (joinState != JoinState.Joined) {
                        defaultTabs = mutableListOf()
                    } else {
                        val group = Group.toGroup(content)
                        // When sub-groups exist they replace Related, and SubGroups is appended at
                        // the end only if the config did not already list it.
                        if (group.hasSubGroups()) {
                            defaultTabs.removeAll {
                                it == ContentDetailTabType.Related
                            }
                            if (!defaultTabs.contains(ContentDetailTabType.SubGroups)) {
                                // SubGroups is referenced by name rather than taken from the list,
                                // so setting tabTitle here changes that shared value wherever it
                                // is used.
                                defaultTabs.add(ContentDetailTabType.SubGroups.apply {
                                    tabTitle =
                                        stringResourceProvider.getString(R.string.content_type_title_subgroups)
                                })
                            }
                        } else {
                            defaultTabs.removeAll {
                                it == ContentDetailTabType.SubGroups || it == ContentDetailTabType.Related
                            }
                        }
                    }
                    defaultTabs = filteredTabsByGroupTypesShow(defaultTabs).toMutableList()
                }
            }

            buildTabContents(defaultTabs)
            showTabs = defaultTabs.isNotEmpty()
            contentTabs = defaultTabs.toMutableList()
            contentTabs.forEach {
                it.rowContent.index = -1
                it.rowContent.refreshLazyPagingItems()

                if (it == ContentDetailTabType.Comments) {
                    RefreshComments()
                }
            }
            // This throws if application is null. Each of these three lines reads only the first
            // emission of the store.
            hideAudienceIdsSubtitle = SettingsProtocImpl.getSettingsDataStore(application!!).data.first().hideAudienceIdsSubtitleList
            brandBackgroundImageAssetUrl = SettingsProtocImpl.getSettingsDataStore(application).data.first().brandBackgroundImageAssetUrl
            charityBackgroundImageAssetUrl = SettingsProtocImpl.getSettingsDataStore(application).data.first().charityBackgroundImageAssetUrl
        }
    }

    override fun refreshComments(category: HardcodedCategoryResponse): ContentDetailRowContent {
        return ContentDetailRowContent(
            userId = loggedInUserProvider.getLoggedInUser().id,
            albumId = commentableContent.albumId,
            pkName = when(commentableContent.type) {
                // Quiz comments are keyed by GAME_LEVEL, and every other type by ALBUM.
                Type.Quiz -> ClassNameApiMap.GAME_LEVEL.toString()
                else -> ClassNameApiMap.ALBUM.toString()
            },
            item = { CommentSource(commentRepository!!, activityRepository!!, loggedInUserProvider.getLoggedInUser().id) },
            activityRepository = activityRepository!!,
            category = category
        )
    }

    // Check if showing the Comments tab
    private suspend fun filteredTabsByGroupTypesShow(tabsList: List<ContentDetailTabType>): List<ContentDetailTabType> {
        val appConfig = applicationRepository?.getAppConfigResponse()
        val shouldGroupTypesShowComments = appConfig?.shouldGroupTypesShowComments ?: false
        // showCommentButtonContent is only written for Group types and keeps its previous value
        // for other types.
        if(content.type.isTypeOf(Type.Group)) {
            showCommentButtonContent = shouldGroupTypesShowComments
        }
        // A missing repository or config counts as false, so the Comments tab is then removed.
        return if (shouldGroupTypesShowComments) {
            tabsList
        } else {
            tabsList.filterNot { it == ContentDetailTabType.Comments }
        }
    }
}
