package com.altazo.common.api

import android.location.Location
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.LikeApiMap
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.responses.LikableResponse
import com.altazo.sdk.responses.LikeResponse
import com.altazo.sdk.responses.SearchResponse
import kotlinx.coroutines.withContext

/**
 * Wrapper class for LikeApi functions
 */
interface ILikeClient : IClient {
    /**
     * Like Add
     *
     * @param deviceId The device that this API is called from.
     * @param accountId The account that initiated this request. This is member account data.
     * @param likableType The class representing the entity being liked. Should map to a ClassNameApiMap value.
     * @param likableId The database ID of the entity being liked. The database ID is specific to the entity type and can be retrieved using the object's client method and the value of the 'id' field.
     * @param permissionableType (optional) The class representing the secured resource with which the likable relates. Should map to a ClassNameApiMap value.
     * @param permissionableId (optional) The database ID of the secured resource with which the likable relates. The database ID is specific to the entity type and can be retrieved using the object's client method and the value of the 'id' field.
     * @param like (optional) Whether to like or dislike
     * @param appKey This is the application-specific access key that is assigned to a group account. This allows access to specific third-party data. This is group account data for third-party applications. Think of it as a shared secret.
     * @param location (optional) The precise location to which this record relates.
     * @param latitude (optional) The latitude of the location.
     * @param longitude (optional) The longitude of the location.
     * @return LikableResponse
     */
    suspend fun addLike(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        likableType: ClassNameApiMap?,
        likableId: Long,
        permissionableType: PermissionableType? = null,
        permissionableId: Long? = null,
        like: Boolean? = null,
        appKey: String? = altazo.appKey,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): LikableResponse =
        withContext(dispatcher) {
            // The body map is created fresh on each invocation, so concurrent calls on the shared
            // dispatcher never share request state. Its keys are the parameter names handed to the
            // likeApi call and must keep the spelling the endpoint expects.
            val body = mutableMapOf<String, Any?>()
            // Default arguments are evaluated on every call, so a changed altazo.deviceId or
            // altazo.appKey is picked up by the next request without rebuilding this client.
            add(body, "deviceId", deviceId)
            add(body, "accountId", accountId)
            add(body, "likableType", likableType)
            add(body, "likableId", likableId)
            add(body, "permissionableType", permissionableType)
            add(body, "permissionableId", permissionableId)
            add(body, "like", like)
            add(body, "appKey", appKey)
            // Location, latitude and longitude are each added as given, and nothing here
            // reconciles them, so a caller passing both a Location and coordinates sends all
            // three.
            add(body, "location", location)
            add(body, "latitude", latitude)
            add(body, "longitude", longitude)

            // The lambda creates a new empty LikableResponse whenever processCall asks for one, so
            // no instance is shared across calls.
            processCall(altazo.api().likeApi().addLike(body)) { LikableResponse() }
        }

    /**
     * Like Remove
     *
     * @param deviceId The device that this API is called from.
     * @param accountId The account that initiated this request. This is member account data.
     * @param likableType The class representing the entity being liked. Should map to a ClassNameApiMap value.
     * @param likableId The database ID of the entity being liked. The database ID is specific to the entity type and can be retrieved using the object's client method and the value of the 'id' field.
     * @param location (optional) The precise location to which this record relates.
     * @param latitude (optional) The latitude of the location.
     * @param longitude (optional) The longitude of the location.
     * @return LikableResponse
     */
    suspend fun removeLike(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        likableType: ClassNameApiMap?,
        likableId: Long,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): LikableResponse =
        withContext(dispatcher) {
            // Unlike addLike, removal carries no like flag and no permissionable fields; the
            // entity is identified only by likableType and likableId.
            val body = mutableMapOf<String, Any?>()
            add(body, "deviceId", deviceId)
            add(body, "accountId", accountId)
            add(body, "likableType", likableType)
            add(body, "likableId", likableId)
            add(body, "location", location)
            add(body, "latitude", latitude)
            add(body, "longitude", longitude)

            // withContext suspends the caller until this call completes on the dispatcher, and
            // cancelling the caller cancels it too.
            processCall(altazo.api().likeApi().removeLike(body)) { LikableResponse() }
        }

    /**
     * Like Search
     *
     * @param deviceId The device that this API is called from.
     * @param accountId The account that initiated this request. This is member account data.
     * @param connectionAccountIds (optional) An optional list of account IDs that will limit the likes to only that of the explicit accounts required. It is possible that some of the main account likes may not be represented should this be set. By default all likes are returned
     * @param likableType The class representing the entity being liked. Should map to a ClassNameApiMap value.
     * @param likableId The database ID of the entity being liked. The database ID is specific to the entity type and can be retrieved using the object's client method and the value of the 'id' field.
     * @param sortField (optional) Which field to order the response by. By default, this is id
     * @param descending (optional) Whether to order by the sortField in descending order.
     * @param updatedSince (optional) When search strings are supplied, this argument defines a UTC epoch timestamp (in milliseconds) since when item modifications will be considered. By default, items from all time are considered, such that GET /like/search?filter=item-1-name&updatedBefore=1468947667333&updatedSince=1368947667222&start=100&limit=25 is read as "List items containing 'item-1-no' in any field from the range of updated timestamps between 1368947667222 and 1468947667333. Return the qualifying records 100-125 or less, depending on the total number of qualifying."
     * @param updatedBefore (optional) When search strings are supplied, this argument defines a UTC epoch timestamp (in milliseconds) updated before which item modifications will be considered. By default, items from all time are considered, such that GET /like/search?filter=item-1-name&updatedBefore=1468947667333&updatedSince=1368947667222&start=100&limit=25 is read as "List items containing 'item-1-no' in any field from the range of updated timestamps between 1368947667222 and 1468947667333. Return the qualifying records 100-125 or less, depending on the total number of qualifying."
     * @param start (optional) Item number of the first likable to return
     * @param limit (optional) Number of maximum likables to return in this call
     * @return SearchResponse<LikeResponse>
     */
    suspend fun searchLikes(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        connectionAccountIds: List<Long>? = null,
        likableType: ClassNameApiMap?,
        likableId: Long,
        sortField: LikeApiMap? = null,
        descending: Boolean? = null,
        updatedSince: Long? = null,
        updatedBefore: Long? = null,
        start: Int? = null,
        limit: Int? = null
    ): SearchResponse<LikeResponse> =
        withContext(dispatcher) {
            val body = mutableMapOf<String, Any?>()
            add(body, "deviceId", deviceId)
            add(body, "accountId", accountId)
            // The list is passed in the order given. A non-null list narrows results to those
            // accounts' likes, so some of the main account's likes may be left out.
            add(body, "connectionAccountIds", connectionAccountIds)
            add(body, "likableType", likableType)
            add(body, "likableId", likableId)
            add(body, "sortField", sortField)
            add(body, "descending", descending)
            // Both bounds are UTC epoch milliseconds. For example, updatedSince 1368947667222 with
            // updatedBefore 1468947667333 restricts results to items updated between those two
            // instants.
            add(body, "updatedSince", updatedSince)
            add(body, "updatedBefore", updatedBefore)
            // start and limit page through results. For example, start 100 with limit 25 returns
            // records 100 to 125, or fewer if not that many qualify.
            add(body, "start", start)
            add(body, "limit", limit)

            // The lambda builds a new empty SearchResponse typed to LikeResponse, matching the
            // declared return type.
            processCall(altazo.api().likeApi().searchLikes(body)) { SearchResponse<LikeResponse>() }
        }
}
