/*
 * Turns a profile search's filter, paging and sort parameters into one keyed argument map and
 * sends it through the account API's search call. The add extension fills the map with one entry
 * per parameter, under a key spelled the same as the parameter. The map then goes to processCall
 * together with a ProfileSearchResponse constructor reference, which processCall uses to build the
 * typed response from the call's result.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.AudienceGender
import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.enums.PurchaseType
import com.altazo.sdk.responses.ProfileSearchResponse

/**
 * Only accountId is non-nullable; every other filter may be null, and what add does with a null
 * value decides whether that filter reaches the request.
 */
internal suspend fun IAccountClient.searchAccountsRequest(
    accountId: Long,
    appKey: String?,
    keyword: String?,
    emailAddress: String?,
    phoneNumber: String?,
    latitude: Double?,
    longitude: Double?,
    radius: Double?,
    roles: List<String?>?,
    gender: AudienceGender?,
    gameExperience: String?,
    age: Int?,
    categoryIds: List<Long?>?,
    returnNulls: Boolean?,
    responseFilters: List<ProfileFilters?>?,
    purchaseType: PurchaseType?,
    sortField: String?,
    descending: Boolean?,
    start: Int?,
    limit: Int?,
    activeOnly: Boolean?,
    flagCountMinimum: Long?,
    verifiedUserOnly: Boolean?,
    contentAdminOnly: Boolean?
): ProfileSearchResponse {
    val args = mutableMapOf<String, Any?>()

    args.add("accountId", accountId)
    args.add("appKey", appKey)
    args.add("keyword", keyword)
    args.add("emailAddress", emailAddress)
    args.add("phoneNumber", phoneNumber)
    args.add("latitude", latitude)
    args.add("longitude", longitude)
    args.add("radius", radius)
    args.add("roles", roles)
    args.add("gender", gender)
    args.add("gameExperience", gameExperience)
    args.add("age", age)
    args.add("categoryIds", categoryIds)
    args.add("returnNulls", returnNulls)
    args.add("responseFilters", responseFilters)
    args.add("purchaseType", purchaseType)
    args.add("sortField", sortField)
    args.add("descending", descending)
    args.add("start", start)
    args.add("limit", limit)
    args.add("activeOnly", activeOnly)
    args.add("flagCountMinimum", flagCountMinimum)
    args.add("verifiedUserOnly", verifiedUserOnly)
    args.add("contentAdminOnly", contentAdminOnly)

    return processCall(altazo.api().accountApi().searchAccounts(args), ::ProfileSearchResponse)
}
