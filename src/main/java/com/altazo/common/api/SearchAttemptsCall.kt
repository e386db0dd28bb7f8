/*
 * Runs an attempt search when invoked: it gathers the account, app key, network, filter and paging
 * values into a new options map and sends a searchAttempts request. It then has processCall fill a
 * response built by AttemptSearchResponseFactory.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.ThirdPartyAttemptFilter
import com.altazo.sdk.responses.ThirdPartyAttemptSearchResponse

/** Searches third-party attempts by accountId, appKey, networkUID, filter, start and limit. */
internal class SearchAttemptsCall(
    private val client: IThirdPartyClient,
    private val accountId: Long,
    private val appKey: String?,
    private val networkUID: String?,
    private val filter: ThirdPartyAttemptFilter?,
    private val start: Int?,
    private val limit: Int?
) {
    suspend operator fun invoke(): ThirdPartyAttemptSearchResponse {
        val options = mutableMapOf<String, Any?>()
        // accountId is the only non-nullable parameter, and the other values are optional ways to
        // narrow the search.
        client.add(options, "accountId", accountId)
        client.add(options, "appKey", appKey)
        client.add(options, "networkUID", networkUID)
        client.add(options, "filter", filter)
        // start and limit are passed through as given, and no range or sign check is applied here.
        client.add(options, "start", start)
        client.add(options, "limit", limit)
        return client.processCall(client.altazo.api().thirdPartyApi().searchAttempts(options), AttemptSearchResponseFactory)
    }
}
