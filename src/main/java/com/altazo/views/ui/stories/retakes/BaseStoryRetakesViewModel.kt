/*
 * Loads one story album from the content id in saved state and finds the interview question that
 * matches the question uuid. It then picks up any takes that another screen left in the temporary
 * store under that question's key. The user picks one take, and save uploads it as media for the
 * collaborator, records it as the answer, reloads the item and passes the next task to
 * onHandleNextTask. setRetakesListForNavigation writes the takes back under the same key before
 * the app navigates away. The fields are Compose states, so the UI redraws when they change.
 */
package com.altazo.views.ui.stories.retakes

import android.app.Application
import android.net.Uri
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
import com.altazo.app_common.datamodel.stories.orson.OrsonAnswerItem
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.utility.TemporaryDataStore
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResultsAndParams
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.R
import com.altazo.views.ui.stories.di.IStoryStateManager
import com.altazo.views.ui.stories.recording.IStoryRecordingViewModel
import com.altazo.views.ui.stories.util.StoryHelp
import com.altazo.views.ui.stories.viewmodel.interfaces.IStoryQuestionProvider
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the loading, selection and saving state for one question's retake picker. The
 * loading-dialog and results-and-params interfaces are forwarded to the injected objects.
 */
abstract class BaseStoryRetakesViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val appCommonRepositories: AppCommonRepositories,
    setGetResultsAndParams: IViewModelSetGetResultsAndParams,
    showLoadingDialog: IViewModelShowLoadingDialog,
    val savedStateHandle: SavedStateHandle,
    val application: Application
) : ViewModel(),
    IStoryRetakesViewModel,
    IStoryQuestionProvider,
    IStoryStateManager,
    IUsesMasterNavigationSettings,
    IViewModelShowLoadingDialog by showLoadingDialog,
    IViewModelSetGetResultsAndParams by setGetResultsAndParams,
    IViewModelScope,
    IViewModelHasBeenLoadedOnce {

    // ============================================================================================
    // Interview and Question

    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    // a state, so the grid shows the takes handed over after it first drew
    override var retakesList: List<Uri> by mutableStateOf(listOf())
    /**
     * save does nothing while no take is selected.
     */
    override var selected: Uri? by mutableStateOf(null)
    override var previewUri: Uri? by mutableStateOf(null)

    override var interstitialContent: Content? by mutableStateOf(null)
    override var question: StoryQuestionItem? by mutableStateOf(null)
    /**
     * Stays as empty metadata until setData runs, and getNextTask receives whatever value it holds
     * when a save finishes.
     */
    var template = StoryItemMetadata(0L, 0L)
        private set
    /**
     * -1 means no content id, so init skips loading and hasBeenLoadedOnce stays false.
     */
    val contentId: Long = savedStateHandle["content_id"] ?: -1L
    val questionUuid: String = savedStateHandle["question_uuid"] ?: ""
    /**
     * Falls back to the logged-in user, so uploads and answers can go under another account while
     * the album is still loaded for the logged-in user.
     */
    val collaboratorId: Long = savedStateHandle["collaborator_id"]
        ?: loggedInUserProvider.loggedInUser.id

    override val scope: CoroutineScope
        get() = viewModelScope

    init {
        if (contentId != -1L) {
            // Runs once per ViewModel. The loading flag is cleared and hasBeenLoadedOnce is set
            // whether or not the album gave valid content.
            viewModelScope.launch {
                setLoading(true)

                val album = appCommonRepositories.albumRepository.getAlbum(
                    accountId = loggedInUserProvider.loggedInUser.id,
                    albumId = contentId
                )

                val content = Content(album)

                if (content.isValid) {
                    setContent(content)
                }

                setLoading(false)
                hasBeenLoadedOnce = true
            }
        }
    }

    /**
     * Stores the content even when it is null. question and the retakes change only when the
     * metadata parses into an episode that has a template.
     */
    override fun setContent(content: Content?) {
        interstitialContent = content
        content?.let { c ->
            val template = StoryEpisodeDataModel(appCommonRepositories.gson, c.metaData).template
            template?.let { setData(it) }
        }
    }

    override lateinit var navigationSettings: MasterNavigationSettings
    var onHandleNextTask: (suspend (IStoryStateManager.NextTask) -> Unit)? = null
    /**
     * If no callback has been set, the task is dropped. The call runs in its own coroutine, so the
     * caller does not wait for it.
     */
    private fun handleNextTask(nextTask: IStoryStateManager.NextTask) {
        onHandleNextTask?.let { call ->
            scope.launch {
                call.invoke(nextTask)
            }
        }
    }

    protected fun setData(metadata: StoryItemMetadata) {
        this.template = metadata
        // Null when the metadata has no interview or no question has this uuid. In that case no
        // takes are read.
        question =
            metadata.interview?.questions?.find { it.questionUuid == questionUuid }

        question?.let {
            TemporaryDataStore.getObjectAs<List<Uri>?>(
                IStoryRecordingViewModel.createQuestionRetakesListParam(
                    questionUuid
                )
            )?.let {
                // The stored list is copied into a mutable list before it is handed on.
                setNewRetakesList(it.toMutableList())
                // Releasing the key keeps a later setData from loading the same list again.
                TemporaryDataStore.releaseObject(
                    IStoryRecordingViewModel.createQuestionRetakesListParam(
                        questionUuid
                    )
                )
            }
        }
    }

    // ============================================================================================
    // Saving the selected media

    fun save() {
        validateUserMadeSelection(selected) {
            update()
        }
    }

    /**
     * Runs the function only when the uri is non-null.
     */
    private fun validateUserMadeSelection(uri: Uri?, function: () -> Unit) {
        uri?.let { function.invoke() }
    }

    private fun update() {
        // update reads selected again, so it uses the take chosen at the moment save is called.
        selected?.let {
            viewModelScope.launch {
                setLoading(true)

                val response =
                    appCommonRepositories.assetRepository.createMediaFromLocalFile(
                        accountId = collaboratorId,
                        // the repository reads a file path; the recorder's take is a file:// URI
                        uri = it.path ?: it.toString()
                    )

                // A null or invalid response shows the error dialog instead. It uses the response
                // message when there is one, otherwise a fixed text. navigationSettings must be
                // set by then because it is lateinit.
                if (response != null && response.isValid) {
                    // set the new video as our answer
                    StoryHelp.saveVideo(
                        accountId = collaboratorId,
                        albumId = contentId,
                        submission = OrsonAnswerItem(questionId = questionUuid, file = response.fullURL)
                    )

                    // The loading flag is cleared before the reload, so loadItem runs without the
                    // loading dialog.
                    setLoading(false)

                    // refresh story and determine next step
                    val updatedItem =
                        loadItem(
                            accountId = loggedInUserProvider.loggedInUser.id,
                            id = contentId
                        )
                    // The next step is chosen from the current template, the collaborator and the
                    // refreshed item.
                    handleNextTask(getNextTask(template, collaboratorId, updatedItem))

                } else {
                    navigationSettings.toAlertDialog.invoke(
                        DefaultNavigateToAlertDialogParameters(
                            title = application.getString(R.string.error),
                            message = response?.message ?: "We were unable to save your video"
                        )
                    )

                    setLoading(false)
                }
            }
        }
    }

    override fun setRetakesListForNavigation() {
        // Stores a copy of the current takes under the question's key, which setData reads and
        // releases on the next load.
        TemporaryDataStore.addObject(key = IStoryRecordingViewModel.createQuestionRetakesListParam(questionUuid), item = retakesList.toList())
    }
}
