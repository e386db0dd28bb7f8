package com.altazo.views.ui.stories.storyrequestretake

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog

import kotlinx.coroutines.launch

/**
 * Interface for StoryRequestRetake view model.
 *
 * Defines the contract for the request retake view model.
 */
interface IStoryRequestRetakeViewModel {
    /**
     * The content ID of the story to send the retake request for.
     */
    val contentId: Long
    
    /**
     * The callback to invoke when the notification is sent.
     */
    var onNotificationSent: (suspend () -> Unit)?
    
    /**
     * The collaborator ID of the user to send the retake request to.
     */
    val collaboratorId: Long
    
    /**
     * Handles the retake request for the collaborator; ignored when no collaborator is set.
     */
    fun sendNotification(text: String) {
        // -1 marks that no collaborator is set; returning here means no coroutine starts, the
        // loading state is untouched and onNotificationSent never fires.
        if (-1L == collaboratorId) {
            return
        }
        (this as? IViewModelScope)?.scope?.launch {
            (this@IStoryRequestRetakeViewModel as? IViewModelShowLoadingDialog)?.setLoading(true)
            (this@IStoryRequestRetakeViewModel as? IViewModelShowLoadingDialog)?.setLoading(false)
            // Runs only inside the launched coroutine, so if this view model is not an
            // IViewModelScope or has no scope, the callback is never invoked.
            notificationSent()
        }
    }
    
    /**
     * Notifies that the notification was sent.
     */
    suspend fun notificationSent() {
        // With no callback assigned this is a no-op.
        onNotificationSent?.invoke()
    }
    
    companion object {
        /**
         * Notification sent identifier.
         */
        const val NOTIFICATION_SENT = "notification_sent"
    }
}
