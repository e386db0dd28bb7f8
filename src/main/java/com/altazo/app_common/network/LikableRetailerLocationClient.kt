package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.common.api.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.LikeApiMap
import com.altazo.sdk.responses.LikeResponse
import com.altazo.sdk.responses.SearchResponse
import javax.inject.Inject

/**
 * The client used when we want to execute anything that has likes
 * this uses the Specific Retailer Location Like Api
 */
internal class LikableRetailerLocationClient @Inject constructor(override val altazo: Altazo) :
    IWorksOnLikable, IAltazoClient {

    /**
     * Likes things with a retailer Location. This currently does nothing since there is no API for this
     */
    override suspend fun performLikeOn(likable: ILikeable, location: Location?): Boolean {
        //TODO: We are dummying this for now we need the actual api
        return true
    }

    /**
     * Unlikes things with a retailer Location. This currently does nothing since there is no API for this
     */
    override suspend fun performUnLikeOn(likable: ILikeable, location: Location?): Boolean {
        //TODO: We are dummying this for now we need the actual api
        return true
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
    ): SearchResponse<LikeResponse> {
        TODO("Not yet implemented")
    }
}
