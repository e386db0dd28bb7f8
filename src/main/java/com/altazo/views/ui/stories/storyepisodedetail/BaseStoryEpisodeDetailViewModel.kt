/*
 * Backs a story-episode detail screen: on construction it launches a load on viewModelScope that
 * reads stored settings, fetches the episode album for the saved-state album id, parses its story
 * metadata, and fills Compose state for title, deadline, cover, collaborators and submissions.
 * Submissions are gathered page by page, matched to the owner and each collaborator by owner id,
 * and counted; when the owner and every member have submitted, the showrunner's
 * missing-submissions notification is deleted. submitForReview either publishes the single
 * existing submission or opens a picker, and both need navigationSettings assigned first. Deleting
 * and next-task handling only run callbacks the host assigns.
 */
package com.altazo.views.ui.stories.storyepisodedetail

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.protoc_model.Settings
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.datamodel.stories.StoryEpisodeDataModel
import com.altazo.app_common.datamodel.stories.StoryInterviewItem
import com.altazo.app_common.datamodel.stories.StoryNotificationType
import com.altazo.app_common.datamodel.stories.orson.OrsonCollaboratorItem
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.di.user.interfaces.IUsesLoggedInUserProvider
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResultsAndParams
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AlbumFullSearchResponse
import com.altazo.views.R
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.stories.di.IStoryStateManager
import com.altazo.views.ui.stories.management.interfaces.general.IHasCollaborators
import com.altazo.views.ui.stories.util.StoryHelp
import com.altazo.views.ui.stories.viewmodel.interfaces.ICanSubmitStoryForReview
import com.altazo.views.ui.view_model.interfaces.IUsesAppCommonRepositories
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Loading-dialog, result/parameter, refresh and story-state members are forwarded by Kotlin
 * delegation to the constructor arguments, so setLoading and isRefreshing used below live in those
 * objects rather than in this class.
 */
