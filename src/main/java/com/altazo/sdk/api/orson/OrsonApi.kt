/*
 * Builds two POST calls for episode endpoints. Each one hands the inherited createCall a call
 * name, a path, a Gson response type and a lambda that declares the parameters it expects, then
 * returns the resulting AltazoApiCall.
 */
package com.altazo.sdk.api.orson

import com.google.gson.reflect.TypeToken
import com.altazo.sdk.Altazo
import com.altazo.sdk.api.AltazoApi
import com.altazo.sdk.api.AltazoApiCall
import com.altazo.sdk.responses.OrsonEpisodeResponse
import com.altazo.sdk.responses.WrappedResponse

class OrsonApi(
    val altazo: Altazo
) : AltazoApi(altazo) {
    init {
        TAG = "OrsonApi"
    }
    /**
     * Both accountId and data are declared required. Long::class.javaObjectType gives the boxed
     * java.lang.Long rather than the primitive long.
     */
    fun createInstantEpisode(params: Map<String, Any?>, vararg objects: Any): AltazoApiCall<WrappedResponse<OrsonEpisodeResponse>> {
        return createCall(
            params,
            "createInstantEpisode",
            "/orson/stories/episodes/instant",
            RequestType.POST,
            object : TypeToken<WrappedResponse<OrsonEpisodeResponse>?>() {}.type,
            { b ->
                b.buildParam("accountId", Long::class.javaObjectType).isRequired()
                b.buildParam("data", String::class.java).isRequired()
                b
            },
            *objects
        )
    }

    /**
     * The path is formatted from the raw episodeId map entry before the parameter lambda runs, so
     * an episodeId of 42 yields /orson/stories/episodes/42/status. episodeId is also declared as a
     * required parameter.
     */
    fun getEpisodeStatus(params: Map<String, Any?>, vararg objects: Any): AltazoApiCall<WrappedResponse<OrsonEpisodeResponse>> {
        return createCall(
            params,
            "getEpisodeStatus",
            String.format("/orson/stories/episodes/%s/status", params.get("episodeId")),
            RequestType.POST,
            object : TypeToken<WrappedResponse<OrsonEpisodeResponse>?>() {}.type,
            { b ->
                b.buildParam("episodeId", Long::class.javaObjectType).isRequired()
                b.buildParam("accountId", Long::class.javaObjectType).isRequired()
                b
            },
            *objects
        )
    }
}
