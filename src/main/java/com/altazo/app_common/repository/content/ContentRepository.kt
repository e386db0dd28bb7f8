/*
 * Wraps ContentClient to fetch content albums, series episodes, packs and quizzes, to create and
 * update albums, and to run social and group actions such as liking, rating, sharing, joining and
 * flagging. Most methods forward their arguments unchanged and fill omitted ones from the
 * logged-in user, the environment's category filters or AppCommonApplication.lastLocation, each
 * read at call time. The repository keeps two kinds of state. One is a created-content slot:
 * performCreateGroup or setCreatedContent fills it, getCreatedContent hands it out once, and
 * fetchContentList can put that value at the head of its first page. The other is a
 * companion-level map of Content under string keys built from pack and level ids or from album id
 * and title.
 */
package com.altazo.app_common.repository.content

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IGlobalRating
import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IRateable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFlagable
import com.altazo.app_common.datamodel.interfaces.IWorksOnGroups
import com.altazo.app_common.datamodel.interfaces.IWorksOnJoinable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnRateable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.ContentClient
import com.altazo.common.api.IAlbumClient
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.ApprovalStatus
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.LikeApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.PackType
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.LikeResponse
import com.altazo.sdk.responses.PackResponse
import com.altazo.sdk.responses.SearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.WrappedPackResponse
import javax.inject.Inject

/**
 * Implements each IWorksOn* interface by delegating to ContentClient, so the client must support
 * those operations as well as IAlbumClient for the album methods. Its own logic is limited to
 * default values, merging newly created content into list results, and the two in-memory stores.
 */
