/*
 * Drives the recording screen for one interview question of a story episode: it reads a content id
 * and a question uuid from the saved state, loads that album for the logged-in user, parses its
 * metadata and picks the matching question. The question's answer limit sets up the countdown
 * timer, whose ticks update the shown remaining time and whose finish stops the current recording
 * through tick(). recordingStarted begins a take and stopRecording ends it, and each finished
 * take's Uri is added to recordingTakes and mirrored in TemporaryDataStore under a per-question
 * key, from which setData restores the takes when the question is loaded again. Compose state
 * fields expose the question, its text, the time left and the load status to the UI.
 */
package com.altazo.views.ui.stories.recording

import android.app.Application
import android.net.Uri
import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.stories.StoryEpisodeDataModel
import com.altazo.app_common.datamodel.stories.StoryItemMetadata
import com.altazo.app_common.datamodel.stories.StoryQuestionItem
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.utility.TemporaryDataStore
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResultsAndParams
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelTimer
import com.altazo.common.utility.convertToTime
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Subclasses supply the rest of IStoryRecordingViewModel, while the loading dialog and result and
 * param handling are delegated to the injected objects.
 */
abstract class BaseStoryRecordingViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val appCommonRepositories: AppCommonRepositories,
    showLoadingDialog: IViewModelShowLoadingDialog,
    setGetResultsAndParams: IViewModelSetGetResultsAndParams,
    val savedStateHandle: SavedStateHandle,
    val application: Application,
) : ViewModel(), IStoryRecordingViewModel,
    IUsesMasterNavigationSettings,
    IViewModelTimer,
    IViewModelShowLoadingDialog by showLoadingDialog,
    IViewModelSetGetResultsAndParams by setGetResultsAndParams,
    IViewModelScope
{
    override val scope: CoroutineScope get() = viewModelScope

    private var interstitialContentBacking: Content? = null
    final override val interstitialContent: Content? get() = interstitialContentBacking

    override lateinit var navigationSettings: MasterNavigationSettings

    // Keeps the content even when it is null, but only non-null content has its metaData parsed
    // with the shared Gson, and only a parsed template reaches setData, so otherwise the question
    // and timer stay as they were.
    override fun setContent(content: Content?) {
        interstitialContentBacking = content
        if (content != null) {
            val dataModel = StoryEpisodeDataModel(
                gson = appCommonRepositories.gson,
                jsonString = content.metaData,
            )
            dataModel.template?.let {
                setData(it)
            }
        }
    }

    var recording: IPersistentRecording? = null
        private set

    override var question: StoryQuestionItem? by mutableStateOf(null)
    override var timeRemaining: String by mutableStateOf("00:00")
    override var questionText: String by mutableStateOf("")

    override var userHasCameraPermission: Boolean by mutableStateOf(false)
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    override val recordingTakes: MutableList<Uri> = mutableListOf()

    // Stores the handle so stopRecording can end it, and starts the countdown for this take.
    override fun recordingStarted(recording: IPersistentRecording) {
        this.recording = recording
        timer.start()
    }

    // Cancels the countdown first, then stops and drops the recording; a second call finds
    // recording null and only cancels the timer again.
    override fun stopRecording() {
        timer.cancel()
        recording?.stop()
        recording = null
    }

    // Stores a copy of the whole list under this question's key, so returning to the screen can
    // restore every take in order.
    override fun setRecordingResultUri(uri: Uri) {
        recordingTakes.add(uri)

        TemporaryDataStore.addObject(
            IStoryRecordingViewModel.createQuestionRetakesListParam(questionUuid),
            recordingTakes.toList()
        )
    }

    protected fun setData(metadata: StoryItemMetadata) {
        // With no matching uuid, including the empty default, question is null, the text is empty
        // and the rest of setData is skipped.
        question = metadata.interview?.questions?.firstOrNull { it.questionUuid == questionUuid }
        questionText = question?.displayText ?: ""

        question?.let { question ->
            val answerLimitSeconds = question.answerLimitSeconds
            val retakesParamName = IStoryRecordingViewModel.createQuestionRetakesListParam(questionUuid)

            // Restore takes that were kept while the user was away from this screen
            val initialRetakes = TemporaryDataStore.getObjectAs<List<Uri>>(retakesParamName)

            // Restored takes replace any already in the list, and the stored entry is then
            // released so it is read only once.
            if (initialRetakes != null) {
                recordingTakes.clear()
                recordingTakes.addAll(initialRetakes.toMutableList())

                TemporaryDataStore.releaseObject(
                    retakesParamName
                )
            }

            timeRemaining = convertToTime(this.question?.answerLimitSeconds?.toLong()) ?: "00:00"

            // For example, a 90 second limit gives a 90000 ms countdown ticking every 100 ms, and
            // a tick at 61500 ms left floors to 61 seconds for convertToTime.
            timer = object : CountDownTimer(answerLimitSeconds * 1000L, timerIntervalMillis) {
                override fun onTick(millisUntilFinished: Long) {
                    timeRemaining = convertToTime(millisUntilFinished.floorDiv(1000L))
                }

                // When time runs out the recording is stopped through tick(); the countdown starts
                // again only with the next recording.
                override fun onFinish() {
                    tick()
                }
            }
        }
    }

    override fun tick() {
        stopRecording()
    }

    // Cancelling here keeps the countdown from calling back into a cleared ViewModel.
    override fun onCleared() {
        timer.cancel()
        super.onCleared()
    }

    // Without a content_id the value is -1, which skips the album load in init.
    private val contentId: Long = savedStateHandle.get<Long>("content_id") ?: -1L
    private val questionUuid: String = savedStateHandle.get<String>("question_uuid") ?: ""

    init {
        if (contentId != -1L) {
            viewModelScope.launch {
                setLoading(true)
                val response = appCommonRepositories
                    .albumRepository
                    .getAlbum(
                        accountId = loggedInUserProvider.loggedInUser.id,
                        albumId = contentId,
                    )

                val content = Content(response)

                // Invalid content is not applied, but loading still ends and hasBeenLoadedOnce is
                // still set.
                if (content.isValid()) {
                    setContent(content)
                }

                setLoading(false)
                hasBeenLoadedOnce = true
            }
        }
    }

    override var timerIntervalMillis: Long = 100
    override var autoReset: Boolean = true

    // Placeholder until the question's answer limit is known
    override var timer: CountDownTimer = object : CountDownTimer(timerIntervalMillis, timerIntervalMillis) {
        override fun onTick(millisUntilFinished: Long) {
            timeRemaining = convertToTime(millisUntilFinished)
        }

        // Ending this timer stops any current recording through tick() before startTimer runs.
        override fun onFinish() {
            tick()
            startTimer()
        }
    }
}
