package com.altazo.white_label.network

import com.altazo.common.api.add
import android.location.Location
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.api.IAccountClient
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IAssetClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.IUserPermissionClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.api.AltazoApiCall
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.loader.MimeUtils
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.AudienceResponse
import com.altazo.sdk.responses.ProfileInfoResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.WrappedAudienceResponse
import com.altazo.white_label.data_model.Group
import com.altazo.white_label.data_model.SkylabGroupMetaData
import com.altazo.white_label.data_model.interfaces.IGroup
import com.altazo.white_label.data_model.interfaces.IWorksOnGroups
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * Backs the group operations in IWorksOnGroups with album, audience, account, asset and permission
 * calls, treating a group as an album. A groupChatId of -1 means there is no linked chat album,
 * and every method then skips the chat album step.
 */
class GroupClient @Inject constructor(
    override val altazo: Altazo
) : IWorksOnGroups, IAltazoClient, IAccountClient, IAlbumClient, IAssetClient, IUserPermissionClient {

    /**
     * Uploads the file as an asset and sets it as the image of a copy of the group.
     */
    override suspend fun performUpdateGroupImage(
        group: IGroup,
        uri: String,
        location: Location?
    ): IGroup? {
        // uri is used as a local file path.
        val file = File(uri)

        // The extension picks the MIME type. Unknown or unparseable types fall back to
        // "image/png".
        val contentName = MimeUtils.getFileExtension(file.absolutePath)
        val mimeTypeString = MimeUtils.guessMimeTypeFromExtension(contentName)

        // add the file metadata
        val mediaTypeString =
            mimeTypeString?.toMediaTypeOrNull()?.toString() ?: "image/png"

        // Create the asset
        val assetResponse: AssetResponse = createAsset(
            accountId = AccountHelp.accountIdSafe(),
            mediaFileNameOverride = file.name,
            mediaFilePath = file.absolutePath,
            mediaContentType = mediaTypeString,
            latitude = location?.latitude,
            longitude = location?.longitude
        )

        // See if we have a successfully created asset object
        if (assetResponse.isValid) {
            // Copy the group and update its image id
            val mutableGroup = Group.clone(group)
            // Only the clone is changed. The caller's group keeps its old image id and URL.
            mutableGroup.groupImageId = assetResponse.assetId
            mutableGroup.groupImageUrl = assetResponse.fullURL

            return mutableGroup
        }
        // If the upload fails, the unchanged original is returned instead of null.
        return group
    }

    /**
     * This method is responsible for performing all of the work to complete a group creation.
     */
    override suspend fun performCreateGroup(
        group: IGroup, location: Location?,
        categoryFilterIds: List<Long>?
    ): IGroup? {
        // This empty group, with only the content type kept, is what gets returned when creation
        // fails.
        val genGroup = Group(contentType = group.contentType ?: "")

        // Make a list of the audience ids that will be attached to the group album
        val audienceIds: MutableList<Long> = ArrayList()

        //------------------------------------
        // Perform the audience creation
        //------------------------------------
        // Now that we have the group fill in the admin audience ID
        val audienceResponse: AudienceResponse = createGroupAudience(group)

        // Do a check for a invalid audience
        if (audienceResponse.id == null || (-1L).equals(audienceResponse.id)) {
            // Error occurred
            return genGroup
        } else {
            // Save the audience id on the group
            group.groupAudienceId = audienceResponse.id
        }

        //------------------------------------
        // Perform the album creation
        //------------------------------------
        // Get the group metadata
        val skylabGroupMetaData: SkylabGroupMetaData = group.generateGroupMetaData()

        // The metadata is sent to the album as a JSON string.
        val metaDataJson: String = altazo.gson.toJson(skylabGroupMetaData)

        // Add the group audience id
        audienceIds.add(group.getSafeAudienceId() ?: -1)

        // Add the existing group audiences
        audienceIds.addAll(group.groupAudiences.orEmpty().filterNotNull())

        // The group audience comes first, followed by existing and newly added audiences.
        // Duplicates are not removed here.
        audienceIds.addAll(group.audiencesToAdd.filterNotNull())

        // Copy the category filters so the multiverse can be added to them
        val tempCategoryFilters: MutableList<Long>? = categoryFilterIds?.toMutableList()


        //Add the multiverse to the audiences list
        val multiverse = group.groupMultiverse
        if (multiverse != null && multiverse.isValid()) {
            // Add the multiverse to audiences
            audienceIds.add(multiverse.audienceId)

            // Add the lineage audience for the block filter
            tempCategoryFilters?.add(multiverse.audienceId)
        }

        // An album is always public-read, public-add and not private. Searchability alone follows
        // groupPrivate. A chat album, when present, becomes the parent with type "ALBUM".
        val groupCreationResponse = createAlbum(
            accountId = AccountHelp.accountIdSafe(),
            title = group.groupName,
            assetId = group.groupImageId,
            publicRead = true,
            publicAdd = true,
            metaData = metaDataJson,
            audienceIds = if (audienceIds.isEmpty()) null else audienceIds,
            visibility = group.groupVisibility,
            description = group.groupAbout,
            albumType = group.contentType,
            latitude = location?.latitude,
            longitude = location?.longitude,
            categoryFilterIds = tempCategoryFilters,
            linkedObjectId = if (group.groupChatId != -1L) group.groupChatId else null,
            linkedObjectType = if (group.groupChatId != -1L) "ALBUM" else null
        )

        // The owner and album id must be set on the group before the admin, member and removal
        // calls, because those calls read groupOwnerId and groupId as the permission parent.
        if (groupCreationResponse.isValid) {
            // Set the owner and group id into the group to add permissionables
            group.groupOwnerId = groupCreationResponse.owner.accountId
            // The clone is taken after these ids are set, so the returned copy carries them. Any
            // later changes made to the group while syncing are not reflected in that copy.
            group.groupId = groupCreationResponse.albumId

            // Clone the group before adding permissionables
            val clonedGroup = Group.clone(group)

            // Add the admins
            addAdmins(group)

            // Add the members
            addMembers(group)

            // Remove all of the users from the group_model that should not be members of this group_model
            removeFromGroup(group)

            // We need to sync the members with the chat group after we add all of the admins and members to the main group
            syncMembersWithChat(group)

            // Return the cloned group_model
            return clonedGroup
        } else {
            // Creation failed, so an empty group is returned rather than null.
            return genGroup
        }
    }

    /**
     * This method is responsible for performing all of the work to complete a group update.
     */
    override suspend fun performUpdateGroup(group: IGroup, location: Location?, accountId: Long?): IGroup? {
        // Get the metadata for the group
        val skylabGroupMetaData: SkylabGroupMetaData = group.generateGroupMetaData()

        // The metadata is rebuilt from the current group state on every update.
        val metaDataJson: String = altazo.gson.toJson(skylabGroupMetaData)

        // Perform the update now
        val groupUpdateResponse = updateAlbum(
            accountId = accountId ?: AccountHelp.accountIdSafe(),
            albumId = group.groupId,
            title = group.groupName,
            assetId = group.groupImageId,
            publicRead = true,
            publicAdd = true,
            metaData = metaDataJson,
            audienceIdsToAdd = group.audiencesToAdd.filterNotNull().let { if (it.isEmpty()) null else it },
            audienceIdsToRemove = group.audiencesToRemove.filterNotNull().let {
                // Empty add or remove lists are sent as null instead of empty lists.
                if (it.isEmpty()) null else it
            },
            visibility = group.groupVisibility,
            description = group.groupAbout,
            albumType = group.contentType,
            latitude = location?.latitude,
            longitude = location?.longitude,
            linkedObjectId = if (group.groupChatId != -1L) group.groupChatId else null,
            linkedObjectType = if (group.groupChatId != -1L) "ALBUM" else null
        )

        // This is the fallback result when the update response is invalid.
        val genGroup = Group(contentType = group.contentType ?: "")

        // If the group was updated now manage the permissionables which are the users
        if (groupUpdateResponse.isValid) {
            // Clone the group before managing the permissionables
            val clonedGroup = Group.clone(group)

            // Add the admins
            addAdmins(group)

            // Add the members
            addMembers(group)

            // Remove all of the users from the group_model that should not be members of this group_model
            removeFromGroup(group)

            // We need to sync the members with the chat group after we add all of the admins and members to the main group_model
            syncMembersWithChat(group)

            // Wait for a small period of time before returning
            delay(Create_Delete_Delay_In_Seconds)

            // The clone is taken before the permission calls, and the three second wait runs
            // before returning.
            return clonedGroup
        } else {
            return genGroup
        }
    }

    /**
     * This method is responsible for searching and getting all admins for the group.
     */
    override suspend fun getAllAdmins(group: IGroup): IGroup {
        // Get the cloned group
        val cloneGroup = Group.clone(group)

        // Get a list of users for the page
        val senderList = getAllUsers(group, 0, true)

        // Admins fetched from the server are appended to whatever adminList the clone already
        // holds.
        cloneGroup.adminList?.addAll(senderList)

        return cloneGroup
    }

    /**
     * This method is responsible for searching and getting all members for the group.
     */
    override suspend fun getAllMembers(group: IGroup): IGroup {
        // Get the cloned group
        val cloneGroup = Group.clone(group)

        // Get a list of users for the page
        val senderList = getAllUsers(group, 0)

        // Fetched members are appended to the clone's existing memberList.
        cloneGroup.memberList?.addAll(senderList)

        return cloneGroup
    }

    /**
     * This method is responsible for getting all users for a group.
     */
    private suspend fun getAllUsers(
        group: IGroup, start: Int = 0,
        isAdmin: Boolean = false,
        isPending: Boolean = false
    ): MutableList<User> {
        // Create a holder for the users that will be returned
        val users: MutableList<User> = ArrayList()

        // Look up the user permissions of the group album
        val response = this.searchPermissions(
            accountId = AccountHelp.accountIdSafe(),
            permissionableType = PermissionableType.ALBUM,
            permissionableId = group.groupId,
            pending = isPending,
            admin = isAdmin,
            start = start,
            limit = 100
        )

        // Add the users to the list
        users.addAll(response.items.map { User.from(it.connection) })

        // See if there are any more pages, if there are more pages get them as well
        if (response.hasMoreResults()) {
            // Pages are fetched recursively, moving start forward by the count just returned. For
            // example, start 0 with count 100 gives a next start of 100. Each extra page adds one
            // level of recursion, and the pages are appended in order.
            users.addAll(getAllUsers(group, start + response.count, isAdmin, isPending))
        }

        return users
    }

    /**
     * This method is responsible for deleting the group album and its chat album.
     */
    override suspend fun delete(group: IGroup): Boolean {
        // Make sure that we are removing all the admins and members from the group_model
        group.adminListRemove = group.adminList
        // The full current lists are marked for removal, so removeFromGroup strips every admin and
        // member before the album itself is deleted.
        group.memberListRemove = group.memberList

        // Remove all of the users from the album that should not be members of the group_model
        removeFromGroup(group)

        // Deletion only happens after the removal step has run, whatever that step returned.
        val response: AltazoResponse = deleteAlbum(
            accountId = AccountHelp.accountIdSafe(),
            albumId = group.groupId
        )

        // Check for a chat group to be removed
        if (group.groupChatId != -1L) {
            // Delete the group chat
            val chatResponse: AltazoResponse = deleteAlbum(
                accountId = AccountHelp.accountIdSafe(),
                albumId = group.groupChatId
            )

            // Check to see if the group chat was deleted
            if (!chatResponse.isValid) {
                // Log that the fact that the chat group was not deleted
                LogCat.e(TAG, "Failed to delete chat album ${group.groupChatId} while deleting group ${group.groupId}")
            }
        }

        // The result depends only on the main album. A failed chat album deletion is just logged
        // above.
        if (!response.isValid) {
            // The album was not deleted
            return false
        }

        // Wait a moment before returning
        delay(Create_Delete_Delay_In_Seconds)

        return true
    }

    /**
     * This method is responsible for adding users to the audience.
     */
    override suspend fun addGroupAudienceToUsers(accountIds: List<Long>, audienceId: Long): Boolean {
        // The blocking API call runs on the IO dispatcher so the calling coroutine thread is not
        // blocked.
        return withContext(Dispatchers.IO) {
            val requestArgs: MutableMap<String, Any?> = mutableMapOf()
            requestArgs.add("accountId", AccountHelp.accountIdSafe())
            requestArgs.add("appKey", altazo.appKey)
            requestArgs.add("accountIds", accountIds)
            requestArgs.add("audienceId", audienceId)
            val response = altazo.api().audienceApi().addUsers(requestArgs).executeSynchronously()
            return@withContext response.isValid
        }
    }

    /**
     * This method is responsible for adding admins to the group_model.
     */
    suspend fun addAdmins(group: IGroup): Boolean {
        // The admins get full add, remove and all permissions, but not view. They are added with
        // isAdmin true and no pending state.
        val localResponse: AltazoResponse

        // Setup required variables
        val accountId = group.groupOwnerId
        val parentId = group.groupId
        val parentType = PermissionableType.ALBUM

        // Get all of the admins
        val admins: List<Long> = group.adminListAdd.orEmpty().mapNotNull { it?.id }

        // Perform users to audience add
        localResponse = addUsersToPermissionable(
            accountId = accountId,
            permissionableId = parentId,
            permissionableType = parentType,
            add = true,
            delete = true,
            read = false,
            write = true,
            connectionAccountIds = admins,
            pending = false,
            admin = true,
        )

        // Make sure that there is not a linked chat group
        if (group.groupChatId != -1L) {
            // Sync the users to the group chat
            val groupChatUserResponse = addUsersToPermissionable(
                accountId = accountId,
                permissionableId = group.groupChatId,
                permissionableType = parentType,
                add = true,
                delete = true,
                read = false,
                write = true,
                connectionAccountIds = admins,
                pending = false,
                admin = true,
            )

            // See if the results are valid
            return localResponse.isValid && groupChatUserResponse.isValid
        } else { // Can just return the local response
            // Success is reported only if every album that was attempted accepted the admins.
            return localResponse.isValid
        }
    }

    /**
     * This method is responsible for adding members to the group_model.
     */
    suspend fun addMembers(group: IGroup): Boolean {
        // Members get the same permission flags as admins, differing only in isAdmin being false.
        val localResponse: AltazoResponse

        // Setup required variables
        val accountId = group.groupOwnerId
        val parentId = group.groupId
        val parentType = PermissionableType.ALBUM

        // Get all of the members
        val members: List<Long> = group.memberListAdd.orEmpty().mapNotNull { it?.id }

        // Perform users to group call
        localResponse = addUsersToPermissionable(
            accountId = accountId,
            permissionableId = parentId,
            permissionableType = parentType,
            add = true,
            delete = true,
            read = false,
            write = true,
            connectionAccountIds = members,
            pending = false,
            admin = false,
        )

        // Check for a chat group to be updated as well
        if (group.groupChatId != -1L) {
            // Sync the users to the group chat
            val groupChatUserResponse = addUsersToPermissionable(
                accountId = accountId,
                permissionableId = group.groupChatId,
                permissionableType = parentType,
                add = true,
                delete = true,
                read = false,
                write = true,
                connectionAccountIds = members,
                pending = false,
                admin = false,
            )

            // See if the results are valid
            return localResponse.isValid && groupChatUserResponse.isValid

        } else { // Can just return the local response
            // Success here requires the main album call to succeed, plus the chat album call when
            // one is linked.
            return localResponse.isValid
        }
    }

    /**
     * This method is responsible for removing all users that are no longer members of the group.
     */
    suspend fun removeFromGroup(group: IGroup): Boolean {
        // Build the list of items to remove from the members list
        val audiencesToRemove = LinkedHashSet<Long>()

        // Add all members
        audiencesToRemove.addAll(group.memberListRemove.orEmpty().mapNotNull { it?.id })

        // Add all admins
        audiencesToRemove.addAll(group.adminListRemove.orEmpty().mapNotNull { it?.id })

        // With nobody to remove, no account or permission call is made, and the result counts as
        // success.
        if (audiencesToRemove.size == 0) {
            return true
        }

        //------------------------------------
        // Update the audienceId for the user
        //------------------------------------
        // Check to see if the audience id was not set or invalid
        if (group.getSafeAudienceId() != null && group.getSafeAudienceId() == -1L) {
            // We have an uninitialized audience, so skip updating the accounts
        } else { // Remove the groupAudienceId from the users
            // Each removed user has the group audience taken off their own account, one call per
            // user. A failure is only logged and does not stop the loop or change the return
            // value.
            for (account in audiencesToRemove) {
                // Update the account so we can remove the audience id
                val response: ProfileInfoResponse = updateAccountShort(
                    accountId = account,
                    audienceIdsToRemove = listOf(group.getSafeAudienceId() ?: -1)
                )
                // Check for errors
                if (!response.isValid) {
                    // The failure is logged and the loop moves on to the next account.
                    LogCat.e(TAG, "Failed to remove groupAudienceId from account: $account")
                }
            }
        }

        // Now take the items to remove
        val removeIds = audiencesToRemove.toList()

        // Perform user to group
        val localResponse: AltazoResponse = removeUsersFromPermissionable(
            accountId = group.groupOwnerId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = group.groupId,
            connectionAccountIds = removeIds,
            removeFriendGroup = false
        )

        // Make sure that there is a chat group to remove from
        if (group.groupChatId != -1L) { // Perform user to group call on chat group
            // The chat album gets the same removal list, so chat access ends together with group
            // access.
            val chatResponse: AltazoResponse = removeUsersFromPermissionable(
                accountId = group.groupOwnerId,
                permissionableType = PermissionableType.ALBUM,
                permissionableId = group.groupChatId,
                connectionAccountIds = removeIds,
                removeFriendGroup = false
            )

            // Check to see if the items were removed from the group
            return localResponse.isValid && chatResponse.isValid
        } else { // Can just return the local response
            // The result reflects only the permission removal, not the per-account audience
            // updates.
            return localResponse.isValid
        }
    }

    /**
     * This method is responsible for syncing the audiences for the group chat with the main group.
     */
    suspend fun syncMembersWithChat(group: IGroup): Boolean {
        // Sync the group audience to the main group album
        val response: AlbumResponse = updateAlbum(
            accountId = group.groupOwnerId,
            albumId = group.groupId,
            audienceIdsToAdd = listOf(group.getSafeAudienceId() ?: -1),
            audienceOperator = group.groupAudienceOperator
        )

        // Check the results for errors
        if (!response.isValid) {
            // The failure is logged and the chat album is still synced.
            LogCat.e(TAG, "Failed to sync members with group album: ${group.groupId}")
        }

        // Check for valid chat group
        if (group.groupChatId != -1L) {
            // Update the chat groups audience information
            val chatResponse: AlbumResponse = updateAlbum(
                accountId = group.groupOwnerId,
                albumId = group.groupChatId,
                audienceIdsToAdd = listOf(group.getSafeAudienceId() ?: -1),
                audienceOperator = group.groupAudienceOperator
            )

            // Check the chat groups response
            if (!chatResponse.isValid) {
                LogCat.e(TAG, "Failed to sync members with group chat album: ${group.groupChatId}")
            }

            // Return the result of the response
            return response.isValid && chatResponse.isValid
        } else { // Can just return the main group response
            return response.isValid
        }
    }

    /**
     * Creates a named audience whose type is the group's content type. It runs on the IO
     * dispatcher and never throws.
     */
    suspend fun createGroupAudience(group: IGroup): AudienceResponse {
        return withContext(Dispatchers.IO) {
            val requestArgs: MutableMap<String, Any?> = mutableMapOf()
            val response: AudienceResponse
            val deferred: AltazoApiCall<WrappedAudienceResponse>
            val wrappedResponse: WrappedAudienceResponse?

            // Add the required values
            requestArgs.add("accountId", AccountHelp.accountIdSafe())
            requestArgs.add("appKey", altazo.appKey)
            requestArgs.add("name", group.groupName)
            requestArgs.add("audienceType", group.contentType)

            // Create the api call and execute
            deferred = altazo.api().audienceApi().createAudience(requestArgs)

            // Any Throwable, including a network failure, becomes null here, so this method never
            // throws and falls back to an empty AudienceResponse.
            wrappedResponse = try {
                deferred.executeSynchronously()
            } catch (e: Throwable) {
                null
            }

            // Verify the response
            response = if (wrappedResponse != null && wrappedResponse.isValid) {
                wrappedResponse.item
            } else {
                // An empty response is what the caller receives for a failed or invalid audience
                // creation.
                AudienceResponse()
            }
            response
        }
    }

    /**
     * TAG labels log lines. The delay is the pause used after update and delete.
     */
    companion object {
        val TAG = "GroupClient"
        val MILLIS = 1_000L
        /**
         * 3 * 1_000 = 3_000, and delay() reads it as milliseconds, so the wait is three seconds.
         */
        val Create_Delete_Delay_In_Seconds = 3 * MILLIS
    }
}
