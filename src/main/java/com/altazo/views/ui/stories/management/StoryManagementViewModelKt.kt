/*
 * Provides a ready-made IStoryManagementViewModel singleton whose state flow is seeded once with
 * sample story values: a story name, preformatted submission and release dates and times, one
 * personalized text prompt, an owner and a list of collaborators. The seeded StoryManagementState
 * receives this same object as its view model reference, so code holding the state can reach back
 * into this object. Nothing in the object writes to the private flow after construction, so
 * collectors of state only ever see the initial value. The few other members that return data give
 * fixed values that do not depend on the seeded state.
 */
package com.altazo.views.ui.stories.management

import android.app.Application
import androidx.compose.ui.graphics.painter.Painter
import com.altazo.app_common.datamodel.stories.CollaboratorFilters
import com.altazo.app_common.datamodel.stories.NotificationItem
import com.altazo.app_common.datamodel.stories.PersonalizedTextItemDataModel
import com.altazo.app_common.datamodel.stories.StoryPromptItem
import com.altazo.app_common.datamodel.stories.StoryTextItem
import com.altazo.app_common.datamodel.stories.orson.OrsonTextItem
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.datamodel.user.userPlaceholder
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.AssetResponse
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.time.ZonedDateTime
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

val PlaceholderStoryManagementViewModel: IStoryManagementViewModel = object : IStoryManagementViewModel {
    // Each read constructs a new Application instance, so two reads never return the same object.
    override val application: Application
        get() = Application()
    // The date fields here are literal display strings and are not derived from
    // submissionDateSelected or releaseDateSelected, so changing those Calendars leaves the
    // displayed dates unchanged.
    private val _state = MutableStateFlow(
        StoryManagementState(
            this,
            storyName = "Love Story",
            submissionDateEnabled = true,
            submissionDateValue = "Apr 30, 2024",
            submissionDateTime = "11:59 PM",
            releaseDateEnabled = true,
            releaseDateValue = "Apr 1, 2024",
            releaseDateTime = "11:00 AM",
            personalizedTexts = List(1) {
                // List(1) runs this builder once with index 0, giving a single item whose text
                // uuid and Orson item id are both the string "0". The Orson text is an empty
                // String, and the prompt caps answers at 50 characters. The collaborator list
                // below maps the range 0..9, so it holds ten entries that are all the same
                // userPlaceholder reference.
                PersonalizedTextItemDataModel(
                    storyTextItem = StoryTextItem(personalizedTextUuid = 0.toString(), primary = StoryPromptItem(prompt = "What is the name of your couple?", maxCharCount = 50)),
                    orsonTextItem = OrsonTextItem(id = 0.toString(), String())
                )
            },
            owner = userPlaceholder,
            collaboratorsList = (0..9).map { userPlaceholder }
        )
    )
    // Exposes the mutable flow through the read-only StateFlow type, so callers can collect it but
    // cannot assign a new value through this property.
    override val state: StateFlow<StoryManagementState>
        get() = _state

    // An empty ArrayList typed as a read-only List, so callers see no invite codes and cannot add
    // any through this property.
    override val inviteCodes: List<String> = ArrayList()
    // Initialized with Calendar.getInstance() when the object is created, so it holds that moment
    // in the default time zone until a caller assigns a new Calendar.
    override var submissionDateSelected: Calendar = Calendar.getInstance()
    // Initialized the same way as submissionDateSelected, so both Calendars start at nearly the
    // same instant and are independent objects.
    override var releaseDateSelected: Calendar = Calendar.getInstance()

    override suspend fun createNotifications(
        storyEpisodeAlbum: AlbumResponse,
        submissionDate: ZonedDateTime?,
        releaseDate: ZonedDateTime?
    ): List<NotificationItem>? {
        TODO("Not yet implemented")
    }

    // Has no initial value; reading it before a caller assigns it throws
    // UninitializedPropertyAccessException, so navigation settings must be set first.
    override lateinit var navigationSettings: MasterNavigationSettings

    override val imageId: Long?
        get() = TODO("Not yet implemented")
    override val imageUrl: String?
        get() = TODO("Not yet implemented")
    override val imagePainter: Painter
        get() = TODO("Not yet implemented")

    override fun updateImageId(imageId: Long) {
        TODO("Not yet implemented")
    }

    override fun updateImageUrl(imageUrl: String) {
        TODO("Not yet implemented")
    }

    override fun updateImagePainter(imagePainter: Painter) {
        TODO("Not yet implemented")
    }

    override val storyName: String
        get() = TODO("Not yet implemented")
    override val storyType: String
        get() = TODO("Not yet implemented")
    override val description: String
        get() = TODO("Not yet implemented")

    override fun updateStoryName(name: String) {
        TODO("Not yet implemented")
    }

    override fun updateStoryType(type: String) {
        TODO("Not yet implemented")
    }

    override fun updateDescription(desc: String) {
        TODO("Not yet implemented")
    }

    override var couplesNames: String
        get() = TODO("Not yet implemented")
        set(value) {}

    override fun updateCouplesNames(names: String) {
        TODO("Not yet implemented")
    }

    override val privacyEnabled: Boolean
        get() = TODO("Not yet implemented")

    override fun updatePrivacy(enabled: Boolean) {
        TODO("Not yet implemented")
    }

    override val submissionDateEnabled: Boolean
        get() = TODO("Not yet implemented")
    override val submissionDateValue: String
        get() = TODO("Not yet implemented")
    override val submissionDateTime: String
        get() = TODO("Not yet implemented")

    override fun updateSubmissionDateEnabled(enabled: Boolean) {
        TODO("Not yet implemented")
    }

    override fun updateSubmissionDateValue(value: String) {
        TODO("Not yet implemented")
    }

    override fun updateSubmissionDateTime(time: String) {
        TODO("Not yet implemented")
    }

    override fun updateSubmissionDate() {
        TODO("Not yet implemented")
    }

    override val releaseDateEnabled: Boolean
        get() = TODO("Not yet implemented")
    override val releaseDateValue: String
        get() = TODO("Not yet implemented")
    override val releaseDateTime: String
        get() = TODO("Not yet implemented")

    override fun updateReleaseDateEnabled(enabled: Boolean) {
        TODO("Not yet implemented")
    }

    override fun updateReleaseDateValue(value: String) {
        TODO("Not yet implemented")
    }

    override fun updateReleaseDateTime(time: String) {
        TODO("Not yet implemented")
    }

    override fun updateReleaseDate() {
        TODO("Not yet implemented")
    }

    override fun uploadLocalFile(
        uri: String,
        next: (assetResponse: AssetResponse) -> Unit
    ) {
        TODO("Not yet implemented")
    }

    override var personalizedTexts: List<PersonalizedTextItemDataModel>
        get() = TODO("Not yet implemented")
        set(value) {}

    override fun updatePersonalizedTexts(textItems: List<PersonalizedTextItemDataModel>) {
        TODO("Not yet implemented")
    }

    override fun updatePersonalizedText(textItem: PersonalizedTextItemDataModel, response: String) {
        TODO("Not yet implemented")
    }

    // Content Management
    override val minContributors: Int?
        get() = TODO("Not yet implemented")
    override val maxContributors: Int?
        get() = TODO("Not yet implemented")
    override val collaboratorsList: List<User>
        get() = TODO("Not yet implemented")
    override val collaboratorsToAdd: List<User>
        get() = TODO("Not yet implemented")
    override val collaboratorsToRemove: List<User>
        get() = TODO("Not yet implemented")
    // Builds a new one-element list on every read, so the filters always report only
    // CollaboratorFilters.ALL regardless of any other calls.
    override val collaboratorFilters: List<CollaboratorFilters>
        get() = listOf(CollaboratorFilters.ALL)

    override fun updateMinimumContributors(newValue: Int?) {
        TODO("Not yet implemented")
    }

    override fun updateMaxContributors(newValue: Int?) {
        TODO("Not yet implemented")
    }

    override fun updateCollaboratorsList(newList: List<User>) {
        TODO("Not yet implemented")
    }

    override fun updateCollaboratorChanges(
        toAdd: List<User>,
        toRemove: List<User>
    ) {
        TODO("Not yet implemented")
    }

    override fun updateCollaboratorFilters(newList: List<CollaboratorFilters>) {
        TODO("Not yet implemented")
    }

    override val owner: User
        get() = TODO("Not yet implemented")

    // Always returns null, so callers must handle a missing URL when reading from this object.
    override val url: String?
        get() = null
}
