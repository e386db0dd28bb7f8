/*
 * Declares suspend membership operations on an IJoinable: accepting or rejecting pending accounts,
 * joining, leaving, removing, and syncing a user with group-related items. Most calls take an
 * acting accountId defaulting to AccountHelp.accountId(), target accountIds, an optional audience
 * id with an AudienceOperator defaulting to OR, and otherIds with no default. Because otherIds has
 * no default, callers must always supply it, even as null.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location

import com.altazo.app_common.AppCommonApplication
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.enums.AudienceOperator

interface IWorksOnJoinable {
    suspend fun performAcceptPending(
        accountId: Long = AccountHelp.accountId(),
        accountIds: List<Long>,
        joinable: IJoinable,
        audienceId: Long? = null,
        audienceOperator: AudienceOperator? = AudienceOperator.OR,
        otherIds: List<Long>?,
        location: Location? = AppCommonApplication.getLastLocation()
    ): Boolean

    suspend fun performRejectPending(
        accountId: Long = AccountHelp.accountId(),
        accountIds: List<Long>,
        joinable: IJoinable,
        audienceId: Long? = null,
        audienceOperator: AudienceOperator? = AudienceOperator.OR,
        otherIds: List<Long>?,
        location: Location? = AppCommonApplication.getLastLocation()
    ): Boolean

    /**
     * isAdmin and pending have no defaults, so every join call must state both flags explicitly.
     */
    suspend fun performJoinGroup(
        accountId: Long = AccountHelp.accountId(),
        accountIds: List<Long>,
        isAdmin: Boolean,
        pending: Boolean,
        joinable: IJoinable,
        audienceId: Long? = null,
        audienceOperator: AudienceOperator? = AudienceOperator.OR,
        otherIds: List<Long>?,
        location: Location? = AppCommonApplication.getLastLocation()
    ): Boolean

    /**
     * Unlike the other membership calls, this one takes no accountIds list, no audienceOperator
     * and no default accountId, so the caller must always name the account.
     */
    suspend fun performLeaveGroup(
        accountId: Long,
        joinable: IJoinable,
        audienceId: Long? = null,
        otherIds: List<Long>?,
        location: Location? = AppCommonApplication.getLastLocation()
    ): Boolean

    /**
     * should remove from group and revoke audience, brand, tags, etc
     */
    suspend fun performRemoveFromGroup(
        accountId: Long = AccountHelp.accountId(),
        accountIds: List<Long>,
        joinable: IJoinable,
        audienceId: Long? = null,
        audienceOperator: AudienceOperator? = AudienceOperator.OR,
        otherIds: List<Long>?,
        location: Location? = AppCommonApplication.getLastLocation()
    ): Boolean

    /**
     * Returns nothing, so callers get no success flag, and every argument, including
     * audienceOperator, must be supplied.
     */
    suspend fun syncUserWithGroupRelatedItems(
        accountId: Long,
        audienceId: Long,
        audienceOperator: AudienceOperator?,
        otherIds: List<Long>?
    )
}
