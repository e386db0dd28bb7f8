package com.altazo.app_common.repository.completableaction

import android.app.Application

import com.altazo.app_common.network.CompletableActionClient
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.CompletableActionApiMap
import com.altazo.sdk.enums.CompletableActionType
import com.altazo.sdk.responses.CompletableActionResponse
import com.altazo.sdk.responses.CompletableActionSearchResponse
import com.altazo.sdk.responses.WrappedCompletableActionResponse

import javax.inject.Inject

class CompletableActionRepository @Inject constructor(private val completableActionClient: CompletableActionClient, private val application: Application): IRepository {

    /**
     * This is a thin pass-through; nulls and failures are whatever the client returns.
     */
    suspend fun createAction(accountId:Long, completableId: Long, completableType: ClassNameApiMap?, action: CompletableActionType? = null, metadata: String? = null, notificationCount: Int? = null): WrappedCompletableActionResponse? {
        return completableType?.let { completableActionClient.createAction(accountId, completableId, it, action, metadata, notificationCount) }
    }

    suspend fun getAction(accountId:Long, completableId: Long): WrappedCompletableActionResponse? {
        return completableActionClient.getAction(accountId, completableId)
    }

    suspend fun updateAction(accountId:Long, completableId: Long, action: CompletableActionType? = null, metadata: String? = null, notificationCount: Int? = null): WrappedCompletableActionResponse? {
        return completableActionClient.updateAction(accountId, completableId, action, metadata, notificationCount)
    }

    /**
     * Every filter is optional; nulls are passed to the client unchanged.
     */
    suspend fun searchAction(accountId:Long, ownerAccountId:Long? = null, completableType: ClassNameApiMap? = null, completableIds: List<Long>? = null,
                             sortField: CompletableActionApiMap? = null, descending: Boolean? = null, start: Int? = null, limit: Int? = null): CompletableActionSearchResponse? {
        return completableActionClient.searchAction(accountId, ownerAccountId, completableType, completableIds, sortField, descending, start, limit)
    }

    /**Update a completable action if the the current one exists or create a new completable action.
     *
     * @param accountId the id of the logged in user
     * @param completableAction The current completable action. If null, a new completable action is created.
     * @param completableActionType the completable action type
     * @param completableId the completable id associated with action
     * @param completableType the name of class of the completable object representing the domain object with the
     *              action that is being created/updated. For example when updating @see [com.altazo.sdk.albums.Album]
     *              the completable type would be "ALBUM"
     *
     *  @return WrappedCompletableActionResponse
     *
     * **/
    suspend fun createOrUpdateCompletableAction(accountId: Long, completableAction: CompletableActionResponse? = null,
                                                completableActionType: CompletableActionType?, completableId: Long, completableType: ClassNameApiMap?):
            WrappedCompletableActionResponse?{

        // For example, with completableId 42, a stored action for 42 is updated; one for 7 or -1
        // leads to a create.
        val conversationCompletableAction = completableAction?.let {ca ->
            // a completable id of -1 is treated as not set
            val validCompletableId = if (ca.completableId == null || ca.completableId != -1L) ca.completableId else null
            // The stored action is reused only when it has a usable completable id that matches
            // the requested completableId; otherwise a new action is created.
            if (validCompletableId != null && ca.completableId == completableId) ca else null
        }
        if (conversationCompletableAction != null){
            // Update is keyed by the action's own completableActionId, not the completable
            // object's id, while create below uses completableId.
            val response = updateAction(accountId = accountId, completableId = conversationCompletableAction.completableActionId, metadata = null,
                action = completableActionType, notificationCount = 0)
            // A null update response triggers a create, so a missing or failed update still ends
            // with an action unless create also returns null.
            if (response == null){
                return createAction(accountId = accountId, completableId = completableId, completableType = completableType, metadata = null,
                    action = completableActionType, notificationCount = 0)
            }
            return response
        } else {
            return createAction(accountId = accountId, completableId = completableId, completableType = completableType, metadata = null,
                action = completableActionType, notificationCount = 0)
        }

    }

}
