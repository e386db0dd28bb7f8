package com.altazo.views.ui.content_detail

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.Ownership
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ContentDetailsViewModel(
    private val adInfoProvider: IAdInfoProvider,
    private val activityRepository: ActivityRepository?,
    private val applicationRepository: ApplicationRepository?,
    private val application: Application?
) : ViewModel(), IContentDetailsViewModel, IViewModelRefreshable,
    IViewModelShowLoadingDialog,
    IViewModelShowAlertDialog {

    private var contentAsPlaylist: Boolean = false

    override fun updateTabs() {
        val defaultContentTypeTabs = getDefaultTabsForType(type = getContent().type).toList()
        var contentTabsList = defaultContentTypeTabs

        viewModelScope.launch {
            // Cached activity is cleared at the start of each refresh so tab data is not served
            // from the previous content.
            activityRepository?.clearCache()

            setHardcodedCategoryAds(
                hardcodedCategoryAds = adInfoProvider.getAdInformation(
                    contentType = getContent().type, contentAsPlaylist
                )
            )

            // Only Brand and Charity content get a header background image; every other type gets
            // an empty URL.
            setContentDetailHeaderLogoBackgroundImageUrl(
                imageUrl = when (getContent().type) {
                    Type.Brand -> adInfoProvider.getBrandBackgroundImageUrl()
                    Type.Charity -> adInfoProvider.getCharityBackgroundImageUrl()
                    else -> ""
                })

            // Only active categories are kept, sorted by type; each maps to a tab by its type, or
            // by its title when the type is null or blank, and categories that map to None are
            // dropped.
            contentTabsList = getHardcodedCategoryAds()
                .categories.filter { value -> value.active }.sortedBy { it.type }
                .map { response ->
                    // Falls back to the title when the category has no type
                    val responseType = response.type
                    ContentDetailTabType.fromString(
                        if (!responseType.isNullOrBlank()) responseType else response.title ?: "",
                        getStringResourceProvider()
                    ).apply { setTabTitle(titleText = response.title ?: "") }
                }.filter { tab -> tab != ContentDetailTabType.None }

            // Check if list is empty after processing
            if (contentTabsList.isEmpty()) {
                // When no category produced a tab, the default tabs for the content type are used,
                // and group and playlist rules below are not applied to them.
                contentTabsList = defaultContentTypeTabs.filter { tabType -> tabType != ContentDetailTabType.None }
            } else {
                // In playlist mode an Episodes tab is shown as a Playlist tab; order and the other
                // tabs are unchanged.
                if (contentAsPlaylist) {
                    contentTabsList = contentTabsList
                        .map { tab ->
                            if (tab == ContentDetailTabType.Episodes) ContentDetailTabType.Playlist else tab
                        }.toMutableList()
                }

                // Group-based content that is not joined ends with no tabs, which also hides the
                // tab bar below.
                if (isContentTypeAGroupBasedType(getContent().type)) {
                    // Group tabs are only shown to joined members
                    contentTabsList =
                        if (getJoinState() != JoinState.Joined) mutableListOf()
                        else (getContent() as IGroup).let { group ->
                            if (group.hasSubGroups()) {
                                // Related is never shown for a group; SubGroups stays only when
                                // the group has sub-groups.
                                contentTabsList.filterNot { tabType -> tabType == ContentDetailTabType.Related }
                            } else {
                                contentTabsList.filterNot { tabType -> tabType == ContentDetailTabType.SubGroups || tabType == ContentDetailTabType.Related }
                            }
                        }.toMutableList()

                    // Runs after the join and sub-group filtering, so Comments can still be
                    // removed from the remaining tabs.
                    contentTabsList =
                        filteredTabsByGroupTypesShow(tabsList = contentTabsList).toMutableList()
                }
            }

            // Tab contents are built from the final list before the tabs are published, so shown
            // tabs always have content.
            buildTabContents(tabs = contentTabsList.toList())

            setShowTabs(show = contentTabsList.isNotEmpty())
            this@ContentDetailsViewModel.setContentTabs(tabs = contentTabsList.toMutableList())

            // Each tab is rewound to index -1 and its paging data reloaded, so tabs reused across
            // a refresh do not keep rows or position from the previous content.
            getContentTabs().let { contentTabs ->
                contentTabs.forEach { tabType ->
                    tabType.rowContent.index = -1
                    tabType.rowContent.refreshLazyPagingItems()
                }
            }

            // Application must be non-null here; the settings store is read once per value with
            // first(), so later settings changes are not picked up until the next refresh.
            setHideAudienceIdsSubtitle(
                hideAudienceIdsSubtitleList = SettingsProtocImpl.getSettingsDataStore(application!!)
                    .data.first().hideAudienceIdsSubtitleList
            )

            setBrandBackgroundImageAssetUrl(
                assetUrl = SettingsProtocImpl.getSettingsDataStore(application)
                    .data.first().brandBackgroundImageAssetUrl
            )

            setCharityBackgroundImageAssetUrl(
                assetUrl = SettingsProtocImpl.getSettingsDataStore(application)
                    .data.first().charityBackgroundImageAssetUrl
            )
        }
    }

    /**
     * Comments stay in the list only when the app config allows them for group types; a missing
     * repository or config counts as not allowed.
     */
    private suspend fun filteredTabsByGroupTypesShow(tabsList: List<ContentDetailTabType>): List<ContentDetailTabType> {
        val shouldGroupTypesShowComments =
            applicationRepository?.getAppConfigResponse()
                ?.shouldGroupTypesShowComments ?: false

        // The comment button is updated only for content of group type; other group-based types
        // keep their current setting while still having Comments filtered.
        if (getContent().type.isTypeOf(Type.Group)) setShowCommentButtonContent(shouldGroupTypesShowComments)

        return if (shouldGroupTypesShowComments)
            tabsList
        else
            tabsList.filterNot { it == ContentDetailTabType.Comments }
    }

    /**
     * The content type is stored before the switch, since the branch reads it back through
     * getContentTypeType().
     */
    fun setShowUiElementsByContentType(contentType: String) {
        setContentType(contentType)

        when (getContentTypeType()) {
            Type.CustomList -> {
                enableCustomListContentUi()
            }

            Type.Quiz -> {
                enableQuizContentUi()
            }

            Type.Episode -> {
                enableEpisodeContentUi()
            }

            Type.News -> {
                enableNewsContentUi()
            }

            Type.Brand -> {
                enableBrandsContentUi()
            }

            Type.Charity -> {
                enableCharitiesContentUi()
            }

            Type.Seasons -> {
                enableSeasonsContentUi()
            }

            Type.Series -> {
                enableSeriesContentUi()
            }

            Type.Star -> {
                enableStarContentUi()
            }

            Type.Category -> {
                enableCategoryContentUi()
            }

            else -> {
                // Types without their own branch may still enable both the group UI and the
                // text-post UI when both checks match.
                if (isContentTypeAGroupBasedType(getContentTypeType())) {
                    enableGroupsContentUi()
                }

                // Matched by prefix, so any content type string beginning with the post constant
                // gets the text-post UI.
                if (contentType.startsWith(Constants.LIST_CONTENT_TYPE_POST)) {
                    enableTextPostContentUi()
                }
            }
        }
    }

    /**
     * Only CustomList and Quiz content load list items; other types load nothing here.
     */
    internal fun setupContentListItems(
        content: Content,
    ) {
        when (content.type) {
            Type.CustomList -> {
                viewModelScope.launch {
                    loadCustomListContentItems(
                        content = content,
                        contentDetailsViewModel = this@ContentDetailsViewModel
                    )
                }
            }

            Type.Quiz -> {
                viewModelScope.launch {
                    loadQuizContentItems(
                        content = content,
                        contentDetailsViewModel = this@ContentDetailsViewModel
                    )
                }
            }

            else -> {}
        }
    }

    private fun enableEpisodeContentUi() {
        setShowContentDetailHeaderVideo(true)
        setShowContentDetailAboutEpisodeNumber(true)
        setAudienceIds(audienceIds = getContent().audienceIds)
        // Episode, Star, Brand, Charity and Category restrict content to the PUBLIC filter,
        // written as a literal here rather than through Ownership.
        setContentFilters(contentFilters = listOf("PUBLIC").toMutableList())
    }


    private fun enableStarContentUi() {
        setShowContentDetailHeaderVideo(false)
        setShowContentDetailAboutEpisodeNumber(false)
        setShowContentDetailAboutVideo(false)
        setAudienceIds(audienceIds = getContent().audienceIds)
        setContentFilters(contentFilters = listOf("PUBLIC").toMutableList())
    }

    private fun enableBrandsContentUi() {
        setShowContentDetailHeaderVideo(false)
        setShowContentDetailAboutEpisodeNumber(false)
        setShowAlternateColor(show = true)
        // The about video is shown only when the content has a non-empty about video URL.
        setShowContentDetailAboutVideo(!getContent().aboutVideoUrl.isNullOrEmpty())
        setAudienceIds(audienceIds = getContent().audienceIds)
        setContentFilters(contentFilters = listOf("PUBLIC").toMutableList())
    }

    private fun enableCharitiesContentUi() {
        setShowContentDetailHeaderVideo(false)
        setShowContentDetailAboutEpisodeNumber(false)
        setShowAlternateColor(show = true)
        setShowContentDetailAboutVideo(!getContent().aboutVideoUrl.isNullOrEmpty())
        setAudienceIds(audienceIds = getContent().audienceIds)
        setContentFilters(contentFilters = listOf("PUBLIC").toMutableList())
    }


    fun enableCategoryContentUi() {
        setShowContentDetailHeaderVideo(false)
        setAudienceIds(audienceIds = getContent().audienceIds)
        setContentFilters(contentFilters = listOf("PUBLIC").toMutableList())
    }

    fun enableSeriesContentUi() {
        setShowContentDetailHeaderVideo(false)
        setShowContentDetailAboutEpisodeNumber(false)
        setShowContentDetailAboutText(show = true)
        setShowContentDetailVIPInfo(show = true)
        setAudienceIds(audienceIds = getContent().audienceIds)
        setContentFilters(contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList())
    }

    fun enableSeasonsContentUi() {
        setShowContentDetailHeaderVideo(false)
        setShowContentDetailAboutEpisodeNumber(true)
        setAudienceIds(audienceIds = getContent().audienceIds)
        setContentFilters(contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList())
    }
}
