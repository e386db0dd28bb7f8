/*
 * Wraps ContentClient for fetching content, episodes, packs and quizzes, and for social and group
 * actions, filling in defaults from the logged-in user, the environment filter list and the last
 * known location. Most overrides pass straight through to the client. Two pieces of state are
 * kept. A companion map is shared by every instance and holds content by key. An instance slot
 * holds one created content item: performCreateGroup fills it, getCreatedContent empties it, and a
 * caller can pass that item into fetchContentList so it shows at the top of the first page. Group
 * creation and update write the child id into each parent group's metadata before calling the
 * client.
 */
package com.altazo.white_label.repository

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IGlobalRating
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IRateable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFlagable
import com.altazo.app_common.datamodel.interfaces.IWorksOnJoinable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnRateable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.LikeApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.PackType
import com.altazo.sdk.helpers.StringHelper
import com.altazo.sdk.responses.PackResponse
import com.altazo.white_label.data_model.SkylabGroupMetaData
import com.altazo.white_label.data_model.interfaces.IGroup
import com.altazo.white_label.data_model.interfaces.IWorksOnGroups
import com.altazo.white_label.network.ContentClient
import javax.inject.Inject

/**
 * Implements the IWorksOn interfaces by forwarding to contentClient; the constructor dependencies
 * are injected, and the logged-in user and environment filters are read only when a call needs a
 * default.
 */
