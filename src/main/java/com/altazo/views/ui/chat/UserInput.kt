package com.altazo.views.ui.chat

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.canhub.cropper.CropImageContract
import com.altazo.views.R

/**
 * The message input bar of a conversation: the attachments picked so far, the attachment button,
 * the text field, the hold-to-record microphone and the send button.
 *
 * @param onMessageSent  Called with the typed text when the user sends.
 * @param resetScroll    Called after sending, so the list can scroll back to the newest message.
 * @param surfaceColor   Colour behind the whole bar.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalAnimationApi::class)
@Composable
fun UserInput(
    viewModel: IConversationViewModel,
    onMessageSent: (String) -> Unit,
    modifier: Modifier = Modifier,
    resetScroll: () -> Unit = {},
    surfaceColor: Color = Color.Transparent,
) {
    val context = LocalContext.current
    var textState by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue())
    }

    // Picked files become attachments of the next message.
    val pickContentsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetMultipleContents()
    ) { uris: List<Uri> ->
        uris.forEach { viewModel.addSelectedAttachment(context, it) }
    }
    // A cropped image replaces the attachment the crop was started on.
    val cropLauncher = rememberLauncherForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            result.uriContent?.let { viewModel.finishCropAttachment(it) }
        }
    }

    val send = {
        onMessageSent(textState.text)
        textState = TextFieldValue()
        resetScroll()
    }

    Surface(
        modifier = modifier,
        color = surfaceColor
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            if (viewModel.selectedAttachments.isNotEmpty()) {
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 5.dp)
                ) {
                    viewModel.selectedAttachments.forEach { wrapper ->
                        item {
                            val itemContent = remember(wrapper) {
                                AttachmentsRowItemContent(viewModel, wrapper, cropLauncher)
                            }
                            with(itemContent) { invoke() }
                        }
                    }
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Bottom
            ) {
                AnimatedVisibility(visible = viewModel.isAttachmentButtonVisible) {
                    val attachmentContent = remember(viewModel) {
                        UserInputAttachmentContent(viewModel, context, pickContentsLauncher)
                    }
                    with(attachmentContent) { invoke() }
                }
                TextField(
                    value = textState,
                    onValueChange = {
                        textState = it
                        viewModel.cursorPositionInTextField = it.selection.start
                    },
                    modifier = Modifier.weight(1f),
                    enabled = !viewModel.isSendingMessage && !viewModel.isRecordingAudio,
                    placeholder = { Text(stringResource(id = R.string.message)) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                    keyboardActions = KeyboardActions(onSend = {
                        if (viewModel.isSendEnabled &&
                            (textState.text.isNotBlank() || viewModel.selectedAttachments.isNotEmpty())
                        ) send()
                    }),
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent
                    )
                )
                AnimatedVisibility(visible = viewModel.isAudioRecordingButtonVisible) {
                    val recordContent = remember(viewModel) {
                        AudioRecordButtonVisibilityContent(context, viewModel)
                    }
                    recordContent(this)
                }
                IconButton(
                    modifier = Modifier.padding(end = 4.dp, bottom = 4.dp),
                    enabled = viewModel.isSendEnabled &&
                        (textState.text.isNotBlank() || viewModel.selectedAttachments.isNotEmpty()),
                    onClick = { send() }
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.Send,
                        contentDescription = "Send"
                    )
                }
            }
        }
    }
}

/**
 * A round button of the input bar. [iconModifier] goes on the icon, so gesture handlers (like the
 * hold-to-record one) act on the icon itself.
 */
@Composable
fun InputButton(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    enabled: Boolean = true,
    painter: Painter,
    tint: Color,
    contentDescription: String,
    onClick: () -> Unit,
) {
    IconButton(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick
    ) {
        val iconContent = InputButtonIconContent(
            painter = painter,
            contentDescription = contentDescription,
            iconModifier = iconModifier,
            tint = tint
        )
        iconContent()
    }
}

/**
 * The pointer handler of the hold-to-record button: recording runs while the button is held (see
 * [RecordAudioTapHandler]).
 */
fun AudioRecordPointerHandler(
    haptics: HapticFeedback,
    viewModel: IConversationViewModel,
    clickedRecordAudioClip: MutableState<Boolean>,
    audioRecordPermissionGranted: MutableState<Boolean>,
): suspend PointerInputScope.() -> Unit {
    val handler = RecordAudioTapHandler(haptics, viewModel, clickedRecordAudioClip, audioRecordPermissionGranted)
    return { handler(this) }
}
