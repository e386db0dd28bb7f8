/*
 * Wraps the scheduled notification endpoints as suspend calls that create, update, delete, fetch
 * one and search notifications. Each method switches to dispatcher with withContext and copies its
 * arguments into a new string-keyed map through add, spelling each key like its Kotlin parameter.
 * It passes that map to the same-named method of altazo.api().scheduledNotificationApi() and hands
 * the resulting call to processCall, together with a constructor reference for the response type.
 * Each method builds its own map, and nothing in this file needs one call to run before another.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.Conduits
import com.altazo.sdk.enums.CronType
import com.altazo.sdk.enums.EVENTS
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.ScheduledNotificationApiMap
import com.altazo.sdk.enums.ScheduledNotificationStatus
import com.altazo.sdk.enums.ScheduledNotificationTemplateType
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.ScheduledNotificationSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.WrappedScheduledNotificationFullResponse
import com.altazo.sdk.responses.WrappedScheduledNotificationResponse
import kotlinx.coroutines.withContext

/**
 * Every method here has a body, so an implementer inherits all five. They use dispatcher, add,
 * altazo and processCall, none of which is declared in this file.
 */
interface IScheduledNotificationClient : IClient {

    /**
     * Creates a notification. No parameter has a default, so every argument must be passed, with
     * null wherever it is unused. Only accountId is non-nullable. The result is the full wrapped
     * response type, the same one that update returns.
     */
    suspend fun createScheduledNotification(
        accountId: Long,
        name : String?,
        type: Conduits?,
        message: String?,
        contentId: Long?,
        contentName: String?,
        contentType: String?,
        parentId: Long?,
        parentType: String?,
        appKey: String?,
        groupingId: String?,
        connectionGroupIds: List<Long>?,
        connectionAccountIds: List<Long>?,
        audienceId: Long?,
        audienceIds: List<Long>?,
        albumIds: List<Long>?,
        reportId: Long?,
        reportParams: String?,
        endpointURL: String?,
        payload: String?,
        scheduledDate: Long?,
        startDate: Long?,
        endDate: Long?,
        cronExpression: String?,
        cronType: CronType?,
        metaData: String?,
        conditionalInput: String?,
        templateType: String?,
        visibility: Visibility?,
        active: Boolean?,
        sendNow: Boolean?,
        eventType: EVENTS?,
        deepLinkURI: String?,
        sendToAll: Boolean?): WrappedScheduledNotificationFullResponse =
        withContext(dispatcher) {
            // A fresh map per call keeps one request's parameters out of the next.
            val params = mutableMapOf<String, Any>()

            add(params, "accountId",accountId)
            add(params, "name",name)
            add(params, "type",type)
            add(params, "message",message)
            add(params, "contentId",contentId)
            add(params, "contentName",contentName)
            add(params, "contentType",contentType)
            add(params, "parentId",parentId)
            add(params, "parentType",parentType)
            add(params, "appKey",appKey)
            add(params, "groupingId",groupingId)
            // id lists are sent as comma-separated strings
            add(params, "connectionGroupIds",connectionGroupIds?.joinToString(","))
            // For example, listOf(3L, 7L) becomes "3,7", while a null list stays null through the
            // safe call instead of being joined.
            add(params, "connectionAccountIds",connectionAccountIds?.joinToString(","))
            add(params, "audienceId",audienceId)
            // Unlike the two connection lists, audienceIds and albumIds go into the map as List
            // values, so how they are encoded is left to add and the api layer.
            add(params, "audienceIds",audienceIds)
            add(params, "albumIds",albumIds)
            add(params, "reportId",reportId)
            add(params, "reportParams",reportParams)
            add(params, "endpointURL",endpointURL)
            add(params, "payload",payload)
            add(params, "scheduledDate",scheduledDate)
            add(params, "startDate",startDate)
            add(params, "endDate",endDate)
            add(params, "cronExpression",cronExpression)
            add(params, "cronType",cronType)
            add(params, "metaData",metaData)
            add(params, "conditionalInput",conditionalInput)
            add(params, "templateType",templateType)
            add(params, "visibility",visibility)
            add(params, "active",active)
            add(params, "sendNow",sendNow)
            add(params, "eventType",eventType)
            add(params, "deepLinkURI",deepLinkURI)
            add(params, "sendToAll",sendToAll)
            // processCall gets the call together with ::WrappedScheduledNotificationFullResponse,
            // the constructor it uses to build the value that is returned.
            val call = altazo.api().scheduledNotificationApi().createScheduledNotification(params)
            processCall(call, ::WrappedScheduledNotificationFullResponse)
        }

