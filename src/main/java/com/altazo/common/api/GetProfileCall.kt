/*
 * Fetches an account profile on the IO dispatcher: the arguments are gathered into a parameter
 * map, passed to the account API's getProfile, and the resulting call goes to processCall with the
 * ProfileResponse constructor.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.enums.PurchaseType
import com.altazo.sdk.responses.ProfileResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Only accountId is non-nullable; each other argument may be null and is still passed to add under
 * its own key.
 */
suspend fun IAccountClient.getProfileCall(
    returnNulls: Boolean?,
    accountId: Long,
    connectionAccountEmail: String?,
    connectionAccountId: Long?,
    responseFilters: List<ProfileFilters>?,
    appKey: String?,
    purchaseType: PurchaseType?,
    updateViewedDate: Boolean?,
    latitude: Double?,
    longitude: Double?
    ) = withContext(Dispatchers.IO) {
    // linkedMapOf keeps insertion order, so the map's entries follow the order of the add calls
    // below.
    altazo.api().accountApi().getProfile(linkedMapOf<String, Any?>().apply {
        add("returnNulls", returnNulls)
        add("accountId", accountId)
        add("connectionAccountEmail", connectionAccountEmail)
        add("connectionAccountId", connectionAccountId)
        add("responseFilters", responseFilters)
        add("appKey", appKey)
        add("purchaseType", purchaseType)
        add("updateViewedDate", updateViewedDate)
        add("latitude", latitude)
        add("longitude", longitude)
    }).let { call -> processCall(call, ::ProfileResponse) }
}
