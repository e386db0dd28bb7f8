/*
 * Turns presses on the record-audio control into two view model calls, one when the press starts
 * and one when it ends, each with its own haptic pattern. Every press marks the control as
 * clicked, but the calls and haptics happen only when recording permission is granted.
 */
package com.altazo.views.ui.chat

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputScope

class RecordAudioTapHandler(
    private val haptics: HapticFeedback,
    private val viewModel: IConversationViewModel,
    private val clickedRecordAudioClip: MutableState<Boolean>,
    private val audioRecordPermissionGranted: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onPress = {
                clickedRecordAudioClip.value = true
                if (audioRecordPermissionGranted.value) {
                    // Notified once on press and again after the press is released
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                    viewModel.onRecordAudioClicked()
                    // Suspends until the finger lifts or the gesture is cancelled; in either case
                    // the second call still runs.
                    tryAwaitRelease()
                    haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    viewModel.onRecordAudioClicked()
                } else {
                    tryAwaitRelease()
                }
            }
        )
    }
}
