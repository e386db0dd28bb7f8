package com.altazo.views.ui.content_detail

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.ViewModel
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.paging.feed.FeedSource
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.ui.tags.TagOptions
import com.altazo.app_common.ui.tags.TagSpotterSuggestion
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.helpers.LogCat
import kotlin.text.Regex

class ContentDetailsViewModel(
    val contentRepository: ContentRepository?,
    val activityRepository: ActivityRepository?,
    private val connectionRepository: ConnectionRepository?
) : ViewModel(), IContentDetailsViewModel, IViewModelRefreshable,
    IViewModelShowLoadingDialog, IViewModelShowAlertDialog {

    var tagSymbols: MutableList<TagOptions> = mutableListOf()
    var contentFilters: MutableList<String> = mutableListOf()
    var applicationFilters: MutableList<Long> = mutableListOf()




    private suspend fun getNextSeries(content: Content) {
        // A null contentRepository yields an empty list, so nothing is updated. Empty
        // contentFilters are sent as null rather than as an empty list.
        val episodes = contentRepository?.fetchAllEpisodeIdsForNextSeriesOrdered(content.categoryIds, listOf(content.albumId).takeIf { it.isNotEmpty() }, listOf(content.audienceIdForSeries).takeIf { it.isNotEmpty() }, contentFilters.takeIf { it.isNotEmpty() })?: emptyList()
        // An empty or null result leaves nextInSeriesIndex and seriesContentAlbumIds as they were.
        if (episodes.isNotEmpty()) {
            // indexOf gives -1 when contentId is not among the episodes, so the index falls back
            // to 0, the first episode. With ids [5, 9, 12] and contentId 9 the index is 2.
            nextInSeriesIndex = (episodes.indexOf(contentId) + 1)
            seriesContentAlbumIds = episodes.toTypedArray()
        }
    }

    fun getDefaultTabsForType(type: Type): List<ContentDetailTabType> {
        val defaultTabs: MutableList<ContentDetailTabType> = when (type) {
            // Posts show Comments followed by two None placeholders. Types other than Post, Quiz
            // and CustomList get no tabs.
            Type.Post -> mutableListOf(
                ContentDetailTabType.Comments,
                ContentDetailTabType.None,
                ContentDetailTabType.None
            )
            Type.Quiz -> mutableListOf(
                ContentDetailTabType.UpNext,
                ContentDetailTabType.Comments
            )
            Type.CustomList -> mutableListOf(
                ContentDetailTabType.Comments,
                ContentDetailTabType.Feed
            )
            else -> mutableListOf()
        }

        // Each tab's tabTitle is written onto the tab object itself, resolved from its string
        // resource.
        return defaultTabs.apply {
            forEach {
                it.tabTitle = stringResourceProvider.getString(it.title)
            }
        }
    }

    fun buildTabContents(tabs: List<ContentDetailTabType>) {
        tabs.forEachIndexed { index, contentDetailTabType ->
            when(contentDetailTabType) {
                ContentDetailTabType.Posts -> {
                    // The category is matched by comparing its type with the Posts tab title,
                    // ignoring case. When nothing matches, an empty default response is used.
                    val category = hardcodedCategoryAds.categories.firstOrNull {
                        it.type.compareTo(ContentDetailTabType.Posts.tabTitle, ignoreCase = true) == 0
                    } ?: HardcodedCategoryResponse()

                    LogCat.d("ActivityPostTab", "Section is valid? ${category.isValid()}")
                    var audienceIds = this.audienceIds.toList()
                    val filterTypes = category.filters.toMutableList()
                    // For group-based content, the post search uses the content's own posting
                    // audiences when it has any, otherwise the view model's audienceIds. Both
                    // PUBLIC and PRIVATE ownership filters are added on top of the category
                    // filters.
                    if (Content.isContentTypeAGroupBasedType(content.type)) {
                        if (content.audienceIdsForPosting.isNotEmpty()) {
                            audienceIds = content.audienceIdsForPosting.toMutableList()
                        }
                        filterTypes.addAll(listOf(Ownership.PUBLIC.toString(), Ownership.PRIVATE.toString()))
                    }
                    LogCat.d("ActivityPostTab", "Post Tab Index: ${tabs[index].rowContent.index}")
                    // An index of -1 marks a tab whose row content has not been built yet. Built
                    // tabs keep their existing search and are not recreated on later calls.
                    if (tabs[index].rowContent.index == -1) {

                        LogCat.d("ActivityPostTab", "Creating a new search for Post...")
                        tabs[index].rowContent = ContentDetailRowContent(
                            index = 0,
                            loggedInUserId = loggedInUserId,
                            audienceIds = audienceIds,
                            applicationFilters = applicationFilters,
                            filterTypes = filterTypes,
                            feedSource = { FeedSource(activityRepository!!, loggedInUserId) },
                            contentType = Constants.LIST_CONTENT_TYPE_TEXTPOST_WILDCARD,
                            headerContent = Constants.LIST_CONTENT_HEADER_TITLE_EPISODES,
                            showHeader = true,
                            contentToCheckCategoryId = contentRepository?.createdContent,
                            activityRepository = activityRepository!!,
                            hardcodedCategoryResponse = category
                        )
                    }
                }
                ContentDetailTabType.None -> {

                }
                ContentDetailTabType.Episodes -> {

                }
                ContentDetailTabType.Feed -> {

                }
                ContentDetailTabType.Locations -> {

                }
                ContentDetailTabType.Comments -> {

                }
                ContentDetailTabType.About -> {

                }
                ContentDetailTabType.Playlist -> {

                }
                ContentDetailTabType.SubGroups -> {

                }
                ContentDetailTabType.Related -> {

                }
                ContentDetailTabType.Series -> {

                }
                ContentDetailTabType.Seasons -> {

                }
                ContentDetailTabType.Star -> {

                }
                ContentDetailTabType.UpNext -> {

                }
            }
        }
    }

    override fun initTagsOptions() {
        // @
        val pattern = Regex("(?:^|\\s)@([^\\s@]+(?:\\s[^\\s@]+){0,2})\\s*\$")
        val style = SpanStyle(
            color = Color.Blue,

        )

        tagSymbols.add(
            TagOptions(
                '@',
                pattern,
                ::searchUsersSource,
                style
            )
        )

        // #
        val style1 = SpanStyle(
            fontWeight = FontWeight.Bold
        )
        tagSymbols.add(
            TagOptions(
                '#',
                Regex("(?:^|\\s)#([^\\s#]+)\\s*\$"),
                ::searchHashTagsSource,
                style1
            )
        )
    }

    /**
     * Searches only the first page of 20 results, across friends, contacts, followers and
     * following, using the last known location. connectionRepository must be non-null, or the !!
     * throws.
     */
    suspend fun searchUsersSource(tag: String): List<TagSpotterSuggestion> {
        return connectionRepository!!.fetchConnectionListByName(
            name = tag,
            userId = loggedInUserProvider.loggedInUser.id,
            page = 0,
            pageSize = 20,
            connections = listOf(ConnectionApiMap.FRIENDS, ConnectionApiMap.CONTACT, ConnectionApiMap.FOLLOWER, ConnectionApiMap.FOLLOWING),
            currentLocation = AppCommonApplication.lastLocation
        ).map { connection ->
            TagSpotterSuggestion(
                name = connection.handle.takeIf { it.isNotBlank() } ?: connection.name,
                handle = connection.handle.takeIf { it.isBlank() }?.let { "" } ?: connection.name,
                imageUrl = connection.photoUrl
            )
        }
    }

    companion object {
        val TAG: String = "ContentDetailsViewModel"
    }
}
