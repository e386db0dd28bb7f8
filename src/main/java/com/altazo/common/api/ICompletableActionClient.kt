package com.altazo.common.api

import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.CompletableActionApiMap
import com.altazo.sdk.enums.CompletableActionType
import com.altazo.sdk.responses.CompletableActionSearchResponse
import com.altazo.sdk.responses.WrappedCompletableActionResponse
import kotlinx.coroutines.withContext

/**
 * Each call below runs on the client's dispatcher through withContext, so callers may invoke these
 * from any coroutine without switching threads themselves.
 */
interface ICompletableActionClient : IClient {

    /**
     * Creates a new completable action.
     * @param completableId the id of the object to "action" on
     * @param completableType the type of the object to "action" on
     */
    suspend fun createAction(accountId: Long,
                             completableId: Long,
                             completableType: ClassNameApiMap,
                             action: CompletableActionType? = null,
                             metadata: String? = null,
                             notificationCount: Int? = null,
                             deviceId: String = altazo.getDeviceId()): WrappedCompletableActionResponse = withContext(dispatcher) {
        // Request parameters are collected by key and handed to the API in one map; the key
        // strings, not the Kotlin parameter names, are what the request carries.
        val data = mutableMapOf<String, Any?>()

        data.add("deviceId", deviceId)
        data.add("accountId", accountId)
        data.add("completableType", completableType)
        data.add("completableId", completableId)
        data.add("action", action)
        // The key is "metaData" with a capital D, unlike the parameter name; renaming it changes
        // what the request sends.
        data.add("metaData", metadata)
        data.add("notificationCount", notificationCount)
        // processCall receives a factory for an empty response, used to build the returned object
        // for this call.
        return@withContext altazo.api().completableActionApi().createAction(data).processCall { WrappedCompletableActionResponse() }
    }


    /**
     * Obtains a single completable action
     */
    suspend fun getAction(accountId: Long, completableId: Long, deviceId: String = altazo.getDeviceId()): WrappedCompletableActionResponse = withContext(dispatcher) {
        val data = mutableMapOf<String, Any?>()

        data.add("deviceId", deviceId)
        data.add("accountId", accountId)
        data.add("completableId", completableId)

        return@withContext altazo.api().completableActionApi().getAction(data).processCall { WrappedCompletableActionResponse() }
    }

    /**
     * Obtains actions by an accountId
     * @param accountId the accountId making the request
     * @param ownerAccountId not sent with the request
     * @param completableType filters by completable type
     * @param completableIds specifies 1+ IDs of the completables in which you're looking for actions
     * @param sortField which datetime field to sort by
     * @param descending the sort direction
     * @param start an offset, used in conjunction with limit, for pagination
     * @param limit size of the response
     * @param deviceId the device identifier
     */
    suspend fun searchAction(accountId: Long,
                             ownerAccountId: Long? = null,
                             completableType: ClassNameApiMap? = null,
                             completableIds: List<Long>? = null,
                             sortField: CompletableActionApiMap? = null,
                             descending: Boolean? = null,
                             start: Int? = null,
                             limit: Int? = null,
                             deviceId: String = altazo.getDeviceId()): CompletableActionSearchResponse = withContext(dispatcher) {
        // ownerAccountId is accepted but never put into this map, so it has no effect on the
        // search.
        val data = mutableMapOf<String, Any?>()

        data.add("deviceId", deviceId)
        data.add("accountId", accountId)
        data.add("completableType", completableType)
        // The whole list goes in under a single key; an empty list and null are both passed to
        // data.add as given.
        data.add("completableIds", completableIds)
        data.add("sortField", sortField)
        data.add("descending", descending)
        // start and limit page the results together, for example start 20 and limit 10 for the
        // third page of ten.
        data.add("start", start)
        data.add("limit", limit)

        return@withContext altazo.api().completableActionApi().searchActions(data).processCall { CompletableActionSearchResponse() }
    }

    /**
     * Updates an existing completable action.
     * @param completableActionId the id of the completable action to update
     */
    suspend fun updateAction(accountId: Long,
                             completableActionId: Long,
                             action: CompletableActionType? = null,
                             metadata: String? = null,
                             notificationCount: Int? = null,
                             deviceId: String = altazo.getDeviceId()): WrappedCompletableActionResponse = withContext(dispatcher) {
        val data = mutableMapOf<String, Any?>()

        data.add("deviceId", deviceId)
        data.add("accountId", accountId)
        // Updates are addressed by the action's own id, not by the completable id used in
        // createAction and getAction.
        data.add("completableActionId", completableActionId)
        data.add("action", action)
        data.add("metaData", metadata)
        data.add("notificationCount", notificationCount)

        return@withContext altazo.api().completableActionApi().updateAction(data).processCall { WrappedCompletableActionResponse() }
    }
}
