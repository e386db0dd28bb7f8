/*
 * Loads a story episode album and the logged-in user's submission for it, turns the saved answers
 * into a list of question and picture-set items, and submits the collected answers. On creation it
 * reads the content and collaborator ids from saved state, then fetches the album, the user's
 * submission album and a locally loaded item, in that order, before calling setContent. setContent
 * parses the album metadata, and setData rebuilds the list and sets the ownership flags and
 * submission mode. submit validates the local item, creates or updates the submission album,
 * notifies the story owner, trims the reminder recipients and navigates back to the episode
 * detail. navigationSettings must be assigned before submit runs.
 */
package com.altazo.views.ui.stories.storysubmissionlist

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.stories.StoryEpisodeDataModel
import com.altazo.app_common.datamodel.stories.StoryItemMetadata
import com.altazo.app_common.datamodel.stories.StoryNotificationType
import com.altazo.app_common.datamodel.stories.orson.OrsonCollaboratorItem
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResultsAndParams
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.views.R
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.stories.di.IStoryStateManager
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Loading-dialog and result/parameter calls such as setLoading and setResult are delegated to the
 * injected implementations, so this class only decides when to call them.
 */
abstract class BaseStorySubmissionListViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val appCommonRepositories: AppCommonRepositories,
    showLoadingDialogImpl: IViewModelShowLoadingDialog,
    setGetResultsAndParamsImpl: IViewModelSetGetResultsAndParams,
    val savedStateHandle: SavedStateHandle,
    val application: Application
): ViewModel(),
    IStorySubmissionListViewModel,
    IStoryStateManager,
    IViewModelSetGetResultsAndParams by setGetResultsAndParamsImpl,
    IViewModelShowLoadingDialog by showLoadingDialogImpl,
    IUsesMasterNavigationSettings,
    IViewModelScope {

    /**
     * Read only inside submit; calling submit before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Both ids fall back to -1 when missing from saved state, and -1 for contentId suppresses all
     * loading in init.
     */
    final override val contentId: Long
    final override val collaboratorId: Long

    /**
     * Holds zero ids until setData replaces it, so validating before content loads checks against
     * an empty template.
     */
    var template: StoryItemMetadata = StoryItemMetadata(0L, 0L)
        private set

    /**
     * Compose state so the UI recomposes when setContent assigns it; it stays null when the
     * fetched album is invalid.
     */
    var interstitialContent: Content? by mutableStateOf(null)

    /**
     * Captured once at construction, so a later change of logged-in user is not reflected in
     * loggedInUserId.
     */
    private val loggedInUserIdState = mutableLongStateOf(loggedInUserProvider.loggedInUser.id)
    /**
     * Assigned only when setContent receives non-null content; getMetadata and the success path of
     * submit read it and throw if it was never assigned.
     */
    private lateinit var metadata: StoryEpisodeDataModel

    /**
     * Result of loadItem; setData prefers it over the server copy, and it is the only item submit
     * validates and sends.
     */
    private var loadedLocalState: OrsonCollaboratorItem? = null
    /**
     * Non-null means submit updates this album instead of creating a new one.
     */
    private var usersSubmission: AlbumFullResponse? = null
    private var initialState: OrsonCollaboratorItem? by mutableStateOf(null)
    /**
     * Snapshot list, cleared and refilled on every setData call.
     */
    override var submissionItems: MutableList<StorySubmissionListItem> = mutableStateListOf()
    private val isLoggedInUserTheContentOwnerState = mutableStateOf(false)
    private val isLoggedInUserTheSubmissionOwnerState = mutableStateOf(false)
    private val submissionModeState = mutableStateOf(IStorySubmissionListViewModel.SubmissionMode.NONE)

    init {
        val contentId = savedStateHandle.get<Long>(
            "content_id"
        )
        this.contentId = contentId ?: -1L
        val collaboratorId = savedStateHandle.get<Long>(
            "collaborator_id"
        )
        this.collaboratorId = collaboratorId ?: -1L
        // Submission and local state are fetched before setContent because setData, reached
        // through setContent, reads both.
        if (this.contentId != -1L) {
            viewModelScope.launch {
                setLoading(true)
                val album = appCommonRepositories.albumRepository.getAlbum(
                    accountId = loggedInUserProvider.loggedInUser.id,
                    albumId = this@BaseStorySubmissionListViewModel.contentId
                )
                // The search runs against the collaborator's account, not the logged-in user's.
                this@BaseStorySubmissionListViewModel.usersSubmission = getUsersSubmission(this@BaseStorySubmissionListViewModel.collaboratorId, this@BaseStorySubmissionListViewModel.contentId)
                loadedLocalState = loadItem(this@BaseStorySubmissionListViewModel.collaboratorId, this@BaseStorySubmissionListViewModel.contentId)
                val content = Content(album)
                // An invalid album leaves interstitialContent null and the item list empty.
                if (content.isValid) {
                    setContent(content = content)
                }
                // Skipped if any call above throws, which leaves the loading dialog showing.
                setLoading(false)
            }
        }
    }

    override val scope: CoroutineScope
        get() = this.viewModelScope

    override val loggedInUserId: Long
        get() = loggedInUserIdState.longValue

    override val isLoggedInUserTheContentOwner: Boolean
        get() = isLoggedInUserTheContentOwnerState.value

    fun setLoggedInUserTheContentOwner(value: Boolean) {
        isLoggedInUserTheContentOwnerState.value = value
    }

    override val isLoggedInUserTheSubmissionOwner: Boolean
        get() = isLoggedInUserTheSubmissionOwnerState.value

    fun setLoggedInUserTheSubmissionOwner(value: Boolean) {
        isLoggedInUserTheSubmissionOwnerState.value = value
    }

    override val submissionMode: IStorySubmissionListViewModel.SubmissionMode
        get() = submissionModeState.value

    fun setSubmissionMode(value: IStorySubmissionListViewModel.SubmissionMode) {
        submissionModeState.value = value
    }

    fun getMetadata(): StoryEpisodeDataModel{
        return metadata
    }

    /**
     * A null argument clears interstitialContent but leaves metadata, template and items as they
     * were; metadata without a template skips setData entirely.
     */
    fun setContent(content: Content?) {
        this.interstitialContent = content
        if (this.interstitialContent != null) {
            this.metadata = StoryEpisodeDataModel(
                appCommonRepositories.gson,
                this.interstitialContent!!.metaData
            )
            this.metadata.template?.let {
                setData(it)
            }
        }
    }

    protected fun setData(metadata: StoryItemMetadata) {
        template  = metadata
        // A local item wins; otherwise the submission's metadata JSON is parsed, and any parse
        // failure or missing metadata yields null, which leaves the list empty.
        initialState = loadedLocalState ?: try {
            usersSubmission?.metaData?.let {
                appCommonRepositories.gson.fromJson(
                    it,
                    OrsonCollaboratorItem::class.java
                )
            }
        } catch (_: Throwable) {
            null
        }
        // Clearing first keeps repeated setData calls from duplicating items.
        submissionItems.clear()
        initialState?.let {
            // The number comes from the answer's index, and answers whose questionId matches no
            // template question are dropped without renumbering, so answers A, B, C with B
            // unmatched produce titles numbered 1 and 3.
            it.answers.forEachIndexed { index, answer ->
                val questionNumber = String.format(
                    application.getString(R.string.format_question_number),
                    (index + 1).toString()
                )
                template.interview?.questions?.firstOrNull { question -> question.questionUuid == answer.questionId }?.let {
                    submissionItems.add(
                        StorySubmissionListItem(
                            collaboratorId = collaboratorId,
                            thumbnail = template.thumbnailPath,
                            title = questionNumber,
                            question = it,
                            answer = answer,
                            pictureSet = null,
                            isComplete = answer.file.isNotBlank()
                        )
                    )
                }
            }
            // All picture sets are folded into one list item rather than one item per set.
            val pictureSets = it.pictures
            pictureSets.let { pics ->
                if(pics!=null && pics.isNotEmpty()) {
                    val thumbnailPath = template.thumbnailPath
                    val title = application.getString(R.string.picture_set)
                    // A picture entry is complete when its set exists in the template, its file
                    // count lies within minCount..maxCount inclusive and no path is blank; with
                    // min 2 and max 4, three files pass and five fail, and an unknown set id marks
                    // the whole item incomplete.
                    val isComplete = pics.all { item ->
                        val pictureSet =
                            template.interview?.pictureSets?.firstOrNull { itemToCheck -> itemToCheck.pictureSetUuid == item.pictureSetId }
                        if (pictureSet != null) {
                            !(item.files.size < pictureSet.minCount || item.files.size > pictureSet.maxCount || !item.files.all { file -> file.isNotBlank() })
                        }
                        else {
                            false
                        }
                    }
                    submissionItems.add(
                        StorySubmissionListItem(
                            collaboratorId = collaboratorId,
                            thumbnail = thumbnailPath,
                            title = title,
                            question = null,
                            answer = null,
                            pictureSet = pictureSets,
                            isComplete = isComplete
                        )
                    )
                }
            }
            // Ownership flags are only refreshed when initialState is non-null; otherwise the
            // previous values stay.
            setLoggedInUserTheContentOwner(interstitialContent?.contentOwner?.id == loggedInUserId)
            setLoggedInUserTheSubmissionOwner(loggedInUserId.toString() == it.thirdPartyUserId)

            // The submission owner always gets SUBMISSION; a content owner who did not submit gets
            // REVIEW; anyone else leaves the mode as it was, NONE by default.
            if (isLoggedInUserTheSubmissionOwner) {
                setSubmissionMode(IStorySubmissionListViewModel.SubmissionMode.SUBMISSION)
            } else if (isLoggedInUserTheContentOwner && !isLoggedInUserTheSubmissionOwner) {
                setSubmissionMode(IStorySubmissionListViewModel.SubmissionMode.REVIEW)
            }
        }
    }

    /**
     * Asks for at most one story-submission album for this content owned by the given account,
     * sorted by title descending, and returns null when the page is missing or empty.
     */
    private suspend fun getUsersSubmission(collaboratorId: Long, contentId: Long): AlbumFullResponse? {
        val submissionPage = appCommonRepositories.albumRepository
            .searchAlbums(
                accountId = collaboratorId,
                albumType = listOf(
                    Type.storySubmission(
                        contentId
                    )
                ),
                sortField = AlbumApiMap.ALBUM_TITLE,
                descending = true,
                start = 0,
                limit = 1,
                filter = listOf(Ownership.MINE)
            )
        return submissionPage?.items?.firstOrNull()
    }

    override fun submit() {
        scope.launch {
            setLoading(true)

            val orsonCollaboratorItem = loadedLocalState
            // A missing local item or failed validation shows an error dialog and ends without any
            // network write.
            if (orsonCollaboratorItem == null || !validate(
                    orsonCollaboratorItem,
                    template
                )
            ) {
                navigationSettings.toAlertDialog(
                    DefaultNavigateToAlertDialogParameters(
                        title = application.getString(R.string.error),
                        message = application.getString(R.string.general_missing_submissions),
                        dismissText = application.getString(R.string.ok),
                    )
                )
                setLoading(false)
            } else {
                val jsonContent = appCommonRepositories.gson.toJson(
                    orsonCollaboratorItem
                )
                val type = Type.storySubmission(
                    contentId
                )
                // The album title falls back to the template's display name when content has not
                // loaded.
                val albumName = interstitialContent?.title ?: template.displayName
                val visibility = Visibility.PUBLIC

                // A new album is titled "<name> - <contentId>", e.g. "Episode - 42", with public
                // read, write and add but not delete; an existing one only has its metadata
                // replaced.
                val answerAlbum = if (usersSubmission == null) {
                    appCommonRepositories.albumRepository
                        .createAlbum(
                            accountId = loggedInUserId,
                            title = "$albumName - $contentId",
                            albumType = type,
                            publicRead = true,
                            publicWrite = true,
                            publicDelete = false,
                            publicAdd = true,
                            visibility = visibility,
                            metaData = jsonContent
                        )
                } else {
                    appCommonRepositories.albumRepository
                        .updateAlbum(
                            accountId = loggedInUserId,
                            albumId = usersSubmission!!.albumId!!,
                            metaData = jsonContent
                        )
                }
                // A null or invalid response shows the server message in the dialog, or an empty
                // string when there is none.
                if (answerAlbum == null || !answerAlbum.isValid) {
                    navigationSettings.toAlertDialog(
                        DefaultNavigateToAlertDialogParameters(
                            title = application.getString(R.string.error),
                            message = application.getString(
                                R.string.unable_to_submit,
                                answerAlbum?.message ?: ""
                            ),
                            dismissText = application.getString(R.string.ok),
                        )
                    )
                } else {
                    sendNotification(loggedInUserId, answerAlbum)
                    updateNotification(loggedInUserId, metadata)
                    // A fixed ten-second wait runs with the loading dialog still shown, before the
                    // refresh flag is set and navigation happens.
                    delay(10000L)
                    setResult("view_should_refresh", true)
                    // Popping the existing episode detail route inclusively leaves a single copy
                    // of it on the back stack.
                    navigationSettings.toDestination(object: IDestinationParameters {
                        override val route: String
                            get() = Screen.StoryEpisodeDetail.createRoute(contentId)

                        override fun navOptions(): NavOptions {
                            val navOptions = NavOptions.Builder()
                                .setPopUpTo(route = Screen.StoryEpisodeDetail.createRoute(contentId), inclusive = true)
                                .build()
                            return navOptions
                        }
                    })
                }

                // Runs after both the success and failure dialogs, but not on the
                // validation-failure path, which clears loading itself.
                setLoading(false)
            }
        }
    }



    /**
     * Passes only when thirdPartyUserId is non-blank, the answer count equals the question count
     * with every answer file non-blank, and, if the template has picture sets, the picture entry
     * count matches and each entry's file count fits its set's range. A template with no interview
     * or no questions leaves questionAnswersOk false, so validation fails.
     */
    private suspend fun validate(
        orsonCollaboratorItem: OrsonCollaboratorItem,
        storyItemMetadata: StoryItemMetadata
    ): Boolean {
        val thirdPartyUserIdIsBlank = orsonCollaboratorItem.thirdPartyUserId.isBlank()
        var questionAnswersOk = false
        storyItemMetadata.interview?.let { interview ->
            interview.questions?.let { questions ->
                questionAnswersOk =
                    orsonCollaboratorItem.answers.size == questions.size &&
                            orsonCollaboratorItem.answers.all { answer ->
                                answer.file.isNotBlank()
                            }
            }
        }
        var pictureSetAnswersOk = true
        storyItemMetadata.interview?.let {
            if (!it.pictureSets.isNullOrEmpty()) {
                pictureSetAnswersOk =
                    orsonCollaboratorItem.pictures?.size == it.pictureSets?.size &&
                            orsonCollaboratorItem.pictures?.all { pictures ->
                                val count = pictures.files.size
                                val minCount =
                                    it.pictureSets?.firstOrNull { matching -> matching.pictureSetUuid == pictures.pictureSetId }
                                // Null pictures, or a picture id with no matching template set,
                                // make the whole check false.
                                minCount != null && count >= minCount.minCount && count <= minCount.maxCount
                            } == true
            }
        }
        return !thirdPartyUserIdIsBlank && questionAnswersOk && pictureSetAnswersOk
    }

    /**
     * Notifies the owner of the submission album, with a deep link to that album's id; a blank
     * user name or album title falls back to fixed wording.
     */
    private suspend fun sendNotification(loggedInUserId: Long, storyAlbum: AlbumResponse) {
        val loggedInUser = loggedInUserProvider.loggedInUser ?: return
        val deepLinkUrl = "surl://story/${storyAlbum.albumId}"

        val toAccountIds = listOf(storyAlbum.ownerId)
        val message = run {
            val by = loggedInUser.fullname().ifBlank { "A User" }
            val subject = storyAlbum.title!!.ifBlank { "A Story" }
            val message = application.getString(R.string.story_user_has_completed_submission_format, by, subject)
            message
        }
        appCommonRepositories.notificationRepository.sendNotification(
            accountId = loggedInUserId,
            receiverAccountIds = toAccountIds,
            customMessage = message,
            deepLinkURI = deepLinkUrl
        )
    }

    /**
     * Removes the logged-in user from the recipients of the episode's collaborator finish
     * reminder, so it stops going to someone who has submitted. It returns quietly when the
     * metadata has no such reminder or the scheduled notification cannot be fetched.
     */
    private suspend fun updateNotification(loggedInUserId: Long, model: StoryEpisodeDataModel) {
        val reminderNotification = model.notifications?.items
            ?.firstOrNull { item ->
                item.type == StoryNotificationType.collaboratorReminderToFinish
            } ?: return
        val scheduledNotification = appCommonRepositories.notificationRepository
            .getScheduledNotification(loggedInUserId, reminderNotification.id)
        val existing = scheduledNotification?.item ?: return
        var receivers = existing.connectionAccountIds
        // A null recipient list leaves the scheduled notification untouched.
        if (receivers != null) {
            receivers = receivers
                .filter { it != loggedInUserId }
            // The update is made under the notification owner's account id, with recipients sent
            // as a comma-joined id list.
            val updatedScheduledNotification = appCommonRepositories.notificationRepository
                .updateScheduledNotification(
                    accountId = existing.owner.accountId!!,
                    scheduledNotificationId = reminderNotification.id,
                    connectionAccountIds = receivers.joinToString(",")
                )
            // The remaining recipients are only logged; a failed update is not reported to the
            // user.
            if (updatedScheduledNotification != null && updatedScheduledNotification.isValid) {
                val items = updatedScheduledNotification.item!!
                val currentReceivers = items.connectionAccountIds.joinToString(",")
                LogCat.d("UpdateNotification", "Receivers = $currentReceivers")
            }
        }
    }
}
