package com.altazo.app_common.network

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

/**
 * Providing some functions for easier use of OkHttp,
 * while maintaining separate clients, for shared functions
 */
internal interface IOkHttpClient {
    /**
     * Each implementer supplies its own client, and every shared helper below sends through it, so
     * clients keep separate settings while sharing this code.
     */
    val client: OkHttpClient

    /**
     * Every log line written by these helpers uses this tag.
     */
    val TAG: String

    /**
     * The range for success status codes
     */
    val successStatusCodes: IntRange
        get() = 200..299

    /**
     * Building up a RequestBody from a Map and using the GSON Library.
     * Converting the Map to JSON and adding that JSON to a new RequestBody without a MediaType
     * @receiver A Map with key value pairs
     * @param gson The GSON instance to use for serialization
     * @return A new request body containing payload from previously given Map
     */
    fun <K, V> Map<K, V>.toRequestBody(gson: Gson): RequestBody {
        val json_map = gson.toJson(this)
        // The body is created without a media type, so the Content-Type header has to be added
        // separately, for example with jsonHeader().
        return json_map.toRequestBody()
    }

    /**
     * Converting RequestBody into String
     * @param request The request body to convert
     * @return A String representing the request body or even the exception text
     */
    private fun bodyToString(request: RequestBody?): String {
        return try {
            // A null body writes nothing, so a request without a body logs as an empty string.
            val buffer = Buffer()
            request?.writeTo(buffer)
            // Any failure while copying the body becomes fixed text, so logging a request never
            // throws.
            buffer.readUtf8()
        } catch (t: Throwable) {
            "bodyToString did not work"
        }
    }

    /**
     * Converting ResponseBody into String
     * @param response The response body to convert
     * @return A String representing the response body or even the exception text
     */
    private fun bodyToString(response: ResponseBody?): String {
        return try {
            val type = response?.contentType()
            val body = if (type != null && type.equals("gzip")) {
                GzipSource(response!!.source()).buffer().readUtf8()
            } else {
                response?.string()
            }
            LogCat.i(TAG, "$type - $body")
            body ?: ""
        } catch (t: Throwable) {
            "bodyToString did not work"
        }
    }

    /**
     * Building up the headers for this request
     * @receiver The partially build request
     * @return The request with a json header
     */
    fun Request.Builder.jsonHeader(): Request.Builder {
        addHeader("Content-Type", "application/json")
        return this
    }

    /**
     * Encapsulates calling the client execute function in a try/catch block and
     * logging the result of the call.
     *
     * @param requestBuilder The Request.Builder that has the required values such as url , method and body
     * @return      The returned response or a "Bad call" response with code 0 if something went wrong
     */
    suspend fun executeCall(requestBuilder: Request.Builder): Response {
        // The request is built once, so the logged request is the same object that is sent.
        val request = requestBuilder.build()
        LogCat.d(
            TAG,
            "Request: $request\nBody: ${
                bodyToString(
                    request.body
                )
            }"
        )
        // A thrown error is not rethrown. The catch builds a "Bad call" response with code 0,
        // which falls outside 200..299.
        val response = try {
            client.newCall(request).execute()
        } catch (t: Throwable) {
            LogCat.e(TAG, "ERROR", t)
            Response.Builder()
                .code(0)
                .protocol(Protocol.HTTP_1_1)
                .message("Bad call")
                .request(request)
                .build()
        }
        // A non-2xx code is only logged here. The response is still returned, and the caller
        // decides what it means.
        if (response.code !in successStatusCodes) {
            LogCat.w(TAG, "Response code was not in valid range: " + response.code)
        }
        return response
    }

    /**
     * Logging the response of a network request.
     *
     * @param response    A [Response] object that might contain a successful execution response or a response with a status code indicating a failure.
     * @return Returns the reponse body as String or {} if no body was found
     */
    fun logResponseAndLoadJson(response: Response): String {
        // use closes the response when the block ends, on both the success and the failure path.
        return response.use {
            if (!it.isSuccessful) {
                // The failure body is read through bodyToString, which catches its own errors and
                // returns text instead of throwing.
                val errorLogMessage = bodyToString(it.body)
                response.close()
                LogCat.d(TAG, "Failed Request: ${it.code} - $errorLogMessage")
                //It can happen that a response has a code, but is HTML. In this case we print an error message and return
                //an empty json as string.
                if (errorLogMessage.startsWith("{") || errorLogMessage.startsWith("["))
                    // The check has no trimming, so leading whitespace counts as non-JSON. "[1]"
                    // is returned as is, while "<html>…" or " {}" becomes "{}".
                    return@use errorLogMessage
                else
                    return@use "{}"
            } else {
                // A missing body yields "{}", but a present empty body yields "".
                val successLogMessage = response.body?.string() ?: "{}"
                response.close()
                LogCat.d(TAG, "Successful Request: ${it.code} - $successLogMessage")
                return@use successLogMessage
            }
        }
    }
}
