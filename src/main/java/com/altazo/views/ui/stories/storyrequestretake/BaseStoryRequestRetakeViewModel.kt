/*
 * Backs a screen that asks a story's collaborator to retake a submission. It reads the content and
 * collaborator ids from saved state and starts loading the album as soon as it is built.
 * sendNotification then posts a comment on the album and sends the collaborator a notification
 * whose deep link points at that comment. Loading-dialog and result/param handling are delegated
 * to the injected implementations, while dialogs go through navigationSettings, which must be
 * assigned before sendNotification's coroutine reaches a dialog.
 */
package com.altazo.views.ui.stories.storyrequestretake

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResultsAndParams
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Abstract implementation class of the IStoryRequestRetakeViewModel interface
 */
abstract class BaseStoryRequestRetakeViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val appCommonRepositories: AppCommonRepositories,
    showLoadingDialogImpl :IViewModelShowLoadingDialog,
    setGetResultsAndParamsImpl : IViewModelSetGetResultsAndParams,
    val savedStateHandle: SavedStateHandle,
    val application: Application
): ViewModel(), IStoryRequestRetakeViewModel,
   IViewModelShowLoadingDialog by showLoadingDialogImpl,
   IViewModelSetGetResultsAndParams by setGetResultsAndParamsImpl,
   IUsesMasterNavigationSettings, IViewModelScope
{
    // Reading this before it is assigned throws; it is only read inside sendNotification's
    // coroutine, when the alert dialogs are shown.
    override lateinit var navigationSettings: MasterNavigationSettings

    // Falls back to -1 when the key is missing from saved state.
    override val contentId: Long = savedStateHandle.get<Long>("content_id") ?: -1

    // A value of -1 (key missing) makes sendNotification return without doing anything.
    override val collaboratorId: Long = savedStateHandle.get<Long>("collaborator_id") ?: -1

    override var onNotificationSent: (suspend () -> Unit)? = null

    // Filled by the init coroutine, or by sendNotification if that load has not finished yet; only
    // this class can assign it.
    lateinit var album:AlbumFullResponse
        private set

    override val scope: CoroutineScope
        get() = viewModelScope

    override fun sendNotification(text:String) {

        if(-1L == collaboratorId) {
            return
        }

        (this as? IViewModelScope)?.scope?.launch {
            (this@BaseStoryRequestRetakeViewModel as? IViewModelShowLoadingDialog)?.setLoading(true)
            // Blank text gives an empty note, so the message ends with ". " and no reason;
            // "blurry" gives "Reason: blurry".
            val altazoNote = if(text.isNotBlank()) "Reason: $text" else ""
            if(!this@BaseStoryRequestRetakeViewModel::album.isInitialized) {
                album = appCommonRepositories.albumRepository.getAlbum(accountId = loggedInUserProvider.getLoggedInUser().id, albumId = contentId)
            }
            // A null title throws here; a blank title is shown as "A Story".
            val albumTitle = album.getTitle()!!.let{ if(it.isBlank()) "A Story" else it }
            val message = "Your submission needs to be retaken for " +
                    "${albumTitle}. $altazoNote"

            // The first 190 characters become both the comment text and the notification body, so
            // a long reason may be cut off.
            val notificationMessage = message.take(190)

            val comment = appCommonRepositories.commentRepository.createComment(
                accountId = loggedInUserProvider.getLoggedInUser().id,
                notableId = contentId,
                notableType = ClassNameApiMap.ALBUM.toString(),
                comment = notificationMessage
            )

            // When the created comment is not valid, an error dialog is shown, the loading state
            // is cleared and no notification is sent.
            if(false == comment!!.isValid) {

                navigationSettings.toAlertDialog.invoke(DefaultNavigateToAlertDialogParameters(
                    title = application.getString(com.altazo.views.R.string.error),
                    message = application.getString(com.altazo.views.R.string.unexpected_error_occurred),
                    confirmText = application.getString(com.altazo.views.R.string.ok)
                ))

                (this@BaseStoryRequestRetakeViewModel as? IViewModelShowLoadingDialog)?.setLoading(false)
                return@launch
            }

            //surl://story/{albumId}/retake/{noteId}
            val noteId = comment!!.noteId
            val albumId = album.getAlbumId()
            val commands = "surl://story/$albumId/retake/$noteId"

            // Goes to the single collaborator id, with the same truncated text as the comment.
            val notificationResult = appCommonRepositories.notificationRepository.sendNotification(
                accountId = loggedInUserProvider.getLoggedInUser().id,
                receiverAccountIds = listOf(collaboratorId),
                customMessage = notificationMessage,
                deepLinkURI = commands)

            // Only this success dialog carries a resultKey ("notification_sent"); the error dialog
            // above has none.
            navigationSettings.toAlertDialog.invoke(DefaultNavigateToAlertDialogParameters(
                title = application.getString(com.altazo.views.R.string.your_message_has_been_sent),
                message = application.getString(com.altazo.views.R.string.collaborator_will_be_notified),
                confirmText = application.getString(com.altazo.views.R.string.ok),
                resultKey = "notification_sent"
            ))

            (this@BaseStoryRequestRetakeViewModel as? IViewModelShowLoadingDialog)?.setLoading(false)
        }
    }

    init {
        // Runs on viewModelScope, so the album load is cancelled if the ViewModel is cleared
        // first.
        scope.launch {
            album = appCommonRepositories.albumRepository.getAlbum(accountId = loggedInUserProvider.getLoggedInUser().id, albumId = contentId)
        }
    }
}
