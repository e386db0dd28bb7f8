package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.common.api.ILikeClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.LikeApiMap
import com.altazo.sdk.responses.LikeResponse
import com.altazo.sdk.responses.SearchResponse
import javax.inject.Inject

/**
 * The client used when we want to execute anything that has likes
 * this uses the Generic Like Api with a ILikeableType to qualify what the like is for
 */
internal class LikableClient @Inject constructor(override val altazo: Altazo) :
    IWorksOnLikable, IAltazoClient, ILikeClient {

    /**
     * Adding a like through the generic like API
     * @param likable An implementation of [ILikeable]. This can be any class implementing that interface
     *  this is used to determine the type and targetId for the entity being liked
     * @param location An optional location. Null if not provided
     */
    override suspend fun performLikeOn(likable: ILikeable, location: Location?): Boolean {
        // The like is always recorded for the signed-in account from AccountHelp. The likable only
        // selects the target type and id, and the result is reduced to isValid().
        return addLike(
            accountId = AccountHelp.accountId(),
            likableType = likable.likableType,
            likableId = likable.likableId,
            location = location
        ).isValid()
    }

    /**
     * Adding an unlike through the generic like API
     * @param likable An implementation of [ILikeable]. This can be any class implementing that interface
     *  this is used to determine the type and targetId for the entity being liked
     * @param location An optional location. Null if not provided
     * @return Returns true when the unlike was executed successfully
     */
    override suspend fun performUnLikeOn(likable: ILikeable, location: Location?): Boolean {
        // This mirrors performLikeOn: it uses the same account, type and target id, so an unlike
        // only matches a like made with those same values.
        return removeLike(
            accountId = AccountHelp.accountId(),
            likableType = likable.likableType,
            likableId = likable.likableId,
            location = location
        ).isValid()
    }

    /**
     * Getting likes with the given filter
     * @param likable An implementation of [ILikeable]. This can be any class implementing that interface
     *  this is used to determine the type and targetId for the entity being liked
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
    ): SearchResponse<LikeResponse> {
        // The connection ids act as an accountIds filter, while accountId stays the signed-in
        // account. Null optional arguments are passed through unchanged.
        return searchLikes(
            accountId = AccountHelp.accountId(),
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
    }
}
