package com.altazo.app_common.datamodel.interfaces

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.sdk.enums.LikeApiMap
import com.altazo.sdk.responses.LikeResponse
import com.altazo.sdk.responses.SearchResponse

/**
 * The location default is read from AppCommonApplication.lastLocation on every call, so callers
 * that omit it get the latest value, which may be null.
 */
interface IWorksOnLikable {
    /**
     * Perform like on likable object.
     * @param likable Likable object to perform like on.
     * @param location Location to perform like on.
     */
    suspend fun performLikeOn(
        likable: ILikeable, location: Location? = AppCommonApplication.lastLocation
    ): Boolean

    /**
     * Uses the same location default as performLikeOn. An overriding implementation cannot declare
     * its own defaults, so it always inherits these.
     */
    suspend fun performUnLikeOn(
        likable: ILikeable, location: Location? = AppCommonApplication.lastLocation
    ): Boolean

    /**
     * Perform search likes on likable object.
     * @param likable Likable object to perform like on.
     * @param connectionAccountIds List of connection account ids.
     * @param sortField Sort field.
     * @param descending Descending.
     * @param updatedSince Updated since timestamp.
     * @param updatedBefore Updated before timestamp.
     * @param start Start.
     * @param limit Limit.
     */
    suspend fun performSearchLikes(
        likable: ILikeable,
        connectionAccountIds: List<Long>? = null,
        sortField: LikeApiMap? = null,
        descending: Boolean? = null,
        updatedSince: Long? = null,
        updatedBefore: Long? = null,
        start: Int? = null,
        limit: Int? = null
    ): SearchResponse<LikeResponse>
}
