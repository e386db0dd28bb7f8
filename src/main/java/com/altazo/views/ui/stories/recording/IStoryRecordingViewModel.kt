/*
 * Defines what the story recording screen needs from its view model: the question and its text,
 * camera permission, a countdown text, the recorded takes, and calls for starting, stopping and
 * storing a recording's result.
 */
package com.altazo.views.ui.stories.recording

import android.net.Uri

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.views.ui.stories.viewmodel.interfaces.IStoryQuestionProvider
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

interface IStoryRecordingViewModel :
    IUsesMasterNavigationSettings,
    IViewModelHasBeenLoadedOnce,
    IStoryQuestionProvider
{

    var userHasCameraPermission: Boolean

    val questionText: String

    fun recordingStarted(recording: IPersistentRecording)

    val timeRemaining: String
    val recordingTakes: List<Uri>
    fun stopRecording()

    fun setRecordingResultUri(uri: Uri)

    companion object {
        const val RETAKES_LIST_PARAM = "retakes_list"

        // Appends the question id to the base key, so "q1" gives "retakes_list_q1" and each
        // question gets its own retakes key.
        fun createQuestionRetakesListParam(questionUuid: String) = "${RETAKES_LIST_PARAM}_$questionUuid"
    }

}
