package com.altazo.common.api

import com.google.gson.Gson
import com.altazo.sdk.helpers.LogCat
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.GzipSource
import okio.buffer

interface IOkHttpClient {
    val client: OkHttpClient
    val successStatusCodes: IntRange get() = 200..299
    val TAG: String

    /**
     * Execute the [Request.Builder] synchronously (suspending thread, not coroutine)
     * @param requestBuilder The builder to create the request to execute
     * @return The [Response] result
     */
    suspend fun executeCall(
        requestBuilder: Request.Builder
    ): Response {
        val request = requestBuilder.build()
        LogCat.d(TAG, "Request: $request\n"
                + "Body: ${(request.body.bodyToString())}")
        // Any failure during execution, including network errors, becomes a synthetic response
        // with code 0, so callers always get a Response and never an exception from the call
        // itself.
        val response = try {
            val call = client.newCall(request)
            call.execute()
        } catch (exception: Throwable) {
            LogCat.e(TAG, "ERROR", exception)
            Response.Builder()
                .code(0)
                .protocol(Protocol.HTTP_1_1)
                .message("Bad call")
                .request(request)
                .build()
        }
        // A non-2xx code is only logged; the response is still returned unchanged, and code 0 from
        // a failed call lands here too.
        if (response.code !in successStatusCodes)
        // TODO ("Handle retries");
            LogCat.w(TAG, "Response code was not in valid range: ${response.code}")
        return response
    }

    @Suppress("SameParameterValue")
    private fun RequestBody?.bodyToString(): String {
        return try {
            val buffer = Buffer()
            // A null body writes nothing, so the result is an empty string rather than an error.
            this?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: Throwable) {
            "bodyToString did not work"
        }
    }

    private fun ResponseBody?.bodyToString():String {
        return try {
            val type = this?.contentType()
            // Gzip text is only unpacked when the content type compares equal to "gzip"; anything
            // else is read as plain text.
            val text = if (this != null && type?.equals("gzip") == true) {
                GzipSource(source()).buffer().readUtf8()
            } else {
                this?.string()
            }
            LogCat.i(TAG,"$type - $text")
            text ?: ""
        } catch (e: Throwable) {
            "bodyToString did not work"
        }
    }

    /**
     * Log the [response] and read its body
     * @param response The response to log and read
     * @return The body of the response, or "{}" if it holds no JSON
     */
    fun logResponseAndLoadJson(response: Response):String {
        // use closes the response on return; the explicit close calls before it only end the body
        // earlier.
        response.use {
            var json = "{}"
            if (response.isSuccessful) {
                json = response.body?.string()?:json

                response.close()
                LogCat.d(TAG,"Successful Request: ${response.code} - $json")
            } else {
                json = response.body.bodyToString()
                response.close()
                LogCat.d(TAG, "Failed Request: ${response.code} - $json")
                // An error body that does not start like a JSON object or array is replaced by
                // "{}", so callers can always parse the result.
                if (!json.startsWith("{") && !json.startsWith("[")) {
                    json = "{}"
                }
            }
            return json
        }
    }

    /**
     * Simple convenience method to convert a [Map] into a json [RequestBody]
     * @param gson The gson object to convert the [Map] to a [String]
     * @return A [RequestBody] containing the stringified json
     */
    fun <K, V> Map<K, V>.toRequestBody(gson: Gson): RequestBody = gson.toJson(this).toRequestBody()

    /**
    * Simple convenience add content-type json header
     * @return The modified [Request.Builder]
     */
    fun Request.Builder.jsonHeader(): Request.Builder {
        // addHeader appends, so calling this twice sends the Content-Type header twice.
        addHeader("Content-Type","application/json")
        return this
    }

}
