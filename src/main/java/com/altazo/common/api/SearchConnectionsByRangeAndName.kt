/*
 * Runs a connection search. The searcher's account id and the optional location, keyword,
 * demographic, paging, sorting and audience filters are put under matching keys in a parameter
 * map. The account API builds a call from that map, and processCall returns a
 * UserLocationSearchResponse made with the given constructor reference. It follows the same order
 * as the other account requests: map first, then call, then processing.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.AudienceGender
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.enums.GameExperienceLevel
import com.altazo.sdk.enums.SearchIndexMode
import com.altazo.sdk.responses.UserLocationSearchResponse

/**
 * accountId is the only required argument. It follows deviceId, which has a default, so a caller
 * who leaves deviceId out must name accountId. tags is a single String here, unlike roles and
 * categoryIds, which are lists.
 */
suspend fun IAccountClient.searchConnectionsByRangeAndName(
    deviceId: String? = null,
    accountId: Long,
    filter: List<ConnectionApiMap>? = null,
    keyword: String? = null,
    postalCode: String? = null,
    latitude: Double? = null,
    longitude: Double? = null,
    appKey: String? = null,
    range: Double? = null,
    locationLastUpdated: Long? = null,
    gender: AudienceGender? = null,
    minAge: Int? = null,
    maxAge: Int? = null,
    companionshipIndex: Int? = null,
    start: Int? = null,
    limit: Int? = null,
    searchMode: SearchIndexMode? = null,
    sortField: String? = null,
    descending: Boolean? = null,
    roles: List<String>? = null,
    tags: String? = null,
    experience: GameExperienceLevel? = null,
    categoryIds: List<Long>? = null,
    audienceIds: List<Long>? = null,
    audienceOperator: AudienceOperator? = null,
    updateCurrentLocation: Boolean? = null,
    updatePreferredSettings: Boolean? = null,
    showExactLocations: Boolean? = null,
    showConnectionToSearcher: Boolean? = null,
    flagCountMinimum: Long? = null,
    verifiedUserOnly: Boolean? = null,
    contentAdminOnly: Boolean? = null
): UserLocationSearchResponse {
    // As in account creation, nullable arguments meet a non-null value type, so add settles what
    // each null becomes; accountId is the one value that is never null.
    val params = buildMap<String, Any> {
        add(this, "deviceId", deviceId)
        add(this, "accountId", accountId)
        add(this, "filter", filter)
        add(this, "keyword", keyword)
        add(this, "postalCode", postalCode)
        add(this, "latitude", latitude)
        add(this, "longitude", longitude)
        add(this, "appKey", appKey)
        add(this, "range", range)
        add(this, "locationLastUpdated", locationLastUpdated)
        add(this, "gender", gender)
        add(this, "minAge", minAge)
        add(this, "maxAge", maxAge)
        add(this, "companionshipIndex", companionshipIndex)
        // start and limit are passed on unchanged. No bounds or ordering check is made between
        // them, or between minAge and maxAge, before the request is built.
        add(this, "start", start)
        add(this, "limit", limit)
        add(this, "searchMode", searchMode)
        add(this, "sortField", sortField)
        add(this, "descending", descending)
        add(this, "roles", roles)
        add(this, "tags", tags)
        add(this, "experience", experience)
        add(this, "categoryIds", categoryIds)
        add(this, "audienceIds", audienceIds)
        add(this, "audienceOperator", audienceOperator)
        add(this, "updateCurrentLocation", updateCurrentLocation)
        add(this, "updatePreferredSettings", updatePreferredSettings)
        add(this, "showExactLocations", showExactLocations)
        add(this, "showConnectionToSearcher", showConnectionToSearcher)
        add(this, "flagCountMinimum", flagCountMinimum)
        add(this, "verifiedUserOnly", verifiedUserOnly)
        add(this, "contentAdminOnly", contentAdminOnly)
    }

    val webCall = altazo.api().accountApi().searchConnectionsByRangeAndName(params)
    val transform: () -> UserLocationSearchResponse = ::UserLocationSearchResponse
    return processCall(webCall, transform)
}
