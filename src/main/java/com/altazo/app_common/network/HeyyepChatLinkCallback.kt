/*
 * Turns the outcome of an OkHttp call into a HeyyepResult and stores it in a shared Ref.ObjectRef,
 * which generateHeyyepChatLinkRequest polls until it is non-null. Both callbacks assign element,
 * so the waiting loop ends on a network failure as well as on a reply.
 */
package com.altazo.app_common.network

import com.altazo.common.compose.datamodel.interfaces.HeyyepResponse
import com.altazo.common.compose.datamodel.interfaces.HeyyepResult
import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class HeyyepChatLinkCallback(
    private val result: Ref.ObjectRef<HeyyepResult>,
    private val chatClient: ChatClient
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // A transport failure gives an empty url and the exception message.
        result.element = HeyyepResult(
            url = "",
            success = false,
            errorMessage = "Heyyep Request Failed: ${e.message}"
        )
    }

    override fun onResponse(call: Call, response: Response) {
        // Parse Response
        val payload = response.body?.string()

        // A missing body or unparseable JSON yields null here instead of throwing, so a result is
        // still assigned; the HTTP status is not checked, only whether channelURL is non-blank.
        val heyyepResponse: HeyyepResponse? = runCatching {
            chatClient.gson.fromJson(payload, HeyyepResponse::class.java)
        }.getOrNull()

        // Process it
        result.element =
            if (heyyepResponse != null && heyyepResponse.channelURL.isNotBlank()) HeyyepResult(
                url = heyyepResponse.channelURL
            ) else HeyyepResult(
                url = "",
                success = false,
                errorMessage = "Heyyep Response not parsed:\n$payload"
            )
    }

}
