/*
 * Carries out group membership changes for albums: joining, accepting or rejecting pending
 * members, removing members, leaving, and syncing a user's audience onto related albums. Each
 * perform method first makes one primary permission call against the album identified by the
 * joinable, then makes best-effort follow-up calls that tag or untag accounts with an audience id
 * and apply the change to related albums in otherIds. Follow-up calls run one after another, and a
 * failing one is only logged, so later ones still run. The Boolean each perform method returns
 * reflects only the primary call.
 */
package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.IWorksOnJoinable
import com.altazo.common.api.IAccountClient
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.IUserPermissionClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.helpers.LogCat
import javax.inject.Inject

/**
 * Built by injection with the Altazo instance; it keeps no state of its own beyond that, so every
 * method works only from its arguments.
 */
class JoinableClient @Inject constructor(override val altazo: Altazo) : IWorksOnJoinable,
    IAltazoClient,
    IUserPermissionClient,
    IAccountClient,
    IAlbumClient {

    /**
     * Accepts pending members of the album and, when an audience id is given, adds it to each
     * accepted account and to each related album.
     */
    override suspend fun performAcceptPending(
        accountId: Long,
        accountIds: List<Long>,
        joinable: IJoinable,
        audienceId: Long?,
        audienceOperator: AudienceOperator?,
        otherIds: List<Long>?,
        location: Location?,
    ): Boolean {
        // Passing pending as false and admin as false makes the accepted accounts full members
        // without admin rights, whatever they asked for while pending.
        val packageResponse = addUsersToPermissionable(
            accountId = accountId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = joinable.joinableId,
            connectionAccountIds = accountIds,
            pending = false,
            admin = false,
            location = location
        )

        // A null audience id and -1 are treated the same, and both skip all follow-up work,
        // including the related albums, because the otherIds loop sits inside this check.
        if (audienceId != null && audienceId != -1L) {
            //update the users short.audienceIds property
            accountIds.forEach { id ->
                val result = updateAccountShort(
                    accountId = id,
                    audienceIdsToAdd = listOf(audienceId)
                )

                // A failure here does not stop the loop, so some accounts may end up tagged and
                // others not.
                if (!result.isValid()) {
                    LogCat.e(TAG, "Failed to add audienceId to user: $id")
                }
            }

            //sync the accounts with the other items that make up the group
            otherIds?.filterNot { it == -1L }?.forEach { otherId ->
                val result = updateAlbum(
                    accountId = accountId,
                    albumId = otherId,
                    audienceIdsToAdd = listOf(audienceId),
                    audienceOperator = audienceOperator
                )

                // The audience operator is passed through unchanged, and null is passed as is.
                if (!result.isValid()) {
                    LogCat.e(TAG, "Failed to sync members to other album: $otherId")
                }
            }
        }

        // True can be returned even when every follow-up update failed, and false even when they
        // all succeeded.
        return packageResponse.isValid()
    }

    /**
     * Same flow as accepting a pending member, except the caller chooses the pending and admin
     * flags, so it can file a join request or add admins directly.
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
        location: Location?,
    ): Boolean {
        val packageResponse = addUsersToPermissionable(
            accountId = accountId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = joinable.joinableId,
            connectionAccountIds = accountIds,
            pending = pending,
            admin = isAdmin,
            location = location
        )

        // As in accept, otherIds are only synced when an audience id is present; with audienceId 7
        // and otherIds [5, -1, 9], albums 5 and 9 each get audience 7 added.
        if (audienceId != null && audienceId != -1L) {
            //update the users short.audienceIds property
            accountIds.forEach { id ->
                val result = updateAccountShort(
                    accountId = id,
                    audienceIdsToAdd = listOf(audienceId)
                )

                if (!result.isValid()) {
                    LogCat.e(TAG, "Failed to add audienceId to user: $id")
                }
            }

            //sync the accounts with the other items that make up the group
            otherIds?.filterNot { it == -1L }?.forEach { otherId ->
                val result = updateAlbum(
                    accountId = accountId,
                    albumId = otherId,
                    audienceIdsToAdd = listOf(audienceId),
                    audienceOperator = audienceOperator
                )

                if (!result.isValid()) {
                    LogCat.e(TAG, "Failed to sync members to other album: $otherId")
                }
            }
        }

        return packageResponse.isValid()
    }

    /**
     * Removes the calling account itself from the album, drops the audience id from that same
     * account, then leaves each related album.
     */
    override suspend fun performLeaveGroup(
        accountId: Long,
        joinable: IJoinable,
        audienceId: Long?,
        otherIds: List<Long>?,
        location: Location?,
    ): Boolean {
        val packageResponse = leaveFromPermissionable(
            accountId = accountId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = joinable.joinableId,
            location = location
        )

        // Only the caller's own account is untagged here, unlike the reject and remove paths,
        // which untag every listed account.
        if (audienceId != null && audienceId != -1L) {
            val result = updateAccountShort(
                accountId = accountId,
                audienceIdsToRemove = listOf(audienceId)
            )

            if (!result.isValid()) {
                LogCat.e(TAG, "Failed to remove audienceId from user: $accountId")
            }
        }

        //leave any other places related
        otherIds?.filterNot { it == -1L }?.forEach { otherId ->
            val result = leaveFromPermissionable(
                accountId = accountId,
                permissionableType = PermissionableType.ALBUM,
                permissionableId = otherId,
                location = location
            )

            // Each related album is left with its own call, so a failure on one leaves the others
            // unaffected.
            if (!result.isValid()) {
                LogCat.e(TAG, "Failed to leave from otherId: $otherId")
            }
        }

        return packageResponse.isValid()
    }

    /**
     * Drops pending accounts from the album, untags them from the audience, and removes them from
     * each related album.
     */
    override suspend fun performRejectPending(
        accountId: Long,
        accountIds: List<Long>,
        joinable: IJoinable,
        audienceId: Long?,
        audienceOperator: AudienceOperator?,
        otherIds: List<Long>?,
        location: Location?,
    ): Boolean {
        // The audience operator is not used anywhere in this method.
        val packageResponse = removeUsersFromPermissionable(
            accountId = accountId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = joinable.joinableId,
            connectionAccountIds = accountIds
        )

        // Untagging runs only for a real audience id, but the related-album removal below runs
        // either way.
        if (audienceId != null && audienceId != -1L) {
            accountIds.forEach { id ->
                val result = updateAccountShort(
                    accountId = id,
                    audienceIdsToRemove = listOf(audienceId)
                )

                if (!result.isValid()) {
                    LogCat.e(TAG, "Failed to remove audience from user: $id")
                }
            }
        }

        //leave any other places related
        otherIds?.filterNot { it == -1L }?.forEach { otherId ->
            val result = removeUsersFromPermissionable(
                accountId = accountId,
                permissionableType = PermissionableType.ALBUM,
                permissionableId = otherId,
                connectionAccountIds = accountIds,
                location = location
            )

            if (!result.isValid()) {
                LogCat.e(TAG, "Failed to remove list of accountIds from otherId: $otherId")
            }
        }

        return packageResponse.isValid()
    }

    /**
     * Removes listed members from the album with the same follow-up steps as rejecting a pending
     * request.
     */
    override suspend fun performRemoveFromGroup(
        accountId: Long,
        accountIds: List<Long>,
        joinable: IJoinable,
        audienceId: Long?,
        audienceOperator: AudienceOperator?,
        otherIds: List<Long>?,
        location: Location?,
    ): Boolean {
        // The location is passed to the primary removal as well as to each related-album removal.
        val packageResponse = removeUsersFromPermissionable(
            accountId = accountId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = joinable.joinableId,
            connectionAccountIds = accountIds,
            location = location
        )

        // Each account in accountIds loses the audience id separately, so a partial failure can
        // leave some still tagged.
        if (audienceId != null && audienceId != -1L) {
            accountIds.forEach { id ->
                val result = updateAccountShort(
                    accountId = id,
                    audienceIdsToRemove = listOf(audienceId)
                )

                if (!result.isValid()) {
                    LogCat.e(TAG, "Failed to remove audienceId from user: $id")
                }
            }
        }

        //leave any other places related
        otherIds?.filterNot { it == -1L }?.forEach { otherId ->
            val result = removeUsersFromPermissionable(
                accountId = accountId,
                permissionableType = PermissionableType.ALBUM,
                permissionableId = otherId,
                connectionAccountIds = accountIds,
                location = location
            )

            if (!result.isValid()) {
                LogCat.e(TAG, "Failed to remove list of accountIds from otherId: $otherId")
            }
        }

        return packageResponse.isValid()
    }

    /**
     * Adds the audience id to every related album without changing any membership; the audience id
     * cannot be null here, and -1 is not filtered out, so callers must pass a real id.
     */
    override suspend fun syncUserWithGroupRelatedItems(
        accountId: Long,
        audienceId: Long,
        audienceOperator: AudienceOperator?,
        otherIds: List<Long>?,
    ) {
        //sync the accounts with the other items that make up the group
        otherIds?.filterNot { it == -1L }?.forEach { otherId ->
            val result = updateAlbum(
                accountId = accountId,
                albumId = otherId,
                audienceIdsToAdd = listOf(audienceId),
                audienceOperator = audienceOperator
            )

            // Failures are only logged, so callers get no signal that the sync was partial.
            if (!result.isValid()) {
                LogCat.e(TAG, "Failed to sync members to other album: $otherId")
            }
        }

    }

    /////////////////////////////////////////////////////////////
    ///CompanionObject///
    /////////////////////////////////////////////////////////////
    companion object {
        //LoggerTag
        val TAG: String = JoinableClient::class.java.simpleName
    }
}
