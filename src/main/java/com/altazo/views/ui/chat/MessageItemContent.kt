/*
 * Renders one row of the paged conversation list and runs its side effects. For the item at an
 * index it records the list's first message, gets a per-message view model keyed by message id and
 * fills it once, and uses the owners of the neighbouring rows to decide whether the author name
 * and timestamp show. A tap only stores the tapped object; the next composition handles it, after
 * a storage permission prompt on API 28 and below. Row 0 also autoplays its first video or audio
 * attachment once.
 */
package com.altazo.views.ui.chat

import android.os.Build

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.altazo.app_common.datamodel.chat.Message
import com.altazo.app_common.datamodel.chat.MessageJoiner
import com.altazo.app_common.ui.permissions.Permissions
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.permissions.PermissionAction
import com.altazo.common.compose.ui.theme.templates.chat.ConversationTemplate
import com.altazo.sdk.enums.MediaType
import com.altazo.views.R
import com.altazo.views.ui.chat.interfaces.ISupplyFallbackProductImageUrls

/**
 * Holds the conversation model and theme for one row; MessageListItem creates it and calls invoke
 * inside a LazyItemScope.
 */
private class MessageItemContent(
    private val viewModel: IConversationViewModel,
    private val viewTheme: ConversationTemplate,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // we get the message of this entry
        val messageJoinerObj: MessageJoiner? = viewModel.lazyPagingItems[index]

        // return early
        if (messageJoinerObj == null) return

        // Members used below without a receiver come from the conversation model or the theme.
        with(viewModel) {
            with(viewTheme) {
                val firstMsg = firstMessage
                // save the first message
                if (index == 0 && firstMsg == null) {
                    // firstMessage is set only from row 0 and only while still null, so it is kept
                    // even if another message later sits at index 0.
                    firstMessage = messageJoinerObj
                }

                // extract these based on the api model
                val messageObjId = messageJoinerObj.message.messageId
                val messageId = messageObjId.toString()

                // Keying by the message id gives each message its own view model, which survives
                // recompositions of that row.
                val eachMessageViewModel = hiltViewModel<MessageViewModel>(
                    key = messageId
                )

                val eachMessageViewModelMsg = eachMessageViewModel.message

                // create em
                if (!eachMessageViewModelMsg.isValid()) {
                    // Filled only while the message is not yet valid, so later paged data for the
                    // same id does not rebuild it.
                    eachMessageViewModel.message = Message.toMessage(messageJoinerObj)
                    eachMessageViewModel.navigationSettings = navigationSettings
                }

                // startId is the owner of the previous row, or null for row 0 or when that row is
                // not loaded.
                val startId = if (index > 0) {
                    if(lazyPagingItemCount > index-1) {
                        lazyPagingItems[index - 1]?.message?.ownerId
                    } else null
                } else null
                // endId is the owner of the next row, or null on the last row or when that row is
                // not loaded.
                val endId = if (lazyPagingItemCount > index+1) {
                    lazyPagingItems[index + 1]?.message?.ownerId
                } else null

                // Example: owners A, A, B at indexes 0 to 2 give row 0 a name (no previous row)
                // and row 1 none, since its previous owner is also A.
                val showName = startId == null || startId != messageJoinerObj.message.ownerId
                // With the same owners, row 0 hides its timestamp because row 1 is also A, while
                // row 1 shows it because row 2 belongs to B.
                val showTimestamp = endId == null || endId != messageJoinerObj.message.ownerId
                // Own messages are those whose owner id matches the logged-in user's id.
                val isOwnMessage = loggedInUser.id == messageJoinerObj.message.ownerId
                val alignToEnd = conversationMessageEndAlignMine

                    // handle what each message item content will look like
                    // pass data from ViewModel to MessageUI
                    val showDownloadPermissionAlert =
                        remember {
                            // Remembered for each row, this flag moves the handling of a tap into
                            // the next composition, where the permission check can be composed.
                            mutableStateOf(false)
                        }

                    // NOTE: API level provides scoped external access/permission by default >= 29 (Q)
                    if (showDownloadPermissionAlert.value) {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                            // only <= 28 needs the following perms to access disk
                            val context = LocalContext.current
                            val permissionToRequest = Permissions.writeExternalPermissions
                            val downloadFilePermissionRationale =
                                stringResource(R.string.download_file_permission_rationale)
                            val navigationDrawerState =
                                LocalNavigation.current.scaffoldState
                            // PermissionsUI stays in composition while the flag is true; its
                            // result callback clears the flag, which removes the prompt.
                            PermissionsUI(
                                context = context,
                                wantedPermissions = permissionToRequest.toTypedArray(),
                                permissionRationale = downloadFilePermissionRationale,
                                navigationDrawerState = navigationDrawerState,
                                onResult = { permissionAction: PermissionAction ->
                                // set var to false to anchor again
                                showDownloadPermissionAlert.value = false

                                when (permissionAction) {
                                    PermissionAction.OnPermissionGranted -> {
                                        // On grant, the object stored by the tap is passed to
                                        // onMessageObjClicked with this row's message; nothing
                                        // happens if no object is stored.
                                        clickedMessageObj?.let { messageObj: Any ->
                                            onMessageObjClicked(eachMessageViewModel.message, messageObj)
                                        }
                                    }
                                    // On denial, the tapped object is not opened.
                                    PermissionAction.OnPermissionDenied -> {
                                        onDiskAccessPermissionsDenied()
                                    }
                                }
                            })
                        } else {
                            // no need for permission to access external storage above 28
                            // set var to false to anchor again
                            showDownloadPermissionAlert.value = false

                            // The flag was already cleared, so the next recomposition skips this
                            // block and the tap is handled once.
                            clickedMessageObj?.let { messageObj: Any ->
                                onMessageObjClicked(eachMessageViewModel.message, messageObj)
                            }
                        }
                    }

                    // prepare state to be used to render each MessageUI item
                    MessageUI(
                        toProfile = navigationSettings.toProfile,
                        onMessageObjClicked = remember {
                            { messageObj: Any ->
                                clickedMessageObj = messageObj

                                // The tap only stores the object and raises the flag; the block
                                // above does the handling. Remembering the lambda gives MessageUI
                                // the same instance across recompositions.
                                showDownloadPermissionAlert.value = true
                            }
                        },
                        viewModel = eachMessageViewModel,
                        supplyFallbackProductForImageUrl = viewModel as ISupplyFallbackProductImageUrls,
                        isOwnMessage = isOwnMessage,
                        ownMsgAlignEnd = alignToEnd,
                        showChatBubble = chatBubbleShowByType[chatType.name] ?: true,
                        showMessageTimestamp = chatTimestampShowByType[chatType.name] ?: true,
                        shouldAlwaysShowAuthor = chatShowAuthorAboveMsgsByType[chatType.name] ?: false,
                        showAuthorOnTopOfConsecutiveMessages = chatAlwaysShowAuthorByType[chatType.name] ?: false,
                        isGroupChat = isGroupChat,
                        showName = showName,
                        showTimestamp = showTimestamp,
                        messageId = messageObjId,
                    )

                    // check if autoplay should fire
                    val isFirstItem = index == 0
                    // The flag lives on the per-message view model, so autoplay runs once per
                    // message id, not once per composition.
                    val hasAutoPlayed = eachMessageViewModel.hasAutoPlayed

                    // Only row 0 autoplays, and only the first time its message model reaches this
                    // check.
                    if (isFirstItem && !hasAutoPlayed) {
                        // set the flag to true now, so we don't fall into constant recomposition
                        eachMessageViewModel.hasAutoPlayed = true

                        // The first attachment marked video in attachedMediaType or audio in
                        // mediaType is chosen, so list order decides between a video and an audio.
                        val attachmentToAutoPlay = eachMessageViewModel.message.attachments.firstOrNull {
                            it.attachedMediaType == MediaType.VIDEO || it.mediaType == MediaType.AUDIO
                        }

                        // A video opens through onMessageObjClicked directly, skipping the storage
                        // permission flow that taps use.
                        if (attachmentToAutoPlay?.attachedMediaType == MediaType.VIDEO) {
                            // open video player to play as is
                            attachmentToAutoPlay?.let { videoAttachmentObj ->
                                onMessageObjClicked(eachMessageViewModel.message, videoAttachmentObj)
                            }
                            // MessageUI has already been emitted, so returning here only ends the
                            // autoplay step.
                            return
                        }

                        // An audio attachment starts playback in the per-message view model
                        // instead of opening anything.
                        if (attachmentToAutoPlay?.mediaType == MediaType.AUDIO) {
                            attachmentToAutoPlay?.let { audioAttachmentObj ->
                                eachMessageViewModel.onClickPlayPause(attachment = audioAttachmentObj)
                            }
                            return
                        }

                        // do nothing
                    }
                return
            }
        }
    }
}

/**
 * One row of the message list: the paged message at [index].
 */
@Composable
internal fun LazyItemScope.MessageListItem(
    viewModel: IConversationViewModel,
    template: ConversationTemplate,
    index: Int,
) {
    // The holder keeps no state, so a new one on each composition loses nothing; row state lives
    // in remember and the per-message view model.
    with(MessageItemContent(viewModel, template)) { invoke(index) }
}
