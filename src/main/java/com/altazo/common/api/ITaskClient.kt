package com.altazo.common.api

import com.altazo.sdk.enums.CronType
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.TaskResponse
import com.altazo.sdk.responses.WrappedResponse
import kotlinx.coroutines.withContext

interface ITaskClient : IClient {

    /**
     * Creates a new task.
     *
     * This method is used to create a new task within the Altazo system.
     * The task can be configured with various properties such as name, payload, and scheduling information.
     *
     * @param accountId The unique identifier of the account creating the task.
     * @param name The name of the task.
     * @param appKey The application key to identify the app (default: altazo.appKey).
     * @param groupingId Optional grouping ID for tasks.
     * @param endpointURL Optional endpoint URL for the task.
     * @param payload Optional payload data for the task.
     * @param scheduledDate Optional timestamp for when the task should be scheduled.
     * @param startDate Optional timestamp for when the task should start.
     * @param endDate Optional timestamp for when the task should end.
     * @param cronExpression Optional cron expression for recurring tasks.
     * @param cronType Optional type of cron scheduling.
     * @param metaData Optional metadata for the task.
     * @param visibility Optional visibility setting for the task.
     * @param active Optional flag to set the task as active or inactive.
     * @return WrappedResponse<TaskResponse> containing the result of the task creation.
     */
    suspend fun createTask(
        accountId: Long,
        name: String?,
        appKey: String? = altazo.appKey,
        groupingId: String? = null,
        endpointURL: String? = null,
        payload: String? = null,
        scheduledDate: Long? = null,
        startDate: Long? = null,
        endDate: Long? = null,
        cronExpression: String? = null,
        cronType: CronType? = null,
        metaData: String? = null,
        visibility: Visibility? = null,
        active: Boolean? = null
    ): WrappedResponse<TaskResponse> {
        // Building the body and making the call both happen on the client's dispatcher, so the
        // caller's thread is not blocked.
        return withContext(dispatcher) {
            // The map keys are the wire field names. Renaming one changes the request the server
            // receives.
            val bodyMap = mutableMapOf<String, Any?>().apply {
                // accountId is the only non-null value here. Every other entry may be null.
                add("accountId", accountId)
                add("name", name)
                add("appKey", appKey)
                add("groupingId", groupingId)
                add("endpointURL", endpointURL)
                add("payload", payload)
                add("scheduledDate", scheduledDate)
                add("startDate", startDate)
                add("endDate", endDate)
                add("cronExpression", cronExpression)
                // cronType and visibility go in as enum values rather than strings, so converting
                // them to text is left to whatever consumes the map.
                add("cronType", cronType)
                add("metaData", metaData)
                add("visibility", visibility)
                add("active", active)
            }
            // The lambda builds a fresh WrappedResponse each time it is invoked.
            processCall(altazo.api().taskApi().createTask(bodyMap)) { WrappedResponse() }
        }
    }
}
