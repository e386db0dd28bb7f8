/*
 * Implements group operations against the Altazo backend, where a group is an album with an
 * audience, plus an optional linked chat album that is absent when groupChatId is -1. Creating a
 * group first makes an audience, then the album with JSON metadata, and writes the owner and album
 * ids back onto the passed group. It then runs addAdmins, addMembers, removeFromGroup and
 * syncMembersWithChat, which read those ids. Updating runs the same four membership steps after
 * updateAlbum. Responses that fail their isValid check end as an empty Group of the same content
 * type, the unchanged input, or false.
 */
package com.altazo.app_common.network

import android.location.Location

import com.altazo.app_common.datamodel.group.Group
import com.altazo.app_common.datamodel.group.GroupMetaData
import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.app_common.datamodel.interfaces.IWorksOnGroups
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.api.IAccountClient
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IAssetClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.IUserPermissionClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.loader.MimeUtils
import com.altazo.sdk.responses.AudienceResponse
import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.sdk.responses.WrappedAudienceResponse

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * Gets its album, asset, account and permission calls from the implemented client interfaces, all
 * of which work through the injected altazo instance.
 */
class GroupClient @Inject constructor(override val altazo: Altazo) : IWorksOnGroups,
    IAltazoClient, IAccountClient, IAlbumClient, IAssetClient, IUserPermissionClient {

    /**
     * Uploads the local file at uri as an asset under the current account and, on success, points
     * a Group.clone of the group at the new asset id and URL.
     */
    override suspend fun performUpdateGroupImage(
        group: IGroup,
        uri: String,
        location: Location?
    ): IGroup {
        val file = File(uri)
        val mime = MimeUtils.guessMimeTypeFromExtension(MimeUtils.getFileExtension(file.absolutePath))
        val type = mime?.toMediaTypeOrNull()
        // If no MIME type is guessed from the extension, or OkHttp cannot parse it as a media
        // type, the upload is sent as "image/png".
        val mediaType = type?.toString() ?: "image/png"
        val response = createAsset(accountId = AccountHelp.accountIdSafe(),
            mediaContentType = mediaType,
            mediaFileNameOverride = file.name,
            mediaFilePath = file.absolutePath,
            latitude = location?.latitude,
            longitude = location?.longitude)

        var result = group
        // On a failed upload the same group instance comes back, so callers cannot tell failure
        // from "no change" by the return type alone.
        if(!response.isValid) return result

        result = Group.clone(result)
        result.groupImageId = response.assetId
        result.groupImageUrl = response.fullURL

        return result
    }

    /**
     * Builds a new group from the caller's group and mutates that group along the way:
     * groupAudienceId, groupOwnerId and groupId are overwritten.
     */
    override suspend fun performCreateGroup(
        group: IGroup,
        location: Location?,
        categoryFilterIds: List<Long>?
    ): IGroup {
        val invalidResult = Group(contentType = group.contentType)
        val listOfAudienceIds = ArrayList<Long>()

        val audience = createGroupAudience(group)
        // A missing audience id (the empty response of a failed creation) or -1 marks a failed
        // audience creation; the new group then comes back as an empty Group of the same content
        // type and no album is made.
        if(audience.id == null || -1L == audience.id) return invalidResult

        group.groupAudienceId = audience.id
        val meta = GroupMetaData(
            groupAudienceId = group.groupAudienceId,
            groupMultiverse = group.groupMultiverse ?: MultiverseProviderResponse(),
            teleportUrl = group.teleportUrl,
            groupBroadcastAlbumId = group.groupBroadcastChatId
        )

        val json = altazo.gson.toJson(meta)

        // The album's audiences are, in order: the group's own audience (or -1), its existing
        // audiences, then the pending audiencesToAdd.
        listOfAudienceIds.add(group.safeAudienceId ?: -1L)
        listOfAudienceIds.addAll(group.groupAudiences)
        listOfAudienceIds.addAll(group.audiencesToAdd)

        // A null category list stays null, so the multiverse audience is then added only to the
        // audience list, not to the categories.
        val categories = categoryFilterIds?.toMutableList()

        val multiverse = group.groupMultiverse
        if(multiverse != null && multiverse.isValid()) {
            listOfAudienceIds.add(multiverse.audienceId)
            categories?.add(multiverse.audienceId)
        }
        // The chat link is sent only when a chat album exists; -1 leaves both linkedObjectId and
        // linkedObjectType null. A private group is created with publicRead false.
        val albumResponse = createAlbum(accountId = AccountHelp.accountIdSafe(),
            title = group.groupName,
            assetId = group.groupImageId,
            description = group.groupAbout,
            albumType = group.contentType,
            audienceIds=listOfAudienceIds.takeIf { it.isNotEmpty() },
            publicRead = !group.groupPrivate,
            visibility = Visibility.PUBLIC,
            latitude = location?.latitude,
            longitude = location?.longitude,
            linkedObjectId = group.groupChatId.takeIf { it != -1L },
            linkedObjectType = if (group.groupChatId != -1L) "ALBUM" else null,
            metaData = json,
            categoryFilterIds = categories
        )

        if(!albumResponse.isValid) return invalidResult
        // Must be set before the membership steps below, since each of them acts as groupOwnerId
        // on groupId.
        group.groupOwnerId = albumResponse.owner.accountId
        group.groupId = albumResponse.albumId

        // The result is taken before the membership calls, and their Boolean results are ignored,
        // so a failed admin or member change still returns a created group.
        val result = Group.clone(group)
        addAdmins(group)
        addMembers(group)
        removeFromGroup(group)
        syncMembersWithChat(group)
        return result
    }

    override suspend fun performUpdateGroup(
        group: IGroup,
        location: Location?,
        accountId: Long?
    ): IGroup {
        // The album audience is only kept when the group has no audience of its own
        val audienceId = if(group.groupAudienceId != -1L) -1L else group.albumAudienceId
        val meta = GroupMetaData(
            groupAudienceId = group.groupAudienceId,
            groupMultiverse = group.groupMultiverse ?: MultiverseProviderResponse(),
            teleportUrl = group.teleportUrl,
            groupBroadcastAlbumId = group.groupBroadcastChatId,
            albumAudienceId = audienceId
        )

        val json = altazo.gson.toJson(meta)

        // A null accountId falls back to the current account. Only the audiencesToAdd and
        // audiencesToRemove deltas are sent, each as null when empty.
        val response = updateAlbum(accountId = accountId ?: AccountHelp.accountIdSafe(),
            albumId = group.groupId,
            title = group.groupName,
            assetId = group.groupImageId,
            description = group.groupAbout,
            albumType = group.contentType,
            audienceIdsToAdd=group.audiencesToAdd.takeIf { it.isNotEmpty() },
            audienceIdsToRemove=group.audiencesToRemove.takeIf { it.isNotEmpty() },
            publicRead = !group.groupPrivate,
            visibility = Visibility.PUBLIC,
            latitude = location?.latitude,
            longitude = location?.longitude,
            metaData = json,
            linkedObjectId = group.groupChatId.takeIf { it != -1L },
            linkedObjectType = if (group.groupChatId != -1L) "ALBUM" else null,
        )

        // An empty Group of the same content type signals a failed update to the caller.
        val result = Group(contentType = group.contentType)
        if(!response.isValid) return result

        val updated = Group.clone(group)
        addAdmins(group)
        addMembers(group)
        removeFromGroup(group)
        syncMembersWithChat(group)
        // Waits Create_Delete_Delay_In_Seconds, which is 3 * 1000 = 3000 passed to delay, so three
        // seconds, before returning.
        delay(Create_Delete_Delay_In_Seconds)
        return updated
    }

    /**
     * Asks only for admin permission entries, then adds them to the clone's adminList after
     * anything already in it.
     */
    override suspend fun getAllAdmins(group: IGroup): IGroup {
        val result = Group.clone(group)
        result.adminList.addAll(
            getAllUsers(
                group,
                isAdmin = true
            )
        )
        return result
    }

    /**
     * Same as getAllAdmins, but asks for the non-admin entries and appends them to memberList.
     */
    override suspend fun getAllMembers(group: IGroup): IGroup {
        val result = Group.clone(group)
        result.memberList.addAll(
            getAllUsers(
                group,
                isAdmin=false
            )
        )
        return result
    }

    /**
     * Pages through permission entries on the group album, 100 per request, recursing while
     * hasMoreResults is true; each page adds one level of recursion.
     */
    private suspend fun getAllUsers(group: IGroup, start: Int = 0, isAdmin: Boolean = false, isPending: Boolean = false): List<User>  {
        val result = ArrayList<User>()

        val response = searchPermissions(accountId = AccountHelp.accountIdSafe(),
            permissionableType = PermissionableType.ALBUM,
            permissionableId = group.groupId,
            pending = isPending,
            admin = isAdmin,
            start = start,
            limit = 100)

        response.items.forEach { permission ->
            result.add(User.from(permission.connection))
        }
        if(!response.hasMoreResults()) return result
        // The next page starts at start + response.count; with start 0 and a count of 100 the next
        // call asks from 100.
        result.addAll(getAllUsers(group, start = response.count + start, isAdmin, isPending))
        return result
    }

    /**
     * Removes every user in the already loaded adminList and memberList, then deletes the group
     * album and, if present, the chat album.
     */
    override suspend fun delete(group: IGroup): Boolean {
        // Only users already held in the lists are removed, so the lists should be loaded first,
        // for example through getAllAdmins and getAllMembers.
        group.adminListRemove = group.adminList
        group.memberListRemove = group.memberList
        removeFromGroup(group)
        val response = deleteAlbum(accountId = AccountHelp.accountIdSafe(),
            albumId = group.groupId
        )

        // A failed chat album delete is only logged and does not change the returned value.
        if(group.groupChatId != -1L) {
            val chatResponse = deleteAlbum(accountId = AccountHelp.accountIdSafe(),
                albumId = group.groupChatId
            )
            if(!chatResponse.isValid) {
                LogCat.e(TAG, "Failed to delete chat album ${group.groupChatId} while deleting group ${group.groupId}")
            }
        }

        // The result depends only on the group album delete; the removeFromGroup result is
        // ignored.
        if(!response.isValid) return false

        delay(Create_Delete_Delay_In_Seconds)
        return true
    }

    /**
     * Adds the audience to each account one at a time on the IO dispatcher, carrying on after
     * failures; false means at least one account failed, and an empty list gives true.
     */
    override suspend fun addGroupAudienceToUsers(accountIds:List<Long>, audienceId: Long): Boolean {
        return withContext(Dispatchers.IO) {
            var success = true
            accountIds.forEach { accountId ->
                val account = updateAccountShort(accountId = accountId,
                    audienceIdsToAdd = listOf(audienceId)
                )
                if (!account.isValid) {
                    LogCat.e(TAG, "Failed to add groupAudienceId to account: $accountId")
                    success = false
                }
            }
            success
        }
    }

    /**
     * Grants read, write and add (not delete) as admin to each user in adminListAdd, first on the
     * group album, then on the chat album if present; true only if every call made succeeded.
     */
    suspend fun addAdmins(group: IGroup): Boolean {
        val response = addUsersToPermissionable(accountId = group.groupOwnerId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = group.groupId,
            read = true,
            write = true,
            delete = false,
            add = true,
            connectionAccountIds=group.adminListAdd.map {user -> user.id},
            pending = false,
            admin = true
        )

        if(group.groupChatId == -1L) {
            return response.isValid
        }

        val response2 = addUsersToPermissionable(accountId = group.groupOwnerId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = group.groupChatId,
            read = true,
            write = true,
            delete = false,
            add = true,
            connectionAccountIds=group.adminListAdd.map {user -> user.id},
            pending = false,
            admin = true
        )

        return response.isValid &&
                response2.isValid
    }

    /**
     * Same grants as addAdmins for memberListAdd, but with admin false.
     */
    suspend fun addMembers(group: IGroup): Boolean {
        val response = addUsersToPermissionable(accountId = group.groupOwnerId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = group.groupId,
            read = true,
            write = true,
            delete = false,
            add = true,
            connectionAccountIds=group.memberListAdd.map {user -> user.id},
            pending = false,
            admin = false
        )

        if(group.groupChatId == -1L) {
            return response.isValid
        }

        val response2 = addUsersToPermissionable(accountId = group.groupOwnerId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = group.groupChatId,
            read = true,
            write = true,
            delete = false,
            add = true,
            connectionAccountIds=group.memberListAdd.map {user -> user.id},
            pending = false,
            admin = false
        )

        return response.isValid &&
                response2.isValid
    }

    suspend fun removeFromGroup(group: IGroup): Boolean {
        // The set merges members and admins to remove, dropping ids listed in both while keeping
        // first-seen order.
        val userIds = LinkedHashSet<Long>()
        userIds.addAll(group.memberListRemove.map { user -> user.id })
        userIds.addAll(group.adminListRemove.map { user -> user.id })

        // Nothing to remove means no backend calls and a true result.
        if(userIds.size == 0) return true

        // Strip the group audience from every removed account
        if (group.safeAudienceId != -1L) {
            userIds.forEach { userId ->
                val account = updateAccountShort(accountId = userId,
                    audienceIdsToRemove = listOf(group.safeAudienceId ?: -1)
                )
                if (!account.isValid) {
                    LogCat.e(TAG, "Failed to remove groupAudienceId from account: $userId")
                }
            }
        }

        // Failures while stripping audiences above are only logged; the result comes from the
        // permission removals here and on the chat album.
        val response = removeUsersFromPermissionable(
            accountId = group.groupOwnerId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = group.groupId,
            connectionAccountIds = userIds.toList()
        )

        if (group.groupChatId == -1L) {
            return response.isValid
        }

        val response2 = removeUsersFromPermissionable(
            accountId = group.groupOwnerId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = group.groupChatId,
            connectionAccountIds = userIds.toList()
        )

        return response.isValid &&
                response2.isValid
    }

    /**
     * Adds the group's audience to the group album and, if present, the chat album, combined by
     * the group's audience operator; each failure is logged and any failure gives false.
     */
    suspend fun syncMembersWithChat(group: IGroup): Boolean {
        val response = updateAlbum(albumId = group.groupId,
            accountId = group.groupOwnerId,
            audienceIdsToAdd = listOf(group.safeAudienceId ?: -1),
            audienceOperator = group.groupAudienceOperator
        )

        if(!response.isValid) {
            LogCat.e(TAG, "Failed to sync members with group album: ${group.groupId}")
        }

        if(group.groupChatId == -1L) return response.isValid

        val response2 = updateAlbum(albumId = group.groupChatId,
            accountId = group.groupOwnerId,
            audienceIdsToAdd = listOf(group.safeAudienceId ?: -1),
            audienceOperator = group.groupAudienceOperator
        )

        if(!response2.isValid) {
            LogCat.e(TAG, "Failed to sync members with group chat album: ${group.groupChatId}")
        }

        return response.isValid &&
                response2.isValid
    }

    /**
     * Creates the audience on the IO dispatcher, sending accountId, appKey, name and audienceType
     * in that insertion order.
     */
    suspend fun createGroupAudience(group: IGroup): AudienceResponse = withContext(Dispatchers.IO) {
        val fields = LinkedHashMap<String, Any>()
        add(fields, "accountId", AccountHelp.accountIdSafe())
        add(fields, "appKey", altazo.getAppKey())

        add(fields, "name", group.groupName)
        add(fields, "audienceType", group.contentType)
        val call = altazo.api().audienceApi()
            .createAudience(fields)

        // Any Throwable from the synchronous call, or a null result, becomes an empty
        // AudienceResponse, which performCreateGroup reads as a failed creation.
        val result: WrappedAudienceResponse = try {
            call.executeSynchronously()
        } catch (e: Throwable) {
            null
        } ?: return@withContext AudienceResponse()
        // A response that arrives but fails its isValid check is mapped to the same empty
        // AudienceResponse.
        if (!result.isValid) return@withContext AudienceResponse()
        return@withContext result.item
    }

    companion object {
        val TAG = "GroupClient"
        val MILLIS = 1000L
        /**
         * Used as a millisecond value for delay despite the name: 3 * 1000 = 3000 ms.
         */
        val Create_Delete_Delay_In_Seconds = 3 * MILLIS
    }
}
