/*
 * Wraps a render service's HTTP API: requestAvatarRender builds a JSON POST, executeCall runs it
 * on a shared OkHttpClient, logResponseAndLoadJson reads and closes the response as a JSON string,
 * and Gson parses that string into RPMAvatarRenderResponse. executeCall never throws on a network
 * failure; it returns a synthetic response with status 0 instead, so later steps see an
 * unsuccessful result. All request and response bodies are logged along the way.
 */
package com.altazo.app_common.network

import android.app.Application
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.TypedApiResult
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.GzipSource
import okio.buffer

/**
 * A class for processing the API of readyplayer.me
 */

class ReadyPlayerMeClient @Inject constructor(

    override val altazo: Altazo,
    val application: Application

) : IAltazoClient {

    companion object {
        val TAG: String = ReadyPlayerMeClient::class.java.simpleName
    }

    /**
     * Reads may stall for up to 60 seconds, and the whole call is cut off at 120 seconds.
     */
    val client: OkHttpClient = okhttp3.OkHttpClient.Builder()
        .readTimeout(60, TimeUnit.SECONDS)
        .callTimeout(120, TimeUnit.SECONDS)
        .build()

    val scheme: String = "https"
    val host: String = "render.readyplayer.me"
    val fullSchemeHost: String = "$scheme://$host"
    /**
     * Inclusive range, so 299 counts as success and 300 does not.
     */
    val successStatusCodes = 200..299

    /**
     * Executes synchronously on the calling thread; requestAvatarRender wraps it in
     * withContext(dispatcher) for that reason.
     */
    suspend fun executeCall(requestBuilder: Request.Builder): Response {
        val request = requestBuilder.build()

        LogCat.d(
            TAG,
            "Request: $request\nBody: ${bodyToString(request.body)}"
        )

        var response: Response
        try {
            response = client.newCall(request).execute()
        } catch (t: Throwable) {
            LogCat.e(
                TAG,
                "ERROR",
                t
            )
            // A code of 0 falls outside successStatusCodes, so the warning below fires and callers
            // treat the result as a failure.
            response = Response.Builder()
                .code(0)
                .protocol(Protocol.HTTP_1_1)
                .message("Bad call")
                .request(request)
                .build()
        }

        if (response.code !in successStatusCodes)
            LogCat.w(
                TAG,
                "Response code was not in valid range: ${response.code}"
            )

        return response
    }

    private fun bodyToString(request: RequestBody?): String {
        return try {
            val buffer = Buffer()
            // A null body writes nothing, so the log shows an empty string.
            request?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: Throwable) {
            "bodyToString did not work"
        }
    }

    /**
     * Consumes the response body, so nothing else can read it after this call.
     */
    private fun bodyToString(response: ResponseBody?): String {

        return try {

            val contentType = response?.contentType()

            val s = when {
                contentType?.equals("gzip") == true -> {
                    val source = GzipSource(response!!.source())
                    val buffer = source.buffer()
                    buffer.readUtf8()
                }
                else -> {
                    response?.string()
                }
            }

            LogCat.i(
                TAG,
                "$contentType - $s"
            )

            // A missing body becomes an empty string rather than null.
            return s ?: ""

        } catch (e: Throwable) {
            "bodyToString did not work"
        }
    }

    /**
     * Reads the body at most once and closes the response, so callers must not read the body
     * again.
     */
    fun logResponseAndLoadJson(response: Response): String {

        response.use {
            if (!it.isSuccessful) {

                val message = bodyToString(response.body)

                response.close()

                LogCat.d(
                    TAG,
                    "Failed Request: ${response.code} - $message"
                )

                // Only bodies that look like JSON are passed on; an HTML error page such as
                // "<html>…" becomes "{}" so the parser still gets valid JSON.
                return if (message.startsWith("{") || message.startsWith("[")) message else "{}"
            }

            // A successful response with no body also yields "{}".
            val message = response.body?.string() ?: "{}"

            response.close()

            LogCat.d(
                TAG,
                "Successful Request: ${response.code} - $message"
            )

            return message
        }
    }

    /**
     * Needed because toRequestBody creates the body with no media type.
     */
    fun Request.Builder.jsonHeader(): Request.Builder {
        return addHeader(
            "Content-Type",
            "application/json"
        )
    }

    data class RPMAvatarRenderResponse(
        val renders: List<String>? = null,
    )

    /**
     * Request a set of avatar render URLs from the ready player me client
     * @param avatarModelUrl Avatar model .glb URL
     *
     * @return Result holding the render URLs; if the response cannot be parsed,
     *         the renders list is empty
     */
    suspend fun requestAvatarRender(avatarModelUrl: String): TypedApiResult<RPMAvatarRenderResponse> =
        withContext(dispatcher) {

            val urlEncodedQueryBody = mapOf(
                "model" to avatarModelUrl,
                "scene" to "fullbody-portrait-v1",
                "armature" to "ArmatureTargetMale"
            )

            val requestBody = urlEncodedQueryBody.toRequestBody()

            val requestBuilder = Request.Builder()
                .jsonHeader()
                .post(requestBody)
                .url("$fullSchemeHost/render")

            val response = executeCall(requestBuilder)

            val jsonResponse = logResponseAndLoadJson(response)

            val rpmAvatarRenderResponse = try {
                // Only an exception here falls back to an empty list; a "{}" body parses without
                // error.
                gson.fromJson(
                    jsonResponse,
                    RPMAvatarRenderResponse::class.java
                )
            } catch (t: Throwable) {
                LogCat.e(
                    TAG,
                    "Error parsing response. Returning empty response."
                )
                RPMAvatarRenderResponse(emptyList())
            }

            /**
             * errorCode is the HTTP status as text, or "0" when the call itself threw.
             */
            TypedApiResult(
                success = response.isSuccessful,
                response = rpmAvatarRenderResponse,
                errorCode = response.code.toString()
            )
        }

    fun <K, V> Map<K, V>.toRequestBody(): RequestBody {
        val json = gson.toJson(this)
        // A null media type leaves the content type to the header set by jsonHeader.
        return RequestBody.create(
            null,
            json
        )
    }

}
