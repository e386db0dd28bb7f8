package com.altazo.common.api

import com.altazo.sdk.responses.AccountReferralResponse
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

/**
 * This API returns a list of accounts that this account has referred
 *
 * @param accountId Account id of the account to retrieve referrals for.
 * @param deviceId Used for security purposes, this is the deviceId provided to the login() function.
 * @param appKey Used for security purposes, this is the app key associated with the app.
 * @param retrieveType DIRECT for just 1st level children (referred accounts), ALL for all children and children children.
 * @param childrenLevelLimit Levels of children to retrieve.
 * @param childrenListLimit Number of children to retrieve.
 */
suspend fun IAccountClient.getReferralList(
        accountId: Long,
        deviceId: String?,
        appKey: String?,
        retrieveType: String?,
        childrenLevelLimit: Int,
        childrenListLimit: Int,
        childrenChildren: Boolean
) = withContext(IO) {
    // Each argument goes in under its own parameter name as the key, so renaming a Kotlin
    // parameter leaves the request unchanged but editing a key string does not.
    val map = mutableMapOf<String, Any?>()
    map.add("accountId", accountId)
    map.add("deviceId", deviceId)
    map.add("appKey", appKey)
    map.add("retrieveType", retrieveType)
    map.add("childrenLevelLimit", childrenLevelLimit)
    map.add("childrenListLimit", childrenListLimit)
    map.add("childrenChildren", childrenChildren)
    // Runs on the IO dispatcher so the request never blocks the caller's thread; the reply is
    // built with AccountReferralResponse's constructor.
    altazo.api().accountApi().getReferralList(map).processCall(::AccountReferralResponse)
}
