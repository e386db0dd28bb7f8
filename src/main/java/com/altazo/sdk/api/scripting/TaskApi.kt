/*
 * Exposes five task operations, each a thin wrapper that forwards the caller's params map and
 * extra objects to the inherited createCall. Each passes a call name, a /task path, POST and a
 * Gson TypeToken for the response. The lambda given to createCall declares each accepted parameter
 * with its type, and whether it is required or has a default, then returns its argument. Get,
 * create, update and delete expect a WrappedResponse of TaskResponse, while search expects a
 * SearchResponse of TaskResponse.
 */
package com.altazo.sdk.api.scripting

import com.google.gson.reflect.TypeToken
import com.altazo.sdk.Altazo
import com.altazo.sdk.api.AltazoApi
import com.altazo.sdk.api.AltazoApiCall
import com.altazo.sdk.enums.CronType
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.ScheduledNotificationApiMap
import com.altazo.sdk.enums.ScheduledNotificationStatus
import com.altazo.sdk.enums.ScheduledNotificationTemplateType
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.SearchResponse
import com.altazo.sdk.responses.TaskResponse
import com.altazo.sdk.responses.WrappedResponse

class TaskApi(
    val altazo: Altazo
) : AltazoApi(altazo) {
    /**
     * Sets the TAG inherited from AltazoApi to this class's name.
     */
    init {
        TAG = "TaskApi"
    }

    /**
     * Needs both accountId and taskId. The anonymous TypeToken subclass keeps the generic response
     * type available at runtime for Gson.
     */
    fun getTask(
        params: Map<String, Any?>,
        vararg objects: Any
    ): AltazoApiCall<WrappedResponse<TaskResponse>> {
        return createCall(
            params,
            "getTask",
            "/task/get",
            RequestType.POST,
            object : TypeToken<WrappedResponse<TaskResponse>>() {}.type,
            { b ->
                b.buildParam("accountId", Long::class.javaObjectType).isRequired()
                b.buildParam("taskId", Long::class.javaObjectType).isRequired()
                b
            },
            *objects
        )
    }

    /**
     * Only accountId is required here; every other search parameter is optional.
     */
    fun searchTasks(
        params: Map<String, Any?>,
        vararg objects: Any
    ): AltazoApiCall<SearchResponse<TaskResponse>> {
        return createCall(
            params,
            "searchTasks",
            "/task/search",
            RequestType.POST,
            object : TypeToken<SearchResponse<TaskResponse>>() {}.type,
            { b ->
                b.buildParam("accountId", Long::class.javaObjectType).isRequired()
                // groupingId, templateTypes, appKey and keyword have no default, so they stay
                // unset unless the caller supplies them.
                b.buildParam("groupingId", String::class.java)
                // filter and statuses are declared as lists. filter defaults to MINE, and statuses
                // defaults to NEW, ERROR, COMPLETE and PROCESSING.
                b.buildParam("filter", Ownership::class.java).isList().defaultValue(Ownership.MINE)
                b.buildParam("statuses", ScheduledNotificationStatus::class.java).isList().defaultValue(
                    listOf<ScheduledNotificationStatus>(
                        ScheduledNotificationStatus.NEW, ScheduledNotificationStatus.ERROR,
                        ScheduledNotificationStatus.COMPLETE, ScheduledNotificationStatus.PROCESSING
                    )
                )
                b.buildParam("templateTypes", ScheduledNotificationTemplateType::class.java).isList()
                b.buildParam("appKey", String::class.java)
                b.buildParam("keyword", String::class.java)
                // If the caller supplies none of these, the declared defaults are sortField
                // CREATED, descending true, start 0, limit 20 and activeOnly true.
                b.buildParam("sortField", ScheduledNotificationApiMap::class.java)
                    .defaultValue(ScheduledNotificationApiMap.CREATED)
                // Boolean and Int use javaObjectType, so the declared type is the boxed
                // java.lang.Boolean or java.lang.Integer and the defaults are held as objects.
                b.buildParam("descending", Boolean::class.javaObjectType).defaultValue(true)
                b.buildParam("start", Int::class.javaObjectType).defaultValue(0)
                b.buildParam("limit", Int::class.javaObjectType).defaultValue(20)
                b.buildParam("activeOnly", Boolean::class.javaObjectType).defaultValue(true)
                b
            },
            *objects
        )
    }

    /**
     * accountId and name are required. scheduledDate, startDate and endDate are declared as boxed
     * Long, and cronType and visibility take enum values.
     */
    fun createTask(
        params: Map<String, Any?>,
        vararg objects: Any
    ): AltazoApiCall<WrappedResponse<TaskResponse>> {
        return createCall(
            params,
            "createTask",
            "/task/create",
            RequestType.POST,
            object : TypeToken<WrappedResponse<TaskResponse>>() {}.type,
            { b ->
                b.buildParam("accountId", Long::class.javaObjectType).isRequired()
                b.buildParam("name", String::class.java).isRequired()
                b.buildParam("appKey", String::class.java)
                b.buildParam("groupingId", String::class.java)
                b.buildParam("endpointURL", String::class.java)
                b.buildParam("payload", String::class.java)
                b.buildParam("scheduledDate", Long::class.javaObjectType)
                b.buildParam("startDate", Long::class.javaObjectType)
                b.buildParam("endDate", Long::class.javaObjectType)
                b.buildParam("cronExpression", String::class.java)
                b.buildParam("cronType", CronType::class.java)
                b.buildParam("metaData", String::class.java)
                b.buildParam("visibility", Visibility::class.java)
                // active defaults to true when the caller leaves it out.
                b.buildParam("active", Boolean::class.javaObjectType).defaultValue(true)
                b
            },
            *objects
        )
    }

    /**
     * Unlike createTask, name is optional here, and taskId is required alongside accountId. The
     * remaining fields mirror createTask's declarations.
     */
    fun updateTask(
        params: Map<String, Any?>,
        vararg objects: Any
    ): AltazoApiCall<WrappedResponse<TaskResponse>> {
        return createCall(
            params,
            "updateTask",
            "/task/update",
            RequestType.POST,
            object : TypeToken<WrappedResponse<TaskResponse>>() {}.type,
            { b ->
                b.buildParam("taskId", Long::class.javaObjectType).isRequired()
                b.buildParam("accountId", Long::class.javaObjectType).isRequired()
                b.buildParam("name", String::class.java)
                b.buildParam("appKey", String::class.java)
                b.buildParam("groupingId", String::class.java)
                b.buildParam("endpointURL", String::class.java)
                b.buildParam("payload", String::class.java)
                b.buildParam("scheduledDate", Long::class.javaObjectType)
                b.buildParam("startDate", Long::class.javaObjectType)
                b.buildParam("endDate", Long::class.javaObjectType)
                b.buildParam("cronExpression", String::class.java)
                b.buildParam("cronType", CronType::class.java)
                b.buildParam("metaData", String::class.java)
                b.buildParam("visibility", Visibility::class.java)
                // active is declared with the same default of true as in createTask.
                b.buildParam("active", Boolean::class.javaObjectType).defaultValue(true)
                b
            },
            *objects
        )
    }

    /**
     * Needs accountId and taskId, the same pair as getTask, and declares its response as a
     * WrappedResponse of TaskResponse.
     */
    fun deleteTask(
        params: Map<String, Any?>,
        vararg objects: Any
    ): AltazoApiCall<WrappedResponse<TaskResponse>> {
        return createCall(
            params,
            "deleteTask",
            "/task/delete",
            RequestType.POST,
            object : TypeToken<WrappedResponse<TaskResponse>>() {}.type,
            { b ->
                b.buildParam("accountId", Long::class.javaObjectType).isRequired()
                b.buildParam("taskId", Long::class.javaObjectType).isRequired()
                b
            },
            *objects
        )
    }
}
