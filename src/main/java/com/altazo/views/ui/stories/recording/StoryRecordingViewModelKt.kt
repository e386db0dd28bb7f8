/*
 * Supplies a fixed IStoryRecordingViewModel for previews. It grants camera permission, has no
 * question or interstitial content, and returns a constant question text, "1:00" remaining and no
 * takes, so the view can be drawn without data.
 */
@file:JvmName("StoryRecordingViewModelKt")

package com.altazo.views.ui.stories.recording

import android.net.Uri

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.stories.StoryQuestionItem
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * This is a placeholder view model that is used for previews.
 * It is used to show the story recording view in the preview.
 */
internal val PlaceholderStoryRecordingViewModel: IStoryRecordingViewModel = object : IStoryRecordingViewModel {

    // Nothing in this object assigns this property, so reading it before some caller sets it
    // throws.
    override lateinit var navigationSettings: MasterNavigationSettings

    override var userHasCameraPermission: Boolean = true
    override val question: StoryQuestionItem?
        get() = null
    override val questionText: String
        get() = "What to you, is our biggest superpower as a couple?"
    override val interstitialContent: Content?
        get() = null

    override fun setContent(content: Content?) {
        TODO("Not yet implemented")
    }

    override fun recordingStarted(recording: IPersistentRecording) {
        TODO("Not yet implemented")
    }

    override val timeRemaining: String
        get() = "1:00"
    // An empty list, so the preview shows the state with no recorded takes.
    override val recordingTakes: List<Uri>
        get() = listOf()

    override fun stopRecording() {
        TODO("Not yet implemented")
    }

    override fun setRecordingResultUri(uri: Uri) {
        TODO("Not yet implemented")
    }

    // Always reports true and ignores writes, so the model is treated as already loaded.
    override var hasBeenLoadedOnce: Boolean
        get() = true
        set(value) {}

}
