package com.altazo.white_label.network

import android.app.Application
import android.location.Location
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFlagable
import com.altazo.app_common.datamodel.interfaces.IWorksOnJoinable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnRateable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.IPackClient
import com.altazo.common.compose.datamodel.pack.PackWrapper
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.PackType
import com.altazo.sdk.responses.PackResponse
import com.altazo.sdk.responses.WrappedPackResponse
import com.altazo.white_label.data_model.interfaces.IWorksOnGroups
import javax.inject.Inject

/**
 * The white-label copy of the content client: reads content (albums) and quiz packs. Likes, favorites, ratings,
 * shares, joins, flags and group work are done by the clients handed in, through delegation.
 */
class ContentClient @Inject constructor(
    private val application: Application,
    override val altazo: Altazo,
    likableClient: IWorksOnLikable,
    favoritableClient: IWorksOnFavoritable,
    rateableClient: IWorksOnRateable,
    shareableClient: IWorksOnShareable,
    joinableClient: IWorksOnJoinable,
    flagableClient: IWorksOnFlagable,
    groupClient: IWorksOnGroups,
) : IAltazoClient, IAlbumClient, IPackClient,
    IWorksOnLikable by likableClient,
    IWorksOnFavoritable by favoritableClient,
    IWorksOnRateable by rateableClient,
    IWorksOnShareable by shareableClient,
    IWorksOnJoinable by joinableClient,
    IWorksOnFlagable by flagableClient,
    IWorksOnGroups by groupClient
{
    /**
     * One album as Content; an album that cannot be read gives an invalid Content (id -1).
     */
    suspend fun fetchContent(
        incrementViewedCount: Boolean,
        accountId: Long,
        contentAlbumId: Long,
    ): Content {
        val response = getAlbum(
            accountId = accountId,
            albumId = contentAlbumId,
            likePreviewSize = 5,
            assetPreviewSize = 5,
            notePreviewSize = 5,
            connectionPreviewSize = 10,
            audiencePreviewSize = 100
        )
        if (!response.isValid()) return Content()
        val content = Content(altazo.gson, response)
        if (incrementViewedCount) {
            content.watchedCount += 1
        }
        return content
    }

    /**
     * A private album is found by id through the search, which also returns albums the account
     * can read as a member.
     */
    suspend fun fetchPrivateContent(
        contentAlbumId: Long,
        categoryFilterIds: List<Long>? = null,
    ): Content {
        val response = searchAlbums(
            accountId = AccountHelp.accountIdSafe(),
            albumIds = listOf(contentAlbumId),
            includeInactive = true,
            start = 0,
            limit = 1,
            categoryFilterIds = categoryFilterIds,
            includeLiked = true,
            includeFavorited = true,
            includePermissions = true
        )
        if (!response.isValid()) return Content()
        return response.items.firstOrNull()?.let { Content(altazo.gson, it) } ?: Content()
    }

    /**
     * [contentTypes] holds one album type or several separated by commas.
     */
    suspend fun fetchContents(
        accountId: Long,
        start: Int,
        limit: Int,
        contentTypes: String,
        ownership: List<Ownership>? = null,
        certainAlbumIds: List<Long>? = null,
        certainAudienceIds: List<Long>? = null,
        categoryIds: List<Long>? = null,
        categoryFilterIds: List<Long>? = null,
        excludeAlbumIds: List<Long>? = null,
        excludeAudienceIds: List<Long>? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        range: Double? = null,
        keyword: String? = null,
        sortField: AlbumApiMap = contentDefaultSortField,
        descending: Boolean = true,
        dateCreated: Long? = null,
        updatedSince: Long? = null,
        updatedBefore: Long? = null,
        createdSince: Long? = null,
        createdBefore: Long? = null,
        startedSince: Long? = null,
        startedBefore: Long? = null,
        endedSince: Long? = null,
        endedBefore: Long? = null,
    ): List<Content> {
        val contentType = contentTypes.split(",").map { it.trim() }
        // Blank values and empty lists are sent as "not given" so the server applies no filter.
        val response = searchAlbums(
            accountId = accountId,
            albumIds = certainAlbumIds?.ifEmpty { null },
            excludeAlbumIds = excludeAlbumIds?.ifEmpty { null },
            keyword = keyword?.ifBlank { null },
            filter = ownership?.ifEmpty { null },
            albumType = contentType.filter { it.isNotBlank() }.ifEmpty { null },
            sortField = sortField,
            descending = descending,
            start = start,
            limit = limit,
            dateCreated = dateCreated,
            updatedSince = updatedSince,
            updatedBefore = updatedBefore,
            createdSince = createdSince,
            createdBefore = createdBefore,
            startedSince = startedSince,
            startedBefore = startedBefore,
            endedSince = endedSince,
            endedBefore = endedBefore,
            latitude = latitude,
            longitude = longitude,
            range = range,
            categoryIds = categoryIds?.ifEmpty { null },
            categoryFilterIds = categoryFilterIds?.ifEmpty { null },
            audienceIds = certainAudienceIds?.ifEmpty { null },
            excludeAudienceIds = excludeAudienceIds?.ifEmpty { null },
            includeLiked = true,
            includeFavorited = true,
            includePermissions = true,
            includeRating = true
        )
        if (!response.isValid()) return emptyList()
        return response.items.map { Content(altazo.gson, it) }
    }

    /**
     * Episodes, optionally limited to the category audiences; each one's series is the first of
     * its audiences that is not a category audience.
     */
    suspend fun fetchEpisodeList(
        excludeAlbumIds: List<Long>? = null,
        excludeAudienceIds: List<Long>? = null,
        start: Int,
        limit: Int,
        filters: List<Ownership>? = null,
        categoryIds: List<Long>? = null,
        categoryAudienceIds: List<Long>? = null,
        location: Location? = null,
    ): List<Content> {
        val ownerships = filters
        val categoryFilterIds = categoryIds
        val response = searchAlbums(
            accountId = AccountHelp.accountIdSafe(),
            excludeAlbumIds = excludeAlbumIds?.ifEmpty { null },
            filter = ownerships?.ifEmpty { null },
            albumType = listOf(Constants.LIST_CONTENT_TYPE_EPISODES),
            sortField = contentDefaultSortField,
            descending = true,
            start = start,
            limit = limit,
            latitude = location?.latitude,
            longitude = location?.longitude,
            categoryFilterIds = categoryFilterIds?.ifEmpty { null },
            audienceIds = categoryAudienceIds?.ifEmpty { null },
            excludeAudienceIds = excludeAudienceIds?.ifEmpty { null }
        )
        if (!response.isValid()) return emptyList()
        val categoryAudiences = categoryAudienceIds ?: emptyList()
        return response.items.map { album ->
            Content(altazo.gson, album).also { content ->
                content.audienceIdForSeries =
                    content.audienceIds.firstOrNull { it !in categoryAudiences } ?: -1L
            }
        }
    }

    /**
     * The ids of every episode in the given series, oldest first (the order they are watched).
     */
    suspend fun fetchAllEpisodIdsForSeriesOrdered(
        seriesIds: List<Long>,
        ownerships: List<Ownership>? = null,
        categoryFilterIds: List<Long>? = null,
        location: Location? = null,
    ): List<Long> {
        val response = searchAlbums(
            accountId = AccountHelp.accountIdSafe(),
            filter = ownerships?.ifEmpty { null },
            albumType = listOf(Constants.LIST_CONTENT_TYPE_EPISODES),
            sortField = AlbumApiMap.ALBUM_CREATED,
            descending = false,
            latitude = location?.latitude,
            longitude = location?.longitude,
            categoryFilterIds = categoryFilterIds?.ifEmpty { null },
            audienceIds = seriesIds
        )
        if (!response.isValid()) return emptyList()
        return response.items.map { it.albumId }
    }

    suspend fun fetchPacks(
        accountId: Long,
        keyword: String? = null,
        descending: Boolean = true,
        packType: PackType = PackType.BUILTIN,
        includeGameData: Boolean = true,
        start: Int,
        limit: Int,
    ): List<PackResponse> {
        val response = searchPacks(
            accountId = accountId,
            keyword = keyword?.ifBlank { null },
            packType = packType,
            descending = descending,
            start = start,
            limit = limit,
            includeGameData = includeGameData
        )
        if (!response.isValid()) return emptyList()
        return response.items.toList()
    }

    /**
     * The level [levelId] of the pack [packId] as a quiz Content; invalid when either is missing.
     */
    suspend fun fetchQuizById(
        accountId: Long,
        packId: Long,
        levelId: Long,
        includeGameData: Boolean = true,
    ): Content {
        val response = getPack(accountId = accountId, packId = packId, includeGameData = includeGameData)
        if (!response.isValid()) return Content()
        val pack = response.item ?: return Content()
        val level = pack.levels?.items?.firstOrNull { it.gameLevelId == levelId } ?: return Content()
        return Content(PackWrapper(pack), level)
    }

    companion object {
        val contentDefaultSortField: AlbumApiMap = Constants.defaultAlbumSortField
    }
}
