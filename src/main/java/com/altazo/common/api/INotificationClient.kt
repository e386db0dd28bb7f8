/*
 * Notification operations are provided as default suspend methods on an interface that extends
 * IClient. Each implemented method runs inside `withContext(dispatcher)` and puts its arguments
 * into a string-keyed map under fixed key names. It then gets a call from
 * `altazo.api().notificationApi()` using that map and returns whatever `processCall` makes of it.
 * Every method here depends on the shared `altazo` and `dispatcher` members.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.BlockedNotificationApiMap
import com.altazo.sdk.enums.Conduits
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.responses.BlockedNotificationListResponse
import com.altazo.sdk.responses.BlockedNotificationSearchResponse
import com.altazo.sdk.responses.NotificationMessageListResponse
import com.altazo.sdk.responses.NotificationRecipientResponseListResponse
import com.altazo.sdk.responses.NotificationRecipientSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.withContext

interface INotificationClient: IClient {


    /**
     * The `appKey` default reads `altazo.appKey` on each call, not once, so a later change to it
     * applies to subsequent calls.
     */
    suspend fun createOrUpdateBlockedNotifications(
        accountId:Long,
        appKey: String? = altazo.appKey,
        data:String?
        ):BlockedNotificationListResponse= withContext(dispatcher) {

        // `mutableMapOf` gives an insertion-ordered map, so entries keep the order of the `add`
        // calls below. The string keys are the exact names handed to the API method.
        val params = mutableMapOf<String, Any?>()

        params.add("accountId",accountId)
        params.add("appKey",appKey)
        params.add("data",data)

        // The call object is only built here. It is passed to `processCall` on the next step
        // rather than being used directly.
        val call = altazo.api().notificationApi().createOrUpdateBlockedNotifications(
            params )

        // The lambda builds a new, argument-less `BlockedNotificationListResponse` for
        // `processCall`. Other behaviour of the result comes from `processCall`, not from this
        // method.
        processCall(call) {
            BlockedNotificationListResponse()
        }
    }

    suspend fun registerNotificationToken(): AltazoResponse= TODO()
    /**
     * Every argument after `appKey` defaults to null, so a call such as
     * `searchBlockedNotifications(42)` still adds all twelve keys, with null values for the
     * filters, sorting and paging.
     */
    suspend fun searchBlockedNotifications(accountId: Long, appKey: String? = altazo.appKey, searchTags: List<String>? = null, events:List<String>? = null, conduits: List<Conduits>? = null, customTypes: List<String>? = null, contentTypes: List<String>? = null, contentIds: List<Long>? = null, sortField: BlockedNotificationApiMap? = null, descending: Boolean? = null, start: Int? = null, limit: Int? = null):BlockedNotificationSearchResponse= withContext(dispatcher) {

        val params = mutableMapOf<String, Any?>()
        params.add("accountId",accountId)
        params.add("appKey",appKey)
        params.add("searchTags",searchTags)
        params.add("events",events)
        params.add("conduits",conduits)
        params.add("customTypes",customTypes)
        params.add("contentType",contentTypes)
        params.add("contentIds",contentIds)
        params.add("sortField",sortField)
        params.add("descending",descending)
        params.add("start",start)
        params.add("limit",limit)

        val call = altazo.api().notificationApi().searchBlockedNotifications(
            params )

        // This uses the same pattern as above: `processCall` receives the call and a lambda that
        // makes an empty `BlockedNotificationSearchResponse`.
        processCall(call) {
            BlockedNotificationSearchResponse()
        }
    }
    suspend fun searchNotifications(): NotificationMessageListResponse= TODO()
    suspend fun searchRecipients(): NotificationRecipientSearchResponse= TODO()
    suspend fun searchRecipientsCount(): NotificationRecipientResponseListResponse= TODO()
    /**
     * `appKey` and `customMessage` have no defaults, so callers must supply them, though null is
     * allowed. Because `conduit` sits between them with a default, skipping `conduit` forces named
     * arguments. For example, `sendBatchNotifications(42, key, customMessage = "hi")` compiles,
     * but passing "hi" positionally would land on `conduit`.
     */
    suspend fun sendBatchNotifications(accountId: Long,
                                       appKey: String?,
                                       conduit: Conduits? = null,
                                       customMessage: String?,
                                       contentId: Long? = null,
                                       contentName: String? = null,
                                       contentType: String? = null,
                                       parentId: Long? = null,
                                       parentType: String? = null,
                                       deepLinkURI: String? = null,
                                       permissionableType: PermissionableType? = null,
                                       permissionableId: Long? = null):AltazoResponse= withContext(dispatcher) {

        val params = mutableMapOf<String, Any?>()
        params.add("accountId",accountId)
        params.add("appKey",appKey)
        params.add("conduit",conduit)
        params.add("customMessage",customMessage)
        params.add("contentId",contentId)
        params.add("contentName",contentName)
        params.add("contentType",contentType)
        params.add("parentId",parentId)
        params.add("parentType",parentType)
        params.add("deepLinkURI",deepLinkURI)
        params.add("permissionableType",permissionableType)
        params.add("permissionableId",permissionableId)

        val call = altazo.api().notificationApi().sendBatchNotifications(
            params )

        // The lambda returns a plain `AltazoResponse`, matching this method's declared return
        // type.
        processCall(call) {
            AltazoResponse()
        }
    }

    suspend fun sendNotification(): AltazoResponse= TODO()


}
