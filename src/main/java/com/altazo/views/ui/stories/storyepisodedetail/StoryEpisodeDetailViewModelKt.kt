package com.altazo.views.ui.stories.storyepisodedetail

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.app_common.datamodel.stories.StoryEpisodeDataModel
import com.altazo.app_common.datamodel.stories.StoryInterviewItem
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.datamodel.user.userPlaceholder
import com.altazo.views.ui.stories.di.IStoryStateManager.NextTask
import com.altazo.views.utility.navigation.MasterNavigationSettings

val PlaceholderStoryEpisodeDetailViewModel: IStoryEpisodeDetailViewModel = object : IStoryEpisodeDetailViewModel {
    // This property is lateinit and never assigned here, so reading it before someone sets it
    // throws UninitializedPropertyAccessException.
    override lateinit var navigationSettings: MasterNavigationSettings
    override val storyName: String = "Emily & Charles"
    override val description: String = "Emily and Charles are Getting Married!"

    override val interview: StoryInterviewItem?
        get() = null
    // Builds a new list on every read; 0..9 is inclusive, giving ten copies of userPlaceholder.
    override val collaboratorsList: List<User>
        get() = (0..9).map { userPlaceholder }

    override val collaboratorsToAdd: List<User>
        get() = TODO("Not yet implemented")
    override val collaboratorsToRemove: List<User>
        get() = TODO("Not yet implemented")

    override val owner: User
        get() = userPlaceholder
    override val coverImageUrl: String = ""

    // Backed by Compose mutableStateOf, so assignments notify composables that read it. Overriding
    // the interface val with a var is allowed.
    override var ownerSubmissionState by mutableStateOf(EpisodeSubmissionState(userPlaceholder, false, null))
    // Four sample entries that alternate completed true and false, held in a Compose snapshot
    // state list.
    override var episodeSubmissionStates: List<EpisodeSubmissionState>  = mutableStateListOf(
        EpisodeSubmissionState(userPlaceholder, true, null),
        EpisodeSubmissionState(userPlaceholder, false, null),
        EpisodeSubmissionState(userPlaceholder, true, null),
        EpisodeSubmissionState(userPlaceholder, false, null)
    )
    // Reading this property throws NotImplementedError, and the setter discards any value assigned
    // to it.
    override var metadata: StoryEpisodeDataModel
        get() = TODO("Not yet implemented")
        set(_) {}
    override val deadlineText: String = "Submission Deadline"
    override val deadlineTime: String = "1 day"
    // The range 0..99 yields one hundred entries, all -1L.
    override val storyAssetIds: List<Long> = (0..99).map { -1L }
    override fun deleteStory() {
        TODO("Not yet implemented")
    }

    // Compose state, so changing it updates any composable that reads it.
    override var isOwnerTheLoggedInUser: Boolean by mutableStateOf(true)

    override fun loggedInUserId(): Long {
        return userPlaceholder.id
    }

    override fun handleNextTask(nextTask: NextTask) {
        TODO("Not yet implemented")
    }

    override val userIsExternalCollaborator: Boolean = true

    override fun shareLayout(context: Context) {
        TODO("Not yet implemented")
    }

    override val albumId: Long = -1L
    override val deadlineExpired: Boolean = true
    override val showDeadline: Boolean = true
    override val storiesCount: Long = 100L
}
