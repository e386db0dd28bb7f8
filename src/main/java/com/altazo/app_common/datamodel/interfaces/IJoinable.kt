/*
 * Defines the contract for entities that users can join. It exposes read-only identity, ownership,
 * membership and permission properties, plus suspend calls that sync audiences, join, leave, and
 * accept or reject pending members. The join, leave, accept and reject calls each take an
 * IWorksOnJoinable and return a Boolean, and each takes an optional audience id and other ids.
 * Their location defaults to AppCommonApplication.lastLocation, read at each call, and a join uses
 * the current AccountHelp account id unless another is passed.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location

import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.enums.AudienceOperator

/**
 * interface that defines entities that can be joined by altazo users
 */
interface IJoinable {
    val joinableAudienceIds: List<Long>
    val joinableId: Long
    val joinableOwnerId: Long
    val memberCount: Int
    val isJoinableAdmin: Boolean
    val isJoinableMember: Boolean
    val isJoinableOwner: Boolean
    val isJoinablePrivate: Boolean
    /**
     * Nullable, so callers must treat a missing join state as its own case, apart from every
     * JoinState value.
     */
    val joinState: JoinState?
    val canUserAddJoinable: Boolean
    /**
     * Permission flags for the user on this joinable, separate from the owner, admin and member
     * flags above.
     */
    val canUserDeleteJoinable: Boolean
    val canUserReadJoinable: Boolean
    val canUserWriteJoinable: Boolean

    /**
     * update the joinables audiences - add and remove / refresh repository data
     */
    suspend fun syncUserWithGroupRelatedItems(
        accountId: Long, audienceId: Long,
        audienceOperator: AudienceOperator,
        otherIds: List<Long>
    )

    /**
     * add the accountId to this joinable
     */
    suspend fun performJoinJoinable(
        accountId: Long = AccountHelp.accountId(),
        accountIds: List<Long>,
        isAdmin: Boolean,
        pending: Boolean,
        audienceId: Long? = null,
        audienceOperator: AudienceOperator = AudienceOperator.OR,
        otherIds: List<Long>? = null,
        location: Location? = AppCommonApplication.lastLocation,
        worksOnJoinable: IWorksOnJoinable
    ): Boolean

    /**
     * remove accountId from this joinable
     */
    suspend fun performLeaveJoinable(
        accountId: Long, audienceId: Long? = null, otherIds: List<Long>? = null,
        worksOnJoinable: IWorksOnJoinable,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean

    /**
     * remove someone from the pending membership list
     */
    suspend fun performRejectPending(
        accountId: Long, audienceId: Long? = null,
        audienceOperator: AudienceOperator = AudienceOperator.OR,
        otherIds: List<Long>? = null,
        worksOnJoinable: IWorksOnJoinable,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean

    /**
     * accept someone from the pending membership list
     */
    suspend fun performAcceptPending(
        accountId: Long, audienceId: Long? = null,
        audienceOperator: AudienceOperator = AudienceOperator.OR,
        otherIds: List<Long>? = null,
        location: Location? = AppCommonApplication.lastLocation,
        worksOnJoinable: IWorksOnJoinable
    ): Boolean

}
