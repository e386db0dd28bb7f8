/*
 * Loads a story album and the story-submission albums attached to it, turns those submissions into
 * a selectable list, and sends the selected ones for review. Construction reads the album id from
 * saved state and starts getData at once. getData stores the album's parsed episode metadata, then
 * pages through every submission with getAllSubmissions and rebuilds the observable submissions
 * list. publish later reads that same metadata state for the collaborator limits, template and
 * personalized text it passes to submitStoryForReview, and reports each outcome through
 * navigationSettings.
 */
package com.altazo.views.ui.stories.storysubmissionpicker

import android.app.Application

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.stories.StoryEpisodeDataModel
import com.altazo.app_common.datamodel.stories.orson.OrsonCollaboratorItem
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResultsAndParams
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AlbumFullSearchResponse
import com.altazo.views.R
import com.altazo.views.ui.stories.viewmodel.interfaces.ICanSubmitStoryForReview
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Abstract base for the picker screen. The loading-dialog and result/parameter interfaces are
 * delegated with `by` to the injected implementations, so their calls are forwarded to those
 * objects rather than implemented here.
 */
abstract class BaseStorySubmissionPickerViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val appCommonRepositories: AppCommonRepositories,
    showLoadingDialogImpl: IViewModelShowLoadingDialog,
    setGetResultsAndParamsImpl: IViewModelSetGetResultsAndParams,
    val savedStateHandle: SavedStateHandle,
    val application: Application
) : ViewModel(),
    IStorySubmissionPickerViewModel,
    ICanSubmitStoryForReview,
    IViewModelShowLoadingDialog by showLoadingDialogImpl,
    IViewModelSetGetResultsAndParams by setGetResultsAndParamsImpl,
    IUsesMasterNavigationSettings,
    IViewModelScope {

    /**
     * Must be assigned before publish runs, because every path through publish shows a dialog
     * through it. getData never reads it, so loading at construction time does not need it.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * A Compose snapshot list, so UI reading it is refreshed when getData clears and refills it;
     * publish reads each item's isSelected flag from here.
     */
    override val submissions: MutableList<StorySubmissionPickerListItem> =
        mutableStateListOf()

    /**
     * -1L marks a missing "content_id" key, which makes getData return without loading anything.
     */
    override val contentId: Long = savedStateHandle.get<Long>("content_id") ?: -1L

    /**
     * Starts with every field null, so until valid metadata loads the template is null and publish
     * falls back to its default limits and then to its error dialog.
     */
    private val metaDataState = mutableStateOf(
        value = StoryEpisodeDataModel(null, null, null, null, null, null)
    )

    private fun setMetadata(newMetadata: StoryEpisodeDataModel) {
        metaDataState.value = newMetadata
    }

    fun getMetadata(): StoryEpisodeDataModel {
        return metaDataState.value
    }

    fun setFromMetadata(newMetadata: StoryEpisodeDataModel) {
        setMetadata(newMetadata.copy())
    }

    /**
     * Runs during construction; contentId, submissions and metaDataState are declared above this
     * block, so they are already initialized when getData uses them.
     */
    init {
        getData()
    }

    fun getData() {
        if (contentId == -1L) {
            return
        }

        scope.launch {
            setLoading(true)

            // The repository response is wrapped in Content so that its validity and metadata can
            // be read below.
            val originalContent = Content(
                appCommonRepositories.albumRepository.getAlbum(
                    accountId = loggedInUserProvider.getLoggedInUser().id,
                    albumId = contentId
                )
            )

            // On invalid content, loading is cleared and the existing metadata and submissions
            // list are left unchanged.
            if (!originalContent.isValid()) {
                LogCat.d(TAG, "The content was not valid...")
                setLoading(false)
                return@launch
            }

            val episodeDataModel = StoryEpisodeDataModel(
                appCommonRepositories.gson,
                originalContent.metaData
            )
            // Only valid metadata replaces the state; otherwise the earlier value stays, but
            // submissions are still loaded.
            if (episodeDataModel.isValid) {
                setFromMetadata(episodeDataModel)
            }

            val submissionsResponse =
                getAllSubmissions(contentId)

            // Cleared only after the fetch returns and before refilling, so calling getData again
            // replaces entries instead of duplicating them.
            submissions.clear()

            // A null response or null item list leaves the list empty.
            submissionsResponse?.getItems()?.forEach { content ->
                // Entries whose metadata cannot be parsed are skipped
                val collaboratorItem: OrsonCollaboratorItem? = try {
                    appCommonRepositories.gson.fromJson(
                        content.getMetaData(),
                        OrsonCollaboratorItem::class.java
                    )
                } catch (e: Throwable) {
                    null
                }

                // Gson returns null for null JSON input, and such entries are skipped here as well
                // as failed parses; submissionId is the submission album's own id.
                collaboratorItem?.let {
                    submissions.add(
                        StorySubmissionPickerListItem(
                            submission = collaboratorItem,
                            collaborator = User.from(
                                account = content.getOwner()
                            ),
                            submissionId = content.getAlbumId()
                        )
                    )
                }
            }

            setLoading(false)
        }
    }

    /**
     * Pages through all submission albums of albumId, 100 per request, advancing the start offset
     * by each page's count. For example, 230 submissions give requests at start 0, 100 and 200
     * with counts 100, 100 and 30, and the last page reports no more results.
     */
    suspend fun getAllSubmissions(albumId: Long): AlbumFullSearchResponse? {
        var albums: MutableList<AlbumFullResponse> = mutableListOf()
        var numAlbumsResult = 0
        var currentPage: AlbumFullSearchResponse? = AlbumFullSearchResponse()
        val albumsPerPage = 100

        while(true) {
            val nextAlbumsResponse =
                appCommonRepositories.albumRepository.searchAlbums(
                    accountId = loggedInUserProvider.getLoggedInUser().id,
                    albumType = listOf(Type.storySubmission(albumId)),
                    sortField = AlbumApiMap.ALBUM_TITLE,
                    descending = true,
                    limit = albumsPerPage,
                    start = numAlbumsResult
                )

            // Keeps the latest page so its validity, error code and message can be copied into the
            // merged result.
            currentPage = nextAlbumsResponse

            nextAlbumsResponse?.let { nextPage ->
                numAlbumsResult += nextPage.getCount()

                nextPage.getItems()?.let { nextPageItems ->
                    albums.addAll(nextPageItems)
                }
            }

            // A null response also ends the loop, since the comparison is then not true.
            if (nextAlbumsResponse?.hasMoreResults() != true) {
                break
            }
        }

        // Builds one merged response: items and counts cover every page, while the valid flag,
        // error code and message come only from the last page. A null last page marks the result
        // invalid even if earlier items were collected; getData reads only the items.
        return AlbumFullSearchResponse().apply {
            setValid(currentPage?.isValid() ?: false)
            setErrorCode(currentPage?.getErrorCode())
            setMessage(currentPage?.getMessage())
            setItems(albums.toList())
            setCount(albums.count())
            setCountTotal(albums.count().toLong())
            setFirstAlbumId(albums.firstOrNull()?.getAlbumId())
            setLastAlbumId(albums.lastOrNull()?.getAlbumId())
            setHasMoreResults(false)
        }
    }

    /**
     * Backed by viewModelScope, so coroutines launched from getData and publish are cancelled when
     * the view model is cleared.
     */
    override val scope: CoroutineScope
        get() = this.viewModelScope

    override fun publish() {
        scope.launch {
            val submissionsToUse: List<OrsonCollaboratorItem> =
                submissions
                    .filter { it.isSelected }
                    .map {
                        it.submission
                    }

            // Without a template the limits default to 1 and Integer.MAX_VALUE. With a template
            // minimum of 2 and one selection, the dialog reads "minimum submission count of 2
            // users".
            val minNumberOfSubmissions: Int =
                metaDataState.value.template?.minCollaborators ?: 1
            val maxNumberOfSubmissions: Int =
                metaDataState.value.template?.maxCollaborators ?: Integer.MAX_VALUE

            if (submissionsToUse.size < minNumberOfSubmissions) {
                navigationSettings.toAlertDialog(
                    DefaultNavigateToAlertDialogParameters(
                        confirmText = application.getString(
                            R.string.ok
                        ),
                        message = "There is a minimum submission count of $minNumberOfSubmissions user${if (minNumberOfSubmissions == 1) "" else "s"}. Please try again."
                    )
                )
                return@launch
            }

            if (submissionsToUse.size > maxNumberOfSubmissions) {
                navigationSettings.toAlertDialog(
                    DefaultNavigateToAlertDialogParameters(
                        confirmText = application.getString(
                            R.string.ok
                        ),
                        message = "There is a maximum submission count of $maxNumberOfSubmissions user${if (maxNumberOfSubmissions == 1) "" else "s"}. Please try again."
                    )
                )
                return@launch
            }

            // Reached only once the count checks pass; a missing template still stops publishing,
            // with a generic error dialog.
            val template = metaDataState.value.template ?: run {
                navigationSettings.toAlertDialog(
                    DefaultNavigateToAlertDialogParameters(
                        title = application.getString(R.string.error),
                        message = application.getString(R.string.unexpected_error_occurred),
                        confirmText = application.getString(R.string.ok)
                    )
                )
                return@launch
            }

            // Loading is shown only after every check passes, so the early returns above need no
            // matching setLoading(false).
            setLoading(true)

            // The template was read above; with no template an error dialog is shown and nothing
            // is submitted.
            submitStoryForReview(
                appCommonRepositories,
                loggedInUserProvider.getLoggedInUser().id,
                contentId,
                template,
                submissionsToUse,
                metaDataState.value.personalizedText!!
            ).also { wrappedPublishedResponse ->
                if (wrappedPublishedResponse?.isValid() == true) {
                    // The success dialog carries a result key that the caller can match.
                    navigationSettings.toAlertDialog(
                        DefaultNavigateToAlertDialogParameters(
                            title = application.getString(R.string.story_uploaded_title),
                            message = application.getString(
                                R.string.story_uploaded_message),
                            confirmText = application.getString(R.string.ok),
                            resultKey = "STORY_SUBMITTED_TO_ORSON_SUCCESSFULLY"
                        )
                    )
                } else {
                    // The server message is appended straight after the generic text with no
                    // separator, and nothing is appended when it is null.
                    navigationSettings.toAlertDialog(
                        DefaultNavigateToAlertDialogParameters(
                            title = application.getString(R.string.error),
                            message = application.getString(R.string.unexpected_error_occurred) +
                                    wrappedPublishedResponse?.getMessage().orEmpty(),
                            confirmText = application.getString(R.string.ok)
                        )
                    )
                }

                // Reached after either dialog, so loading is cleared on success and on failure.
                setLoading(false)
            }
        }
    }

    companion object {
        /**
         * Tag for the LogCat message written when the loaded content is invalid.
         */
        private const val TAG = "BaseStorySubmissionPickerViewModel"
    }
}