    /**
     * Updates a notification, with scheduledNotificationId first and accountId second. The
     * parameter order differs from create: payload follows message, and albumIds comes before
     * audienceId. A positional create call therefore cannot be reused here unchanged.
     * connectionGroupIds and connectionAccountIds are plain strings here, so callers must join ids
     * themselves, e.g. "3,7".
     */
    suspend fun updateScheduledNotification(
        scheduledNotificationId: Long,
        accountId: Long,
        name : String?,
        type: Conduits?,
        message: String?,
        payload: String?,
        contentId: Long?,
        contentName: String?,
        contentType: String?,
        parentId: Long?,
        parentType: String?,
        appKey: String?,
        groupingId: String?,
        connectionGroupIds: String?,
        connectionAccountIds: String?,
        albumIds: List<Long>?,
        audienceId: Long?,
        audienceIds: List<Long>?,
        reportId: Long?,
        reportParams: String?,
        endpointURL: String?,
        scheduledDate: Long?,
        startDate: Long?,
        endDate: Long?,
        cronExpression: String?,
        cronType: CronType?,
        metaData: String?,
        conditionalInput: String?,
        templateType: String?,
        visibility: Visibility?,
        active: Boolean?,
        errorMessage: String?,
        status: String?,
        updateByGroupingId: Boolean?,
        sendNow: Boolean?,
        eventType: EVENTS?,
        deepLinkURI: String?,
        sendToAll: Boolean?): WrappedScheduledNotificationFullResponse =
        withContext(dispatcher) {
            val params = mutableMapOf<String, Any>()

            add(params, "scheduledNotificationId",scheduledNotificationId)
            add(params, "accountId",accountId)
            add(params, "name",name)
            add(params, "type",type)
            add(params, "message",message)
            add(params, "contentId",contentId)
            add(params, "contentName",contentName)
            add(params, "contentType",contentType)
            add(params, "parentId",parentId)
            add(params, "parentType",parentType)
            add(params, "appKey",appKey)
            add(params, "groupingId",groupingId)
            // Both connection strings pass through unchanged; unlike create, no joining happens in
            // this method.
            add(params, "connectionGroupIds",connectionGroupIds)
            add(params, "connectionAccountIds",connectionAccountIds)
            add(params, "audienceId",audienceId)
            add(params, "audienceIds",audienceIds)
            add(params, "albumIds",albumIds)
            add(params, "reportId",reportId)
            add(params, "reportParams",reportParams)
            add(params, "endpointURL",endpointURL)
            add(params, "payload",payload)
            add(params, "scheduledDate",scheduledDate)
            add(params, "startDate",startDate)
            add(params, "endDate",endDate)
            add(params, "cronExpression",cronExpression)
            add(params, "cronType",cronType)
            add(params, "metaData",metaData)
            add(params, "conditionalInput",conditionalInput)
            add(params, "templateType",templateType)
            add(params, "visibility",visibility)
            add(params, "active",active)
            // errorMessage, status and updateByGroupingId are sent only by update. status is a
            // free String here, not the ScheduledNotificationStatus enum that the search takes.
            add(params, "errorMessage",errorMessage)
            add(params, "status",status)
            add(params, "updateByGroupingId",updateByGroupingId)
            add(params, "sendNow",sendNow)
            add(params, "eventType",eventType)
            add(params, "deepLinkURI",deepLinkURI)
            add(params, "sendToAll",sendToAll)
            val call = altazo.api().scheduledNotificationApi().updateScheduledNotification(params)
            processCall(call, ::WrappedScheduledNotificationFullResponse)
        }

