/*
 * Declares what an episode detail screen reads: story and episode data, the owner's and
 * collaborators' submission states, deadline flags, and actions such as delete, share and
 * next-task handling. It extends several capability interfaces. For the story-state operations it
 * supplies default bodies that forward to IStoryStateManager's own implementations, so an
 * implementer gets that behaviour and only has to provide the properties and remaining functions.
 */
package com.altazo.views.ui.stories.storyepisodedetail

import android.content.Context
import com.altazo.app_common.datamodel.stories.StoryEpisodeDataModel
import com.altazo.app_common.datamodel.stories.StoryInterviewItem
import com.altazo.app_common.datamodel.stories.StoryItemMetadata
import com.altazo.app_common.datamodel.stories.orson.OrsonAnswerItem
import com.altazo.app_common.datamodel.stories.orson.OrsonCollaboratorItem
import com.altazo.app_common.datamodel.stories.orson.OrsonPictureItem
import com.altazo.views.ui.stories.di.IStoryStateManager
import com.altazo.views.ui.stories.di.IStoryStateManager.NextTask
import com.altazo.views.ui.stories.management.interfaces.general.IHasCollaborators
import com.altazo.views.ui.stories.management.interfaces.general.IHasOwner
import com.altazo.views.ui.stories.management.interfaces.general.IHasStoryName
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.ui.view_model.interfaces.states.IHasDescription

interface IStoryEpisodeDetailViewModel: IHasStoryName,
    IHasDescription,
    IHasCollaborators,
    IHasOwner,
    IStoryStateManager,
    IUsesMasterNavigationSettings {

    val coverImageUrl: String
    val ownerSubmissionState: EpisodeSubmissionState
    val episodeSubmissionStates: List<EpisodeSubmissionState>

    val isOwnerTheLoggedInUser: Boolean

    /**
     * This is the only var property here, so every implementer must supply a setter as well as a
     * getter.
     */
    var metadata: StoryEpisodeDataModel
    val deadlineText: String?
    val deadlineTime: String?
    val storyAssetIds: List<Long>
    fun deleteStory()
    val deadlineExpired: Boolean
    val showDeadline: Boolean

    fun loggedInUserId(): Long

    val albumId: Long

    val storiesCount: Long

    fun handleNextTask(nextTask: NextTask)

    /**
     * A story is shared with you of this is not your story, and you could have a published
     * item in it.
     */
    val userIsExternalCollaborator: Boolean
    fun shareLayout(context: Context)
    val interview: StoryInterviewItem?

    override fun savePhotoSet(episodeId: Long, userId: Long, submission: List<OrsonPictureItem>, folder: String) {
        super<IStoryStateManager>.savePhotoSet(episodeId, userId, submission, folder)
    }

    override fun saveVideo(episodeId: Long, userId: Long, submission: OrsonAnswerItem, folder: String) {
        super<IStoryStateManager>.saveVideo(episodeId, userId, submission, folder)
    }

    /**
     * Returns whatever IStoryStateManager computes from the metadata, user, item and current
     * submissions, adding no screen-specific logic.
     */
    override fun getNextTask(
        metadata: StoryItemMetadata?,
        userId: Long,
        item: OrsonCollaboratorItem?,
        currentSubmissions: Map<String, Any?>?
    ): NextTask {
        return super<IStoryStateManager>.getNextTask(metadata, userId, item, currentSubmissions)
    }

    /**
     * Does nothing by default, so calling it on an implementer that does not override it has no
     * effect.
     */
    fun submitForReview() {}

    override fun loadItem(episodeId: Long, userId: Long, folder: String): OrsonCollaboratorItem? {
        return super<IStoryStateManager>.loadItem(episodeId, userId, folder)
    }

    /**
     * String constants that callers can reach through the interface name.
     */
    companion object {
        const val STORY_ALBUM_PARAM = "story_album"
        const val STORY_EPISODE_DELETED = "STORY_EPISODE_DELETED"
    }
}