@Suppress("KDocUnresolvedReference")
class ContentRepository @Inject constructor(
    private val contentClient: ContentClient,
    private val environmentRepository: EnvironmentRepository,
    private val loggedInUserProvider: ILoggedInUserProvider,
) : IRepository,
    IWorksOnLikable, IWorksOnFavoritable,
    IWorksOnRateable, IWorksOnShareable,
    IWorksOnJoinable, IWorksOnFlagable,
    IWorksOnGroups
{

    // Holds the last created content until it is read once. setCreatedContent, performCreateGroup
    // and the createdContent setter fill it; getCreatedContent and the createdContent getter clear
    // it. It belongs to each instance, so only the repository instance that stored a value can
    // hand it back.
    private var createdContentInternal: ISourceableContent? = null

    // Fetches one content album by id. When omitted, accountId is the logged-in user's id, read
    // from loggedInUserProvider on every call. incrementViewedCount defaults to true, so a plain
    // lookup counts as a view unless the caller passes false.
    suspend fun fetchContent(
        incrementViewedCount: Boolean = true,
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        contentAlbumId: Long,
    ): Content
    {
        return contentClient.fetchContent(
            incrementViewedCount = incrementViewedCount,
            accountId = accountId,
            contentAlbumId = contentAlbumId
        )
    }

    // Fetches an album without an account id. When omitted, categoryFilterIds is the environment's
    // filter list, fetched from EnvironmentRepository on each call.
    suspend fun fetchPrivateContent(
        contentAlbumId: Long,
        categoryFilterIds: List<Long> = environmentRepository.fetchEnvironmentFiltersList(),
    ): Content
    {
        return contentClient.fetchPrivateContent(
            contentAlbumId = contentAlbumId,
            categoryFilterIds = categoryFilterIds
        )
    }

    // Fetches one page of content and can prepend freshly created content. accountId defaults to
    // -1. latitude and longitude come from lastLocation at call time and are null when no location
    // is known. Each filters string becomes an Ownership, and names with no match are dropped
    // instead of failing the request.
    suspend fun fetchContentList(
        accountId: Long = -1,
        start: Int,
        limit: Int,
        contentType: String = "",
        contentTypes: List<String> = listOf(),
        filters: List<String>,

        albumIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        categoryIds: List<Long>? = null,
        excludeAlbumIds: List<Long>? = null,
        excludeAudienceIds: List<Long>? = null,
        categoryFilterIds: List<Long> = environmentRepository.fetchEnvironmentFiltersList(),

        keyword: String = "",
        latitude: Double? = AppCommonApplication.lastLocation?.latitude,
        longitude: Double? = AppCommonApplication.lastLocation?.longitude,
        range: Double? = null,
        sortField: AlbumApiMap = ContentClient.contentDefaultSortField,
        descending: Boolean = true,
        createdContent: ISourceableContent?,
        dateCreated: Long? = null,
        updatedSince: Long? = null,
        updatedBefore: Long? = null,
        createdSince: Long? = null,
        createdBefore: Long? = null,
        startedSince: Long? = null,
        startedBefore: Long? = null,
        endedSince: Long? = null,
        endedBefore: Long? = null,

        ): List<Content>
    {
        // The type list sent is contentTypes when it is non-empty, otherwise a one-element list
        // holding contentType. For example, contentTypes = ["video", "photo"] sends both and
        // ignores contentType.
        val contents = contentClient.fetchContents(
            accountId = accountId,
            start = start,
            limit = limit,
            contentType = if (contentTypes.isNotEmpty()) {
                contentTypes
            } else {
                listOf(contentType)
            },
            ownership = filters.mapNotNull { Ownership.valueOfOrNull(it) },
            certainAlbumIds = albumIds,
            certainAudienceIds = audienceIds,
            categoryIds = categoryIds,
            excludeAlbumIds = excludeAlbumIds,
            excludeAudienceIds = excludeAudienceIds,
            categoryFilterIds = categoryFilterIds,
            latitude = latitude,
            longitude = longitude,
            range = range,
            keyword = keyword,
            sortField = sortField,
            descending = descending,

            dateCreated = dateCreated,
            updatedSince = updatedSince,
            updatedBefore = updatedBefore,
            createdSince = createdSince,
            createdBefore = createdBefore,
            startedSince = startedSince,
            startedBefore = startedBefore,
            endedSince = endedSince,
            endedBefore = endedBefore,
        )
        // On the first page, put the just created content in front if it matches the type and isn't listed yet
        if (createdContent is Content && start == 0)
        {
            // This runs only when createdContent is a Content and start is 0. Later pages never
            // get the item, so it appears once, at the top of the list.
            val latestCreatedContent = createdContent as Content
            // If the page already holds an item with the same id, the page is returned as is, so
            // the item is not listed twice.
            if (contents.any { it.id == latestCreatedContent.id })
            {
                return contents
            }
            // This is a substring test on the single contentType string, or a lookup in
            // contentTypes when a list of types was requested.
            if (contentType.contains(latestCreatedContent.contentType) ||
                contentTypes.contains(latestCreatedContent.contentType))
            {
                // Prepending can make the result one longer than limit. With limit 20 and a full
                // page of 20, the caller gets 21 items, and index 0 is the created content.
                val newList = contents.toMutableList()
                newList.add(0, latestCreatedContent)
                return newList.toList()
            }
        }
        // Reached for every other case: a later page, createdContent null or not a Content, or a
        // created item whose type passed neither test.
        return contents
    }

    // Returns the ordered episode ids of one series. filters is mapped with Ownership.valueOf
    // rather than the valueOfOrNull used in fetchContentList, so each string must be an exact
    // Ownership name. A null filters list is passed on as null. location defaults to lastLocation
    // at call time.
    suspend fun fetchAllEpisodeIdsForSeriesOrdered(
        seriesId: Long, filters: List<String>? = null,
        categoryFilterIds: List<Long> = environmentRepository.fetchEnvironmentFiltersList(),
        location: Location? = AppCommonApplication.lastLocation,
    ): List<Long>
    {
        // The single series id is wrapped in a list because the client takes a list of series ids.
        return contentClient.fetchAllEpisodIdsForSeriesOrdered(
            seriesIds = listOf(seriesId),
            ownerships = filters?.map { Ownership.valueOf(it) },
            categoryFilterIds = categoryFilterIds,
            location = location
        )
    }

    // Finds the next series and returns its ordered episode ids in two requests. The first fetches
    // one episode (start 0, limit 1) within categoryAudienceIds, skipping the excluded album and
    // audience ids. The second fetches every episode id of that episode's series.
    suspend fun fetchAllEpisodeIdsForNextSeriesOrdered(
        categoryAudienceIds: List<Long>,
        excludeAlbumIds: List<Long>? = null,
        excludeAudienceIds: List<Long>? = null,
        filters: List<String>? = null,
        categoryFilterIds: List<Long> = environmentRepository.fetchEnvironmentFiltersList(),
        location: Location? = AppCommonApplication.lastLocation,
    ): List<Long>
    {
        val contentList = contentClient.fetchEpisodeList(
            excludeAlbumIds = excludeAlbumIds,
            excludeAudienceIds = excludeAudienceIds,
            start = 0,
            limit = 1,
            ownerships = filters?.map { Ownership.valueOf(it) },
            categoryFilterIds = categoryFilterIds,
            categoryAudienceIds = categoryAudienceIds,
            location = location
        )

        val content = contentList.firstOrNull()
        // -1 means no next series: either the first request returned nothing or the episode's
        // audienceIdForSeries is null. For example, an empty first response gives nextSeriesId =
        // -1, and the method returns an empty list without a second request.
        val nextSeriesId = content?.audienceIdForSeries ?: -1L
        return if (nextSeriesId == -1L)
        {
            listOf()
        }
        else
        {
            // categoryFilterIds is forwarded, so this second lookup uses the caller's list.
            fetchAllEpisodeIdsForSeriesOrdered(nextSeriesId, filters, categoryFilterIds, location = location)
        }
    }

    // region IWorksOnLikable
    override suspend fun performLikeOn(likable: ILikeable, location: Location?): Boolean
    {
        // This and the other interface overrides pass their arguments to the ContentClient method
        // of the same name and return its result unchanged. The repository adds no caching and
        // keeps no state for these calls.
        return contentClient.performLikeOn(likable, location)
    }

    override suspend fun performUnLikeOn(likable: ILikeable, location: Location?): Boolean
    {
        return contentClient.performUnLikeOn(likable, location)
    }

    override suspend fun performSearchLikes(
        likable: ILikeable,
        connectionAccountIds: List<Long>?,
        sortField: LikeApiMap?,
        descending: Boolean?,
        updatedSince: Long?,
        updatedBefore: Long?,
        start: Int?,
        limit: Int?
    ): SearchResponse<LikeResponse>
    {
        // Unlike the like and unlike calls above, this one casts the client to IWorksOnLikable,
        // which throws ClassCastException if ContentClient does not implement that interface.
        // Paging and date bounds are forwarded as given, including nulls.
        return (contentClient as IWorksOnLikable).performSearchLikes(
            likable = likable,
            connectionAccountIds = connectionAccountIds,
            sortField = sortField,
            descending = descending,
            updatedSince = updatedSince,
            updatedBefore = updatedBefore,
            start = start,
            limit = limit
        )
    }
    // endregion IWorksOnLikable

    // region IWorksOnFavoritable
    override suspend fun performFavoriteOn(favoritable: IFavoritable, location: Location?): Boolean
    {
        return contentClient.performFavoriteOn(
            favoritable = favoritable,
            location = location
        )
    }

    override suspend fun performUnFavoriteOn(
        favoritable: IFavoritable,
        location: Location?
    ): Boolean
    {
        return contentClient.performUnFavoriteOn(
            favoritable = favoritable,
            location = location
        )
    }
    // endregion IWorksOnFavoritable

    // region IWorksOnRateable
    override suspend fun performRating(rateable: IRateable, location: Location?): Boolean
    {
        return contentClient.performRating(
            rateable = rateable,
            location = location
        )
    }

    // Returns the current user's rating, or null when the client has none. Unlike the other rating
    // calls, it takes no location.
    override suspend fun performGetUserRating(rateable: IRateable): Int?
    {
        return contentClient.performGetUserRating(
            rateable = rateable
        )
    }

    override suspend fun performGetGlobalRating(
        rateable: IRateable,
        location: Location?
    ): IGlobalRating?
    {
        return contentClient.performGetGlobalRating(
            rateable = rateable,
            location = location
        )
    }
    // endregion IWorksOnRateable

    // region IWorksOnShareable
    override suspend fun performShareOn(shareable: IShareable, location: Location?): String
    {
        // Returns the String that the client produces for the share, without interpreting it.
        return contentClient.performShareOn(
            shareable = shareable,
            location = location
        )
    }
    // endregion IWorksOnShareable

    // region IWorksOnJoinable
    override suspend fun performJoinGroup(
        accountId: Long,
        accountIds: List<Long>,
        isAdmin: Boolean,
        pending: Boolean,
        joinable: IJoinable,
        audienceId: Long?,

        audienceOperator: AudienceOperator?,
        otherIds: List<Long>?,

        location: Location?
    ): Boolean
    {
        // Join, leave, remove, accept and reject all go straight to the client. None of them
        // touches the created-content slot or temporaryStorage.
        return contentClient.performJoinGroup(
            accountId = accountId,
            accountIds = accountIds,
            isAdmin = isAdmin,
            pending = pending,
            joinable = joinable,
            audienceId = audienceId,
            audienceOperator = audienceOperator,
            otherIds = otherIds,
            location = location
        )
    }

    override suspend fun performLeaveGroup(
        accountId: Long,
        joinable: IJoinable,
        audienceId: Long?,

        otherIds: List<Long>?,

        location: Location?
    ): Boolean
    {
        return contentClient.performLeaveGroup(
            accountId = accountId,
            joinable = joinable,
            audienceId = audienceId,
            otherIds = otherIds,
            location = location
        )
    }

    override suspend fun performRemoveFromGroup(
        accountId: Long,
        accountIds: List<Long>,
        joinable: IJoinable,

        audienceId: Long?,
        audienceOperator: AudienceOperator?,
        otherIds: List<Long>?,
        location: Location?
    ): Boolean
    {
        return contentClient.performRemoveFromGroup(
            accountId = accountId,
            accountIds = accountIds,
            joinable = joinable,
            audienceId = audienceId,
            audienceOperator = audienceOperator,
            otherIds = otherIds,
            location = location
        )
    }

    override suspend fun performAcceptPending(
        accountId: Long,
        accountIds: List<Long>,
        joinable: IJoinable,

        audienceId: Long?,
        audienceOperator: AudienceOperator?,
        otherIds: List<Long>?,

        location: Location?
    ): Boolean
    {
        return contentClient.performAcceptPending(
            accountId = accountId,
            accountIds = accountIds,
            joinable = joinable,
            audienceId = audienceId,
            audienceOperator = audienceOperator,
            otherIds = otherIds,
            location = location
        )
    }

    override suspend fun performRejectPending(
        accountId: Long,
        accountIds: List<Long>,
        joinable: IJoinable,

        audienceId: Long?,
        audienceOperator: AudienceOperator?,
        otherIds: List<Long>?,

        location: Location?
    ): Boolean
    {
        return contentClient.performRejectPending(
            accountId = accountId,
            accountIds = accountIds,
            joinable = joinable,
            audienceId = audienceId,
            audienceOperator = audienceOperator,
            otherIds = otherIds,
            location = location
        )
    }

    override suspend fun syncUserWithGroupRelatedItems(
        accountId: Long,
        audienceId: Long,
        audienceOperator: AudienceOperator?,
        otherIds: List<Long>?,
    )
    {
        // Returns nothing, so the only outcome a caller can observe from this method is whether it
        // throws.
        contentClient.syncUserWithGroupRelatedItems(
            accountId = accountId, audienceId = audienceId, audienceOperator = audienceOperator, otherIds = otherIds
        )
    }

    // endregion IWorksOnJoinable

    // region IWorksOnFlagable
    override suspend fun performFlagOn(flagable: IFlagable, location: Location?): Boolean
    {
        return contentClient.performFlagOn(flagable, location)
    }
    // endregion IWorksOnFlagable

    // region IWorksOnGroups
    override suspend fun performUpdateGroupImage(group: IGroup, uri: String, location: Location?): IGroup?
    {
        // Returns the group the client returns for the image update, or null when the client
        // returns null.
        return contentClient.performUpdateGroupImage(group, uri, location)
    }

    // Creates a group. When the client's response has isValidGroup set, the album is fetched again
    // and saved as created content, so the next getCreatedContent, or a first-page
    // fetchContentList given that value, can show the new group. The client's response is returned
    // whether or not that fetch happens.
    override suspend fun performCreateGroup(group: IGroup, location: Location?, categoryFilterIds: List<Long>?): IGroup?
    {
        val groupResponse = contentClient.performCreateGroup(group, location, categoryFilterIds)
        if (groupResponse?.isValidGroup == true)
        {
            // The album is looked up by the groupId of the group passed in, not of the response.
            // The lookup uses the logged-in user's account and the default incrementViewedCount of
            // true.
            val newContent = fetchContent(contentAlbumId = group.groupId)
            // If the fetched album is not valid, the created-content slot keeps whatever it held
            // before.
            if (newContent.isValid)
            {
                setCreatedContent(newContent as ISourceableContent)
            }
        }

        // Do NOT mutate the object
        return groupResponse
    }
    // endregion IWorksOnGroups

    // region IWorksOnGroups
    override suspend fun performUpdateGroup(group: IGroup, location: Location?, accountId: Long?): IGroup?
    {
        return contentClient.performUpdateGroup(group, location, accountId)
    }

    // Both getAllAdmins and getAllMembers return the IGroup produced by the client.
    override suspend fun getAllAdmins(group: IGroup): IGroup
    {
        return contentClient.getAllAdmins(group)
    }

    override suspend fun getAllMembers(group: IGroup): IGroup
    {
        return contentClient.getAllMembers(group)
    }
    // Deleting does not clear the created-content slot, even when that slot holds the deleted
    // group.
    override suspend fun delete(group: IGroup): Boolean
    {
        return contentClient.delete(group)
    }

    override suspend fun addGroupAudienceToUsers(
        accountIds: List<Long>,
        audienceId: Long,
    ): Boolean
    {
        return contentClient.addGroupAudienceToUsers(accountIds, audienceId)
    }
// endregion IWorksOnGroups

    suspend fun fetchPacks(
        accountId: Long,
        keyword: String? = null,
        packType: PackType = PackType.BUILTIN,
        descending: Boolean = true,
        start: Int,
        limit: Int,
        includeGameData: Boolean = true,
    ): List<PackResponse>
    {
        // When omitted, packType is BUILTIN, descending is true and includeGameData is true. A
        // null keyword is forwarded as null.
        return contentClient.fetchPacks(
            accountId = accountId,
            keyword = keyword,
            descending = descending,
            packType = packType,
            includeGameData = includeGameData,
            start = start,
            limit = limit
        )
    }

    // Fetches one pack by id. includeGameData defaults to null here and is forwarded as null,
    // unlike the true default in fetchPacks and fetchQuizById.
    suspend fun getPacK(
        accountId: Long, packId: Long,
        includeGameData: Boolean? = null,
    ): WrappedPackResponse
    {
        return contentClient.getPack(
            accountId = accountId, packId = packId,
            includeGameData = includeGameData
        )
    }


    // Fetches one quiz level of a pack as Content, with game data included unless the caller
    // passes false.
    suspend fun fetchQuizById(
        accountId: Long,
        packId: Long,
        levelId: Long,
        includeGameData: Boolean = true

    ): Content
    {
        return contentClient.fetchQuizById(
            accountId = accountId,
            packId = packId,
            levelId = levelId,
            includeGameData = includeGameData
        )
    }

    // The companion is shared by every ContentRepository instance. It holds temporaryStorage and
    // the quiz key builders, which callers can use without a repository instance.
    @Suppress("KDocUnresolvedReference")
    companion object
    {
        // Because the map lives in the companion, content stored through one instance can be read
        // through any other. Nothing in this code removes entries, so an entry stays until the
        // same key is written again.
        val temporaryStorage: MutableMap<String, Content> = mutableMapOf()
        // Builds a quiz key from the content's pack and level ids. Non-quiz content throws
        // IllegalArgumentException. A missing packResponse or levelResponse becomes -1, which the
        // overload below rejects.
        fun getQuizContentRepositoryTempStorageKey(content: Content): String
        {
            if (content.type != Type.Quiz)
            {
                throw IllegalArgumentException("The content passed in (${content.title}) is not a Quiz!!!")
            }
            val packId = content.packResponse?.packId ?: -1L
            val levelId = content.levelResponse?.gameLevelId ?: -1L

            return getQuizContentRepositoryTempStorageKey(packId = packId, levelId = levelId)
        }

        // Returns "packId-levelId"; for example, pack 12 and level 3 give "12-3". Either id equal
        // to -1 throws IllegalArgumentException, so a key built here never contains the -1
        // placeholder.
        fun getQuizContentRepositoryTempStorageKey(packId: Long, levelId: Long): String
        {
            if (packId == -1L || levelId == -1L)
            {
                throw IllegalArgumentException("The IDs passed are not set correcly (pack = $packId, level= ${levelId}.")
            }
            return "$packId-$levelId"
        }
    }

    // If the content to store does not have the pack/level IDs set to the `packResponse.packId` and `levelResponse.gameLevelId` fields
    // then a key must be provided.
    //
    // If the object does not have the pack/level IDs set, but does have a key, then the key MUST contain
    // the pack ID and level ID separated by a dash as in:
    // `val key = "PACK_ID-LEVEL_ID"`
    // This dash format is the format that's used as the stored key when the pack/level ID fields are set
    fun storeContent(content: Content, preferredKey: String? = null)
    {
        // The preferred key takes priority when there is one
        val key = preferredKey ?: when (content.type)
        {
            // If a quiz has no preferred key and lacks its pack or level id, the helper throws and
            // nothing is stored.
            Type.Quiz ->
            {
                // generate the default quiz storage key if there's no preferred key and the object is a quiz.
                getQuizContentRepositoryTempStorageKey(content = content)
            }

            else ->
            {
                "${content.albumId}-${content.title}"
            }
        }
        // Non-quiz content is keyed by albumId and title; for example, album 42 titled Trip gives
        // "42-Trip". Writing an existing key replaces the earlier content, so two items with the
        // same albumId and title, or the same pack and level, share one slot.
        temporaryStorage[key] = content
    }

    // A plain lookup that returns null for an unknown key. Unlike getCreatedContent, it leaves the
    // entry in place, so the same content can be read any number of times.
    fun getStoredContent(storageKey: String): Content?
    {
        return temporaryStorage[storageKey]
    }

    // Overwrites any created content that has not been read yet.
    fun setCreatedContent(content: ISourceableContent)
    {
        createdContentInternal = content
    }

    // Property form of the two calls above, for callers that read and assign createdContent.
    var createdContent: ISourceableContent?
        @JvmName("readCreatedContent") get() = getCreatedContent()
        // The @JvmName renames stop the property's JVM accessors from clashing with
        // getCreatedContent and setCreatedContent, which have the same JVM signatures. Assigning
        // null empties the slot without reading it.
        @JvmName("writeCreatedContent") set(value) { createdContentInternal = value }

    // Hands out the created content once, then clears it
    fun getCreatedContent(): ISourceableContent? = createdContentInternal.apply { createdContentInternal = null }

    // Creates an album through the client viewed as IAlbumClient, forwarding every parameter by
    // name. Only latitude and longitude have non-null defaults, taken from lastLocation at call
    // time. Every other omitted option is sent as null.
    suspend fun createAlbum(
        accountId: Long,
        title: String,
        assetsToAdd: List<Long>? = null,
        media: String? = null,
        mediaUrl: String? = null,
        assetId: Long? = null,
        attachedMedia: String? = null,
        attachedMediaUrl: String? = null,
        coverAssetNullable: Boolean? = null,
        includeCoverInAssetList: Boolean? = null,
        startDate: Long? = null,
        endDate: Long? = null,
        tags: List<String>? = null,
        description: String? = null,
        albumType: String? = null,
        albumTypeId: Long? = null,
        subType: List<String>? = null,
        publicRead: Boolean? = null,
        publicWrite: Boolean? = null,
        publicDelete: Boolean? = null,
        publicAdd: Boolean? = null,
        latitude: Double? = AppCommonApplication.lastLocation?.latitude,
        longitude: Double? = AppCommonApplication.lastLocation?.longitude,
        locationDescription: String? = null,
        visibility: Visibility? = null,
        cellPhone: String? = null,
        streetAddress: String? = null,
        streetAddress2: String? = null,
        city: String? = null,
        state: String? = null,
        postalCode: String? = null,
        fullAddress: String? = null,
        anonymous: Boolean? = null,
        metaData: String? = null,
        categoryIds: List<Long>? = null,
        categoryFilterIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        includeAllAppUsersAsMembers: Boolean? = null,
        includeAudiencesAsMembers: Boolean? = null,
        audienceOperator: AudienceOperator? = null,
        approvalStatus: ApprovalStatus? = null,
        linkedObjectType: String? = null,
        linkedObjectId: Long? = null,
        orderAudiences: String? = null,
    ): AlbumResponse
    {
        // The cast requires ContentClient to implement IAlbumClient and throws ClassCastException
        // otherwise. contentClient is a non-null constructor property, so the !! cannot fail on
        // its own.
        return (contentClient as IAlbumClient?)!!.createAlbum(
            accountId = accountId, title = title, assetsToAdd = assetsToAdd, media = media,
            mediaUrl = mediaUrl, assetId = assetId, attachedMedia = attachedMedia,
            attachedMediaUrl = attachedMediaUrl, coverAssetNullable = coverAssetNullable,
            includeCoverInAssetList = includeCoverInAssetList, startDate = startDate,
            endDate = endDate, tags = tags, description = description, albumType = albumType,
            albumTypeId = albumTypeId, subType = subType, publicRead = publicRead,
            publicWrite = publicWrite, publicDelete = publicDelete, publicAdd = publicAdd,
            latitude = latitude, longitude = longitude, locationDescription = locationDescription,
            visibility = visibility, cellPhone = cellPhone, streetAddress = streetAddress,
            streetAddress2 = streetAddress2, city = city, state = state, postalCode = postalCode,
            fullAddress = fullAddress, anonymous = anonymous, metaData = metaData,
            categoryIds = categoryIds, categoryFilterIds = categoryFilterIds,
            audienceIds = audienceIds, includeAllAppUsersAsMembers = includeAllAppUsersAsMembers,
            includeAudiencesAsMembers = includeAudiencesAsMembers, audienceOperator = audienceOperator,
            approvalStatus = approvalStatus, linkedObjectType = linkedObjectType,
            linkedObjectId  = linkedObjectId, orderAudiences = orderAudiences
        )
    }

    // Updates album albumId. Assets and audiences can be sent as a full list or as add and remove
    // lists, and each is forwarded as given. As in createAlbum, only latitude and longitude
    // default to non-null values, so an update made without them sends the device's last known
    // location.
    suspend fun updateAlbum(
        accountId: Long,
        albumId: Long,
        assetsToAdd: List<Long>? = null,
        assetsToRemove: List<Long>? = null,
        assetId: Long? = null,
        media: String? = null,
        mediaUrl: String? = null,
        active: Boolean? = null,
        title: String? = null,
        startDate: Long? = null,
        endDate: Long? = null,
        tags: List<String>? = null,
        description: String? = null,
        albumType: String? = null,
        albumTypeId: Long? = null,
        subType: List<String>? = null,
        publicRead: Boolean? = null,
        publicWrite: Boolean? = null,
        publicDelete: Boolean? = null,
        publicAdd: Boolean? = null,
        latitude: Double? = AppCommonApplication.lastLocation?.latitude,
        longitude: Double? = AppCommonApplication.lastLocation?.longitude,
        locationDescription: String? = null,
        visibility: Visibility? = null,
        cellPhone: String? = null,
        streetAddress: String? = null,
        streetAddress2: String? = null,
        city: String? = null,
        state: String? = null,
        postalCode: String? = null,
        fullAddress: String? = null,
        anonymous: Boolean? = null,
        metaData: String? = null,
        categoryIds: List<Long>? = null,
        categoryFilterIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        audienceIdsToAdd: List<Long>? = null,
        audienceIdsToRemove: List<Long>? = null,
        includeAllAppUsersAsMembers: Boolean? = null,
        includeAudiencesAsMembers: Boolean? = null,
        audienceOperator: AudienceOperator? = null,
        linkedObjectType: String? = null,
        linkedObjectId: Long? = null,
        orderAudiences: String? = null,
        clearPrevOrderAudiences: Boolean? = null,
        indexNow: Boolean? = null,
    ): AlbumResponse
    {
        // Uses the same IAlbumClient cast as createAlbum, so the same requirement on ContentClient
        // applies.
        return (contentClient as IAlbumClient?)!!.updateAlbum(
            accountId = accountId, albumId = albumId, assetsToAdd = assetsToAdd,
            assetsToRemove = assetsToRemove, assetId = assetId, media = media,
            mediaUrl = mediaUrl, active = active, title = title,
            startDate = startDate, endDate = endDate, tags = tags,
            description = description, albumType = albumType, albumTypeId = albumTypeId,
            subType = subType, publicRead = publicRead, publicWrite = publicWrite,
            publicDelete = publicDelete, publicAdd = publicAdd, latitude = latitude,
            longitude = longitude, locationDescription = locationDescription, visibility = visibility,
            cellPhone = cellPhone, streetAddress = streetAddress,
            streetAddress2 = streetAddress2, city = city, state = state,
            postalCode = postalCode, fullAddress = fullAddress, anonymous = anonymous,
            metaData = metaData, categoryIds = categoryIds, categoryFilterIds = categoryFilterIds,
            audienceIds = audienceIds, audienceIdsToAdd = audienceIdsToAdd,
            audienceIdsToRemove = audienceIdsToRemove, includeAllAppUsersAsMembers = includeAllAppUsersAsMembers,
            includeAudiencesAsMembers = includeAudiencesAsMembers, audienceOperator = audienceOperator,
            linkedObjectType = linkedObjectType, linkedObjectId = linkedObjectId,
            orderAudiences = orderAudiences, clearPrevOrderAudiences = clearPrevOrderAudiences,
            indexNow = indexNow
        )
    }


    // appKey defaults to contentClient.altazo.appKey, read when the call is made; passing any
    // value, including null, replaces that default. The other optional fields default to null.
    suspend fun createGriply(
        url: String,
        accountId: Long,
        appKey: String? = contentClient.altazo.appKey,
        associatedId: Long? = null,
        associatedType: String? = null,
        extra: String? = null,
    ): AltazoResponse
    {
        return contentClient.createGriply(url = url,
            accountId = accountId,
            appKey = appKey,
            associatedId = associatedId,
            associatedType = associatedType,
            extra = extra)
    }
}
