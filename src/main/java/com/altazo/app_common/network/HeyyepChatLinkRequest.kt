/*
 * Requests a chat channel link from a Heyyep domain. After checking that both settings are
 * non-blank, it POSTs an empty body to the domain's /api/channel path with the token as the
 * Authorization header. The call is enqueued with HeyyepChatLinkCallback, and the function polls
 * the shared holder every 200 ms until the callback fills it.
 */
package com.altazo.app_common.network

import com.altazo.common.compose.datamodel.interfaces.HeyyepResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * As an extension on ChatClient, it can pass itself to the callback, which parses the reply with
 * this client's gson.
 */
suspend fun ChatClient.generateHeyyepChatLinkRequest(
    heyyepDomainUrl: String,
    heyyepAuthorizationToken: String
): HeyyepResult {
    // Check Domain URL Setting
    if (heyyepDomainUrl.isBlank()) {
        // Validation failures return at once, before any network call is made.
        return HeyyepResult(
            url = "",
            success = false,
            errorMessage = "Domain URL not set!"
        )
    }

    // Check Authorization Token Setting
    if (heyyepAuthorizationToken.isBlank()) {
        return HeyyepResult(
            url = "",
            success = false,
            errorMessage = "Authorization Token not set!"
        )
    }

    // A new OkHttpClient is built on each call.
    val client = OkHttpClient()

    val targetUrl = "https://$heyyepDomainUrl/api/channel"

    val headers = Headers.Builder()
        .add("Authorization", heyyepAuthorizationToken)
        .add("Content-Type", "application/json")
        .build()

    val request = Request.Builder()
        .method("POST", "".toRequestBody())
        .url(targetUrl)
        .headers(headers)
        .build()

    // Response holder
    val result = Ref.ObjectRef<HeyyepResult>()

    // Make Request
    client.newCall(request).enqueue(
        HeyyepChatLinkCallback(
            result = result,
            chatClient = this
        )
    )

    // Suspend until we get the response
    while (result.element == null) {
        // delay suspends rather than blocking the thread, and there is no timeout, so the loop
        // ends only when a callback has set element.
        delay(200)
    }

    // The loop above guarantees element is non-null here.
    return result.element!!
}
