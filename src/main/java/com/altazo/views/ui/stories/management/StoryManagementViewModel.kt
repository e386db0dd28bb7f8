/*
 * Keeps the editable fields of a story-episode form as Compose state and copies each change into
 * an immutable StoryManagementState, which is published through a StateFlow. Every update method
 * writes its backing property first and then assigns a copied state, so the two stay in step. On
 * creation the view model formats the selected submission and release dates. When the saved state
 * holds a CONTENT_ID, it also loads that album and its collaborators. Saving runs validate, which
 * shows one alert dialog for the first missing field. It then runs performUpdate in
 * viewModelScope: an optional image upload, audience and album creation, collaborator changes, two
 * scheduled reminders, a second metadata write and navigation.
 */
package com.altazo.views.ui.stories.management

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.stories.CollaboratorFilters
import com.altazo.app_common.datamodel.stories.NotificationItem
import com.altazo.app_common.datamodel.stories.PersonalizedTextItemDataModel
import com.altazo.app_common.datamodel.stories.StoryItemMetadata
import com.altazo.app_common.datamodel.stories.StoryNotificationModel
import com.altazo.app_common.datamodel.stories.StoryNotificationType
import com.altazo.app_common.datamodel.stories.orson.OrsonTextItem
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.IFamilyFetcher
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsAndParamsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.utility.CronHelper
import com.altazo.app_common.AppCommonApplication
import com.altazo.sdk.enums.Conduits
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.AssetResponse
import com.altazo.views.R
import com.altazo.views.ui.stories.di.IStoryEpisodeDataModelGenerator
import com.altazo.views.ui.stories.di.StoryEpisodeDataModelGenerationParameters
import com.altazo.views.ui.stories.management.interfaces.general.IStoryManagementReleaseDate
import com.altazo.views.ui.stories.management.interfaces.general.IStoryManagementSubmissionDate
import com.altazo.views.ui.view_model.interfaces.states.IViewModelCanUploadLocalFile
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Dependencies are constructor-injected. savedStateHandle supplies the album id read in init.
 * loggedInUserProvider supplies the account id used for uploads, audiences, albums, permissions
 * and notifications.
 */
