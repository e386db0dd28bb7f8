/*
 * Backs the story interstitial screen for one interview question. It reads a content id and a
 * question uuid from saved state, loads the matching album for the logged-in user in
 * viewModelScope, and wraps it as Content. Valid content is stored, and its metadata is parsed
 * into a story template. The question, its position and the total count are taken from that
 * template and exposed as Compose state. Loading and result handling are delegated to default
 * implementations, and permission denial shows an alert through navigationSettings, which must be
 * assigned first.
 */
package com.altazo.views.ui.stories.interstitials

import android.app.Application

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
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
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsAndParamsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResultsAndParams
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.R
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
open class StoryInterstitialViewModel @Inject constructor(
    val appCommonRepositories: AppCommonRepositories,
    val loggedInUserProvider: ILoggedInUserProvider,
    savedStateHandle: SavedStateHandle,
    override val application: Application
) : ViewModel(),
    IStoryInterstitialViewModel,
    IViewModelSetGetResultsAndParams by DefaultSetGetResultsAndParamsViewModel(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IUsesMasterNavigationSettings {

    /**
     * Only setContent changes this value; it stays null until valid content arrives.
     */
    final override var interstitialContent: Content? = null
        private set

    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Starts false and is never changed in this class; callers must enable it.
     */
    override var nextButtonEnabled: Boolean by mutableStateOf(false)

    override var questionNumber: Int by mutableIntStateOf(0)
    override var questionCount: Int by mutableIntStateOf(0)

    override var question: StoryQuestionItem?  by mutableStateOf(null)

    /**
     * Reads -1 when the argument is absent, and init then skips loading entirely.
     */
    private val contentId: Long = savedStateHandle["content_id"] ?: -1L
    private val questionUuid: String = savedStateHandle["question_uuid"] ?: ""

    /**
     * The loading flag is cleared after the load whether or not the content turns out to be valid.
     */
    init {
        if(contentId != -1L) {
            viewModelScope.launch {
                setLoading(true)
                val content = Content(
                    appCommonRepositories.albumRepository.getAlbum(
                        accountId = loggedInUserProvider.loggedInUser.id,
                        albumId = contentId
                    )
                )
                // Invalid content is dropped, so interstitialContent stays null and the question
                // fields keep their defaults.
                if(content.isValid) {
                    setContent(content)
                }
                setLoading(false)
            }
        }
    }

    /**
     * Null content, or metadata without a template, clears interstitialContent but leaves the
     * question fields at their previous values.
     */
    fun setContent(content: Content?) {
        interstitialContent = content
        this.interstitialContent?.let { nonNullItineraryItem ->
            StoryEpisodeDataModel(
                gson = appCommonRepositories.gson,
                jsonString = nonNullItineraryItem.metaData
            ).let { dataModel ->
                dataModel.template?.let {
                    setData(it)
                }
            }
        }
    }

    /**
     * A missing interview gives a null question, a position of 0 and a count of 0.
     */
    private fun setData(template: StoryItemMetadata) {
        question = template.interview?.questions?.find {
            it.questionUuid == questionUuid
        }
        // 1-based position among the questions ordered by orderNumber, 0 when not found
        questionNumber = (template.interview?.questions?.sortedBy {
            it.orderNumber
        }?.indexOfFirst {
            it.questionUuid == questionUuid
        } ?: -1) + 1
        questionCount = template.interview?.questions?.size ?: 0
    }

    /**
     * navigationSettings is lateinit; calling this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override fun onCameraOrDiskPermissionDenied() {
        navigationSettings.toAlertDialog(
            DefaultNavigateToAlertDialogParameters(
                title = application.getString(R.string.error),
                message = application.getString(R.string.record_video_permission_denied_msg),
                confirmText = application.getString(R.string.ok),
            )
        )
    }
}