class ContentRepository @Inject constructor(
    private val contentClient: ContentClient,
    private val environmentRepository: EnvironmentRepository,
    private val loggedInUserProvider: ILoggedInUserProvider,
) : IRepository, IWorksOnLikable, IWorksOnFavoritable, IWorksOnRateable, IWorksOnShareable, IWorksOnJoinable, IWorksOnFlagable, IWorksOnGroups {

    /**
     * The default accountId is read from the logged-in user at each call, so callers such as
     * performCreateGroup can pass only the album id.
     */
    suspend fun fetchContent(
        incrementViewedCount: Boolean = true,
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        contentAlbumId: Long
    ) =
        contentClient.fetchContent(incrementViewedCount, accountId, contentAlbumId)

    /**
     * When no list is passed, categoryFilterIds comes from the environment on every call.
     */
    suspend fun fetchPrivateContent(
        contentAlbumId: Long,
        categoryFilterIds: List<Long> = environmentRepository.fetchEnvironmentFiltersList(),
    ) =
        contentClient.fetchPrivateContent(contentAlbumId, categoryFilterIds)

    /**
     * Default arguments are evaluated per call, so a null lastLocation sends null latitude and
     * longitude; createdContent has no default and must be passed, even if null.
     */
    suspend fun fetchContentList(
        accountId: Long = -1,
        start: Int,
        limit: Int,
        contentTypes: String,
        filters: List<String>,
        albumIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        categoryIds: List<Long>? = null,
        excludeAlbumIds: List<Long>? = null,
        excludeAudienceIds: List<Long>? = null,
        categoryFilterIds: List<Long>? = environmentRepository.fetchEnvironmentFiltersList(),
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
    ): List<Content> {
        // Filter names for which Ownership.valueOfOrNull gives null are dropped, so an unmatched
        // name removes that filter instead of failing the call.
        val intFilters = filters.map { Ownership.valueOfOrNull(it) }.filterNotNull()
        // Arguments are positional and their order differs from this method's parameters
        // (categoryFilterIds comes before the exclude lists, keyword after range), so any
        // reordering must match fetchContents exactly.
        val contentList = contentClient.fetchContents(
            accountId,
            start,
            limit,
            contentTypes,
            intFilters,
            albumIds,
            audienceIds,
            categoryIds,
            categoryFilterIds,
            excludeAlbumIds,
            excludeAudienceIds,
            latitude,
            longitude,
            range,
            keyword,
            sortField,
            descending,
            dateCreated,
            updatedSince,
            updatedBefore,
            createdSince,
            createdBefore,
            startedSince,
            startedBefore,
            endedSince,
            endedBefore
        )

        // inject the created content if appropriate
        if (createdContent is Content && start == 0) {
            // If the server already returned an item with the same id, nothing is added, which
            // keeps the list free of a duplicate.
            if (!contentList.any { it.id == createdContent.id }) {
                // contentTypes is a single string, so this is a substring test on it, e.g. a type
                // "group" passes for contentTypes "group,event".
                if (contentTypes.contains(createdContent.contentType)) {
                    // slide it on in there if appropriate
                    val mutableList = contentList.toMutableList()
                    // Index 0 puts the created item first, so the first page can be one longer
                    // than limit, e.g. limit 20 gives 21 items.
                    mutableList.add(0, createdContent)
                    return mutableList.toList()
                }
            }
        }

        // Reached when createdContent is not a Content, the page is not the first one, the item is
        // already present, or its type does not match.
        return contentList
    }

    /**
     * The single series id is wrapped in a list for the client, and filters go through
     * Ownership.valueOf rather than the valueOfOrNull used by fetchContentList, so names are not
     * screened here.
     */
    suspend fun fetchAllEpisodeIdsForSeriesOrdered(
        seriesId: Long,
        filters: List<String>? = null,
        categoryFilterIds: List<Long>? = environmentRepository.fetchEnvironmentFiltersList(),
        location: Location? = AppCommonApplication.lastLocation
    ) =
        contentClient.fetchAllEpisodIdsForSeriesOrdered(listOf(seriesId), filters?.map { Ownership.valueOf(it) }, categoryFilterIds, location)

    /**
     * Finds the first episode that matches categoryAudienceIds and then returns every episode id
     * of that episode's series in order, or an empty list when no series can be found.
     */
    suspend fun fetchAllEpisodeIdsForNextSeriesOrdered(
        categoryAudienceIds: List<Long>,
        excludeAlbumIds: List<Long>? = null,
        excludeAudienceIds: List<Long>? = null,
        filters: List<String>? = null,
        categoryFilterIds: List<Long>? = environmentRepository.fetchEnvironmentFiltersList(),
        location: Location? = AppCommonApplication.lastLocation
    ): List<Long> {
        // This converted list is used only for the probe query; the original strings go on to
        // fetchAllEpisodeIdsForSeriesOrdered, which converts them again.
        val ff = filters?.map { Ownership.valueOf(it) }

        // find the first result on the list
        val result = contentClient.fetchEpisodeList(
            start = 0,
            excludeAlbumIds = excludeAlbumIds,
            excludeAudienceIds = excludeAudienceIds,
            limit = 1,
            filters = ff,
            categoryIds = categoryFilterIds,
            categoryAudienceIds = categoryAudienceIds,
            location = location
        )

        // then fetch the item season ids in order based on that
        val firstOneOfThem = result.firstOrNull()
        // Both an empty result and a missing audienceIdForSeries collapse to -1.
        val captureAudienceId = firstOneOfThem?.audienceIdForSeries ?: -1

        // -1 works as the "no series" marker, so no second request is made in that case.
        if (captureAudienceId == -1L) {
            return listOf() // can't find any element with a series, so can't return anything
        }

        // else return everything in the series in order
        return fetchAllEpisodeIdsForSeriesOrdered(captureAudienceId, filters, categoryFilterIds, location = location)
    }

    /**
     * The like, favorite, rating, share, join and flag overrides below add no logic and return
     * whatever contentClient returns.
     */
    override suspend fun performLikeOn(likable: ILikeable, location: Location?) =
        contentClient.performLikeOn(likable, location)

    override suspend fun performUnLikeOn(likable: ILikeable, location: Location?) =
        contentClient.performUnLikeOn(likable, location)

    /**
     * All paging and date parameters are forwarded in the same order, and nulls pass through
     * unchanged.
     */
    override suspend fun performSearchLikes(
        likable: ILikeable,
        connectionAccountIds: List<Long>?,
        sortField: LikeApiMap?,
        descending: Boolean?,
        updatedSince: Long?,
        updatedBefore: Long?,
        start: Int?,
        limit: Int?
    ) =
        contentClient.performSearchLikes(
            likable,
            connectionAccountIds,
            sortField,
            descending,
            updatedSince,
            updatedBefore,
            start,
            limit
        )


    override suspend fun performFavoriteOn(favoritable: IFavoritable, location: Location?) =
        contentClient.performFavoriteOn(favoritable, location)

    override suspend fun performUnFavoriteOn(favoritable: IFavoritable, location: Location?) =
        contentClient.performUnFavoriteOn(favoritable, location)


    override suspend fun performRating(rateable: IRateable, location: Location?) =
        contentClient.performRating(rateable, location)

    override suspend fun performGetUserRating(rateable: IRateable): Int? =
        contentClient.performGetUserRating(rateable)

    override suspend fun performGetGlobalRating(
        rateable: IRateable,
        location: Location?
    ): IGlobalRating? =
        contentClient.performGetGlobalRating(rateable, location)

    override suspend fun performShareOn(shareable: IShareable, location: Location?) =
        contentClient.performShareOn(shareable, location)


    /**
     * The Boolean result comes from the client.
     */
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
    ): Boolean =
        contentClient.performJoinGroup(accountId, accountIds, isAdmin, pending, joinable, audienceId, audienceOperator, otherIds, location)


    override suspend fun performLeaveGroup(
        accountId: Long,
        joinable: IJoinable,
        audienceId: Long?,
        otherIds: List<Long>?,
        location: Location?
    ): Boolean =
        contentClient.performLeaveGroup(accountId, joinable, audienceId, otherIds, location)

    override suspend fun performRemoveFromGroup(
        accountId: Long,
        accountIds: List<Long>,
        joinable: IJoinable,
        audienceId: Long?,
        audienceOperator: AudienceOperator?,
        otherIds: List<Long>?,
        location: Location?
    ): Boolean =
        contentClient.performRemoveFromGroup(
            accountId,
            accountIds,
            joinable,
            audienceId,
            audienceOperator,
            otherIds,
            location
        )

    override suspend fun performAcceptPending(
        accountId: Long,
        accountIds: List<Long>,
        joinable: IJoinable,
        audienceId: Long?,
        audienceOperator: AudienceOperator?,
        otherIds: List<Long>?,
        location: Location?
    ): Boolean =
        contentClient.performAcceptPending(
            accountId,
            accountIds,
            joinable,
            audienceId,
            audienceOperator,
            otherIds,
            location
        )

    override suspend fun performRejectPending(
        accountId: Long,
        accountIds: List<Long>,
        joinable: IJoinable,
        audienceId: Long?,
        audienceOperator: AudienceOperator?,
        otherIds: List<Long>?,
        location: Location?
    ): Boolean =
        contentClient.performRejectPending(
            accountId,
            accountIds,
            joinable,
            audienceId,
            audienceOperator,
            otherIds,
            location
        )

    /**
     * Returns nothing, so callers cannot tell from this call whether the sync succeeded.
     */
    override suspend fun syncUserWithGroupRelatedItems(
        accountId: Long,
        audienceId: Long,
        audienceOperator: AudienceOperator?,
        otherIds: List<Long>?
    ) {
        contentClient.syncUserWithGroupRelatedItems(accountId, audienceId, audienceOperator, otherIds)
    }


    /**
     * The flag result is the client's Boolean.
     */
    override suspend fun performFlagOn(flagable: IFlagable, location: Location?): Boolean =
        contentClient.performFlagOn(flagable, location)


    // MARK: - IWorksOnGroups

    override suspend fun performUpdateGroupImage(group: IGroup, uri: String, location: Location?) =
        contentClient.performUpdateGroupImage(group, uri, location)


    /**
     * Order matters here: the parent groups get group.groupId in their metadata before the group
     * is created, so the parents are updated even when creation then fails.
     */
    override suspend fun performCreateGroup(
        group: IGroup,
        location: Location?,
        categoryFilterIds: List<Long>?
    ): IGroup? {
        // add self to parent group content
        group.parentGroupsId?.let { parentGroup ->
            updateParentGroupWithNewSubGroup(
                parentGroup,
                loggedInUserProvider.getLoggedInUser().id,
                group.groupId
            )
        }
        // A null or invalid result skips the content fetch and is returned to the caller as is.
        val newGroup = contentClient.performCreateGroup(group, location, categoryFilterIds)
        // Only a valid new group triggers a fetch of its content, which is then kept in the
        // one-shot slot for a later getCreatedContent.
        if (newGroup?.isValidGroup() == true) {
            // if success then get the content and keep it around
            val content = fetchContent(contentAlbumId = group.groupId)
            // Invalid content is not stored, so the slot keeps whatever it held before.
            if (content.isValid()) {
                setCreatedContent(content)
            }
        }
        return newGroup
    }

    /**
     * Applies the same parent metadata step as performCreateGroup before the client update.
     */
    override suspend fun performUpdateGroup(
        group: IGroup,
        location: Location?,
        accountId: Long?
    ): IGroup? {
        // add self to parent group content
        group.parentGroupsId?.let { parentGroup ->
            updateParentGroupWithNewSubGroup(
                parentGroup,
                loggedInUserProvider.getLoggedInUser().id,
                group.groupId
            )
        }

        // The accountId here may be null and is passed through unchanged.
        return contentClient.performUpdateGroup(group, location, accountId)
    }

    /**
     * getAllAdmins, getAllMembers, delete and addGroupAudienceToUsers pass straight to the client.
     */
    override suspend fun getAllAdmins(group: IGroup) =
        contentClient.getAllAdmins(group)


    override suspend fun getAllMembers(group: IGroup) =
        contentClient.getAllMembers(group)

    override suspend fun delete(group: IGroup) =
        contentClient.delete(group)

    override suspend fun addGroupAudienceToUsers(accountId: List<Long>, audienceId: Long) =
        contentClient.addGroupAudienceToUsers(accountId, audienceId)


    /**
     * For each parent album it reads the album, parses its metadata JSON into SkylabGroupMetaData,
     * appends childAlbumId to the subgroup ids and writes the metadata back. The read uses the
     * logged-in user's id, while the write uses the accountId argument.
     */
    suspend fun updateParentGroupWithNewSubGroup(
        parentAlbumId: List<Long>,
        accountId: Long,
        childAlbumId: Long
    ) {
        // Parents are handled one at a time, each with its own read and write request.
        parentAlbumId.forEach { id ->
            // retrieve the parent group so we can add ourself to it
            val parentResponse = contentClient.getAlbum(accountId = loggedInUserProvider.getLoggedInUser().id, albumId = id)

            // encode ourselves in metadata
            val metaData = parentResponse.metaData
            // The parsed metadata is reassigned below when parsing gives null, so it is a var.
            var newGroupMetaData: SkylabGroupMetaData?
            try {
                // A plain return from inside forEach ends the whole function, so a parse failure
                // on one parent skips all parents after it.
                newGroupMetaData = Altazo.getInstance().gson.fromJson(metaData, SkylabGroupMetaData::class.java)
            } catch (e: Throwable) {
                return // nothing to update so ignore
            }

            // mc becomes the new subgroup id list, e.g. existing ids [5, 7] and child 9 give [5,
            // 7, 9].
            val mc =
                if (newGroupMetaData != null) {
                    // add ourselves to the parent ids
                    val c = newGroupMetaData.subgroupIds.toMutableList()
                    // Skips a parent that already lists the child, so repeated calls do not add
                    // duplicates.
                    if (c.contains(childAlbumId)) {
                        // This skips only the current parent id, so the remaining parent ids are
                        // still updated.
                        return@forEach // nothing to update, already the parent
                    }
                    c.add(childAlbumId)
                    c
                } else {
                    // we don't have any meta data or haven't set any parent ids yet, so set some to us
                    newGroupMetaData = SkylabGroupMetaData()
                    val c = mutableListOf<Long>()
                    c.add(childAlbumId)
                    c
                }

            // StringHelper.commaSeparateLongs turns the id list into the string stored in
            // subGroups.
            newGroupMetaData.subGroups = StringHelper.commaSeparateLongs(mc)
            // update ourself in the parent group
            val parentMetaData =
                try {
                    // As with parsing, a serialization failure returns from the whole function and
                    // leaves later parents unchanged.
                    Altazo.getInstance().gson.toJson(newGroupMetaData)
                } catch (e: Throwable) {
                    return
                }

            // The full metadata string replaces the parent's metadata.
            contentClient.updateAlbum(
                albumId = id,
                accountId = accountId,
                metaData = parentMetaData
            )
        }
    }

    /**
     * Forwarded positionally with descending before packType, which differs from this method's
     * parameter order.
     */
    suspend fun fetchPacks(
        accountId: Long,
        keyword: String? = null,
        packType: PackType = PackType.BUILTIN,
        descending: Boolean = true,
        start: Int,
        limit: Int,
        includeGameData: Boolean = true
    ): List<PackResponse> =
        contentClient.fetchPacks(accountId, keyword, descending, packType, includeGameData, start, limit)


    /**
     * includeGameData defaults to true, as in fetchPacks.
     */
    suspend fun fetchQuizById(accountId: Long, packId: Long, levelId: Long, includeGameData:Boolean = true) =
        contentClient.fetchQuizById(accountId, packId, levelId, includeGameData)


    // MARK: - Companions

    companion object {
        // This map lives in the companion, so every ContentRepository instance shares the same
        // entries for the life of the process, and an entry with the same key replaces the one
        // before it.
        val temporaryStorage = mutableMapOf<String, Content>()

        // Only Quiz content is accepted; a missing pack or level id becomes -1, which the overload
        // below rejects, e.g. pack 12 and level 3 give "12-3".
        fun getQuizContentRepositoryTempStorageKey(content: Content): String {
            if (content.type != Type.Quiz) throw IllegalArgumentException("The content passed in (${content.title}) is not a Quiz!!!")
            val packId: Long = content.packResponse?.packId ?: -1
            val gameLevelId: Long = content.levelResponse?.gameLevelId ?: -1
            return getQuizContentRepositoryTempStorageKey(packId, gameLevelId)
        }

        fun getQuizContentRepositoryTempStorageKey(packId: Long, gameLevelId: Long): String {
            // -1 is the "not set" value from the overload above, so either id missing makes the
            // call throw.
            if (packId == -1L || gameLevelId == -1L)
                throw IllegalArgumentException("The IDs passed are not set correcly (pack = $packId, level= $gameLevelId.")
            return "${packId}-${gameLevelId}"
        }
    }

    /**
     * The key is chosen in this order: preferredKey first, then the quiz pack-level key, then
     * albumId and title.
     */
    fun storeContent(content: Content, preferredKey: String? = null) {
        val key = preferredKey ?: run {
            when (content.type) {
                // This branch can throw when the quiz lacks pack or level ids.
                Type.Quiz -> getQuizContentRepositoryTempStorageKey(content)
                else -> "${content.albumId}-${content.title}"
            }
        }
        // Any entry already stored under the same key is replaced.
        temporaryStorage[key] = content
    }

    /**
     * Gives null when nothing is stored under the key.
     */
    fun getStoredContent(storageKey: String): Content? = temporaryStorage[storageKey]


    /**
     * Holds one item per repository instance, not in the shared companion.
     */
    private var createdContentInternal: ISourceableContent? = null

    /**
     * Replaces any earlier item that has not been read yet.
     */
    fun setCreatedContent(content: ISourceableContent) {
        createdContentInternal = content
    }

    // hands out the created content once, then forgets it
    fun getCreatedContent(): ISourceableContent? {
        // The slot is cleared before the return, so only the first caller after a set gets the
        // item and later calls get null.
        val retval = createdContentInternal
        createdContentInternal = null
        return retval
    }
}