class StoryManagementViewModel @Inject constructor(
    override val appCommonRepositories: AppCommonRepositories,
    val loggedInUserProvider: ILoggedInUserProvider,
    private val storyEpisodeDataModelGenerator: IStoryEpisodeDataModelGenerator,
    internal val familyFetcher: IFamilyFetcher,
    val savedStateHandle: SavedStateHandle,
    application: Application
) : BaseStoryManagementViewModel(
    DefaultSetGetResultsAndParamsViewModel(),
    DefaultShowLoadingViewModel(),
    application
), IViewModelScope, IStoryManagementSubmissionDate, IStoryManagementReleaseDate,
    IViewModelCanUploadLocalFile {

    /**
     * Set by createExternalInvite to the invite message returned by the repository, or to null
     * when there is no share URL or the invite request is not valid.
     */
    override var url: String? by mutableStateOf(null)
    /**
     * Either this id or imageUrl satisfies the image check in validate. When it is null,
     * performUpdate uploads imageUrl and takes the new asset id instead.
     */
    override var imageId: Long? by mutableStateOf(null)
    /**
     * Holds the picked image location. When imageId is null, performUpdate uploads it as a local
     * file; it is not sent as the album thumbnail itself.
     */
    override var imageUrl: String? by mutableStateOf(null)
    override var imagePainter: Painter? by mutableStateOf(null)
    /**
     * updatePersonalizedTexts reassigns this property to a copy of the given list, so after the
     * first update it no longer refers to the initial snapshot list.
     */
    override var personalizedTexts: List<PersonalizedTextItemDataModel> = mutableStateListOf()
    override var minContributors: Int? by mutableStateOf(null)
    override var maxContributors: Int? by mutableStateOf(null)
    /**
     * The current collaborators. createNotifications reads this property directly, not the flow,
     * to choose who gets the first reminder.
     */
    override var collaboratorsList: List<User> = mutableStateListOf()
    /**
     * The pending additions and removals. performUpdate applies them after the album exists,
     * additions first.
     */
    override var collaboratorsToAdd: List<User> = mutableStateListOf()
    override var collaboratorsToRemove: List<User> = mutableStateListOf()
    /**
     * Captured once from the logged-in user when the view model is built.
     * collectAlbumCollaborators filters this id out, and addCollaborators appends it to the
     * audience members.
     */
    override val owner: User by mutableStateOf(loggedInUserProvider.loggedInUser)

    override var storyName: String by mutableStateOf("")
    override var storyType: String by mutableStateOf("")
    override var description: String by mutableStateOf("")
    override var couplesNames: String by mutableStateOf("")
    override var privacyEnabled: Boolean by mutableStateOf(false)


    /**
     * The enabled flag gates whether createStorySubmissionDate returns a timestamp at all.
     */
    override var submissionDateEnabled: Boolean by mutableStateOf(false)
    /**
     * The display date and time strings are produced from submissionDateSelected by
     * updateSubmissionDate; they are not parsed back.
     */
    override var submissionDateValue: String by mutableStateOf("")
    override var submissionDateTime: String by mutableStateOf("")
    /**
     * Starts at the current time. It is a plain Calendar, not Compose state, so after changing it
     * callers must run updateSubmissionDate to refresh the displayed strings.
     */
    override var submissionDateSelected: Calendar = Calendar.getInstance()

    /**
     * When disabled, createStoryReleaseDate returns null, so the album gets no end date and the
     * reminders fall back to other dates.
     */
    override var releaseDateEnabled: Boolean by mutableStateOf(false)
    override var releaseDateValue: String by mutableStateOf("")
    override var releaseDateTime: String by mutableStateOf("")
    /**
     * Starts at the current time, like submissionDateSelected. updateReleaseDate turns it into
     * releaseDateValue and releaseDateTime.
     */
    override var releaseDateSelected: Calendar = Calendar.getInstance()
    /**
     * Replaced by a copy in updateCollaboratorFilters. setData fills it only when the metadata
     * carries filters.
     */
    override var collaboratorFilters: List<CollaboratorFilters> = mutableStateListOf()

    /**
     * Setup [_state] via [StoryManagementState.from], which provides [StateFlow] functionality for collecting [StoryManagementState].
     */
    private val _state = MutableStateFlow(
        StoryManagementState.from(this)
    )

    /**
     * viewModelScope cancels work launched here, including a running performUpdate, when the view
     * model is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Read-only view of _state. It changes only when one of the update methods assigns a new copy.
     */
    override val state: StateFlow<StoryManagementState>
        get() = _state

    /**
     * Assigned once in init from the saved state. When it is null, init skips album loading and
     * collectAlbumCollaborators returns at once.
     */
    internal val albumId: Long?

    init {
        // Reads the navigation argument stored under CONTENT_ID as a Long; a missing key gives
        // null.
        albumId = savedStateHandle.get<Long>("CONTENT_ID")

        /**
         * Set the [submissionDateValue], [submissionDateTime], [releaseDateValue], [releaseDateTime]
         */
        scope.launch {
            // Fills the four display strings from both Calendars before any album data arrives, so
            // the form shows the current date and time until the user picks others.
            updateSubmissionDate()
            updateReleaseDate()
            albumId?.let {
                // The story the episode is made from (its type, cover and questions)
                loadStoryAlbum()
                // Collaborator lookup starts as its own coroutine only after loadStoryAlbum
                // returns, so the outer coroutine does not wait for the permission search.
                scope.launch { collectAlbumCollaborators() }
            }
        }
    }

    /**
     * Resolves the call to the default implementation of [IViewModelCanUploadLocalFile].
     */
    override fun uploadLocalFile(
        scope: CoroutineScope,
        userId: Long,
        uri: String,
        next: (AssetResponse) -> Unit
    ) {
        super<IViewModelCanUploadLocalFile>.uploadLocalFile(scope, userId, uri, next)
    }

    /**
     * Uploads the file at [uri] for the logged-in user in this view model's scope.
     */
    override fun uploadLocalFile(uri: String, next: (AssetResponse) -> Unit) {
        // The callback receives the AssetResponse of the upload. performUpdate suspends on a
        // CompletableDeferred until this callback has run.
        uploadLocalFile(scope, loggedInUserProvider.loggedInUser.id, uri, next)
    }

    /**
     * @param imageId the asset ID of the image for the episode
     *
     * @see [updateImageId]
     */
    override fun updateImageId(imageId: Long) {
        // Subscribers to state see the change only through this assignment. That is why every
        // setter in this class updates both the property and the flow.
        this.imageId = imageId
        _state.value = _state.value.copy(imageId = imageId)
    }

    /**
     * @param imageUrl the asset URL of the image for the episode
     *
     * @see [updateImageUrl]
     */
    override fun updateImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
        _state.value = _state.value.copy(imageUrl = imageUrl)
    }

    /**
     * @param imagePainter the [Painter] created from the image for the episode
     *
     * @see [updateImagePainter]
     */
    override fun updateImagePainter(imagePainter: Painter) {
        this.imagePainter = imagePainter
        _state.value = _state.value.copy(imagePainter = imagePainter)
    }

    /**
     * @param textItems the list of [PersonalizedTextItemDataModel] for personalized texts
     *
     * @see [updatePersonalizedTexts]
     */
    override fun updatePersonalizedTexts(textItems: List<PersonalizedTextItemDataModel>) {
        // The property keeps a copy of the list while the flow receives the caller's list.
        personalizedTexts = textItems.toList()
        _state.value = _state.value.copy(personalizedTexts = textItems)
    }

    /**
     * @param textItem the [PersonalizedTextItemDataModel] to impact with updates
     * @param response the string input given by the user for this item
     *
     * @see [updatePersonalizedText]
     */
    override fun updatePersonalizedText(textItem: PersonalizedTextItemDataModel, response: String) {
        // Reads the list from the flow, not the property, and republishes all of it. For example,
        // given [A with empty text, B with empty text] and an update of A to Hi, the result is [A
        // with Hi, B unchanged].
        updatePersonalizedTexts(
            state.value.personalizedTexts.map {
                // Matching uses equals on orsonTextItem, so textItem should hold the item as it is
                // currently stored in state. Every entry equal to it receives the new primaryText.
                if (it.orsonTextItem == textItem.orsonTextItem) {
                    it.copy(
                        orsonTextItem = it.orsonTextItem.copy(
                            primaryText = response
                        )
                    )
                } else {
                    it
                }
            }
        )
    }

    /**
     * @param newValue the minimum number of collaborators for the episode
     *
     * @see [updateMinimumContributors]
     */
    override fun updateMinimumContributors(newValue: Int?) {
        // Null is accepted. setData passes 0 instead of null when the metadata has no minimum.
        this.minContributors = newValue
        _state.value = _state.value.copy(minContributors = newValue)
    }

    /**
     * @param newValue the maximum number of collaborators allowed for the episode
     *
     * @see [updateMaxContributors]
     */
    override fun updateMaxContributors(newValue: Int?) {
        this.maxContributors = newValue
        _state.value = _state.value.copy(maxContributors = newValue)
    }

    /**
     * @param newList the list of [User] objects collaborating on the episode
     *
     * @see [updateCollaboratorsList]
     */
    override fun updateCollaboratorsList(newList: List<User>) {
        // The whole list is replaced. collectAlbumCollaborators calls this only with a non-empty
        // result.
        this.collaboratorsList = newList
        _state.value = _state.value.copy(collaboratorsList = newList)
    }

    /**
     * @param toAdd the list of [User] objects being added to the collaborators for the episode.
     *
     * @param toRemove the list of [User] objects currently collaborating on the episode that are being removed.
     *
     * @see [updateCollaboratorChanges]
     */
    override fun updateCollaboratorChanges(toAdd: List<User>, toRemove: List<User>) {
        // Both pending lists are replaced together in one state copy, so a subscriber never sees
        // one updated without the other.
        collaboratorsToAdd = toAdd
        collaboratorsToRemove = toRemove
        _state.value = _state.value.copy(collaboratorsToAdd = toAdd, collaboratorsToRemove = toRemove)
    }

    /**
     * @param name the name of the episode, provided by the show runner
     *
     * @see [updateStoryName]
     */
    override fun updateStoryName(name: String) {
        // validate rejects a blank name. performUpdate uses the name as both the album title and
        // the audience name.
        this.storyName = name
        _state.value = _state.value.copy(storyName = name)
    }

    /**
     * @param type the type of episode, provided by the show runner
     *
     * @see [updateStoryType]
     */
    override fun updateStoryType(type: String) {
        // setData fills this from the metadata's displayName.
        this.storyType = type
        _state.value = _state.value.copy(storyType = type)
    }

    /**
     * @param desc the description provided by the show runner
     *
     * @see [updateDescription]
     */
    override fun updateDescription(desc: String) {
        this.description = desc
        _state.value = _state.value.copy(description = desc)
    }

    /**
     * @param names the names of couples for this episode, provided by the show runner
     *
     * @see [updateCouplesNames]
     */
    override fun updateCouplesNames(names: String) {
        this.couplesNames = names
        _state.value = _state.value.copy(couplesNames = names)
    }

    /**
     * @param enabled whether or not the episode remains private
     *
     * @see [updatePrivacy]
     */
    override fun updatePrivacy(enabled: Boolean) {
        // performUpdate inverts this flag into publicWrite: enabled gives publicWrite false, and
        // disabled gives publicWrite true.
        this.privacyEnabled = enabled
        _state.value = _state.value.copy(privacyEnabled = enabled)
    }

    override fun updateSubmissionDateEnabled(enabled: Boolean) {
        this.submissionDateEnabled = enabled
        _state.value = _state.value.copy(submissionDateEnabled = enabled)
    }

    /**
     * Receives the date string that formatCalendarDateToDateStr builds from
     * submissionDateSelected.
     */
    override fun updateSubmissionDateValue(value: String) {
        this.submissionDateValue = value
        _state.value = _state.value.copy(submissionDateValue = value)
    }

    override fun updateSubmissionDateTime(time: String) {
        this.submissionDateTime = time
        _state.value = _state.value.copy(submissionDateTime = time)
    }

    override fun updateSubmissionDate() {
        // Both formatters report through callbacks that go through the setters, so each result
        // reaches the flow as well as the property.
        formatCalendarDateToDateStr(submissionDateSelected) {
            updateSubmissionDateValue(it)
        }

        formatCalendarDateToTimeStr(submissionDateSelected) {
            updateSubmissionDateTime(it)
        }
    }

    /**
     * Formats [releaseDateSelected] into the displayed release date and time.
     *
     * @see [updateReleaseDate]
     */
    override fun updateReleaseDate() {
        formatCalendarDateToDateStr(releaseDateSelected) {
            updateReleaseDateValue(it)
        }

        formatCalendarDateToTimeStr(releaseDateSelected) {
            updateReleaseDateTime(it)
        }
    }

    /**
     * Gates createStoryReleaseDate, which feeds the album end date and the release date in the
     * metadata and reminders.
     */
    override fun updateReleaseDateEnabled(enabled: Boolean) {
        this.releaseDateEnabled = enabled
        _state.value = _state.value.copy(releaseDateEnabled = enabled)
    }

    override fun updateReleaseDateValue(value: String) {
        this.releaseDateValue = value
        _state.value = _state.value.copy(releaseDateValue = value)
    }

    override fun updateReleaseDateTime(time: String) {
        this.releaseDateTime = time
        _state.value = _state.value.copy(releaseDateTime = time)
    }


    override fun updateCollaboratorFilters(newList: List<CollaboratorFilters>) {
        // Stores a copy and publishes that same copy, so the property and the flow hold one list
        // instance.
        this.collaboratorFilters = newList.toList()
        _state.value = _state.value.copy(collaboratorFilters = this.collaboratorFilters)
    }

    /**
     * @param metadata the [StoryItemMetadata] which stores information about the story
     *
     * @see [setData]
     */
    fun setData(metadata: StoryItemMetadata?) {
        // currentMetadata holds a copy. A null argument clears it and skips every step below, so
        // earlier field values remain.
        currentMetadata = metadata?.copy()

        currentMetadata?.let {
            // The story type shown in the form is the metadata's display name.
            updateStoryType(it.displayName)

            (initialStoryContent?.coverImageSafe ?: it.thumbnailPath)?.let { image ->
                updateData(it.coverAssetId, image, null)
            }

            // Each personalized text becomes a data model whose OrsonTextItem is keyed by
            // personalizedTextUuid with empty answer text. validate rejects these until each one
            // is answered.
            it.personalizedTexts?.let {
                updatePersonalizedTexts(
                    it.map { PersonalizedTextItemDataModel(it, OrsonTextItem(it.personalizedTextUuid, "")) }
                )
            }

            // Missing bounds become 0 rather than null, so both bounds are set after setData.
            updateMinimumContributors(it.minCollaborators ?: 0)
            updateMaxContributors(it.maxCollaborators ?: 0)

            // Existing filters are kept when the metadata has none.
            it.collaboratorFilters?.let { filters ->
                updateCollaboratorFilters(filters)
            }
        }
    }

    /**
     * Validates the current [StoryManagementState] and saves it when valid.
     *
     * @see [update]
     */
    fun saveEdits() {
        // Validation runs on the caller's thread. The save coroutine starts only when every check
        // passes, and it uses the state as it was at this moment.
        if (validate(_state.value)) {
            update(_state.value, currentMetadata)
        }
    }


    /**
     * Validate the episode fields have data expected given by the show runner.
     *
     * Episode name is not empty.
     * Episode image is present.
     * Episode personalized questions are valid.
     *
     * @return `true` when the necessary information is present, perceived valid,
     * `false` otherwise.
     *
     * @see [validate]
     */
    private fun validate(state: StoryManagementState): Boolean {
        // The loading flag is raised here and cleared on every return path, before update raises
        // it again with the saving label.
        setLoading(true)

        // CHECK IF STORY NAME IS PRESENT
        if (state.storyName.isNullOrBlank()) {
            // Checks run in order and return on the first failure, so at most one alert dialog is
            // shown per save attempt.
            navigationSettings.toAlertDialog.invoke(
                DefaultNavigateToAlertDialogParameters(
                    message = application.getString(R.string.story_management_no_name),
                    confirmText = application.getString(R.string.ok)
                )
            )
            setLoading(false)
            return false
        }

        // CHECK IF STORY CONTAINS AN IMAGE
        if ((state.imageId == null && state.imageUrl.isNullOrBlank()) && (currentMetadata?.coverAssetId == null && currentMetadata?.thumbnailPath.isNullOrBlank())) {
            // An image counts as present if any of four sources exists: state imageId, state
            // imageUrl, the metadata cover asset id or the metadata thumbnail path. For example,
            // with no id, a blank url and a metadata thumbnail, the check passes.
            navigationSettings.toAlertDialog.invoke(
                DefaultNavigateToAlertDialogParameters(
                    message = application.getString(R.string.story_management_no_image),
                    confirmText = application.getString(R.string.ok)
                )
            )
            setLoading(false)
            return false
        }

        // CHECK IF STORY HAS VALID PERSONALIZED QUESTIONS
        if (state.personalizedTexts.isNotEmpty()) {
            state.personalizedTexts.forEach {
                // On the first blank answer, every item's inError is set (true when blank, false
                // when answered) so the form can mark all missing answers at once. The items are
                // changed in place and no new state is assigned.
                if (it.orsonTextItem.primaryText.isNullOrBlank()) {
                    state.personalizedTexts.forEach {
                        it.inError = it.orsonTextItem.primaryText.isNullOrBlank()
                    }
                    navigationSettings.toAlertDialog.invoke(
                        DefaultNavigateToAlertDialogParameters(
                            message = application.getString(R.string.story_management_answer_personalized_texts),
                                    confirmText = application.getString(R.string.ok)
                        )
                    )
                    setLoading(false)
                    return false
                }
            }
        }
        // Reached only when the name, the image and all answers pass.
        setLoading(false)
        return true
    }

    /**
     * Shows the saving indicator and saves the episode in the background.
     *
     * @see [update]
     */
    private fun update(state: StoryManagementState, storyItemMetadata: StoryItemMetadata?) {
        // The saving indicator stays up until performUpdate finishes or album creation returns an
        // invalid response.
        setLoading(true, application.getString(R.string.saving))
        scope.launch { performUpdate(state, storyItemMetadata) }
    }

    /**
     * Creates an audience owned by the logged-in user and named after the story. A null repository
     * result gives a null id, and the steps that use the audience then skip it.
     */
    internal suspend fun createStoryAudience(state: StoryManagementState): Long? {
        return appCommonRepositories.audienceRepository.createAudience(
            loggedInUserProvider.loggedInUser.id,
            state.storyName,
            null,
            false
        )?.id
    }

    internal suspend fun createStoryMetadata(
        state: StoryManagementState,
        metadata: StoryItemMetadata?,
        storyAudience: Long?,
        thumbnail: String?,
        notificationModel: StoryNotificationModel?,
        templateAlbumId: Long?
    ): String? {
        // Submission and release dates go into the generated model as epoch milliseconds, or null
        // when disabled. The questions are passed as their OrsonTextItems, answers included.
        val response = storyEpisodeDataModelGenerator.generateStoryEpisodeDataModel(
            StoryEpisodeDataModelGenerationParameters(
                storyAudience,
                null,
                metadata,
                state.personalizedTexts.map { it.orsonTextItem },
                notificationModel,
                templateAlbumId,
                createStorySubmissionDate(state),
                createStoryReleaseDate(state)
            )
        )
        // The model is serialized with Gson. A null model leaves the album metadata null.
        val json = response?.let { appCommonRepositories.gson.toJson(it) }
        return json
    }

    /**
     * Returns the selected release time in milliseconds only when the release date is enabled and
     * the Calendar time is after the epoch. For example, when disabled it returns null whatever is
     * selected.
     */
    internal fun createStoryReleaseDate(state: StoryManagementState): Long? {
        var value: Long? = null
        if (state.releaseDateEnabled && releaseDateSelected.timeInMillis > 0L) {
            value = releaseDateSelected.timeInMillis
        }
        return value
    }

    /**
     * Same rule as createStoryReleaseDate, applied to submissionDateSelected and its enabled flag.
     */
    internal fun createStorySubmissionDate(state: StoryManagementState): Long? {
        var value: Long? = null
        if (state.submissionDateEnabled && submissionDateSelected.timeInMillis > 0L) {
            value = submissionDateSelected.timeInMillis
        }

        return value
    }

    internal fun saveComplete(response: AlbumResponse) {
        // The back action is invoked before navigating to the save-complete destination, which
        // carries the created album.
        navigationSettings.onBack.invoke()
        navigationSettings.toDestination.invoke(SaveCompleteDestination(response))
    }

    internal suspend fun addCollaborators(
        album: AlbumResponse,
        state: StoryManagementState,
        storyAudience: Long?
    ) {
        // Grants write, delete and add on the album, but not read, to the users in
        // collaboratorsToAdd. A null ownerId or albumId makes the non-null assertions throw
        // NullPointerException.
        val response = appCommonRepositories.connectionRepository.addUsersToPermissionable(
            accountId = album.ownerId!!,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = album.albumId!!,
            read = false,
            write = true,
            delete = true,
            add = true,
            connectionAccountIds = state.collaboratorsToAdd.map { it.id }.toList(),
            pending = false,
            admin = false,
            includeFriendGroup = false
        )
        // The audience is added only when the grant succeeded and an audience exists. It goes to
        // every current collaborator plus the owner, not only to the users just added.
        if (response.isValid) {
            if (storyAudience != null) {
                appCommonRepositories.accountRepository.addAudiencesToAccounts(
                    state.collaboratorsList
                        .map { it.id }
                        .plus(state.owner.id),
                    listOf(storyAudience)
                )
            }
        }
    }

    internal suspend fun removeCollaborators(
        album: AlbumResponse,
        state: StoryManagementState,
        storyAudience: Long?
    ) {
        // Revokes album permissions for collaboratorsToRemove. It uses the same non-null
        // assertions on the album ids as addCollaborators.
        val response = appCommonRepositories.connectionRepository.removeUsersFromPermissionable(
            accountId = album.ownerId!!,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = album.albumId!!,
            connectionAccountIds = state.collaboratorsToRemove.map { it.id }.toList()
        )
        // On success, the audience is taken away only from the removed users.
        if (response.isValid) {
            if (storyAudience != null) {
                appCommonRepositories.accountRepository.removeAudiencesFromAccounts(
                    state.collaboratorsToRemove.map { it.id },
                    listOf(storyAudience)
                )
            }
        }
    }

    /**
     * Takes the users the album is shared with (its permissions,
     * the owner left out) as the current collaborators.
     */
    internal suspend fun collectAlbumCollaborators() {
        // Without an album id there is nothing to search, so the call ends here.
        val id = albumId ?: return
        val response = appCommonRepositories.connectionRepository.searchPermissions(
            accountId = loggedInUserProvider.loggedInUser.id,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = id
        )
        // Null items count as empty. Permissions without a connection are dropped, and the owner
        // is excluded by id.
        val users = response.items.orEmpty()
            .mapNotNull { it.connection }
            .map { User.from(it) }
            .filter { it.id != owner.id }
        // An empty result leaves the existing collaborator list as it is instead of clearing it.
        if (users.isNotEmpty()) {
            updateCollaboratorsList(users)
        }
    }

    /**
     * Uploads a picked local image first, then creates the episode album with its metadata, applies
     * the collaborator changes, schedules the reminders, saves the metadata again with them and
     * navigates on; loading is cleared on every path.
     */
    internal suspend fun performUpdate(state: StoryManagementState, storyItemMetadata: StoryItemMetadata?) {
        // imageUrl starts as the metadata thumbnail path. The state's imageUrl is used only as the
        // source of the upload.
        var imageId = state.imageId
        var imageUrl = storyItemMetadata?.thumbnailPath
        val localImage = state.imageUrl
        // Uploads only when no asset id exists yet and a local path is set. For example, with
        // imageId 42 nothing is uploaded and 42 is used.
        if (imageId == null && !localImage.isNullOrBlank()) {
            val uploaded = CompletableDeferred<Unit>()
            uploadLocalFile(localImage) { response ->
                imageId = response.assetId ?: imageId
                imageUrl = response.fullURL ?: imageUrl
                uploaded.complete(Unit)
            }
            // Suspends until the upload callback completes the deferred, so the album is never
            // created before the asset id is known.
            uploaded.await()
        }

        val userId = loggedInUserProvider.loggedInUser.id
        // The audience is created first because its id goes into the metadata, the album's
        // audienceIds and the collaborator audience changes.
        val audience = createStoryAudience(state)
        // This first metadata has no notifications, because the reminders need the album id for
        // their deep link.
        val metadata = createStoryMetadata(state, storyItemMetadata, audience, imageUrl, null, initialStoryContent?.albumId)
        // The timestamps are computed once and shared by the album end date and the reminder
        // dates.
        val startDateTimestamp = createStorySubmissionDate(state)
        val endDateTimestamp = createStoryReleaseDate(state)
        val updatedAlbum = appCommonRepositories.contentRepository.createAlbum(
            accountId = userId,
            title = state.storyName,
            assetId = imageId,
            endDate = endDateTimestamp,
            description = state.description,
            albumType = Constants.LIST_CONTENT_TYPE_STORY_EPISODE,
            publicRead = true,
            publicWrite = !state.privacyEnabled,
            publicDelete = false,
            publicAdd = true,
            visibility = Visibility.PUBLIC,
            metaData = metadata,
            categoryIds = AppCommonApplication.getApplicationCategories(),
            categoryFilterIds = AppCommonApplication.getApplicationFilters(),
            audienceIds = audience?.let { listOf(it) }
        )
        // When the album response is not valid, loading is cleared and the save stops without
        // collaborator changes, reminders or navigation.
        if (!updatedAlbum.isValid) {
            setLoading(false)
            return
        }
        // Additions are applied before removals, each against the newly created album.
        addCollaborators(updatedAlbum, state, audience)
        removeCollaborators(updatedAlbum, state, audience)

        // Timestamps become ZonedDateTime in the device's default zone, and the reminder texts are
        // formatted in that zone.
        val startDate = startDateTimestamp?.let { ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }
        val endDate = endDateTimestamp?.let { ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }
        // A null result means no notifications; the second metadata then carries none.
        val notification = createNotifications(updatedAlbum, startDate, endDate)
        // Rebuilt with the same inputs plus the notification ids, then written over the album's
        // metadata with updateAlbum.
        val updatedMetadata = createStoryMetadata(
            state,
            storyItemMetadata,
            audience,
            imageUrl,
            notification?.let { StoryNotificationModel(it.toMutableList()) },
            initialStoryContent?.albumId
        )
        appCommonRepositories.albumRepository.updateAlbum(
            accountId = userId,
            albumId = updatedAlbum.albumId!!,
            metaData = updatedMetadata
        )
        // Navigation happens only after the metadata update call returns.
        saveComplete(updatedAlbum)
        setLoading(false)
    }

    companion object {
        internal const val TAG = "StoryManagementViewModel"
        const val SAVED_STATE_KEY = "current_state"
    }

    override suspend fun createExternalInvite(): String? {
        val appConfigDataStore = SettingsProtocImpl.getSettingsDataStore(
            application
        )
        // Suspends until the settings DataStore emits its first value.
        val appConfig = appConfigDataStore.data?.first()
        // The invite URL is the response message when the invite request is valid, and null
        // otherwise or when no shareUrl is configured.
        url = appConfig?.shareUrl?.let {
            val createInviteResponse = appCommonRepositories.storyRepository.createCollaboratorInvite(
                externalOrMessageTarget = it,
                storyOwnerId = loggedInUserProvider.loggedInUser.id
            )
            if (createInviteResponse.isValid) createInviteResponse.message else null
        }

        url?.let { externalPath ->
            currentMetadata?.let { metadata ->
                externalPath.substringAfterLast("/", String())
                    .ifBlank {
                        null
                    }?.let {
                        // Each generated code is recorded in inviteCodes before the share invite
                        // is requested.
                        inviteCodes.add(it)

                        return appCommonRepositories.storyRepository.generateShareInvite(
                            metadata,
                            inviteCode = it,
                            externalInvitePath = externalPath
                        )
                    }
            }
        }

        // Reached when there is no URL, no current metadata or no invite code.
        return null
    }

    override suspend fun createNotifications(
        storyEpisodeAlbum: AlbumResponse,
        submissionDate: ZonedDateTime?,
        releaseDate: ZonedDateTime?
    ): List<NotificationItem>? {
        val items = mutableListOf<NotificationItem>()

        // Formats the month abbreviation, day, year, 12-hour time with AM/PM, and the zone name.
        val pattern = DateTimeFormatter.ofPattern("MMM d, yyyy 'at' h:mm a v")

        // NOTIFY COLLABORATORS TO SUBMIT ON SUBMISSION DATE
        var key = application.getString(R.string.story_contribute_notification_message_format, storyEpisodeAlbum.title)

        // The first reminder prefers the submission date, then the release date, then 30 days from
        // now. Only the first two add the due-date sentence to the message.
        var date = ZonedDateTime.now().plus(30L, ChronoUnit.DAYS)
        submissionDate?.let {
            date = it
            key += application.getString(R.string.story_submission_due_date_message_format, submissionDate.format(pattern))
        } ?: run {
            releaseDate?.let {
                date = it
                key += application.getString(R.string.story_submission_due_date_message_format, releaseDate.format(pattern))
            }
        }

        // Both reminders carry the same deep link, built from the album id.
        val deepLink = "surl://story/${storyEpisodeAlbum.albumId}"

        val userIds = mutableListOf<Long>()
        // Recipients come from the collaboratorsList property. An empty list is sent as null
        // recipients.
        userIds.addAll(collaboratorsList.map { it.id })
        val showrunnerId = loggedInUserProvider.loggedInUser.id

        // A VALID USER ID IS REQUIRED TO SCHEDULE THE NOTIFICATIONS
        if (showrunnerId == -1L) {
            return null
        }

        // The same repeat expression from CronHelper is used for both reminders.
        val repeatExpression = CronHelper.generateExpression(
            minute = 0,
            hour = 0,
            everyDay = true,
            day = 2
        )

        var messageResponse = appCommonRepositories.notificationRepository.createScheduledNotification(
            accountId = showrunnerId,
            name = "collaborator reminder",
            type = Conduits.MOBILE_NOTIFICATION,
            message = key,
            connectionAccountIds = userIds.toList().ifEmpty { null },
            scheduledDate = date.toInstant().toEpochMilli(),
            cronExpression = repeatExpression,
            visibility = Visibility.PUBLIC,
            deepLinkURI = deepLink
        )

        // Without an id for the first reminder, the whole function returns null, and the
        // showrunner reminder is never scheduled.
        var notificationId = messageResponse.item?.scheduledNotificationId
        notificationId?.let {
            items.add(
                NotificationItem(
                    it,
                    StoryNotificationType.collaboratorReminderToFinish
                )
            )
        } ?: return null

        // NOTIFY SHOW RUNNER OF MISSED SUBMISSIONS PRIOR TO RELEASE DATE
        key = application.getString(R.string.story_collaborators_have_not_submitted)

        // The showrunner reminder uses the release date when set, otherwise 30 days from now. The
        // submission date plays no part here.
        date = ZonedDateTime.now().plus(30L, ChronoUnit.DAYS) // initial date summing 30 days
        releaseDate?.let {
            date = it
            key += application.getString(R.string.story_set_to_release_on_format, storyEpisodeAlbum.title, date.format(pattern))
        }

        // The list is reused so that the second reminder goes only to the showrunner.
        userIds.clear()
        userIds.add(showrunnerId)
        // Here the scheduled time is toEpochSecond times 1000, which drops the sub-second part of
        // the date.
        messageResponse = appCommonRepositories.notificationRepository.createScheduledNotification(
            accountId = showrunnerId,
            name = "showrunner reminder",
            type = Conduits.MOBILE_NOTIFICATION,
            message = key,
            connectionAccountIds = userIds.toList().ifEmpty { null },
            scheduledDate = date.toEpochSecond() * 1000L,
            cronExpression = repeatExpression,
            visibility = Visibility.PUBLIC,
            deepLinkURI = deepLink
        )

        // A missing id for the second reminder only leaves it out; the result then holds just the
        // collaborator reminder.
        notificationId = messageResponse.item?.scheduledNotificationId
        notificationId?.let {
            items.add(
                NotificationItem(
                    it,
                    StoryNotificationType.showrunnerMissingSubmissions
                )
            )
        }

        // Holds one or two items, in order: collaborator reminder, then showrunner reminder.
        return items
    }
}