    /**
     * deleteByGroupingId defaults to null, so a two-argument call sends no grouping flag. The
     * result is a plain AltazoResponse with no notification body.
     */
    suspend fun deleteScheduledNotification(
        accountId: Long,
        scheduledNotificationId: Long,
        deleteByGroupingId: Boolean? = null): AltazoResponse =
        withContext(dispatcher) {
            val params = mutableMapOf<String, Any>()

            // accountId comes before scheduledNotificationId here, the reverse of
            // updateScheduledNotification. Both are Long, so swapped positional arguments still
            // compile; named arguments avoid that.
            add(params, "accountId", accountId)
            add(params, "scheduledNotificationId", scheduledNotificationId)
            add(params, "deleteByGroupingId", deleteByGroupingId)

            val call = altazo.api().scheduledNotificationApi().deleteScheduledNotification(params)

            // Only the plain AltazoResponse constructor is passed, so callers receive no
            // notification data from a delete.
            processCall(call, ::AltazoResponse)
        }

    /**
     * Fetches one notification by id. It returns WrappedScheduledNotificationResponse, not the
     * Full variant that create and update return. The two ids follow the same order as delete.
     */
    suspend fun getScheduledNotification(
        accountId: Long,
        scheduledNotificationId: Long): WrappedScheduledNotificationResponse =
        withContext(dispatcher) {
            val params = mutableMapOf<String, Any>()

            add(params, "accountId",accountId)
            add(params, "scheduledNotificationId", scheduledNotificationId)
            val call = altazo.api().scheduledNotificationApi().getScheduledNotification(params)

            processCall(call, ::WrappedScheduledNotificationResponse)
        }

    /**
     * Searches notifications. Every filter except accountId defaults to null, so callers can name
     * just the filters they need. Lists of enums such as types, statuses and templateTypes are put
     * into the map as lists, with their encoding left to add.
     */
    suspend fun getScheduledNotifications(
        accountId: Long,
        groupingId: String? = null,
        audienceId: Long? = null,
        filter: Ownership? = null,
        types: List<Conduits>? = null,
        contentIds: List<Long>? = null,
        contentTypes: List<String>? = null,
        parentIds: List<Long>? = null,
        parentTypes: List<String>? = null,
        statuses: List<ScheduledNotificationStatus>? = null,
        templateTypes: List<ScheduledNotificationTemplateType>? = null,
        appKey: String? = null,
        keyword: String? = null,
        sortField: ScheduledNotificationApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
        activeOnly: Boolean? = null,
        groupByGroupingId: Boolean? = null,
        returnAudienceAccountCount: Boolean? = null
    ): ScheduledNotificationSearchResponse = withContext(dispatcher) {
        val params = mutableMapOf<String, Any>()

        add(params, "accountId", accountId)
        add(params, "groupingId", groupingId)
        add(params, "audienceId", audienceId)
        add(params, "filter", filter)
        add(params, "types", types)
        add(params, "contentIds", contentIds)
        add(params, "contentTypes", contentTypes)
        add(params, "parentIds", parentIds)
        add(params, "parentTypes", parentTypes)
        add(params, "statuses", statuses)
        add(params, "templateTypes", templateTypes)
        add(params, "appKey", appKey)
        add(params, "keyword", keyword)
        add(params, "sortField", sortField)
        add(params, "descending", descending)
        // start and limit are sent as given; this method checks neither for negative values nor
        // for their relation to each other.
        add(params, "start", start)
        add(params, "limit", limit)
        add(params, "activeOnly", activeOnly)
        add(params, "groupByGroupingId", groupByGroupingId)
        add(params, "returnAudienceAccountCount", returnAudienceAccountCount)

        val call = altazo.api().scheduledNotificationApi().getScheduledNotifications(params)

        // The search result type, ScheduledNotificationSearchResponse, is built by processCall
        // from this constructor reference.
        processCall(call, ::ScheduledNotificationSearchResponse)
    }
}