abstract class BaseStoryEpisodeDetailViewModel(
    override val appCommonRepositories: AppCommonRepositories,
    showLoadingDialog: IViewModelShowLoadingDialog,
    setGetResultsAndParamsViewModel: IViewModelSetGetResultsAndParams,
    refreshableImpl: IViewModelRefreshable,
    override val loggedInUserProvider: ILoggedInUserProvider,
    storyStateManager: IStoryStateManager,
    savedStateHandle: SavedStateHandle,
    val application: Application,
) : IStoryEpisodeDetailViewModel,
    ICanSubmitStoryForReview,
    IUsesAppCommonRepositories,
    IUsesLoggedInUserProvider,
    IViewModelShowLoadingDialog by showLoadingDialog,
    IViewModelSetGetResultsAndParams by setGetResultsAndParamsViewModel,
    IViewModelRefreshable by refreshableImpl,
    IStoryStateManager by storyStateManager,
    IViewModelScope,
    ViewModel(),
    IHasCollaborators,
    IUsesMasterNavigationSettings {

    companion object {
        private const val TAG = "StoryEpisodeDetailViewModel"
    }

    /**
     * Must be assigned before submitForReview is called, because both the picker navigation and
     * the dialogs in selfPublish read it; the initial load does not touch it.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Both callbacks are set by the host; while either is null the matching deleteStory or
     * handleNextTask call does nothing. They are suspend functions because they are launched in
     * scope.
     */
    var onHandleNextTask: (suspend (IStoryStateManager.NextTask) -> Unit)? = null
    var onDeleteStory: (suspend (Content) -> Unit)? = null

    /**
     * Work launched here is cancelled when the ViewModel is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Null until a metadata model with a template has been applied by setFromMetadata.
     */
    override val interview: StoryInterviewItem? get() = metadata.template?.interview

    /**
     * Falls back to -1 when the saved state has no CONTENT_ID entry; the load in init still runs
     * with that value.
     */
    override val albumId: Long = savedStateHandle.get<Long>("CONTENT_ID") ?: -1

    /**
     * Holds a default Content until the first load assigns the fetched album, so deleteStory
     * called earlier passes that default.
     */
    var content: Content by mutableStateOf(Content())

    /**
     * All-null placeholder; it is replaced only when parsed metadata passes isValid, so a later
     * invalid parse keeps the previous model.
     */
    override var metadata: StoryEpisodeDataModel by mutableStateOf(
        StoryEpisodeDataModel(null, null, null, null, null, null)
    )

    override fun loggedInUserId(): Long {
        return loggedInUserProvider.loggedInUser.id
    }

    override var storiesCount: Long by mutableLongStateOf(0)

    /**
     * A plain list rather than Compose state, so replacing it does not by itself trigger
     * recomposition.
     */
    override var storyAssetIds: List<Long> = arrayListOf()

    override var showDeadline: Boolean by mutableStateOf(false)

    override var deadlineText: String by mutableStateOf("")
    override var deadlineTime: String by mutableStateOf("")

    override var deadlineExpired: Boolean by mutableStateOf(false)

    override var coverImageUrl: String by mutableStateOf("")

    override var storyName: String by mutableStateOf("")

    override var description: String by mutableStateOf("")

    /**
     * Cleared and refilled in place on every load, so observers keep one snapshot list instance.
     */
    override var collaboratorsList: MutableList<User> = mutableStateListOf()

    override val collaboratorsToAdd: List<User>
        get() = TODO("Not yet implemented")

    override val collaboratorsToRemove: List<User>
        get() = TODO("Not yet implemented")

    override var owner: User by mutableStateOf(User())

    override var isOwnerTheLoggedInUser: Boolean by mutableStateOf(false)
    /**
     * Every submission album found across all result pages; submitForReview checks its size to
     * decide whether to self-publish.
     */
    private var submissions: MutableList<AlbumFullResponse> = mutableStateListOf()
    /**
     * Completed collaborator states plus one when the owner has submitted.
     */
    var submissionCount: Int by mutableIntStateOf(0)

    override var ownerSubmissionState: EpisodeSubmissionState by mutableStateOf(
        EpisodeSubmissionState(
            User(), false, null
        )
    )
    /**
     * One entry per collaborator, in the order of collaboratorsList, rebuilt on each load.
     */
    override var episodeSubmissionStates: MutableList<EpisodeSubmissionState> = mutableStateListOf()

    /**
     * True when the stored settings hold a non-blank storyFromCode.
     */
    override var userIsExternalCollaborator: Boolean by mutableStateOf(false)

    //
    // CONSTRUCTION
    //
    init {
        LogCat.d(TAG, "Inbound album id: $albumId")
        // Property initializers above run before this block in textual order, so every state field
        // exists when the launched load writes to it.
        getData()
    }

    //
    // OPERATIONS
    //
    override fun deleteStory() {
        // Passes whatever content holds at call time.
        onDeleteStory?.let { delete ->
            scope.launch {
                delete(content)
            }
        }
    }

    override fun handleNextTask(nextTask: IStoryStateManager.NextTask) {
        onHandleNextTask?.let { handle ->
            scope.launch {
                handle(nextTask)
            }
        }
    }

    /**
     * Self-publishing applies only to a template whose minimum and maximum collaborators are both
     * 1, and only with exactly one submission; otherwise in that case nothing happens. A null
     * template fails both comparisons and goes to the picker, as does, for example, min 1 and max
     * 3.
     */
    override fun submitForReview() {
        // If only one person can collaborate on this and they have already submitted, then
        // we should just self-submit to Orson
        if (metadata.template?.minCollaborators == 1 && metadata.template?.maxCollaborators == 1) {
            if (submissions.size == 1) {
                // Publish the final product...
                selfPublish()
            }
        } else {
            // Let the user pick a submission
            navigationSettings.toDestination(object : IDestinationParameters {
                override val route: String
                    get() = Screen.StorySubmissionPicker.createRoute(albumId)
            })
        }
    }

    /**
     * Shows the loading dialog and clears it on every exit path, including the success path at the
     * end.
     */
    private fun selfPublish() {
        scope.launch {
            setLoading(true)
            val uid = loggedInUserProvider.loggedInUser.id

            // Get the submitted item for this
            val selected = submissions.getOrNull(0)
            if (selected == null) {
                setLoading(false)
                return@launch
            }

            // A parse failure is swallowed and leaves the item null, which leads to the error
            // dialog in the run branch below.
            var collaboratorItem: OrsonCollaboratorItem? = null
            try {
                collaboratorItem = appCommonRepositories.gson.fromJson(
                    selected.metaData,
                    OrsonCollaboratorItem::class.java
                )
            } catch (_: Throwable) {
            }

            // The template null check is safe on this path because submitForReview required
            // non-null template min and max values before calling selfPublish.
            collaboratorItem?.let { collaborator ->
                val episode = submitStoryForReview(
                    appCommonRepositories = appCommonRepositories,
                    accountId = uid,
                    albumId,
                    template = metadata.template!!,
                    selectedCollaborators = listOf(collaborator),
                    personalizedTexts = metadata.personalizedText ?: emptyList(),
                )

                // A null episode counts as a failure. The error message then shows the generic
                // text alone.
                if (episode?.isValid() == true) {
                    // The result key lets the screen that shows the dialog recognise a successful
                    // submission.
                    navigationSettings.toAlertDialog?.invoke(
                        DefaultNavigateToAlertDialogParameters(
                            title = application.getString(R.string.story_uploaded_title),
                            message = application.getString(R.string.story_uploaded_message),
                            confirmText = application.getString(R.string.ok),
                            resultKey = "STORY_SUBMITTED_TO_ORSON_SUCCESSFULLY")
                    )
                } else {
                    navigationSettings.toAlertDialog.invoke(
                        DefaultNavigateToAlertDialogParameters(
                            title = application.getString(R.string.error),
                            message = application.getString(R.string.unexpected_error_occurred) + episode?.message.orEmpty(),
                            confirmText = application.getString(R.string.ok)
                        )
                    )
                    setLoading(false)
                    return@launch
                }
            } ?: run {
                // Reached when the submission's metadata could not be read as a collaborator item;
                // this message is a literal rather than a string resource.
                navigationSettings.toAlertDialog.invoke(
                    DefaultNavigateToAlertDialogParameters(
                        title = application.getString(R.string.error),
                        message = "There was a problem processing your submission for review. Please try again.",
                        confirmText = application.getString(R.string.ok)
                    )
                )
                setLoading(false)
                return@launch
            }

            setLoading(false)
        }
    }

    /**
     * isRefreshing belongs to the delegated refreshable object; the actual load is the same
     * getData used at construction.
     */
    override fun refresh() {
        // If we are already refreshing we could skip the rest
        if (isRefreshing) {
            return
        }

        isRefreshing = true
        getData()
        isRefreshing = false
    }

    /**
     * Each step writes Compose state from inside the coroutine; an invalid album stops early and
     * leaves the earlier values in place.
     */
    private fun getData() {
        scope.launch {
            setLoading(true)

            // Reads the current settings once from the DataStore flow instead of observing later
            // changes.
            val settings: Settings =
                SettingsProtocImpl.getSettingsDataStore(application).data.first()

            userIsExternalCollaborator = settings.storyFromCode.isNotBlank()

            // Grab the content
            val albumRepository = appCommonRepositories.albumRepository
            // Asks for at most 10 asset previews; the full asset count is read from assetCount
            // below.
            val albumFull = albumRepository.getAlbum(
                accountId = loggedInUserProvider.loggedInUser.id,
                albumId = albumId,
                assetPreviewSize = 10,
            )

            content = Content(albumFull)

            // Title, owner, metadata, collaborators and submissions keep their previous values on
            // this path.
            if (!content.isValid()) {
                LogCat.d(TAG, "The content was not valid...")
                setLoading(false)
                return@launch
            }

            storyName = content.title
            description = content.description
            // Assumes valid content always carries an owner; a null owner throws here and ends the
            // coroutine with loading still shown.
            owner = content.contentOwner!!
            isOwnerTheLoggedInUser = owner.id == loggedInUserProvider.loggedInUser.id
            // Parsed from the album's JSON metadata with the shared Gson instance.
            val storyMetadata = StoryEpisodeDataModel(
                gson = appCommonRepositories.gson,
                jsonString = content.metaData
            )
            // Only valid metadata replaces the stored model and recomputes the deadline fields.
            if (storyMetadata.isValid) {
                setFromMetadata(storyMetadata)
            }

            // Try getting it from the Meta data if the cover image isn't available
            coverImageUrl = content.coverImage.ifEmpty {
                // Uses the freshly parsed template even when the metadata failed isValid; with no
                // thumbnail the cover becomes an empty string.
                storyMetadata.template?.thumbnailPath ?: ""
            }

            // Get the number of stories in this story
            storiesCount = albumFull.assetCount?.toLong() ?: 0L

            // Get the list of the ids of all the stories in this episode
            storyAssetIds = albumFull.assets?.map { it.assetId } ?: emptyList()

            // Get the list of collaborators
            val collaborators =
                appCommonRepositories.albumRepository.getAllUsers(albumId = albumId)

            // Cleared and refilled rather than reassigned, so the same state list stays bound to
            // the UI.
            collaboratorsList.clear()
            collaboratorsList.addAll(collaborators)

            // Get all submissions that have been made to this story, across every page
            val allSubmissions = getAllSubmissions(albumId)

            // Submissions and per-user states are reset before rebuilding, so a response without
            // items leaves them empty instead of stale.
            submissions.clear()

            ownerSubmissionState = EpisodeSubmissionState(User(), false, null)
            episodeSubmissionStates.clear()

            allSubmissions?.let {
                it.items?.let { allItems ->
                    submissions.addAll(allItems)

                    // Keyed by owner id, so two submissions from one user collapse to the later
                    // one in list order; the map serves only membership checks and metadata
                    // lookups.
                    val submissionYou = allItems.associateBy { sub -> sub.ownerId }

                    // The owner counts as completed when any submission carries the owner's id,
                    // and its collaborator data comes from that submission's metadata.
                    ownerSubmissionState = EpisodeSubmissionState(
                        user = owner,
                        completed = submissionYou.containsKey(owner.id),
                        orsonCollaboratorItem = generateSubmissionOrsonData(satellite = submissionYou[owner.id])
                    )

                    // Each collaborator is matched by user id against submission owner ids, the
                    // same way as the owner.
                    collaboratorsList.forEach { member ->
                        episodeSubmissionStates.add(
                            EpisodeSubmissionState(
                                user = member,
                                completed = submissionYou.containsKey(member.id),
                                orsonCollaboratorItem = generateSubmissionOrsonData(satellite = submissionYou[member.id])
                            )
                        )
                    }
                }
            }

            // If the owner and every member have submitted, remove the notification telling the
            // showrunner that submissions are missing
            if (validateSubmission(
                    ownerAccountId = albumFull.ownerId,
                    members = collaboratorsList,
                    submissions = submissions
                )
            ) {
                // This entity has ALL required submissions for this story layout! We are good to go!
                // Clear the notification.
                deleteNotification(albumFull.ownerId, metadata)
            }

            // Get the submission count
            submissionCount =
                episodeSubmissionStates.count { it.completed } + (if (ownerSubmissionState.completed) 1 else 0)

            // Reached only on the normal path; the early return above clears loading itself.
            setLoading(false)
        }
    }

    /**
     * Returns null for a missing submission, missing metadata or metadata that Gson cannot parse.
     */
    private fun generateSubmissionOrsonData(satellite: AlbumFullResponse?): OrsonCollaboratorItem? {
        return satellite?.metaData?.let { metaData ->
            try {
                appCommonRepositories.gson.fromJson(
                    metaData,
                    OrsonCollaboratorItem::class.java
                )
            } catch (_: Throwable) {
                null
            }
        }
    }

    /**
     * Stores a copy() of the model and then derives the deadline fields from its due and release
     * timestamps.
     */
    fun setFromMetadata(newMetadata: StoryEpisodeDataModel) {
        metadata = newMetadata.copy()
        setDeadlineFromDates(
            dueDateTimestamp = metadata.dueDate,
            releaseDateTimestamp = metadata.releaseDate
        )
    }

    /**
     * Timestamps are epoch milliseconds read in UTC. With a due date the due deadline is shown,
     * unless a release date exists and the due time is already before the current time, in which
     * case the release deadline is shown; for example, due yesterday and release next week shows
     * the release label counting toward next week. Without a due date a release date alone is
     * shown; with neither, the deadline is hidden.
     */
    private fun setDeadlineFromDates(dueDateTimestamp: Long?, releaseDateTimestamp: Long?) {
        val releaseDate =
            releaseDateTimestamp?.let { Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.UTC) }

        dueDateTimestamp?.let {
            showDeadline = true
            deadlineText = application.getString(R.string.submission_deadline)
            // Holds the current time, against which the due timestamp is compared.
            val dueMillis = System.currentTimeMillis()
            val dueDate = Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.UTC)
            if (releaseDate != null && it < dueMillis) {
                deadlineText = application.getString(R.string.release_deadline)
                deadlineTime = setDeadlineTextFromDate(releaseDate)
                return
            }

            deadlineTime = setDeadlineTextFromDate(dueDate)
            return
        }

        // deadlineText is not set on this path, so it keeps its previous value, which is empty at
        // first.
        releaseDate?.let {
            showDeadline = true
            deadlineTime = setDeadlineTextFromDate(it)
            return
        }

        showDeadline = false
    }

    /**
     * Make display of date and deadline really nice...
     */
    @Suppress("DuplicatedCode")
    private fun setDeadlineTextFromDate(date: LocalDateTime): String {
        deadlineExpired = false
        // Current time
        val now: Instant =
            Instant.fromEpochMilliseconds(System.currentTimeMillis()).toLocalDateTime(TimeZone.UTC)
                .toInstant(TimeZone.UTC)

        val then = date.toInstant(TimeZone.UTC)
        // The absolute value makes past and future dates give the same positive breakdown; the
        // direction is decided at the end.
        val duration = (now - then).absoluteValue
        val days = duration.inWholeDays
        // Remainders split the total into units; 26 hours yields 1 day with 2 leftover hours,
        // though only the day count is displayed.
        val hours = (duration.inWholeHours % 24).toInt()
        val minutes = (duration.inWholeMinutes % 60).toInt()
        val seconds = (duration.inWholeSeconds % 60).toInt()
        val nanoSeconds = (duration.inWholeNanoseconds % 1_000_000_000L).toInt()

        // Days is a Long, so it is narrowed to Int for plural selection.
        var composeDate = days.takeIf { it > 0 }?.run {
            application.getString(
                R.string.deadline_duration_format,
                this,
                application.resources.getQuantityString(R.plurals.time_unit_day, this.toInt())
            )
        }

        if (composeDate == null) {
            composeDate = hours.takeIf { it > 0 }?.run {
                application.getString(
                    R.string.deadline_duration_format,
                    this,
                    application.resources.getQuantityString(R.plurals.time_unit_hour, this)
                )
            }

            if (composeDate == null) {
                composeDate = minutes.takeIf { it > 0 }?.run {
                    application.getString(
                        R.string.deadline_duration_format,
                        this,
                        application.resources.getQuantityString(R.plurals.time_unit_minute, this)
                    )
                }

                if (composeDate == null) {
                    composeDate = seconds.takeIf { it > 0 }?.run {
                        application.getString(
                            R.string.deadline_duration_format,
                            this,
                            application.resources.getQuantityString(R.plurals.time_unit_second, this)
                        )
                    }

                    // When the two instants are less than a second apart every unit is zero and
                    // the text is empty.
                    composeDate = composeDate ?: ""
                }
            }

        }

        // A date exactly equal to now is not treated as expired.
        if (now > then) {
            composeDate = application.getString(R.string.expired_deadline, composeDate)
            deadlineExpired = true
        }

        return composeDate
    }

    /**
     * Requests pages of up to 100 submission albums, advancing the start offset by each page's
     * count, until a page is null or reports no more results; 230 submissions arrive as pages
     * starting at 0, 100 and 200. The merged response takes validity and error fields from the
     * last page, holds every collected item with counts equal to that total, and reports no
     * further results.
     */
    suspend fun getAllSubmissions(albumId: Long): AlbumFullSearchResponse {

        val moreResults = mutableListOf<AlbumFullResponse>()

        // Keep fetching pages of submissions until there are no more results
        var page = 0
        var stop = false
        // Replaced by the first request inside the loop, so this initial value is never returned
        // as is.
        var result: AlbumFullSearchResponse? = AlbumFullSearchResponse()
        while (!stop) {
            val albumRepository = appCommonRepositories.albumRepository

            // Fetch the next page of submissions
            result = albumRepository.searchAlbums(
                accountId = loggedInUserProvider.loggedInUser.id,
                albumType = listOf(Type.storySubmission(albumId)),
                sortField = AlbumApiMap.ALBUM_TITLE,
                start = page,
                limit = 100,
            )

            // Do we have more, or Stop
            result?.let { prev ->
                page += prev.count
                prev.items?.let { morePrev ->
                    moreResults.addAll(morePrev)
                }
            }

            // A null page also ends the loop.
            stop = result?.hasMoreResults() != true
        }

        return AlbumFullSearchResponse().apply {
            setValid(result?.isValid() ?: false)
            errorCode = result?.errorCode
            message = result?.message
            items = moreResults.toList()
            count = moreResults.size
            countTotal = moreResults.size.toLong()
            firstAlbumId = moreResults.firstOrNull()?.albumId
            lastAlbumId = moreResults.lastOrNull()?.albumId
            setHasMoreResults(false)
        }
    }

    fun deleteSubmissions() {
        // Remove all submissions for this episode.
        StoryHelp.deleteSubmissions(albumId = albumId)

    }

    /**
     * Deletes this episode's saved submissions once, as the theme's deleteSubmissions flag asks,
     * and clears the flag's state so the deletion is not repeated.
     */
    fun resetDeleteSubmissionsState(deleteSubmissionsState: MutableState<Boolean>) {
        deleteSubmissions()
        deleteSubmissionsState.value = false
    }

    /**
     * False when there are no submissions at all. Otherwise the owner must have one and each
     * member must too; once a check fails the rest are skipped. For example, owner 1 with members
     * 2 and 3 and submissions from 1 and 2 gives false.
     */
    fun validateSubmission(
        ownerAccountId: Long,
        members: List<User>,
        submissions: List<AlbumFullResponse>,
    ): Boolean {
        if (submissions.isEmpty()) {
            return false
        }

        val postedSubmissions = submissions.associateBy { it.ownerId }
        var allPresent = postedSubmissions.containsKey(ownerAccountId)
        members.forEach {
            if (allPresent) {
                allPresent = postedSubmissions.containsKey(it.id)
            }
        }

        return allPresent
    }

    /**
     * Finds the first notification of the showrunner-missing-submissions type in the model,
     * fetches that scheduled notification, and deletes it by the id from the fetched item. Any
     * missing model, list, match or fetch result ends the call without an error.
     */
    suspend fun deleteNotification(
        accountId: Long,
        model: StoryEpisodeDataModel?,
    ) {
        model?.let { mt ->
            mt.notifications?.items?.let { notifications ->
                val message =
                    notifications.firstOrNull { it.type == StoryNotificationType.showrunnerMissingSubmissions }
                message?.let { msg ->
                    val notificationRepository = appCommonRepositories.notificationRepository

                    notificationRepository.getScheduledNotification(
                        accountId = accountId,
                        scheduledNotificationId = msg.id
                    )?.let { fetched ->
                        // We have the scheduled notification. Delete it.
                        notificationRepository.deleteScheduledNotification(
                            accountId = accountId,
                            scheduledNotificationId = fetched.item.scheduledNotificationId
                        )?.let { remove ->
                            if (remove.isValid()) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the template album named by the metadata, using -1 when there is none, and shares it
     * only when the returned content is valid. The repository cast assumes it implements
     * IWorksOnShareable. A non-empty link opens a share intent; otherwise an alert names the
     * layout, or falls back to a literal title when no content was loaded.
     */
    override fun shareLayout(context: Context) {
        scope.launch {
            val albumFull = appCommonRepositories.albumRepository.getAlbum(
                accountId = loggedInUserProvider.loggedInUser.id,
                albumId = metadata.templateAlbumId ?: -1,
            )

            val layoutContent = Content(albumFull).let {
                if (it.isValid()) {
                    it
                } else {
                    null
                }
            }

            val shareLink = layoutContent?.let {
                val storyContentRepository = appCommonRepositories.contentRepository
                (storyContentRepository as IWorksOnShareable).let { workWithShareables ->
                    it.performShare(workWithShareables)
                }
            }

            if (!shareLink.isNullOrEmpty()) {
                val intent = CreateShareIntent(text = shareLink)
                context.startActivity(intent)
            } else {
                with(Utility) {
                    context.showBasicAlertDialog(
                        title = context.getString(R.string.unexpected_error_occurred),
                        message = context.getString(
                            R.string.failed_to_share_thing_format,
                            layoutContent?.title ?: "Story Layout"
                        ))
                }
            }
        }
    }
}
