package com.altazo.skylab_views.ui.content_detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.paging.feed.FeedSource
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.AccountType
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.content_detail.ContentDetailTabType
import com.altazo.white_label.data_model.ActionSettings
import com.altazo.white_label.data_model.SkylabCategoryTask
import kotlinx.coroutines.launch

class ContentDetailsViewModel(
    val contentRepository: ContentRepository?,
    val activityRepository: ActivityRepository?
) : ViewModel(), IContentDetailsViewModel, IViewModelRefreshable,
    IViewModelShowLoadingDialog, IViewModelSetGetResults, IViewModelShowAlertDialog {
    private var isExecutive: Boolean = false
    var contentFilters = listOf<String>()
    var applicationFilters = listOf<Long>()
    private var proceedAsPlaylist: Boolean = false
    private val showActionsState: MutableState<Boolean> = mutableStateOf(false)
    private val actionSettingsState: MutableState<ActionSettings?> = mutableStateOf(null)

    private val taskTypeResponseState: MutableState<SkylabCategoryTask?> = mutableStateOf(null)

    override fun hasNextVideo(): Boolean {
        // A next episode exists only once an id list is loaded and the index still lies inside it;
        // -1 means nothing has been loaded yet.
        val nextIndex = if (nextInSeriesIndex != -1 && nextInSeriesIndex < this.seriesContentAlbumIds.size) nextInSeriesIndex else -1
        return nextIndex != -1
    }

    private fun updateSeriesContentIds(content: Content, parentContent: Content? = null) {
        viewModelScope.launch {
            // Ids are fetched only while the index is unset, so later calls keep the order already
            // loaded.
            if (nextInSeriesIndex == -1) {
                if (parentContent != null && contentAsPlaylist)
                    getVideosForThisPlaylist(content, parentContent)
                else
                    getVideosForThisSeries(this@ContentDetailsViewModel.content)
            }

            // Past the last episode, playback moves on to the next series and stops following the
            // playlist order.
            if (nextInSeriesIndex >= seriesContentAlbumIds.size) {
                proceedAsPlaylist = false
                getNextSeries(this@ContentDetailsViewModel.content)
            }
        }
    }

    /**
     * Takes the episode order from the parent playlist.
     */
    private suspend fun getVideosForThisPlaylist(content: Content, parentContent: Content?) {
        parentContent?.let { notNull ->
            seriesContentAlbumIds = notNull.customListMetadata.listIds.toTypedArray()
            val inSeriesIndex = seriesContentAlbumIds.indexOf(content.albumId)
            // With listIds [a, b, c] and the content at b, the next index is 2. If the album is
            // not in the list, indexOf gives -1, so the next index becomes 0, the first entry.
            nextInSeriesIndex = inSeriesIndex + 1
        }
    }

    /**
     * Loads the ordered episode ids of the content's series.
     */
    private suspend fun getVideosForThisSeries(content: Content) {
        // -1 means the content belongs to no series, and the index and ids are left as they were.
        if (content.audienceIdForSeries == -1L) {
            /* Do nothing */
        } else {
            // An empty filter list is sent as null, not as an empty list.
            val seasonContentIds = contentRepository?.fetchAllEpisodeIdsForSeriesOrdered(audienceId = content.audienceIdForSeries,
                filters = contentFilters.ifEmpty { null }) ?: listOf()
            // The position is found by contentId, not by albumId as the playlist path does.
            val inSeriesIndex = seasonContentIds.indexOf(contentId)
            nextInSeriesIndex = inSeriesIndex + 1
            seriesContentAlbumIds = seasonContentIds.toTypedArray()
        }
    }

    private suspend fun getNextSeries(content: Content) {
        // The current album and series are passed so they are left out of the next series.
        val nextContentIds = contentRepository?.fetchAllEpisodeIdsForNextSeriesOrdered(content.categoryIds, listOf(content.albumId), listOf(content.audienceIdForSeries), contentFilters.ifEmpty { null }) ?: listOf()
        // On an empty result the old ids and index stay, so hasNextVideo keeps returning false.
        if (nextContentIds.isNotEmpty()) {
            val inSeriesIndex = nextContentIds.indexOf(contentId)
            nextInSeriesIndex = inSeriesIndex + 1
            seriesContentAlbumIds = nextContentIds.toTypedArray()
        }
    }

    fun getDefaultTabsForType(type: Type): List<ContentDetailTabType> {
        val types: MutableList<ContentDetailTabType> = when (type) {
            // The two None entries keep Post at three tab slots.
            Type.Post -> mutableListOf(ContentDetailTabType.Comments, ContentDetailTabType.None, ContentDetailTabType.None)
            Type.CustomList -> mutableListOf(ContentDetailTabType.Comments, ContentDetailTabType.Feed)
            Type.Quiz -> mutableListOf(ContentDetailTabType.UpNext, ContentDetailTabType.Comments)
            else -> mutableListOf()
        }
        types.forEach {
            // Titles are written onto the tab objects themselves, and the Posts section lookup in
            // buildTabContents matches against them.
            it.tabTitle = stringResourceProvider.getString(it.title)
        }

        return types
    }

    fun buildTabContents(tabs: List<ContentDetailTabType>) {
        tabs.forEachIndexed { index, tabValue ->
            when (tabValue) {
                ContentDetailTabType.None -> {
                    // do nothing, this is an empty tab
                }
                ContentDetailTabType.Playlist -> {
                    // nothing to build for this tab
                }
                ContentDetailTabType.Posts -> {
                    // The section is matched case-insensitively on the Posts tab title. With no
                    // match, an empty HardcodedCategoryResponse is used.
                    val section = hardcodedCategoryAds.categories.firstOrNull { it.type.compareTo(ContentDetailTabType.Posts.tabTitle, true) == 0 } ?: HardcodedCategoryResponse()
                    LogCat.d("ActivityPostTab", "Section is valid? ${section.isValid()}")

                    var posterListsToUse = audienceIds.toList()

                    val filters = section.filters.toMutableList()

                    var albumTypesToUse: List<String> = section.albumTypes

                    if (Content.CREATOR.isContentTypeAGroupBasedType(content.type)) {
                        if(content.audienceIdsForPosting.isNotEmpty()) {
                            // Only positive poster ids are kept.
                            posterListsToUse = content.audienceIdsForPosting.toMutableList().filter { it > 0L }
                        }

                        // A group without posters filters the posts by the group's own album type
                        if(content.type.isTypeOf(Type.Group) && posterListsToUse.isEmpty()) {
                            // For example, album 42 gives "<prefix>-42", built from
                            // Constants.ALBUM_TYPE_GROUP_V2_PREFIX.
                            albumTypesToUse = listOf("${Constants.ALBUM_TYPE_GROUP_V2_PREFIX}-${content.albumId}")
                        }

                        filters.addAll(listOf(Ownership.PUBLIC.toString(),
                            Ownership.PRIVATE.toString(),
                            Ownership.MINE.toString(),
                            Ownership.SHARED.toString()))
                    }

                    LogCat.d("ActivityPostTab", "Post Tab Index: ${tabs[index].rowContent.index}")
                    // A search is built only while the row has index -1, so an existing row and
                    // its paging state are kept.
                    if (tabs[index].rowContent.index == -1) {
                        LogCat.d("ActivityPostTab", "Creating a new search for Post...")

                        tabs[index].rowContent = ContentDetailRowContent(
                            primarySearchHeightPercent = 0,
                            initialUserId = loggedInUserId,
                            pagingSourceProvider = {
                                FeedSource(activityRepository!!, loggedInUserId) // activities
                            },
                            activityRepository = activityRepository!!,
                            sectionsData = section,
                            filterzList = posterListsToUse, // posters
                            applicationFilters = applicationFilters,
                            ownerTypes = albumTypesToUse.joinToString(","),
                            searchDefaultParamz = filters,
                            searchButtonId = Constants.LIST_CONTENT_HEADER_TITLE_EPISODES,
                            showFreeTextSearch = true,
                            createdContent = contentRepository?.getCreatedContent(),
                            searchOrder = section.sortField ?: "ALBUM_UPDATED"
                        )
                    }
                }
                ContentDetailTabType.UpNext -> {
                    // nothing to build for this tab
                }
                ContentDetailTabType.Comments -> {
                    // nothing to build for this tab
                }
                ContentDetailTabType.Feed -> {
                    // nothing to build for this tab
                }
                ContentDetailTabType.Locations -> {
                    // nothing to build for this tab
                }
                ContentDetailTabType.Episodes -> {}
                ContentDetailTabType.About -> {}
                ContentDetailTabType.SubGroups -> {}
                ContentDetailTabType.Related -> {}
                ContentDetailTabType.Series -> {}
                ContentDetailTabType.Seasons -> {}
                ContentDetailTabType.Star -> {}
            }
        }
    }

    override fun setExecutive(isExecutive: Boolean) {
        this.isExecutive = isExecutive
    }

    override fun isExecutive(): Boolean {
        // The answer comes from the logged-in user's account type, not from the value stored by
        // setExecutive.
        return loggedInUserProvider.getLoggedInUser().accountType == AccountType.EXECUTIVE
    }

    override var showActions: Boolean
        get() = showActionsState.value
        set(value) {
            // Backed by Compose state, so writes trigger recomposition of readers.
            showActionsState.value = value
        }

    override var actionSettings: ActionSettings?
        get() = actionSettingsState.value
        set(value) {
            actionSettingsState.value = value
        }

    private var taskTypeResponse: SkylabCategoryTask?
        get() = taskTypeResponseState.value
        set(value) {
            taskTypeResponseState.value = value
        }
}
