package com.altazo.common.api

import com.altazo.sdk.enums.PackApiMap
import com.altazo.sdk.enums.PackType
import com.altazo.sdk.responses.PackSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.WrappedPackResponse
import kotlinx.coroutines.withContext

/**
 * Client for the {@code pack} API paths.
 *
 */
interface IPackClient : IClient {

    /**
     * @param includeGameData This is an optional parameter.
     * @return WrappedPackResponse
     */
    suspend fun getPack(
        accountId: Long, packId: Long,
        includeGameData: Boolean? = null
    ): WrappedPackResponse = withContext(dispatcher) {
        // Required ids share this map with the optional flag, so the name optionalParams covers
        // every parameter of the request.
        val optionalParams = mutableMapOf<String, Any>()
        add(optionalParams, "accountId", accountId)
        add(optionalParams, "packId", packId)
        add(optionalParams, "includeGameData", includeGameData)

        val call = altazo.api().packApi().getPack(optionalParams)
        processCall(call) { WrappedPackResponse() }
    }


    /**
     * @param keyword This is an optional parameter.
     * @param packType This is an optional parameter.
     * @param sortField This is an optional parameter.
     * @param descending This is an optional parameter.
     * @param start This is an optional parameter.
     * @param limit This is an optional parameter.
     * @param includeGameData This is an optional parameter.
     * @param includeInactive This is an optional parameter.
     * @param appKey This is an optional parameter.
     * @return PackSearchResponse
     */
    suspend fun searchPacks(
        accountId: Long,
        keyword: String? = null,
        packType: PackType? = null,
        sortField: PackApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
        includeGameData: Boolean? = null,
        includeInactive: Boolean? = null,
        appKey: String? = altazo.appKey
    ): PackSearchResponse = withContext(dispatcher) {
        val optionalParams = mutableMapOf<String, Any>()
        add(optionalParams, "accountId", accountId)
        add(optionalParams, "keyword", keyword)
        add(optionalParams, "packType", packType)
        add(optionalParams, "sortField", sortField)
        add(optionalParams, "descending", descending)
        add(optionalParams, "start", start)
        add(optionalParams, "limit", limit)
        add(optionalParams, "includeGameData", includeGameData)
        add(optionalParams, "includeInactive", includeInactive)
        // appKey defaults to altazo.appKey, read on each call; passing null explicitly replaces
        // that default rather than falling back to it.
        add(optionalParams, "appKey", appKey)

        val call = altazo.api().packApi().searchPacks(optionalParams)
        // The lambda only builds an empty PackSearchResponse when processCall invokes it, so no
        // response object is created here up front.
        processCall(call) { PackSearchResponse() }
    }

    /**
     * @return WrappedPackResponse
     */
    suspend fun createPack(): WrappedPackResponse {
        throw NotImplementedError()
    }


    /**
     * @return AltazoResponse
     */
    suspend fun deletePack(): AltazoResponse {
        throw NotImplementedError()
    }


    /**
     * @return WrappedPackResponse
     */
    suspend fun updatePack(): WrappedPackResponse {
        throw NotImplementedError()
    }

}
