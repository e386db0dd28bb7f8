/*
 * Runs a credential search when invoked: it gathers the account, keyword, network, sort order and
 * paging values into a new options map and sends a searchCredentials request. It then has
 * processCall fill a response built by CredentialSearchResponseFactory.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.ThirdPartyCredentialSearchResponse

/** Searches third-party credentials by accountId, keyword, networkUID, descending, start and limit. */
internal class SearchCredentialsCall(
    private val client: IThirdPartyClient,
    private val accountId: Long,
    private val keyword: String?,
    private val networkUID: String?,
    private val descending: Boolean?,
    private val start: Int?,
    private val limit: Int?
) {
    suspend operator fun invoke(): ThirdPartyCredentialSearchResponse {
        val options = mutableMapOf<String, Any?>()
        // Only accountId is non-nullable, while keyword, networkUID and descending are optional.
        client.add(options, "accountId", accountId)
        client.add(options, "keyword", keyword)
        client.add(options, "networkUID", networkUID)
        client.add(options, "descending", descending)
        // start and limit are passed through as given, and they are not range-checked here.
        client.add(options, "start", start)
        client.add(options, "limit", limit)
        return client.processCall(client.altazo.api().thirdPartyApi().searchCredentials(options), CredentialSearchResponseFactory)
    }
}
