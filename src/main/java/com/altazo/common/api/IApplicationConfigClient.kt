/*
 * Declares application-config calls as default suspend methods built on IClient, whose dispatcher,
 * add, processCall and altazo members they use. The by-version lookup switches to dispatcher,
 * collects its optional arguments into one request map under fixed key names, passes that map to
 * the application config API and hands the result to processCall along with a factory for an empty
 * WrappedApplicationConfigResponse.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.ApplicationConfigSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.WrappedApplicationConfigResponse
import kotlinx.coroutines.withContext

interface IApplicationConfigClient : IClient {
    suspend fun createApplicationConfig(): WrappedApplicationConfigResponse {
        TODO("Not yet implemented")
    }

    suspend fun deleteApplicationConfig(): AltazoResponse {
        TODO("Not yet implemented")
    }

    suspend fun getApplicationConfig(): WrappedApplicationConfigResponse {
        TODO("Not yet implemented")
    }

    /**
     * appKey defaults to altazo.appKey, read fresh at each call, so a later change to it applies
     * to calls made after the change.
     */
    suspend fun getApplicationConfigByVersion(
        appKey: String? = altazo.appKey,
        configVersion: String? = null,
        retailerId: Long? = null,
        retailerLocationId: Long? = null,
        udid: String? = null,
        filterId: Long? = null,
        allowOlderVersions: Boolean? = null
    ): WrappedApplicationConfigResponse {
        return withContext(dispatcher) {
            // Built fresh inside each call, so concurrent lookups never share a request map.
            val req: MutableMap<String, Any> = mutableMapOf()

            add(req, "appKey", appKey)
            add(req, "configVersion", configVersion)
            add(req, "retailerId", retailerId)
            add(req, "retailerLocationId", retailerLocationId)
            add(req, "udid", udid)
            add(req, "filterId", filterId)
            add(req, "allowOlderVersions", allowOlderVersions)

            // The caller suspends until this call and processCall both finish, and withContext
            // returns processCall's result as the method's result.
            val res = altazo.api().applicationConfigApi().getApplicationConfigByVersion(req)
            processCall(res) { WrappedApplicationConfigResponse() }
        }
    }

    suspend fun searchApplicationConfig(): ApplicationConfigSearchResponse {
        TODO("Not yet implemented")
    }

    suspend fun updateApplicationConfig(): WrappedApplicationConfigResponse {
        TODO("Not yet implemented")
    }
}
