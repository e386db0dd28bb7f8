/*
 * Backs a screen that creates or edits a trail. The trail id, mode and result key come from
 * SavedStateHandle, and a coroutine loads the trail and then its admin and member lists. Assigning
 * `trail` copies its fields into Compose-backed editable fields that the UI changes. saveEdits
 * builds an edited copy from those fields plus the add/remove lists gathered on `trail`, validates
 * it and passes it to update, which saves it and then refreshes state and reports the result.
 * Waypoints, distance and time go out as strings to the waypoints list and come back through the
 * on…Received methods.
 */
package com.altazo.views.ui.trails

import android.app.Application
import android.content.Context
import android.text.TextUtils

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.google.common.collect.Sets
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.ITrail
import com.altazo.app_common.datamodel.trail.Trail
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.category.CategoryRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.trail.TrailRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.views.R
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.destinationparameters.WaypointsListNavigationParameters

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Repositories default to null. Methods that use trailRepository or activityRepository with !!
 * throw when these are not injected, while getUpdatedTrail skips the fetch when trailRepository is
 * null.
 */
@HiltViewModel
class TrailManagementViewModel @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider,
    val stringResourceProvider: IStringResourceProvider,
    val tagsProvider: IIdentityTagsProvider,
    val categoryRepository: CategoryRepository? = null,
    val audienceRepository: AudienceRepository? = null,
    val rankingRepository: RankingRepository? = null,
    val environmentRepository: EnvironmentRepository? = null,
    val applicationRepository: ApplicationRepository? = null,
    val activityRepository: ActivityRepository? = null,
    override val accountRepository: AccountRepository? = null,
    override val trailRepository: TrailRepository? = null,
    savedStateHandle: SavedStateHandle,
    override val application: Application
) :
    BaseTrailManagementViewModel(), ILazyListState by DefaultLazyListState(),
    IViewModelSetGetResults by DefaultSetGetResultsViewModel() {

    /**
     * Invoked at the end of deleteTrail; it must be assigned before then or the lateinit access
     * throws.
     */
    override lateinit var onTrailDeleted: () -> Unit

    /**
     * Must be assigned before toWaypointsList is called.
     */
    override lateinit var navigationSettings: MasterNavigationSettings
    override var imageSelectionRequested: Boolean by mutableStateOf(false)
    /**
     * Always replaced as a whole by the tag search callbacks in the trail setter and
     * updateSelectedInterests, so Compose sees each change.
     */
    override var selectedTags: List<TagContainer> by mutableStateOf(mutableListOf())

    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Read from saved state in init. It picks viewTitle, and in CREATE mode it also adds
     * contentType on save and creates an activity after a successful update.
     */
    override var managmentMode: ContentManagementMode by mutableStateOf(ContentManagementMode.CREATE)

    override var allowUserRowClick: Boolean by mutableStateOf(true)

    override val onClickSaveButton: () -> Unit = {}

    /**
     * Replaced with the server response's content after a successful update; createTrailActivity
     * reads it afterwards.
     */
    private var _content: Content by mutableStateOf(Content())
    override var content: Content
        get() = _content
        set(value) {
            _content = value
        }

    /**
     * -1 means no image; it is also reset to -1 when an upload returns no response.
     */
    private val _editableImageId: MutableLongState = mutableLongStateOf(-1L)
    override var editableImageId: Long
        get() = _editableImageId.longValue
        set(value) {
            _editableImageId.longValue = value
        }

    override var editableImageUrl: String by mutableStateOf("")

    override var editableTrailAbout: String by mutableStateOf("")

    override var editableTrailName: String by mutableStateOf("")

    override var editablePrivacy: Boolean by mutableStateOf(false)


    /**
     * Kept as text for the input field and parsed to a Double only in saveEdits.
     */
    override var editableTrailPrice: String by mutableStateOf("")

    /**
     * onWaypointsListReceived clears and refills this list in place, while the trail setter
     * replaces it with the trail's waypoints.
     */
    override var waypointsIds: MutableList<Long> = mutableStateListOf()

    private var _trailDistance: MutableDoubleState = mutableDoubleStateOf(0.0)
    override var trailDistance: Double
        get() = _trailDistance.doubleValue
        set(value) {
            _trailDistance.doubleValue = value
        }

    private var _trailTime: MutableLongState = mutableLongStateOf(0L)
    override var trailTime: Long
        get() = _trailTime.longValue
        set(value) {
            _trailTime.longValue = value
        }

    override var editableSelectedTagIds: List<Long> = mutableListOf()
        private set

    override var editableAdminList: List<User> by mutableStateOf(mutableListOf())

    override var editableMemberList: List<User> by mutableStateOf(mutableListOf())

    /**
     * Builds up across updateSelectedInterests calls and is sent as audiencesToRemove on save.
     */
    private var editableUnselectedTagIds: MutableList<Long> = mutableListOf()

    /**
     * Defaults to "TRAIL_MANAGE_RESULT_KEY" when no key was passed; update uses it to report
     * "SUCCESS".
     */
    var managementResultKey: String by mutableStateOf("")

    /**
     * Set once the first load in init has finished, including the admin and member lists.
     */
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    override var trail: Trail
        get() = _trail
        set(value) {
            // Only a trail that differs from the current one overwrites the editable fields, so
            // assigning an equal trail keeps the user's unsaved edits.
            if (_trail != value) {
                _trail = value
                editableImageId = _trail.trailImageId
                editableImageUrl = _trail.trailImageUrl
                editableTrailName = _trail.trailTitle
                editableTrailAbout = _trail.trailDescription
                editableTrailPrice = _trail.trailPrice.toString()
                editablePrivacy = _trail.isPrivate
                editableSelectedTagIds = _trail.trailAudiences.toMutableList()
                editableAdminList = _trail.adminList
                editableMemberList = _trail.memberList
                //Build the selected tags list
                tagsProvider.beginSearch(editableSelectedTagIds.toList()) {
                    if (tagsProvider.ignoreHierarchy) {
                        this.selectedTags =
                            tagsProvider.searchResultsV2.filter { it.isChecked }.toMutableList()
                    } else {
                        // In hierarchy mode the checked children replace the list.
                        this.selectedTags = tagsProvider.searchResultsV2.flatMap { it.getChildren() }
                            .filter { it.isChecked }
                    }
                }
                waypointsIds = _trail.waypoints.toMutableList()
                trailTime = _trail.trailTime
                trailDistance = _trail.trailDistance
            }
        }

    init {
        // When no CONTENT_ID is passed the id is -1, which makes getUpdatedTrail skip the fetch
        // and leaves the screen on an empty trail.
        trail.id = savedStateHandle["CONTENT_ID"] ?: -1L
        // valueOf throws if the saved string is not the exact name of a ContentManagementMode
        // constant.
        managmentMode = ContentManagementMode.valueOf(
            savedStateHandle["CONTENT_MANAGEMENT_MODE"] ?: "CREATE"
        )
        managementResultKey =
            savedStateHandle["TRAIL_MANAGE_RESULT_KEY"] ?: "TRAIL_MANAGE_RESULT_KEY"

        scope.launch {
            // Set before the trail is loaded so that the tag callback in the trail setter takes
            // the hierarchy branch.
            tagsProvider.ignoreHierarchy = false

            // The admin and member lists are fetched one after the other, and only after the trail
            // itself has been assigned, because both read _trail.
            getUpdatedTrail(trail.id) {
                getAdminList(trail)
                getMemberList(trail)
            }

            if (!hasBeenLoadedOnce) hasBeenLoadedOnce = true
        }
    }

    /**
     * The when covers both modes, so a new ContentManagementMode value will not compile until it
     * gets a title here.
     */
    override val viewTitle: String get() {
        return when (managmentMode) {
            ContentManagementMode.CREATE -> {
                stringResourceProvider.getString(R.string.create_course)
            }

            ContentManagementMode.EDIT -> {
                stringResourceProvider.getString(R.string.edit_course)
            }
        }
    }

    override fun getSelectedCountAsString(context: Context): String {
        return context.getString(
            R.string.edit_profile_selected_interests_count_format,
            selectedTags.size.toString()
        )
    }

    /**
     * The upload runs in viewModelScope with a progress indicator. A null response clears the
     * image back to id -1 and an empty URL.
     */
    override fun updateContentImage(context: Context, content: Content, imageFilePath: String) {
        viewModelScope.launch {
            Utility.showIndeterminateProgress(context)
            val imageResponse =
                trail.performUploadTrailImage(imageFilePath, trailRepository!!)
            editableImageId = imageResponse?.assetId ?: -1L
            editableImageUrl = imageResponse?.fullURL ?: ""
            Utility.hideIndeterminateProgress(context)
        }
    }

    /**
     * Fetches the member list and records how it differs from the current list. Example: current
     * {A,B} and fetched {B,C} give `union` {B}, so memberListAdd is [C] and A is appended to
     * memberListRemove. Any user still present in the fetched list is then taken out of the remove
     * list. The trail is reassigned only when it is not equivalent, which runs the setter and
     * refreshes the editable fields.
     */
    suspend fun getMemberList(trailToUse: ITrail) {
        val updatedTrail = _trail.getMemberList(trailRepository!!)
        val current = _trail.memberList.toSet()
        val update = updatedTrail.memberList.toSet()
        val union = Sets.intersection(current, update)
        updatedTrail.memberListAdd = Sets.difference(update, union).toMutableList()
        updatedTrail.memberListRemove.addAll(Sets.difference(current, union).toMutableList())
        updatedTrail.memberListRemove.removeAll(updatedTrail.memberList)
        if (!_trail.isEquivalent(updatedTrail)) {
            trail = updatedTrail as Trail
        }
    }

    /**
     * Same delta steps as getMemberList, applied to the admin list.
     */
    suspend fun getAdminList(trailToUse: ITrail) {
        val updatedTrail = _trail.getAdminList(trailRepository!!)
        val current = _trail.adminList.toSet()
        val update = updatedTrail.adminList.toSet()
        val union = Sets.intersection(current, update)
        updatedTrail.adminListAdd = Sets.difference(update, union).toMutableList()
        updatedTrail.adminListRemove.addAll(Sets.difference(current, union).toMutableList())
        updatedTrail.adminListRemove.removeAll(updatedTrail.adminList)
        if (!_trail.isEquivalent(updatedTrail)) {
            trail = updatedTrail as Trail
        }
    }

    /**
     * Builds the edited trail from the editable fields. It saves only when the result is not
     * equivalent to the current trail and passes validation, so pressing save with no changes does
     * nothing.
     */
    override fun saveEdits(context: Context) {
        val currentTrail = _trail

        val editedTrail = currentTrail.copy(
            trailTitle = editableTrailName,
            trailDescription = editableTrailAbout,
            trailPrice = editableTrailPrice.toDoubleOrNull() ?: Double.MIN_VALUE,
            isPrivate = editablePrivacy,
            trailAudiences = editableSelectedTagIds,
            trailImageId = editableImageId,
            trailImageUrl = editableImageUrl,
            waypoints = waypointsIds,
            trailDistance = trailDistance,
            trailTime = trailTime,
            memberList = editableMemberList,
            adminList = editableAdminList

        )

        // audiencesToAdd gets the full selected list, not just the new ids. The admin and member
        // deltas are read from _trail because updateModeratorList and updateMembersList gather
        // them there.
        editedTrail.audiencesToAdd = editableSelectedTagIds
        editedTrail.audiencesToRemove = editableUnselectedTagIds
        editedTrail.adminListAdd = _trail.adminListAdd
        editedTrail.adminListRemove = _trail.adminListRemove
        editedTrail.memberListAdd = _trail.memberListAdd
        editedTrail.memberListRemove = _trail.memberListRemove

        // contentType is set only on new trails.
        if (managmentMode == ContentManagementMode.CREATE) {
            editedTrail.contentType = contentType
        }

        if (!_trail.isEquivalent(editedTrail) && validate(context, editedTrail)) {
            update(context, editedTrail)
        }
    }

    /**
     * Deletes with the logged-in user's id, then waits 3000 ms before calling onTrailDeleted and
     * hiding the progress indicator.
     */
    override fun deleteTrail(context: Context, trail: ITrail) {
        scope.launch {
            Utility.showIndeterminateProgress(context)

            trail.delete(
                loggedInUserProvider.loggedInUser.id,
                trailRepository!!
            )
            Utility.showIndeterminateProgress(context)
            delay(3000)
            Utility.showIndeterminateProgress(context)
            onTrailDeleted()
            Utility.hideIndeterminateProgress(context)
        }
    }

    /**
     * Merges a selection change into the running state. Example: selected {1,2}, then a call with
     * selected [3] and unselected [2] leaves unselected [2] and selected {1,3}. A later call with
     * selected [2] removes 2 from unselected first, so 2 survives in the selected set. Reversing
     * those two removals would drop ids that were re-selected.
     */
    override fun updateSelectedInterests(selectedTags: List<Long>, unselectedTags: List<Long>) {
        val newSelected = editableSelectedTagIds.toMutableSet()
        newSelected.addAll(selectedTags)

        editableUnselectedTagIds.addAll(unselectedTags)

        editableUnselectedTagIds.removeAll(selectedTags)
        newSelected.removeAll(editableUnselectedTagIds)

        editableSelectedTagIds = newSelected.toMutableList()

        tagsProvider.beginSearch(editableSelectedTagIds) {
            if (tagsProvider.ignoreHierarchy) {
                this.selectedTags = tagsProvider.searchResultsV2
                    .filter { it.isChecked }.toMutableList()
            } else {
                this.selectedTags =
                    tagsProvider.searchResultsV2.flatMap { it.getChildren() }
                        .filter { it.isChecked }
            }
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. In that case it shows an error dialog
     * and stops the save.
     */
    private fun validate(context: Context, toValidate: ITrail): Boolean {
        // Validate course name is an appropriate value
        if (TextUtils.isEmpty(toValidate.trailTitle)) {
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.error),
                context.getString(R.string.errors_course_name_empty)
            )
            return false
        }

        return areRequiredInterestsSelected()
    }

    private fun areRequiredInterestsSelected(): Boolean {
        return true
    }

    /**
     * Saves the edited trail with the logged-in user's id. If the response, converted to a Trail,
     * is equivalent to the stored trail, the save is treated as failed and a dialog is shown.
     * Otherwise state is refreshed and the result is reported.
     */
    fun update(
        context: Context,
        itemToUpdate: ITrail
    ) {
        scope.launch {

            Utility.showIndeterminateProgress(context)

            val updatedTrailResponse =
                itemToUpdate.performUpdate(
                    trailRepository!!,
                    loggedInUserProvider.loggedInUser.id
                ) {

                }

            Utility.hideIndeterminateProgress(context)

            if (_trail.isEquivalent(Trail.toTrail(updatedTrailResponse, gson))) {
                Utility.showBasicAlertDialog(
                    context,
                    context.getString(R.string.unexpected_error_occurred),
                    context.getString(R.string.failed_to_update_course)
                )
            } else {
                // The edited copy, not the response, becomes the current trail, and its setter
                // reloads the editable fields from it.
                trail = itemToUpdate as Trail
                // content must be set before createTrailActivity, which sends it with the new
                // activity.
                content = Content.ConvertResponseObjectToContent(
                    gson,
                    updatedTrailResponse
                )
                if (managmentMode == ContentManagementMode.CREATE) {
                    createTrailActivity()
                }
                setResult(managementResultKey, "SUCCESS")

                // Called in both modes, not only after a create.
                onTrailCreated()
            }
        }
    }

    override lateinit var onTrailCreated: () -> Unit

    /**
     * continueWith runs even when the fetch is skipped because the id is -1 or there is no
     * repository.
     */
    suspend fun getUpdatedTrail(trailId : Long, continueWith: suspend () -> Unit) {
        if (trailId != -1L)
            trailRepository?.let { trailRepository ->
                val trailResp =
                    trailRepository.getTrail(loggedInUserProvider.loggedInUser.id, trailId)
                trail = Trail.toTrail(trailResp, gson)
            }
        continueWith()
    }

    private suspend fun createTrailActivity() {
        activityRepository!!.createActivity(
            activityType = ActivityType.Waypoint,
            content
        )
    }

    /**
     * Identifiers other than MODERATORS and MEMBERS are ignored.
     */
    override fun updateSelectedUsers(users: List<User>, selectionIdentifier: String) {
        if (selectionIdentifier == MODERATORS) {
            updateModeratorList(users)
            return
        }
        if (selectionIdentifier == MEMBERS) {
            updateMembersList(users)
        }

    }

    /**
     * Example: editable {A,B} and users [B,C] give toAdd {C} and toRemove {A}. Earlier additions
     * stay in adminListAdd only while they are still in users, and C is appended. A joins
     * adminListRemove, and anyone in users is taken back out of it. These lists live on `trail`,
     * where saveEdits reads them.
     */
    fun updateModeratorList(users: List<User>) {
        val current = editableAdminList.toSet()
        val update = users.toSet()
        // Additions build up across calls while the user stays selected. Removals
        // build up across calls until the user is selected again.
        val union = Sets.intersection(current, update)
        val toAdd = Sets.difference(update, union)
        val toRemove = Sets.difference(current, union)
        trail.adminListAdd = (trail.adminListAdd.filter { it in update } + toAdd).distinct().toMutableList()
        trail.adminListRemove.addAll(toRemove.toMutableList())
        //incase a member was previously deleted and now added to the list again
        trail.adminListRemove.removeAll(users)
        editableAdminList = users.toMutableList()
    }

    /**
     * Same bookkeeping as updateModeratorList, applied to the member lists.
     */
    fun updateMembersList(users: List<User>) {
        val current = editableMemberList.toSet()
        val update = users.toSet()
        val union = Sets.intersection(current, update)
        val toAdd = Sets.difference(update, union)
        val toRemove = Sets.difference(current, union)

        // Additions build up across calls while the user stays selected. Removals
        // build up across calls until the user is selected again.
        trail.memberListAdd = (trail.memberListAdd.filter { it in update } + toAdd).distinct().toMutableList()
        trail.memberListRemove.addAll(toRemove.toMutableList())
        //incase a member was previously deleted and now added to the list again
        trail.memberListRemove.removeAll(users)
        editableMemberList = users.toMutableList()
    }


    /**
     * Navigation parameters are strings: waypoint ids are joined with commas, and distance and
     * time use toString. The on…Received methods parse them back.
     */
    override fun toWaypointsList() {
        navigationSettings.toDestination(
            WaypointsListNavigationParameters(
                trailId = trail.id,
                waypointsIds = waypointsIds.joinToString(","),
                courseDistance = trailDistance.toString(),
                courseTime = trailTime.toString()
            )
        )
    }

    /**
     * A blank string leaves the current waypoints unchanged.
     */
    fun onWaypointsListReceived(strIdsList: String) {
        if (strIdsList.isNotBlank()) {
            val newList = strIdsList.split(",").map { it.toLongOrNull() ?: Long.MIN_VALUE }
            waypointsIds.clear()
            waypointsIds.addAll(newList)
        }
    }

    /**
     * A blank value keeps the current time; a non-numeric value sets it to 0.
     */
    fun onCourseTimeReceived(time: String) {
        if (time.isNotBlank()) {
            trailTime = time.toLongOrNull() ?: 0L
        }
    }

    /**
     * A blank value keeps the current distance; a non-numeric value sets it to 0.0.
     */
    fun onCourseDistanceReceived(distance: String) {
        if (distance.isNotBlank()) {
            trailDistance = distance.toDoubleOrNull() ?: 0.0
        }
    }

    /**
     * Selection identifiers compared in updateSelectedUsers.
     */
    companion object {
        const val MEMBERS = "MEMBERS"
        const val MODERATORS = "MODERATORS"
    }

    override val showSaveAction: Boolean
        get() = true
}
