/*
 * Runs a report query for one account on the dispatcher supplied by IClient. It gathers the
 * arguments into a named parameter map and passes that map with responseType to the reporting API.
 * The call result then goes to processCall together with the ReportResponse constructor.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.ResponseFormat
import com.altazo.sdk.responses.ReportResponse
import com.altazo.sdk.responses.AltazoSimpleResponse
import java.lang.reflect.Type
import kotlinx.coroutines.withContext

interface IReportingClient : IClient {
    suspend fun <T : AltazoSimpleResponse> runReport(accountId: Long, query: String, parameters: String, order: String?,
                                                     desc: Boolean, start: Long, limit: Long, responseFormat: ResponseFormat, responseType: Type
    ): ReportResponse<T> {
        return withContext(dispatcher) {
            val params = mutableMapOf<String, Any?>();
            add(params, "accountId", accountId)
            add(params, "query", query)
            add(params, "parameters", parameters)
            add(params, "order", order)
            add(params, "desc", desc)
            add(params, "start", start)
            add(params, "limit", limit)
            add(params, "responseFormat", responseFormat)
            // T is not reified, so responseType is the only way the concrete element type reaches
            // this API call.
            val t =  altazo.api().reportingApi().runReport<T>(params, responseType)
            processCall(t, ::ReportResponse)
        }
    }

}
