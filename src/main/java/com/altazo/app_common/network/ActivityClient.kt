package com.altazo.app_common.network

import android.app.Application
import android.location.Location
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.ILikeClient
import com.altazo.common.api.TypedListApiResult
import com.altazo.common.compose.datamodel.activity.ActivityMetaData
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.activity.OriginalContentMetaData
import com.altazo.common.compose.datamodel.deeplink.LinkTo
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.LikeApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.LikeResponse
import com.altazo.sdk.responses.SearchResponse
import javax.inject.Inject

/**
 * Activity cards and text posts are albums: cards of the "activity" album type (albumTypeId names
 * the ActivityType, metaData carries an ActivityMetaData), posts of the "textpost" album type.
 */
class ActivityClient @Inject constructor(
    val application: Application,
    override val altazo: Altazo
) : IAltazoClient, IAlbumClient, ILikeClient {

    companion object {
        val defaultActivitySortField: AlbumApiMap = AlbumApiMap.ALBUM_CREATED
    }

    private val shareableClient by lazy { ShareableClient(application, altazo) }

    suspend fun fetchActivity(
        accountId: Long = AccountHelp.accountIdSafe(),
        activityAlbumId: Long
    ): Activity {
        val response = getAlbum(accountId = accountId, albumId = activityAlbumId, assetPreviewSize = 10)
        return if (response.isValid() == true) Activity(altazo.gson, response) else Activity()
    }

    suspend fun fetchActivityList(
        accountId: Long,
        start: Int,
        limit: Int,
        audienceIds: List<Long>?,
        categoryIds: List<Long>?,
        categoryFilterIds: List<Long>?,
        filters: List<Ownership>,
        sortField: AlbumApiMap,
        searchKeyword: String,
        albumTypes: List<String>,
        albumTypeId: Long?,
        subTypes: List<String>?,
        includeTextPosts: Boolean,
        getStackedCards: Boolean,
        stackedPageIdentifier: String?,
        stackedPageSize: Int?,
        rollingWindowStart: Long?,
        rollingWindowEnd: Long?,
        location: Location?
    ): TypedListApiResult<Activity> {
        val types = if (includeTextPosts && !albumTypes.contains(Activity.POST_TYPE)) albumTypes + Activity.POST_TYPE else albumTypes
        val response = searchAlbums(
            accountId = accountId,
            keyword = searchKeyword.ifBlank { null },
            filter = filters.ifEmpty { null },
            albumType = types,
            albumTypeId = albumTypeId,
            subType = subTypes?.joinToString(","),
            sortField = sortField,
            descending = true,
            start = start,
            limit = limit,
            startedSince = rollingWindowStart,
            endedBefore = rollingWindowEnd,
            latitude = location?.latitude,
            longitude = location?.longitude,
            categoryIds = categoryIds,
            categoryFilterIds = categoryFilterIds,
            audienceIds = audienceIds,
            includeLiked = true,
            includeFavorited = true,
            assetPreviewSize = 10,
            stackSearch = if (getStackedCards) true else null,
            minStackPerPage = if (getStackedCards) stackedPageSize else null,
            stackPaginationIdentifier = if (getStackedCards) stackedPageIdentifier else null,
            stackDetails = if (getStackedCards) true else null
        )
        if (response.isValid() != true) {
            return TypedListApiResult(emptyList(), false, response.message, null, false)
        }
        val pageIdentifier = response.paginationIdentifier
        val items = response.items?.map { Activity(altazo.gson, it, pageIdentifier) } ?: emptyList()
        val hasMore = response.hasMoreResults() ?: (items.size >= limit)
        return TypedListApiResult(items, true, null, null, hasMore)
    }

    suspend fun createActivity(
        activityType: ActivityType,
        content: Content?,
        location: Location?,
        categoryFilterIds: List<Long>?
    ): Activity {
        val linkTo = LinkTo("/content/${content?.albumId ?: -1L}", content?.title ?: "", (content?.albumId ?: -1L).toString())
        val original = content?.let { OriginalContentMetaData(it.albumId, it.coverImage, it.contentType, it.title) }
        return createActivityAlbum(activityType, content?.title ?: "", ActivityMetaData(linkTo, original), content?.albumId, location, categoryFilterIds)
    }

    suspend fun createActivity(
        activityType: ActivityType,
        customList: CustomList?,
        contents: List<Content>?,
        location: Location?,
        categoryFilterIds: List<Long>?
    ): Activity {
        val first = contents?.firstOrNull()
        val linkTo = LinkTo("/list/${customList?.id ?: -1L}", customList?.title ?: "", (customList?.id ?: -1L).toString())
        val original = first?.let { OriginalContentMetaData(it.albumId, it.coverImage, it.contentType, it.title) }
        return createActivityAlbum(activityType, customList?.title ?: "", ActivityMetaData(linkTo, original), customList?.id, location, categoryFilterIds)
    }

    private suspend fun createActivityAlbum(
        activityType: ActivityType,
        title: String,
        metaData: ActivityMetaData,
        linkedAlbumId: Long?,
        location: Location?,
        categoryFilterIds: List<Long>?
    ): Activity {
        val accountId = AccountHelp.accountIdSafe()
        val response = createAlbum(
            accountId = accountId,
            title = title,
            albumType = Activity.ALBUM_TYPE,
            albumTypeId = activityType.albumTypeId,
            latitude = location?.latitude,
            longitude = location?.longitude,
            visibility = Visibility.PUBLIC,
            metaData = altazo.gson.toJson(metaData),
            categoryFilterIds = categoryFilterIds,
            linkedObjectType = linkedAlbumId?.let { "ALBUM" },
            linkedObjectId = linkedAlbumId
        )
        val albumId = response.albumId
        if (response.isValid() != true || albumId == null) return Activity()
        return fetchActivity(accountId, albumId)
    }

    suspend fun createPost(
        content: Content,
        audienceIds: List<Long>?,
        text: String?,
        assetIds: List<Long>?,
        categoryFilterIds: List<Long>?,
        location: Location?
    ): Activity {
        val accountId = AccountHelp.accountIdSafe()
        val linked = content.albumId.takeIf { content.isValid && it > 0L }
        val response = createAlbum(
            accountId = accountId,
            title = "",
            assetsToAdd = assetIds?.ifEmpty { null },
            assetId = assetIds?.firstOrNull(),
            description = text,
            albumType = Activity.POST_TYPE,
            latitude = location?.latitude,
            longitude = location?.longitude,
            visibility = Visibility.PUBLIC,
            categoryFilterIds = categoryFilterIds,
            audienceIds = audienceIds?.ifEmpty { null },
            linkedObjectType = linked?.let { "ALBUM" },
            linkedObjectId = linked
        )
        val albumId = response.albumId
        if (response.isValid() != true || albumId == null) return Activity()
        return fetchActivity(accountId, albumId)
    }

    suspend fun deletePost(postId: Long, location: Location?): Boolean =
        deleteAlbum(accountId = AccountHelp.accountIdSafe(), albumId = postId).isValid() == true

    suspend fun performLikeOn(likable: ILikeable, location: Location?): Boolean =
        addLike(
            accountId = AccountHelp.accountIdSafe(),
            likableType = likable.likableType,
            likableId = likable.likableId,
            location = location
        ).isValid()

    suspend fun performUnLikeOn(likable: ILikeable, location: Location?): Boolean =
        removeLike(
            accountId = AccountHelp.accountIdSafe(),
            likableType = likable.likableType,
            likableId = likable.likableId,
            location = location
        ).isValid()

    suspend fun performSearchLikes(
        likable: ILikeable,
        connectionAccountIds: List<Long>?,
        sortField: LikeApiMap?,
        descending: Boolean?,
        updatedSince: Long?,
        updatedBefore: Long?,
        start: Int?,
        limit: Int?
    ): SearchResponse<LikeResponse> =
        searchLikes(
            accountId = AccountHelp.accountIdSafe(),
            connectionAccountIds = connectionAccountIds,
            likableType = likable.likableType,
            likableId = likable.likableId,
            sortField = sortField,
            descending = descending,
            updatedSince = updatedSince,
            updatedBefore = updatedBefore,
            start = start,
            limit = limit
        )

    suspend fun performShareOn(shareable: IShareable, location: Location?): String =
        shareableClient.performShareOn(shareable, location)
}
