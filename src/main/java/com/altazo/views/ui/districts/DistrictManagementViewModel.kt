/*
 * Loads a group by the id in the saved state, or starts empty for creation, and mirrors its fields
 * into Compose state that the screen edits. Startup runs in order: fetch the group, then its admin
 * list, then its member list, then the active multiverse providers from the app config, and
 * finally set hasBeenLoadedOnce. Each assignment to group reseeds every editable field and
 * restarts the tag search. The base class's _group holds the pending admin and member add/remove
 * lists; the user-selection methods change those lists, and saveEdits copies them onto the group
 * it sends in an update.
 */
package com.altazo.views.ui.districts

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.common.collect.Sets
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.MultiverseProviderOrderedResponse
import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.group.Group
import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.app_common.datamodel.interfaces.IWorksOnGroups
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.views.R
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hilt supplies every dependency. savedStateHandle is read only during init, and the list-scroll
 * state comes from DefaultLazyListState through delegation.
 */
@HiltViewModel
class DistrictManagementViewModel @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider,
    val stringResourceProvider: IStringResourceProvider,
    val tagsProvider: IIdentityTagsProvider,
    override val contentRepository: ContentRepository? = null,
    override val accountRepository: AccountRepository? = null,
    val environmentRepository: EnvironmentRepository? = null,
    val applicationRepository: ApplicationRepository? = null,
    override val application: Application,
    savedStateHandle: SavedStateHandle,
    ): BaseDistrictManagementViewModel(),
    ILazyListState by DefaultLazyListState()
{

    /**
     * This is lateinit, so it must be assigned before showErrorDialog runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * The getter returns the base _group. The setter does nothing for an equal group; for a
     * different one it replaces the editable state wholesale and searches for tags again, so any
     * unsaved edits are lost.
     */
    override var group: Group
        get() {
            return super._group
        }
        set(value) {
            // Because of this equals check, getMemberList, getAdminList and update can assign a
            // fetched group without wiping edits when nothing changed.
            if(!_group.equals(value))
            {

                _group = value
                editableImageId = _group.groupImageId
                editableImageUrl = _group.groupImageUrl
                editableGroupName = _group.groupName
                editableGroupAbout = _group.groupAbout

                // A null teleport URL becomes an empty string. saveEdits turns a blank string back
                // into null.
                editableTeleportUrl = _group.teleportUrl ?: ""

                editablePrivacy = _group.groupPrivate
                // A new list is made here so that updateSelectedInterests can replace the selected
                // ids without touching the group's own audiences.
                editableSelectedTagIds = _group.groupAudiences.toMutableList()
                editableAdminList = _group.adminList
                editableMemberList = _group.memberList

                // A group with no multiverse provider gets an empty response instead of null.
                // showMultiverseProvider and onDonePickingMultiverseProvider then use isValid() on
                // it.
                editableMultiverseProvider = _group.groupMultiverse ?: MultiverseProviderResponse()
                editableTeleportUrl = _group.teleportUrl ?: ""


                // The search runs asynchronously, and selectedTags is filled in its callback. With
                // ignoreHierarchy only the checked top-level results are kept and the list is
                // replaced. Otherwise the list is replaced with the checked children.
                tagsProvider.beginSearch(editableSelectedTagIds.toList()){
                    if(tagsProvider.ignoreHierarchy)
                    {
                        selectedTags = tagsProvider.searchResultsV2
                            .filter {
                                it.isChecked
                            }.toMutableList()
                    }
                    else{
                        selectedTags = tagsProvider.searchResultsV2
                                .flatMap { it.getChildren() }
                                .filter { it.isChecked }
                                .toMutableList()
                    }
                }
            }
        }

    /**
     * Both callbacks are lateinit and must be set before update or deleteGroup reaches them.
     */
    override lateinit var onGroupCreated : () -> Unit
    override lateinit var onGroupDeleted : () -> Unit

    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * The provider picker's title wins over the mode title, so the header changes while the picker
     * is open.
     */
    override val viewTitle: String
        get() {
            if (isPickingMultiverseProvider)
                return stringResourceProvider.getString(R.string.multiverse_provider)
            return when (managmentMode) {
                ContentManagementMode.CREATE -> stringResourceProvider
                    .getString(R.string.create_district)
                ContentManagementMode.EDIT -> stringResourceProvider
                    .getString(R.string.edit_district)
            }
        }

    override var allowUserRowClick by mutableStateOf(true)

    override var isPickingMultiverseProvider by mutableStateOf(false)

    /**
     * Starts empty and is replaced in init by the active providers, sorted by order.
     */
    override var multiverseProviders: List<MultiverseProviderOrderedResponse> = mutableStateListOf()

    /**
     * A no-op; saving runs through saveEdits.
     */
    override val onClickSaveButton: () -> Unit = {}

    override var managmentMode by mutableStateOf(ContentManagementMode.CREATE)

    override var content: Content by mutableStateOf(Content())

    override var editableMultiverseProvider by mutableStateOf(MultiverseProviderResponse())
    override var tempMultiverseProvider by mutableStateOf(MultiverseProviderResponse())

    /**
     * -1 stands for no image until a group is loaded or an upload returns an id.
     */
    override var editableImageId by mutableLongStateOf(-1L)
    override var editableImageUrl by mutableStateOf("")
    override var editableGroupAbout by mutableStateOf("")
    override var editableGroupName by mutableStateOf("")
    override var editableTeleportUrl by mutableStateOf("")

    override var editablePrivacy by mutableStateOf(false)
    /**
     * Only the group setter and updateSelectedInterests set this. It is a plain field rather than
     * Compose state, so selectedTags is what the screen observes.
     */
    override var editableSelectedTagIds: List<Long> = ArrayList()
        private set
    override var editableAdminList by mutableStateOf<List<User>>(ArrayList())
    override var editableMemberList by mutableStateOf<List<User>>(ArrayList())
    /**
     * Collects the tag ids deselected across calls to updateSelectedInterests; saveEdits sends it
     * as audiencesToRemove.
     */
    private var editableUnselectedTagIds: MutableList<Long> = ArrayList()

    /**
     * Set to true once the whole startup coroutine in init has finished.
     */
    override var hasBeenLoadedOnce by mutableStateOf(false)

    override var selectedTags: List<TagContainer> by mutableStateOf(mutableListOf())

    override var imageSelectionRequested by mutableStateOf(false)

    init{
        // A missing CONTENT_ID leaves accountId at -1, which getUpdatedGroup treats as "nothing to
        // fetch".
        var contentId = savedStateHandle.get<Long>("CONTENT_ID")
        if(contentId!=null){
            accountId = contentId
        } else{
            accountId=-1
        }

        val mode = savedStateHandle.get<String>("CONTENT_MANAGEMENT_MODE")
        // A missing mode defaults to CREATE. A string that is not a ContentManagementMode constant
        // makes valueOf throw IllegalArgumentException.
        managmentMode = ContentManagementMode.valueOf(mode ?: "CREATE")

        viewModelScope.launch{
            // This is set before any beginSearch call, so both the group setter and
            // updateSelectedInterests take the children-based branch.
            tagsProvider.ignoreHierarchy = false
            //fetch the group first, then fetch admin/member lists, then start search
            //tagged audiences using the retrieved group's audiences

            getUpdatedGroup(userId = accountId) {
                // These run one after another because each suspends. Either one can assign group,
                // which reseeds the editable fields.
                getAdminList(_group)
                getMemberList(_group)

                editableMultiverseProvider = _group.groupMultiverse ?: MultiverseProviderResponse()
            }
            //then get whether there are multiverse providers, if any
            val multiverseProviders = applicationRepository?.getAppConfigResponse()?.multiverseProviders
            // Providers load only when the config has a provider section that is active. Inactive
            // items are dropped and the rest are sorted ascending by order; for example, orders 3
            // and 1 come out as 1, 3.
            if (multiverseProviders != null && multiverseProviders.active) {
                this@DistrictManagementViewModel.multiverseProviders = multiverseProviders.items
                    .filter { mp -> mp.active }
                    .sortedBy { multiverseProviderOrderedResponse -> multiverseProviderOrderedResponse.order }
            }
            if (!this@DistrictManagementViewModel.hasBeenLoadedOnce)
                hasBeenLoadedOnce = true
        }
    }

    /**
     * Formats the count of resolved tags, not of selected ids; for example, 4 tags pass "4" into
     * the format string.
     */
    override fun getSelectedCountAsString(context: Context): String {
        return context.getString(
            R.string.edit_profile_selected_interests_count_format,
            selectedTags.size.toString()
        )
    }

    /**
     * The save action is hidden while the provider picker is open.
     */
    override val showSaveAction: Boolean
        get() = !isPickingMultiverseProvider

    /**
     * Deletes the group through the repository, which is cast to IWorksOnGroups. It then waits
     * three seconds before calling onGroupDeleted and hiding the progress indicator.
     */
    override fun deleteGroup(context: Context, group: IGroup){
        scope.launch{
            Utility.showIndeterminateProgress(context)
            group.delete(contentRepository as IWorksOnGroups)
            Utility.showIndeterminateProgress(context)
            // This suspends only the coroutine for 3000 ms; the main thread keeps running.
            kotlinx.coroutines.delay(3000)
            Utility.showIndeterminateProgress(context)
            onGroupDeleted()
            Utility.hideIndeterminateProgress(context)
        }
    }

    /**
     * Fetches a fresh copy of the group's member list and stores the diff against the current list
     * on that copy. For example, current {A,B} and fetched {B,C} give intersection {B},
     * memberListAdd [C], and A appended to memberListRemove.
     */
    suspend fun getMemberList(groupToUse: IGroup){
        var copy = _group.getMemberList(contentRepository as IWorksOnGroups)
        var currentMemberList = _group.memberList.toSet()
        var fetchedMemberList = copy.memberList.toSet()
        val intersection = Sets.intersection(currentMemberList, fetchedMemberList)
        copy.memberListAdd = Sets.difference(
            fetchedMemberList,
            intersection
        ).toMutableList()
        copy.memberListRemove.addAll(
            Sets.difference(
                currentMemberList,
                intersection
            ).toMutableList()
        )
        // Anyone present in the fetched list is taken out of the removals, so no user is both a
        // member and pending removal.
        copy.memberListRemove.removeAll(copy.memberList)

        // Only a copy that differs reaches the group setter, which then replaces the editable
        // member and admin lists.
        if(!_group.isEquivalent(copy)){
            group = copy as Group
        }
    }
    /**
     * Works the same way as getMemberList, but for admins: the add list is rebuilt from the
     * fetched list, the remove list is appended to, and fetched admins are dropped from removals.
     */
    suspend fun getAdminList(groupToUse: IGroup){
        var copy = _group.getAdminList(contentRepository as IWorksOnGroups)
        var currentList = _group.adminList.toSet()
        var fetchedList = copy.adminList.toSet()
        val intersection = Sets.intersection(currentList, fetchedList)
        copy.adminListAdd = Sets.difference(
            fetchedList,
            intersection
        ).toMutableList()
        copy.adminListRemove.addAll(
            Sets.difference(
                currentList,
                intersection
            ).toMutableList()
        )
        copy.adminListRemove.removeAll(copy.adminList)

        if(!_group.isEquivalent(copy)){
            group = copy as Group
        }
    }

    /**
     * Builds the outgoing group from the editable fields. A blank teleport URL is sent as null.
     * audiencesToAdd carries every selected id, not only new ones. The pending admin and member
     * diffs are taken from _group as they stand.
     */
    override fun saveEdits(context: Context) {
        var copy = _group.copy(
            groupImageId = editableImageId,
            groupImageUrl = editableImageUrl,
            groupName = editableGroupName,
            groupAbout = editableGroupAbout,
            groupAudiences = editableSelectedTagIds,
            groupPrivate = editablePrivacy,
            adminList = editableAdminList.toMutableList(),
            memberList = editableMemberList.toMutableList(),
            teleportUrl = if(!editableTeleportUrl.isBlank()) editableTeleportUrl else null
        )

        copy.audiencesToAdd = editableSelectedTagIds.toMutableList()
        copy.audiencesToRemove = editableUnselectedTagIds
        copy.adminListAdd = _group.adminListAdd
        copy.adminListRemove = _group.adminListRemove
        copy.memberListAdd = _group.memberListAdd
        copy.memberListRemove = _group.memberListRemove



        copy.groupMultiverse = editableMultiverseProvider

        // Check if no changes were made, then don't update
        if (!_group.isEquivalent(copy) && validate(context, copy))
            update(context, copy)
    }

    /**
     * Merges a picker result into the selection. For example, with selected {1,2}, a call with
     * selected [3] and unselected [1] records 1 as unselected and leaves {2,3}. Ids that are
     * reselected leave the unselected set first, so reselecting a tag wins over an earlier
     * removal.
     */
    override fun updateSelectedInterests(selectedTags: List<Long>, unselectedTags: List<Long>) {
        var copy = editableSelectedTagIds.toMutableSet()
        copy.addAll(selectedTags)

        editableUnselectedTagIds.addAll(unselectedTags)
        editableUnselectedTagIds.removeAll(selectedTags)

        copy.removeAll(editableUnselectedTagIds)


        editableSelectedTagIds = copy.toMutableList()

        // The asynchronous search re-resolves the new ids into selectedTags, using the same
        // filtering as the group setter.
        tagsProvider.beginSearch(editableSelectedTagIds){
            if(tagsProvider.ignoreHierarchy)
            {
                this.selectedTags = tagsProvider.searchResultsV2
                    .filter {
                        it.isChecked
                    }.toMutableList()
            }
            else{
                this.selectedTags = tagsProvider.searchResultsV2
                        .flatMap { it.getChildren() }
                        .filter { it.isChecked }
                        .toMutableList()
            }
        }
    }

    /**
     * Checks the name, then the image URL. The first one that is null or empty shows an error
     * dialog and returns false.
     */
    private fun validate(
        context: Context,
        toValidate: IGroup,
    ): Boolean {

        if (android.text.TextUtils.isEmpty(toValidate.groupName)) {
            val title = context.getString(R.string.error)
            val msg = context.getString(R.string.errors_group_name_empty)
            Utility.showBasicAlertDialog(context, title, msg)
            return false
        }

        if (android.text.TextUtils.isEmpty(toValidate.groupImageUrl)) {
            val title = context.getString(R.string.error)
            val msg = context.getString(R.string.errors_group_image_empty)
            Utility.showBasicAlertDialog(context, title, msg)
            return false
        }

        return areRequiredInterestsSelected()
    }

    private fun areRequiredInterestsSelected(): Boolean {
        return true
    }


    /**
     * Sends the group with the app's category filters. A result that is equivalent to the current
     * _group counts as a failed update and shows an error. Otherwise the submitted item, not the
     * returned one, becomes group. onGroupCreated runs in both cases.
     */
    fun update(context: Context, itemToUpdate: IGroup) {
        viewModelScope.launch{
            Utility.showIndeterminateProgress(context)

            val toUpdate = itemToUpdate.performUpdate(contentRepository as IWorksOnGroups, categoryFilterIds = AppCommonApplication.getApplicationFilters())

            Utility.hideIndeterminateProgress(context)

            // _group still holds the pre-edit values here. An equivalent result means the server
            // sent back the group unchanged.
            if (_group.isEquivalent(toUpdate)){
                val title = context.getString(R.string.unexpected_error_occurred)
                val msg = context.getString(R.string.failed_to_update_group)
                Utility.showBasicAlertDialog(context, title, msg)
            }
            else{
                group = itemToUpdate as Group
            }
            onGroupCreated()
        }
    }

    /**
     * With -1 the fetch is skipped; a null repository skips it too. In every case continueWith
     * runs afterwards, so the admin and member fetches always follow.
     */
    suspend fun getUpdatedGroup(userId: Long, continueWith: suspend () -> Unit){
        if(userId != -1L){
            contentRepository?.let {
                content = it.fetchContent(true, contentAlbumId = userId)
                // Assigning group goes through the setter, which seeds the editable fields and
                // starts the tag search.
                group = Group.toGroup(content)
            }

            continueWith()
        }
        else{
            continueWith()
        }
    }

    /**
     * Uploads the image file for a copy built from the current editable fields, then keeps only
     * the returned image id and URL and the returned multiverse provider. group is not reassigned,
     * so the new image is saved only when saveEdits runs.
     */
    override fun updateContentImage(
        context: Context,
        content: Content,
        imageFilePath: String
    ) {
        viewModelScope.launch{
            Utility.showIndeterminateProgress(context)

            var toUpdate: IGroup = _group.copy(
                groupImageId = editableImageId,
                groupImageUrl = editableImageUrl,
                groupName = editableGroupName,
                groupAbout = editableGroupAbout,
                groupPrivate = editablePrivacy
            )
            toUpdate = toUpdate.performUploadGroupImage(imageFilePath, contentRepository as IWorksOnGroups)

            editableImageId =  toUpdate.groupImageId
            editableImageUrl =  toUpdate.groupImageUrl
            editableMultiverseProvider = toUpdate.groupMultiverse ?: MultiverseProviderResponse()

            Utility.hideIndeterminateProgress(context)
        }

    }

    /**
     * Any identifier other than these two strings is ignored.
     */
    override fun updateSelectedUsers(users: List<User>, selectionIdentifier: String) {
        when (selectionIdentifier) {
            "MODERATORS" -> updateModeratorList(users)
            "MEMBERS" -> updateMembersList(users)
        }
    }

    /**
     * Diffs the new selection against the editable list, not the server list. For example,
     * editable {A,B} and users [B,C] add C to adminListAdd and append A to adminListRemove. The
     * filter drops earlier additions that are no longer selected, and everyone in users is removed
     * from the removals.
     */
    fun updateModeratorList(users: List<User>){
        var currentList = editableAdminList.toSet()
        var fetchedList = users.toSet()
        var intersection = Sets.intersection(currentList, fetchedList)
        // The diff is taken against the editable list, not the server list. Add keeps earlier
        // picks still selected, while remove accumulates across calls. Anyone in the new selection
        // is dropped from the removals.
        _group.adminListAdd = (_group.adminListAdd + Sets.difference(
            fetchedList,
            intersection
        )).filter { it in fetchedList }.distinct().toMutableList()
        _group.adminListRemove.addAll(
            Sets.difference(
                currentList,
                intersection
            ).toMutableList()
        )
        _group.adminListRemove.removeAll(users)

        // The editable list is replaced after the diff, because the diff reads the previous list.
        editableAdminList = users.toMutableList()
    }

    /**
     * Works the same way as updateModeratorList, but for members.
     */
    fun updateMembersList(users: List<User>){
        var currentList = editableMemberList.toSet()
        var fetchedList = users.toSet()
        var intersection = Sets.intersection(currentList, fetchedList)
        // Same as for moderators: add keeps earlier picks still selected, remove accumulates, and
        // anyone in the new selection is dropped from the removals.
        _group.memberListAdd = (_group.memberListAdd + Sets.difference(
            fetchedList,
            intersection
        )).filter { it in fetchedList }.distinct().toMutableList()
        _group.memberListRemove.addAll(
            Sets.difference(
                currentList,
                intersection
            ).toMutableList()
        )
        _group.memberListRemove.removeAll(users)

        editableMemberList = users.toMutableList()
    }

    /**
     * Selecting the provider that is already chosen clears the choice. Any other provider becomes
     * a fresh response holding its four fields.
     */
    override fun onMultiverseProviderSelected(selectedMultiverseProvider: MultiverseProviderOrderedResponse) {
        tempMultiverseProvider = if (tempMultiverseProvider.equalsOrdered(selectedMultiverseProvider)) {
            MultiverseProviderResponse()
        } else {
            MultiverseProviderResponse(
                title = selectedMultiverseProvider.title,
                audienceId = selectedMultiverseProvider.audienceId,
                filterId = selectedMultiverseProvider.filterId,
                url = selectedMultiverseProvider.url
            )
        }
    }

    /**
     * Seeds the picker with the saved choice, so it opens with the current provider selected.
     */
    override fun pickMultiverseProvider() {
        tempMultiverseProvider = editableMultiverseProvider
        isPickingMultiverseProvider = true
    }

    /**
     * Cancelling drops the temporary choice and leaves editableMultiverseProvider as it was.
     */
    override fun onCancelPickingMultiverseProvider() {
        tempMultiverseProvider = MultiverseProviderResponse()
        isPickingMultiverseProvider = false
    }

    override fun onDonePickingMultiverseProvider() {
        isPickingMultiverseProvider = false
        // If the picker's choice is empty, the provider is cleared. Otherwise a fresh copy of the
        // picked fields is stored.
        editableMultiverseProvider = if (!tempMultiverseProvider.isValid())
            MultiverseProviderResponse()
        else {
            MultiverseProviderResponse(
                title = tempMultiverseProvider.title,
                audienceId = tempMultiverseProvider.audienceId,
                filterId = tempMultiverseProvider.filterId,
                url = tempMultiverseProvider.url
            )
        }
        // The picker state is reset so the next pickMultiverseProvider starts from the saved
        // value.
        tempMultiverseProvider = MultiverseProviderResponse()
    }

    /**
     * The provider row shows when creating with providers available, or whenever a valid provider
     * is already set, such as a loaded group in edit mode.
     */
    override val showMultiverseProvider: Boolean
        get() = (managmentMode == ContentManagementMode.CREATE && multiverseProviders.isNotEmpty())
                || editableMultiverseProvider.isValid()

    /**
     * The provider can be changed only when creating. In edit mode it stays read-only.
     */
    override val enableMultiverseEdit: Boolean
        get() = managmentMode == ContentManagementMode.CREATE

    override fun onCameraOrDiskPermissionDenied() {
        showErrorDialog(application.getString(R.string.camera_permission_denied_msg))
    }

    /**
     * Routes the alert through navigationSettings, using application strings for the title and the
     * dismiss button.
     */
    private fun showErrorDialog(msg: String) {
        navigationSettings.toAlertDialog(
            DefaultNavigateToAlertDialogParameters(
                title = application.getString(R.string.error),
                dismissText = application.getString(R.string.ok),
                message = msg)
        )
    }

}
