/*
 * Holds the editable state for creating or editing one group, shown with influencer titles, and
 * sends the result to the content repository. The init block reads the content id and mode from
 * saved state, loads the content, turns it into a Group and refreshes its admin and member lists.
 * It then loads the active multiverse providers from the app config. Assigning `group` copies
 * every field into the `editable*` properties that the form edits. `saveEdits` builds a changed
 * copy from them, validates it and uploads it. The moderator and member pickers and the interest
 * picker keep running add and remove lists that travel with that upload.
 */
package com.altazo.views.ui.influencers

import android.app.Application
import android.content.Context
import android.text.TextUtils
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
import com.altazo.views.utility.navigation.MasterNavigationSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

@HiltViewModel
class InfluencerManagementViewModel
@Inject
constructor(
    override val loggedInUserProvider: ILoggedInUserProvider,
    val stringResourceProvider: IStringResourceProvider,
    val tagsProvider: IIdentityTagsProvider,
    override val contentRepository: ContentRepository? = null,
    override val accountRepository: AccountRepository? = null,
    val environmentRepository: EnvironmentRepository? = null,
    val applicationRepository: ApplicationRepository? = null,
    override val application: Application,
    savedStateHandle: SavedStateHandle
) : BaseInfluencerManagementViewModel(), ILazyListState by DefaultLazyListState() {

    // The three lateinit properties must be assigned by the host before use, or Kotlin throws
    // UninitializedPropertyAccessException. `onGroupCreated` runs after every `update` and
    // `onGroupDeleted` runs after `deleteGroup`.
    override lateinit var navigationSettings: MasterNavigationSettings
    override lateinit var onGroupCreated: () -> Unit
    override lateinit var onGroupDeleted: () -> Unit
    override var allowUserRowClick: Boolean by mutableStateOf(true)
    override var isPickingMultiverseProvider: Boolean by mutableStateOf(false)
    // Starts empty and is replaced in init by the config's active providers, so
    // `showMultiverseProvider` stays false in CREATE mode until the config arrives.
    override var multiverseProviders: List<MultiverseProviderOrderedResponse> =
        mutableStateListOf()
    // Does nothing; saving goes through `saveEdits`.
    override val onClickSaveButton: () -> Unit = {}
    override var managmentMode: ContentManagementMode by mutableStateOf(ContentManagementMode.CREATE)
    override var content: Content by mutableStateOf(Content())
    override var editableMultiverseProvider: MultiverseProviderResponse by mutableStateOf(MultiverseProviderResponse())
    override var tempMultiverseProvider: MultiverseProviderResponse by mutableStateOf(MultiverseProviderResponse())
    // Stays -1 until a group is assigned or an image upload returns an id.
    override var editableImageId: Long by mutableLongStateOf(-1)
    override var editableImageUrl: String by mutableStateOf("")
    override var editableGroupAbout: String by mutableStateOf("")
    override var editableGroupName: String by mutableStateOf("")
    override var editableTeleportUrl: String by mutableStateOf("")
    override var editablePrivacy: Boolean by mutableStateOf(false)
    // Not backed by mutableStateOf, so assigning it does not by itself recompose; `selectedTags`
    // is the observed result that follows each change.
    override var editableSelectedTagIds: List<Long> = mutableListOf()
        private set
    override var editableAdminList: List<User> by mutableStateOf(mutableListOf())
    override var editableMemberList: List<User> by mutableStateOf(mutableListOf())
    // Collects deselected tag ids across calls to `updateSelectedInterests` and is handed to the
    // saved group as `audiencesToRemove`.
    private var editableUnselectedTagIds: MutableList<Long> = mutableListOf()
    // Becomes true only at the end of the init coroutine, after the group fetch, both list
    // refreshes and the config lookup.
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)
    override var selectedTags: List<TagContainer> by mutableStateOf(mutableListOf())
    override var imageSelectionRequested: Boolean by mutableStateOf(false)

    init {
        // A missing "CONTENT_ID" gives -1, which makes `getUpdatedGroup` skip the fetch. `valueOf`
        // throws IllegalArgumentException if the saved mode string is not an enum name.
        accountId = savedStateHandle["CONTENT_ID"] ?: -1
        managmentMode = ContentManagementMode.valueOf(savedStateHandle["CONTENT_MANAGEMENT_MODE"] ?: "CREATE")
        scope.launch {
            tagsProvider.ignoreHierarchy = false
            // The callback runs after the group is fetched. It refreshes the admins and then the
            // members in sequence, and each may reassign `group`.
            getUpdatedGroup(accountId) {
                getAdminList(group)
                getMemberList(group)
                editableMultiverseProvider = group.groupMultiverse ?: MultiverseProviderResponse()
            }
            // With no application repository, or an inactive provider block, `multiverseProviders`
            // stays empty.
            val appConfig = applicationRepository?.getAppConfigResponse()
            val multiverseProvidersResponse = appConfig?.multiverseProviders
            if (multiverseProvidersResponse != null && multiverseProvidersResponse.active) {
                // For example, active items with order 3 and 1 plus an inactive one with order 2
                // give the order-1 item first, then the order-3 item.
                multiverseProviders = multiverseProvidersResponse.items.filter { it.active }
                    .sortedBy { it.order }
            }
            if (!hasBeenLoadedOnce) {
                hasBeenLoadedOnce = true
            }
        }
    }

    // `&&` binds tighter than `||`, so the section appears when creating with providers available,
    // or in any mode once the current provider is valid.
    override val showMultiverseProvider: Boolean
        get() = managmentMode == ContentManagementMode.CREATE && multiverseProviders.isNotEmpty()
                || editableMultiverseProvider.isValid()

    override val enableMultiverseEdit: Boolean
        get() = managmentMode == ContentManagementMode.CREATE

    override var group: Group
        get() = _group
        set(value) {
            // Only a group that differs by `!=` triggers the copy. The copy overwrites all unsaved
            // edits with the group's values, and a null teleport URL becomes an empty string.
            if (_group != value) {
                _group = value
                editableImageId = _group.groupImageId
                editableImageUrl = _group.groupImageUrl
                editableGroupName = _group.groupName
                editableGroupAbout = _group.groupAbout
                editableTeleportUrl = _group.teleportUrl ?: ""
                editablePrivacy = _group.groupPrivate
                editableSelectedTagIds = _group.groupAudiences.toMutableList()
                editableAdminList = _group.adminList
                editableMemberList = _group.memberList
                editableMultiverseProvider = _group.groupMultiverse ?: MultiverseProviderResponse()
                editableTeleportUrl = _group.teleportUrl ?: ""
                // Selected tags are rebuilt from the group's audiences. With the hierarchy ignored
                // the list is replaced. Otherwise it is replaced with the checked child tags.
                tagsProvider.beginSearch(editableSelectedTagIds.toList()) {
                    if (tagsProvider.ignoreHierarchy) {
                        selectedTags = tagsProvider.searchResultsV2.filter { it.isChecked }.toMutableList()
                    } else {
                        val childTags = tagsProvider.searchResultsV2.flatMap { it.getChildren() }
                        selectedTags = childTags.filter { it.isChecked }.toMutableList()
                    }
                }
            }
        }

    override val viewTitle: String
        get() {
            // The picker title takes priority over the create or edit title.
            if (isPickingMultiverseProvider) {
                return stringResourceProvider.getString(R.string.multiverse_provider)
            }
            return when (managmentMode) {
                ContentManagementMode.CREATE -> stringResourceProvider.getString(R.string.create_influencer)
                ContentManagementMode.EDIT -> stringResourceProvider.getString(R.string.edit_influencer)
            }
        }

    override val showSaveAction: Boolean
        get() = !isPickingMultiverseProvider

    override fun updateContentImage(context: Context, content: Content, imageFilePath: String) {
        viewModelScope.launch {
            Utility.showIndeterminateProgress(context)
            // The upload carries the current unsaved edits. Only the image id, image URL and
            // provider are read back afterwards, so the other edited fields keep their form
            // values.
            val groupToUpload = group.copy(
                groupImageId = editableImageId,
                groupImageUrl = editableImageUrl,
                groupName = editableGroupName,
                groupAbout = editableGroupAbout,
                groupPrivate = editablePrivacy
            )
            // The `!!` throws NullPointerException when no content repository was injected.
            val updatedGroup = groupToUpload.performUploadGroupImage(imageFilePath, contentRepository!!)
            editableImageId = updatedGroup.groupImageId
            editableImageUrl = updatedGroup.groupImageUrl
            editableMultiverseProvider = updatedGroup.groupMultiverse ?: MultiverseProviderResponse()
            Utility.hideIndeterminateProgress(context)
        }
    }

    override val scope: CoroutineScope
        get() = viewModelScope

    override fun getSelectedCountAsString(context: Context): String {
        // For example, three selected tags pass "3" to the format string.
        return context.getString(R.string.edit_profile_selected_interests_count_format, selectedTags.size.toString())
    }

    // Fetches the members and records which were added or removed relative to the current group.
    suspend fun getMemberList(groupToUse: IGroup) {
        val fetchedGroup = _group.getMemberList(contentRepository!!)
        val currentMembers = _group.memberList.toSet()
        val fetchedMembers = fetchedGroup.memberList.toSet()
        // Example: current {A,B} and fetched {B,C} give unchanged {B}. C is added, and A joins the
        // remove list.
        val unchangedMembers = Sets.intersection(currentMembers, fetchedMembers)
        fetchedGroup.memberListAdd = Sets.difference(fetchedMembers, unchangedMembers).toMutableList()
        fetchedGroup.memberListRemove.addAll(Sets.difference(currentMembers, unchangedMembers).toMutableList())
        // Clears any pending removal of a user who is in the fetched list.
        fetchedGroup.memberListRemove.removeAll(fetchedGroup.memberList)
        // `group` is reassigned only on a real difference, so the setter's field copy does not
        // wipe edits needlessly. The cast throws ClassCastException if the fetched value is not a
        // Group.
        if (!_group.isEquivalent(fetchedGroup)) {
            group = fetchedGroup as Group
        }
    }

    // Fetches the admins and records which were added or removed relative to the current group.
    suspend fun getAdminList(groupToUse: IGroup) {
        val fetchedGroup = _group.getAdminList(contentRepository!!)
        val currentAdmins = _group.adminList.toSet()
        val fetchedAdmins = fetchedGroup.adminList.toSet()
        // Same diff as the member refresh: fetched admins missing from the current list are added,
        // and current admins missing from the fetched list are queued for removal.
        val unchangedAdmins = Sets.intersection(currentAdmins, fetchedAdmins)
        fetchedGroup.adminListAdd = Sets.difference(fetchedAdmins, unchangedAdmins).toMutableList()
        fetchedGroup.adminListRemove.addAll(Sets.difference(currentAdmins, unchangedAdmins).toMutableList())
        fetchedGroup.adminListRemove.removeAll(fetchedGroup.adminList)
        if (!_group.isEquivalent(fetchedGroup)) {
            group = fetchedGroup as Group
        }
    }

    override fun saveEdits(context: Context) {
        val updatedGroup = _group.copy(
            groupImageId = editableImageId,
            groupImageUrl = editableImageUrl,
            groupName = editableGroupName,
            groupAbout = editableGroupAbout,
            groupAudiences = editableSelectedTagIds,
            groupPrivate = editablePrivacy,
            adminList = editableAdminList.toMutableList(),
            memberList = editableMemberList.toMutableList(),
            teleportUrl = if (!editableTeleportUrl.isNullOrBlank()) editableTeleportUrl else null
        )
        // Every selected id is sent as an audience to add, not only the ids newly picked.
        updatedGroup.audiencesToAdd = editableSelectedTagIds.toMutableList()
        updatedGroup.audiencesToRemove = editableUnselectedTagIds
        // The admin and member change lists live on `_group`, where the refresh methods and the
        // pickers accumulate them.
        updatedGroup.adminListAdd = _group.adminListAdd
        updatedGroup.adminListRemove = _group.adminListRemove
        updatedGroup.memberListAdd = _group.memberListAdd
        updatedGroup.memberListRemove = _group.memberListRemove
        updatedGroup.groupMultiverse = editableMultiverseProvider
        // Nothing is sent when the copy is equivalent to the current group. A failed validation
        // has already shown its own alert.
        if (!_group.isEquivalent(updatedGroup) && validate(context, updatedGroup)) {
            update(context, updatedGroup)
        }
    }

    override fun deleteGroup(context: Context, group: IGroup) {
        scope.launch {
            // The indicator stays up through the delete and a fixed 3-second wait.
            // `onGroupDeleted` runs before it is hidden.
            Utility.showIndeterminateProgress(context)
            group.delete(contentRepository!!)
            Utility.showIndeterminateProgress(context)
            delay(3000)
            Utility.showIndeterminateProgress(context)
            onGroupDeleted()
            Utility.hideIndeterminateProgress(context)
        }
    }

    // Example: selected [1,2], then a call with selected [3] and unselected [2]. The set becomes
    // {1,2,3}, 2 is recorded as unselected and then removed, leaving [1,3]. Removing newly
    // selected ids from the unselected list first means re-picking a tag wins over an earlier
    // deselection.
    override fun updateSelectedInterests(selectedTags: List<Long>, unselectedTags: List<Long>) {
        val tagIds = editableSelectedTagIds.toMutableSet()
        tagIds.addAll(selectedTags)
        editableUnselectedTagIds.addAll(unselectedTags)
        editableUnselectedTagIds.removeAll(selectedTags)
        tagIds.removeAll(editableUnselectedTagIds)
        editableSelectedTagIds = tagIds.toMutableList()
        // Rebuilds `selectedTags` the same way the `group` setter does, from the new id list.
        tagsProvider.beginSearch(editableSelectedTagIds) {
            if (tagsProvider.ignoreHierarchy) {
                this.selectedTags = tagsProvider.searchResultsV2.filter { it.isChecked }.toMutableList()
            } else {
                val childTags = tagsProvider.searchResultsV2.flatMap { it.getChildren() }
                this.selectedTags = childTags.filter { it.isChecked }.toMutableList()
            }
        }
    }

    // Checks the name first and then the image URL. It stops at the first failure with an alert
    // dialog and returns false.
    private fun validate(context: Context, toValidate: IGroup): Boolean {
        if (TextUtils.isEmpty(toValidate.groupName)) {
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.error),
                context.getString(R.string.errors_group_name_empty)
            )
            return false
        }
        if (TextUtils.isEmpty(toValidate.groupImageUrl)) {
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.error),
                context.getString(R.string.errors_group_image_empty)
            )
            return false
        }
        // `areRequiredInterestsSelected` returns true, so a group with a name and an image URL
        // passes.
        return areRequiredInterestsSelected()
    }

    fun update(context: Context, itemToUpdate: IGroup) {
        scope.launch {
            Utility.showIndeterminateProgress(context)
            val worker = contentRepository!!
            val filters = AppCommonApplication.getApplicationFilters()
            // The application's filters are passed as `categoryFilterIds` to the update.
            val updatedGroup = itemToUpdate.performUpdate(worker, categoryFilterIds = filters)
            Utility.hideIndeterminateProgress(context)
            // A result equivalent to the old group is treated as a failed update. On success,
            // `group` is set to the submitted item, not to the returned one. `onGroupCreated` runs
            // in both cases.
            if (_group.isEquivalent(updatedGroup)) {
                Utility.showBasicAlertDialog(
                    context,
                    context.getString(R.string.unexpected_error_occurred),
                    context.getString(R.string.failed_to_update_group)
                )
            } else {
                group = itemToUpdate as Group
            }
            onGroupCreated()
        }
    }

    suspend fun getUpdatedGroup(userId: Long, continueWith: suspend () -> Unit) {
        // With -1 or no repository, the fetch is skipped and the default content and group remain,
        // but `continueWith` still runs.
        if (userId != -1L) {
            contentRepository?.let { repository ->
                content = repository.fetchContent(true, contentAlbumId = userId)
                group = Group.toGroup(content)
            }
        }
        continueWith()
    }

    override fun updateSelectedUsers(users: List<User>, selectionIdentifier: String) {
        // Only "MODERATORS" and "MEMBERS" are handled; any other identifier is ignored.
        if (selectionIdentifier == "MODERATORS") {
            updateModeratorList(users)
            return
        }
        if (selectionIdentifier == "MEMBERS") {
            updateMembersList(users)
        }
    }

    fun updateModeratorList(users: List<User>) {
        val currentAdmins = editableAdminList.toSet()
        val selectedUsers = users.toSet()
        // Example: editable admins {A,B}, picked [B,C] and an earlier pending add [D]. The add
        // list becomes [C] because D is no longer picked. A is queued for removal, then B and C
        // are removed from that queue, and the editable list becomes [B,C].
        val unchangedAdmins = Sets.intersection(currentAdmins, selectedUsers)
        // The add list keeps earlier picks still selected; the remove list keeps growing across
        // calls.
        group.adminListAdd = (group.adminListAdd + Sets.difference(selectedUsers, unchangedAdmins)).filter { it in selectedUsers }.distinct().toMutableList()
        group.adminListRemove.addAll(Sets.difference(currentAdmins, unchangedAdmins).toMutableList())
        group.adminListRemove.removeAll(users)
        editableAdminList = users.toMutableList()
    }

    fun updateMembersList(users: List<User>) {
        val currentMembers = editableMemberList.toSet()
        val selectedUsers = users.toSet()
        // Same bookkeeping as `updateModeratorList`, applied to the member lists.
        val unchangedMembers = Sets.intersection(currentMembers, selectedUsers)
        group.memberListAdd = (group.memberListAdd + Sets.difference(selectedUsers, unchangedMembers)).filter { it in selectedUsers }.distinct().toMutableList()
        group.memberListRemove.addAll(Sets.difference(currentMembers, unchangedMembers).toMutableList())
        group.memberListRemove.removeAll(users)
        editableMemberList = users.toMutableList()
    }

    override fun onMultiverseProviderSelected(selectedMultiverseProvider: MultiverseProviderOrderedResponse) {
        // Tapping the already chosen provider clears the choice, so each tap toggles the
        // selection.
        tempMultiverseProvider = if (tempMultiverseProvider.equalsOrdered(selectedMultiverseProvider)) {
            MultiverseProviderResponse()
        } else {
            MultiverseProviderResponse(
                selectedMultiverseProvider.title,
                selectedMultiverseProvider.audienceId,
                selectedMultiverseProvider.filterId,
                selectedMultiverseProvider.url
            )
        }
    }

    override fun pickMultiverseProvider() {
        // Starting from the current provider shows it as already chosen in the picker.
        tempMultiverseProvider = editableMultiverseProvider
        isPickingMultiverseProvider = true
    }

    override fun onCancelPickingMultiverseProvider() {
        // Cancelling discards the temporary choice and leaves `editableMultiverseProvider`
        // unchanged.
        tempMultiverseProvider = MultiverseProviderResponse()
        isPickingMultiverseProvider = false
    }

    override fun onDonePickingMultiverseProvider() {
        isPickingMultiverseProvider = false
        // An empty choice clears the provider. Any other choice is copied into a new response.
        editableMultiverseProvider = if (!tempMultiverseProvider.isValid()) {
            MultiverseProviderResponse()
        } else {
            MultiverseProviderResponse(
                tempMultiverseProvider.title,
                tempMultiverseProvider.audienceId,
                tempMultiverseProvider.filterId,
                tempMultiverseProvider.url
            )
        }
        // The temporary choice is reset so that the next picking session starts from
        // `pickMultiverseProvider`'s copy.
        tempMultiverseProvider = MultiverseProviderResponse()
    }

    private fun areRequiredInterestsSelected(): Boolean {
        // Always true, which makes it the final, passing step of `validate`.
        return true
    }
}
