package com.altazo.views.ui.stories.management

import com.google.common.collect.Sets
import com.altazo.app_common.datamodel.stories.NotificationItem
import com.altazo.app_common.datamodel.user.User
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.views.ui.stories.management.interfaces.general.ICanUpdateCollaborators
import com.altazo.views.ui.stories.management.interfaces.general.ICanUpdateCollaboratorsConstraints
import com.altazo.views.ui.stories.management.interfaces.general.IHasCollaborators
import com.altazo.views.ui.stories.management.interfaces.general.IHasCollaboratorsConstraints
import com.altazo.views.ui.stories.management.interfaces.general.IHasOwner
import com.altazo.views.ui.stories.management.interfaces.general.IStoryManagementReleaseDate
import com.altazo.views.ui.stories.management.interfaces.general.IStoryManagementSubmissionDate
import com.altazo.views.ui.stories.management.interfaces.state.IStateHasStoryType
import com.altazo.views.ui.stories.management.interfaces.state.IStateHasUpdatableCollaboratorFilters
import com.altazo.views.ui.stories.management.interfaces.state.IStateHasUpdatableCouplesNames
import com.altazo.views.ui.stories.management.interfaces.state.IStateHasUpdatableReleaseDate
import com.altazo.views.ui.stories.management.interfaces.state.IStateHasUpdatableStoryName
import com.altazo.views.ui.stories.management.interfaces.state.IStateHasUpdatableSubmissionDate
import com.altazo.views.ui.stories.management.interfaces.state.IStateHasUpdateablePersonalizedTexts
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.ui.view_model.interfaces.IViewModeHandleCameraPermissions
import com.altazo.views.ui.view_model.interfaces.IViewModelDateTimePickers
import com.altazo.views.ui.view_model.interfaces.states.ICanUploadLocalFile
import com.altazo.views.ui.view_model.interfaces.states.IStateHasUpdateableDescription
import com.altazo.views.ui.view_model.interfaces.states.IStateHasUpdateableEditableImage
import com.altazo.views.ui.view_model.interfaces.states.IStateHasUpdateablePrivacy
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.StateFlow

interface IStoryManagementViewModel:
  IUsesMasterNavigationSettings,
  IStateHasUpdateableEditableImage,
  IStateHasUpdatableStoryName,
  IStateHasStoryType,
  IStateHasUpdateableDescription,
  IStateHasUpdatableCouplesNames,
  IStateHasUpdateablePrivacy,
  IStateHasUpdatableSubmissionDate,
  IStoryManagementSubmissionDate,
  IStateHasUpdatableReleaseDate,
  IStoryManagementReleaseDate,
  ICanUploadLocalFile,
  IStateHasUpdateablePersonalizedTexts,
  ICanUpdateCollaboratorsConstraints,
  ICanUpdateCollaborators,
  IViewModelDateTimePickers,
  IViewModeHandleCameraPermissions,
  IHasCollaboratorsConstraints,
  IHasCollaborators,
  IStateHasUpdatableCollaboratorFilters,
  IHasOwner
{

  companion object {
    /**
     * Key for passing the story content into this screen's parameters.
     */
    const val PARAM_CONTENT_OBJECT = "ContentObject"
    /**
     * The date and time halves of each picker come back under separate result keys.
     */
    const val RESULT_KEY_RELEASE_DATE_DATE = "release-date-date"
    const val RESULT_KEY_RELEASE_DATE_TIME = "release-date-time"
    const val RESULT_KEY_SUBMISSION_DATE_DATE = "submission-date-date"
    const val RESULT_KEY_SUBMISSION_DATE_TIME = "submission-date-time"
    const val USER_SELECTION_IDENTIFIER_CONTRIBUTORS = "CONTRIBUTORS"
  }

  val inviteCodes: List<String>

  val state: StateFlow<StoryManagementState>
  val url: String?


  // Builds the notification items for an episode album from its submission and release dates.
  suspend fun createNotifications(storyEpisodeAlbum: AlbumResponse, submissionDate: ZonedDateTime?, releaseDate: ZonedDateTime?): List<NotificationItem>?

  // By default no external invite is made and null is returned.
  suspend fun createExternalInvite(): String? {
    return null
  }

  // Works out which collaborators were added and removed, then applies both changes and commits
  // newList. Example: original [A, B], originalRemoveList [C], new [B, D] gives added [D] and
  // removal [C, A]. Matching relies on User equality, and duplicates in either list collapse in
  // the sets.
  fun updateCollaboratorLists(
    originalList: MutableList<User>,
    originalRemoveList: MutableList<User>,
    newList: MutableList<User>
  )  {
    // -- determine the changes between the new and existing list
    val originalSet: Set<User> = originalList.toSet()
    val newSet: Set<User> = newList.toSet()
    // A view over both sets, not a copy; the differences built from it are copied by toMutableList
    // before use.
    val commonSet: Set<User> = Sets.intersection(originalSet, newSet)

    //-- handle the Add User Case: keep all items from the new list that are not in the common set.
    val addedUsers: MutableList<User> = Sets.difference(newSet, commonSet).toMutableList().also {
        // Added users are those in newList that were not in originalList.
        usersToAdd ->

      //-- handle the Remove User case: keep all items in the original list that aren't shared or added in the new list, keep all other values already marked for removal.
      var usersToRemove: MutableList<User> = originalRemoveList.toMutableList().also {
          // Starts from a copy, so originalRemoveList itself is never changed.
          removalList ->

        //-- add all the remove user keepers detected to the removal list.
        removalList.addAll(Sets.difference(originalSet, commonSet).toMutableList())

      }

      //-- remove from the removal list every user present in the new list
      usersToRemove.removeAll(newList)

      //-- apply the user changes this case provides.
      updateCollaboratorChanges(usersToAdd, usersToRemove)

      //-- commit the new list as the updated authoritative list.
      updateCollaboratorsList(newList)

    }

  }

}
