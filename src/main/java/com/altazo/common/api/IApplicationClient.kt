package com.altazo.common.api

import com.altazo.sdk.enums.ApplicationApiMap
import com.altazo.sdk.responses.AccountListResponse
import com.altazo.sdk.responses.ApplicationResponse
import com.altazo.sdk.responses.ApplicationSearchResponse
import com.altazo.sdk.responses.ApplicationShortSearchResponse
import com.altazo.sdk.responses.PlacementSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.WrappedPlacementResponse
import kotlinx.coroutines.withContext

/**
 * Default bodies switch to the client's dispatcher with withContext, so callers can suspend on
 * these from any coroutine context and get the typed response back.
 */
interface IApplicationClient : IClient {

    suspend fun createApplication(): ApplicationResponse {
        TODO("Not yet implemented")
    }

    /**
     * This retrieves a single application from Altazo.
     * @param [appKey] retrieve an application with a given app key.
     * @param [applicationId] retrieve an application with a given application id.
     * @return [ApplicationResponse]
     */
    suspend fun getApplication(appKey: String? = altazo.appKey, applicationId: Long? = null) =
        withContext(dispatcher) {
            // The appKey default is read from altazo each time the function is called, not once,
            // so a later change to altazo.appKey applies to the next call.
            val params = mutableMapOf<String, Any?>()
            add(params, "appKey", appKey)
            add(params, "applicationId", applicationId)
            // The constructor reference tells processCall which response type to build from the
            // API call's result.
            processCall(altazo.api().applicationApi().getApplication(params), ::ApplicationResponse)
        }

    /**
     * This request retrieves a short list of application from Altazo, based on the criteria passed.
     * @param [accountId] retrieve applications for an account.
     * @param [keyword] retrieve applications matching this keyword.
     * @param [sortField] the sort order of the application list.
     * @param [descending] the descending order of the application list.
     * @param [start] the starting index.
     * @param [limit] the number of objects per list.
     * @return [ApplicationShortSearchResponse]
     */
    suspend fun getApplicationList(
        accountId: Long,
        keyword: String?,
        sortField: ApplicationApiMap?,
        descending: Boolean?,
        start: Int = 0,
        limit: Int = 20
    ) = withContext(dispatcher) {
        // mutableMapOf keeps insertion order, so the parameters stay in the order they are added
        // below.
        val params = mutableMapOf<String, Any?>()
        add(params, "accountId", accountId)
        add(params, "keyword", keyword)
        add(params, "sortField", sortField)
        add(params, "descending", descending)
        // The start and limit values page through results: start = 40 with limit = 20 asks for
        // items from index 40, which is the third page of 20.
        add(params, "start", start)
        add(params, "limit", limit)
        processCall(altazo.api().applicationApi().getApplicationList(params), ::ApplicationShortSearchResponse)
    }

    suspend fun getApplicationPlacement(): WrappedPlacementResponse {
        TODO("Not yet implemented")
    }

    suspend fun getApplicationUsers(): AccountListResponse {
        TODO("Not yet implemented")
    }

    suspend fun getApplicationVersions(): AltazoResponse {
        TODO("Not yet implemented")
    }

    suspend fun removeApplication(): AltazoResponse {
        TODO("Not yet implemented")
    }

    suspend fun removeApplicationPlacement(): AltazoResponse {
        TODO("Not yet implemented")
    }

    suspend fun searchApplicationPlacement(): PlacementSearchResponse {
        TODO("Not yet implemented")
    }

    suspend fun searchApplications(): ApplicationSearchResponse {
        TODO("Not yet implemented")
    }

    suspend fun updateApplication(): ApplicationResponse {
        TODO("Not yet implemented")
    }

    suspend fun updateApplicationActive(): AltazoResponse {
        TODO("Not yet implemented")
    }

    suspend fun updateApplicationPlacement(): WrappedPlacementResponse {
        TODO("Not yet implemented")
    }

    suspend fun uploadApplicationCertificate(): AltazoResponse {
        TODO("Not yet implemented")
    }

    suspend fun createApplicationPlacement(): WrappedPlacementResponse {
        TODO("Not yet implemented")
    }
}
