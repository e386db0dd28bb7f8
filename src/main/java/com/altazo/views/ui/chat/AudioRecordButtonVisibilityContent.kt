/*
 * Composable content for the chat's audio record button, shown inside an animated visibility
 * scope. It reads the record-audio permission into remembered state and keeps a remembered flag
 * that decides whether the permission dialog is composed. Both state holders go to the pointer
 * handler on the button, so recording is driven by press gestures rather than clicks. The dialog
 * callbacks write the result back, and the view model is told when permission is denied.
 */
package com.altazo.views.ui.chat

import android.Manifest
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.permissions.Permissions
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.permissions.PermissionAction
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

class AudioRecordButtonVisibilityContent(private val context: Context, private val viewModel: IConversationViewModel) {

    @ExperimentalMaterial3Api
    @ExperimentalAnimationApi
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope){
        val hapticFeedback = LocalHapticFeedback.current

        // Starts false, and nothing in this function ever sets it to true; it is passed to the
        // pointer handler below.
        val showRecordAudioPermissionPrompt = remember { mutableStateOf(false) }

        // Remembered without keys, so the permission is checked once when this enters composition
        // and afterwards changes only through the dialog callbacks.
        val recordAudioPermissionStatus = remember { mutableStateOf(Permissions.checkIfPermissionGranted(context, Manifest.permission.RECORD_AUDIO)) }

        // The dialog stays composed only while permission is missing and a prompt is wanted; each
        // callback clears the prompt flag, which takes the dialog out of composition.
        if(!recordAudioPermissionStatus.value && showRecordAudioPermissionPrompt.value){
            PermissionsUI(context, arrayOf(Manifest.permission.RECORD_AUDIO), stringResource(R.string.chat_audio_recording_permission_rationale), LocalNavigation.current.scaffoldState, onToggle = {
                    toggle ->
                when(toggle){
                    PermissionAction.OnPermissionDenied ->  {
                        showRecordAudioPermissionPrompt.value = false
                        recordAudioPermissionStatus.value = false
                        viewModel.onAudioRecordPermissionsDenied()
                    }
                    PermissionAction.OnPermissionGranted ->  {
                        showRecordAudioPermissionPrompt.value = false
                        recordAudioPermissionStatus.value = true
                    }
                }
            })
        }

        // Clicks do nothing. With Unit as the key, the first pointer handler keeps running across
        // recompositions, which works because the state holders it receives are remembered.
        InputButton(
            Modifier.padding(start = 10.dp, bottom = 8.dp),
            //press to record audio
            Modifier.pointerInput(
                Unit,
                AudioRecordPointerHandler(hapticFeedback, viewModel, showRecordAudioPermissionPrompt, recordAudioPermissionStatus)
            ),
            enabled = viewModel.isAudioRecordingButtonEnabled,
            painter = LocalThemeTemplate.current.attachmentsTemplate().audioRecordButtonIcon,
            tint = LocalContentColor.current.copy(
                alpha = (if (viewModel.isAudioRecordingButtonEnabled) {
                    1f
                } else {
                    0.3f
                })
            ),
            contentDescription = "Record audio",
            onClick = { }
        )
    }
}
