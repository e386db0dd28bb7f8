/*
 * Drives a screen that creates or edits a group, holding every edit in Compose-observable fields
 * until it is saved. Initialisation reads the content id and mode from the saved state, then
 * fetches the group, reloads its admins and members, and loads active multiverse providers from
 * app config. Each assignment to group that changes it resets all editable fields and starts a tag
 * search that refills selectedTags. User and tag edits build add and remove lists that saveEdits
 * copies into a new Group, which is validated and sent by update. navigationSettings,
 * onGroupCreated and onGroupDeleted are lateinit and must be assigned before the calls that read
 * them.
 */
package com.altazo.views.ui.groups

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
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.R
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.chat.BaseChatsListViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The repositories may be null, but the calls that use contentRepository!! throw
 * NullPointerException when it was not supplied. List state is delegated to DefaultLazyListState.
 */
class GroupManagementViewModel @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider,
    val stringResourceProvider: IStringResourceProvider,
    val tagsProvider: IIdentityTagsProvider,
    override val contentRepository: ContentRepository? = null,
    override val accountRepository: AccountRepository? = null,
    val environmentRepository: EnvironmentRepository? = null,
    val applicationRepository: ApplicationRepository? = null,
    override val application: Application,
    savedStateHandle: SavedStateHandle,
) : BaseGroupManagementViewModel(), ILazyListState by DefaultLazyListState() {

    /**
     * Reads and writes go to _group. A write only has effect when the new value is not equal to
     * the current one; it then overwrites every editable field, so unsaved edits are lost whenever
     * a reload replaces the group.
     */
    override var group: Group
        get() {
            return _group
        }
        set (value) {
            if(_group != value) {
                _group = value

                editableImageId = _group.groupImageId
                editableImageUrl = _group.groupImageUrl
                editableGroupName = _group.groupName
                editableGroupAbout = _group.groupAbout
                editableTeleportUrl = _group.teleportUrl ?: ""
                editablePrivacy = _group.groupPrivate
                // toMutableList gives the editor its own copy, so later tag changes do not touch
                // the group's audience list.
                editableSelectedTagIds = _group.groupAudiences.toMutableList()
                editableAdminList = _group.adminList
                editableMemberList = _group.memberList
                editableMultiverseProvider = _group.groupMultiverse ?: MultiverseProviderResponse()
                editableTeleportUrl = _group.teleportUrl ?: ""

                // The callback runs after the tag search finishes. On the hierarchy path it
                // replaces selectedTags with the checked children.
                tagsProvider.beginSearch(editableSelectedTagIds.toList()) {
                    // init sets ignoreHierarchy to false before the first load, so that load takes
                    // the children branch below.
                    if(tagsProvider.ignoreHierarchy) {
                        selectedTags = tagsProvider.searchResultsV2.filter { it.isChecked }.toMutableList()
                    }
                    else {
                        selectedTags = tagsProvider.searchResultsV2.flatMap { it.getChildren() }.filter {it.isChecked}.toMutableList()
                    }

                }
            }
        }

    /**
     * Holds the raw Content last fetched by getUpdatedGroup; the group is built from it.
     */
    override var content by mutableStateOf(Content())

    /**
     * navigateToAddAdmin reads this, so it throws UninitializedPropertyAccessException if the
     * screen has not assigned it.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    override var allowUserRowClick: Boolean by mutableStateOf(true)
    /**
     * update calls onGroupCreated after every attempt, including one that ends in the failure
     * alert; deleteGroup calls onGroupDeleted.
     */
    override lateinit var onGroupCreated: () -> Unit
    override lateinit var onGroupDeleted: () -> Unit
    override var isPickingMultiverseProvider: Boolean by mutableStateOf(false)
    /**
     * Starts as a snapshot state list; init replaces it with the filtered, sorted list from app
     * config.
     */
    override var multiverseProviders: List<MultiverseProviderOrderedResponse> = mutableStateListOf()
    override val onClickSaveButton: () -> Unit = {

    }
    /**
     * Defaults to CREATE; init overwrites it from the saved state.
     */
    override var managmentMode: ContentManagementMode by mutableStateOf( ContentManagementMode.CREATE)

    /**
     * editableMultiverseProvider is the committed choice that saveEdits sends, while
     * tempMultiverseProvider only holds the choice made inside the picker until it is confirmed or
     * cancelled.
     */
    override var editableMultiverseProvider: MultiverseProviderResponse by mutableStateOf(MultiverseProviderResponse())
    override var tempMultiverseProvider: MultiverseProviderResponse by mutableStateOf(MultiverseProviderResponse())

    // region Editable Properties
    override var editableImageId by mutableLongStateOf(-1L)
    override var editableImageUrl by mutableStateOf("")
    override var editableGroupAbout by mutableStateOf("")
    override var editableGroupName by mutableStateOf("")
    override var editableTeleportUrl by mutableStateOf("")
    override var editablePrivacy by mutableStateOf(false)
    /**
     * Only updateSelectedInterests and the group setter rebuild this list. It is a plain list, not
     * state; the UI observes selectedTags, which the tag search refreshes.
     */
    override var editableSelectedTagIds: MutableList<Long> = mutableListOf()
        private set
    override var editableAdminList by mutableStateOf<List<User>>(mutableListOf())
    override var editableMemberList by mutableStateOf<List<User>>(mutableListOf())
    /**
     * Accumulates across calls to updateSelectedInterests and is sent as audiencesToRemove. The
     * group setter does not clear it.
     */
    private var editableUnselectedTagIds: MutableList<Long> = mutableListOf()

    // endregion

    override var hasBeenLoadedOnce by mutableStateOf(false)

    /**
     * Derived from the tag provider's search results, never edited directly.
     */
    override var selectedTags: List<TagContainer> by mutableStateOf(mutableListOf())

    override var imageSelectionRequested by mutableStateOf(false)

    /**
     * The picker title takes precedence over the create or edit title.
     */
    override val viewTitle: String
        get() {
            if (isPickingMultiverseProvider)
                return stringResourceProvider.getString(R.string.multiverse_provider)

            return when (managmentMode) {
                ContentManagementMode.CREATE -> stringResourceProvider.getString(R.string.create_group)
                ContentManagementMode.EDIT -> stringResourceProvider.getString(R.string.edit_group)
            }
        }


    override fun getSelectedCountAsString(context: Context): String {
        return context.getString(R.string.edit_profile_selected_interests_count_format, selectedTags.size.toString())
    }

    /**
     * The route is built each time it is read, passing an empty list, the new-chat-group task, the
     * account id and the current admin and member lists.
     */
    fun navigateToAddAdmin() {
        navigationSettings.toDestination(object : IDestinationParameters {
            override val route: String get() {
                return Screen.UserSelection.createRoute(
                        emptyList(),
                        BaseChatsListViewModel.NEW_CHAT_GROUP_TASK,
                        accountId,
                        editableAdminList,
                    editableMemberList
                )
            }

        })
    }

    override val showSaveAction: Boolean
        get() = !isPickingMultiverseProvider

    /**
     * Example: in EDIT mode with no valid provider the row is hidden, while in CREATE mode it
     * shows whenever at least one active provider was loaded, even before one is picked.
     */
    override val showMultiverseProvider: Boolean
        get() = (managmentMode == ContentManagementMode.CREATE && multiverseProviders.isNotEmpty()) || editableMultiverseProvider.isValid()

    override val enableMultiverseEdit: Boolean
        get() = managmentMode == ContentManagementMode.CREATE

    init {

        // A missing id becomes -1, and getUpdatedGroup skips the fetch for -1, so CREATE starts
        // without loading any content.
        this.accountId = savedStateHandle.get<Long>("CONTENT_ID") ?: -1L
        // valueOf throws IllegalArgumentException if the saved string matches no
        // ContentManagementMode constant.
        managmentMode = ContentManagementMode.valueOf(savedStateHandle.get<String>("CONTENT_MANAGEMENT_MODE") ?: "CREATE")

        scope.launch {

            // This must run before getUpdatedGroup so that the setter's tag callback takes the
            // children path.
            tagsProvider.ignoreHierarchy = false

            // The fetch runs first, then the admin reload, then the member reload. Each step may
            // replace group through its setter and so reset the editable fields.
            getUpdatedGroup(accountId){
                getAdminList(group)
                getMemberList(group)

                // Set again after the reloads so the provider matches the final group.
                editableMultiverseProvider = group.groupMultiverse ?: MultiverseProviderResponse()
            }

            // Providers are used only when their block is active. Inactive items are dropped and
            // the rest sorted ascending by order, e.g. active items with order 3 and 1 and an
            // inactive one with order 2 give [1, 3].
            applicationRepository?.getAppConfigResponse()?.let {
                if (it.multiverseProviders?.active == true) {
                    multiverseProviders = it.multiverseProviders.items.filter { it.active }.sortedBy {
                        it.order
                    }
                }
            }

            if (!hasBeenLoadedOnce)
                hasBeenLoadedOnce = true

        }
    }

    /**
     * The upload is given a copy carrying the current edits; only the image id, image URL and
     * multiverse provider are taken back from the result, and the other edits stay as they are.
     */
    override fun updateContentImage(context: Context, content: Content, imageFilePath: String) {
        viewModelScope.launch {
            Utility.showIndeterminateProgress(context)

            val groupWithEdits = group.copy(
                groupImageId = editableImageId,
                groupImageUrl = editableImageUrl,
                groupName = editableGroupName,
                groupAbout = editableGroupAbout,
                groupPrivate = editablePrivacy
            )

            val updated = groupWithEdits.performUploadGroupImage(imageFilePath, contentRepository!!)

            editableImageId = updated.groupImageId
            editableImageUrl = updated.groupImageUrl
            editableMultiverseProvider = updated.groupMultiverse ?: MultiverseProviderResponse()

            Utility.hideIndeterminateProgress(context)
        }
    }

    // Reloads the members of the current group; groupToUse is not consulted.
    suspend fun getMemberList(groupToUse: IGroup) {
        // The fetched group's members are compared with the members this view model holds.
        val group = _group.getMemberList(contentRepository!!)

        val initialMemberList = this.group.memberList.toSet()
        val memberList = group.memberList.toSet()

        // Example: held {A, B} and fetched {B, C} intersect in {B}, so memberListAdd becomes [C]
        // and A is appended to memberListRemove.
        val intersectionMemberList = Sets.intersection(initialMemberList, memberList)

        group.memberListAdd = Sets.difference(memberList, intersectionMemberList).toMutableList()
        group.memberListRemove.addAll(Sets.difference(initialMemberList, intersectionMemberList).toMutableList())
        // Nobody in the fetched member list is left on the remove list.
        group.memberListRemove.removeAll(group.memberList)

        // The replacement goes through the setter, which also resets the editable fields.
        if (!this.group.isEquivalent(group))
            this.group = group as Group
    }

    // Reloads the admins of the current group; groupToUse is not consulted.
    suspend fun getAdminList(groupToUse: IGroup) {
        // Same reconciliation as getMemberList, applied to admins and the admin add and remove
        // lists.
        val group = _group.getAdminList(contentRepository!!)

        val initialAdminList = this.group.adminList.toSet()
        val adminList = group.adminList.toSet()

        val intersectionAdminList = Sets.intersection(initialAdminList, adminList)

        group.adminListAdd = Sets.difference(adminList, intersectionAdminList).toMutableList()
        group.adminListRemove.addAll(Sets.difference(initialAdminList, intersectionAdminList).toMutableList())
        group.adminListRemove.removeAll(group.adminList)

        if (!this.group.isEquivalent(group))
            this.group = group as Group
    }

    /**
     * The add and remove user lists come from group, where the selection handlers collected them.
     * audiencesToAdd receives every selected tag id, not just the new ones.
     */
    override fun saveEdits(context: Context) {
        val updatedGroup = group.copy(
            groupImageId = editableImageId,
            groupImageUrl = editableImageUrl,
            groupName = editableGroupName,
            groupAbout = editableGroupAbout,
            groupAudiences = editableSelectedTagIds,
            groupPrivate = editablePrivacy,
            adminList = editableAdminList.toMutableList(),
            memberList = editableMemberList.toMutableList(),
            teleportUrl = editableTeleportUrl.ifBlank {  null }
        ).apply {
            audiencesToAdd = editableSelectedTagIds
            audiencesToRemove = editableUnselectedTagIds

            adminListAdd = group.adminListAdd
            adminListRemove = group.adminListRemove

            memberListAdd = group.memberListAdd
            memberListRemove = group.memberListRemove

            groupMultiverse = editableMultiverseProvider

            if(managmentMode == ContentManagementMode.CREATE) {
                // Only a new group takes this view model's contentType.
                contentType = this@GroupManagementViewModel.contentType
            }
        }

        // When nothing differs from the current group, nothing is validated or sent and no message
        // is shown.
        if (!group.isEquivalent(updatedGroup)) {
            if(validate(context, updatedGroup)) {
                update(context, updatedGroup)
            }
        }
    }

    /**
     * Deletes the group that was passed in, not necessarily this.group, then waits three seconds
     * before calling onGroupDeleted and hiding the progress indicator.
     */
    override fun deleteGroup(context: Context, group: IGroup) {
        scope.launch {
            Utility.showIndeterminateProgress(context)

            group.delete(contentRepository!!)
            Utility.showIndeterminateProgress(context)
            delay(3000)
            Utility.showIndeterminateProgress(context)

            onGroupDeleted()
            Utility.hideIndeterminateProgress(context)
        }
    }

    /**
     * Example: with selected ids {1, 2}, a call with selected [3] and unselected [1] gives the set
     * {1, 2, 3}. The unselected list gains 1, and removing it leaves {2, 3}. Selecting 1 again
     * later takes it off the unselected list.
     */
    override fun updateSelectedInterests(selectedTags: List<Long>, unselectedTags: List<Long>) {
        val selectedTagIds = editableSelectedTagIds.toMutableSet()
        selectedTagIds.addAll(selectedTags)

        editableUnselectedTagIds.addAll(unselectedTags)
        editableUnselectedTagIds.removeAll(selectedTags)

        selectedTagIds.removeAll(editableUnselectedTagIds)
        editableSelectedTagIds = selectedTagIds.toMutableList()

        // The search is run again so that selectedTags matches the new ids.
        tagsProvider.beginSearch(editableSelectedTagIds) {
            if(tagsProvider.ignoreHierarchy) {
                this.selectedTags = tagsProvider.searchResultsV2.filter { it.isChecked }.toMutableList()
            }
            else {
                this.selectedTags = tagsProvider.searchResultsV2.flatMap { it.getChildren() }.filter {it.isChecked}.toMutableList()
            }
        }
    }

    /**
     * The checks run in order, name first and then image; the first one that fails shows an alert
     * and returns false.
     */
    private fun validate(context: Context, toValidate: IGroup): Boolean {

        if (TextUtils.isEmpty(toValidate.groupName)) {
            val title = context.getString(R.string.error)
            val message = context.getString(R.string.errors_group_name_empty)

            Utility.showBasicAlertDialog(context, title, message)
            return false
        }

        if (TextUtils.isEmpty(toValidate.groupImageUrl)) {
            val title = context.getString(R.string.error)
            val message = context.getString(R.string.errors_group_image_empty)

            Utility.showBasicAlertDialog(context, title, message)
            return false
        }

        // areRequiredInterestsSelected returns true, so a group with a name and an image passes.
        return areRequiredInterestsSelected()
    }

    fun update(context: Context, itemToUpdate: IGroup) {
        scope.launch {
            Utility.showIndeterminateProgress(context)

            // The update is sent together with the application-wide category filters.
            val updated: IGroup = itemToUpdate.performUpdate(
                contentRepository!!,
                categoryFilterIds = AppCommonApplication.getApplicationFilters()
            )

            Utility.hideIndeterminateProgress(context)

            // The returned group is compared with the current one; when they are equivalent an
            // error alert is shown, otherwise group is set to the submitted item, which resets the
            // editable fields through the setter.
            if (group.isEquivalent(updated))
                Utility.showBasicAlertDialog(
                    context = context,
                    title = context.getString(R.string.unexpected_error_occurred),
                    message = context.getString(R.string.failed_to_update_group)
                )
            else
                group = itemToUpdate as Group

            // This runs after either branch.
            onGroupCreated()
        }
    }

    /**
     * Because this is viewModelScope, the launched work is cancelled when the ViewModel is
     * cleared.
     */
    override val scope: CoroutineScope get() = viewModelScope

    /**
     * init passes accountId as userId. continueWith runs in every case, including when the id is
     * -1 or there is no repository.
     */
    suspend fun getUpdatedGroup(userId: Long, continueWith: suspend () -> Unit) {

        if (userId != -1L)
            contentRepository?.let {
                content = it.fetchContent(true, contentAlbumId = userId)
                group = Group.toGroup(content)
            }

        continueWith()
    }

    /**
     * Only MODERATORS and MEMBERS are acted on; any other identifier is ignored.
     */
    override fun updateSelectedUsers(users: List<User>, selectionIdentifier: String) {
        if (selectionIdentifier == "MODERATORS") {
            updateModeratorList(users)
            return
        }

        if(selectionIdentifier == "MEMBERS")
            updateMembersList(users)
    }

    /**
     * Example: editable admins {A, B}, an earlier adminListAdd of [C], and a new selection [B, D]
     * give adminListAdd [D], since C is no longer selected. A is added to adminListRemove, and
     * then B and D are removed from it.
     */
    fun updateModeratorList(users: List<User>) {
        val initialModeratorList = editableAdminList.toSet()
        val moderatorList = users.toSet()

        val intersectionModeratorList =
            Sets.intersection(initialModeratorList, moderatorList)

        // The add list keeps earlier additions that are still selected, while the remove list
        // accumulates across selections. Users in the new selection are taken off the remove list.
        group.adminListAdd =
            (group.adminListAdd + Sets.difference(moderatorList, intersectionModeratorList)).filter { it in moderatorList }.distinct().toMutableList()
        group.adminListRemove.addAll(
            Sets.difference(initialModeratorList, intersectionModeratorList).toMutableList())
        group.adminListRemove.removeAll(users)

        editableAdminList = users.toMutableList()
    }

    /**
     * Same bookkeeping as updateModeratorList, applied to memberListAdd, memberListRemove and
     * editableMemberList.
     */
    fun updateMembersList(users: List<User>) {
        val initialMemberList = editableMemberList.toSet()
        val memberList = users.toSet()

        val intersectionMemberList =
            Sets.intersection(initialMemberList, memberList)

        group.memberListAdd =
            (group.memberListAdd + Sets.difference(memberList, intersectionMemberList)).filter { it in memberList }.distinct().toMutableList()
        group.memberListRemove.addAll(
            Sets.difference(initialMemberList, intersectionMemberList).toMutableList())
        group.memberListRemove.removeAll(users)

        editableMemberList = users.toMutableList()
    }

    /**
     * Picking the provider that is already chosen clears the choice; any other pick replaces it
     * with a response built from its title, audience id, filter id and URL.
     */
    override fun onMultiverseProviderSelected(selectedMultiverseProvider: MultiverseProviderOrderedResponse) {

        tempMultiverseProvider = if (tempMultiverseProvider.equalsOrdered(selectedMultiverseProvider))
            MultiverseProviderResponse()
        else
            MultiverseProviderResponse(selectedMultiverseProvider.title, selectedMultiverseProvider.audienceId, selectedMultiverseProvider.filterId, selectedMultiverseProvider.url)
    }

    /**
     * The picker starts from the committed choice so it can show it as selected.
     */
    override fun pickMultiverseProvider() {
        tempMultiverseProvider = editableMultiverseProvider
        isPickingMultiverseProvider = true

    }

    /**
     * Cancelling discards the temporary choice and leaves editableMultiverseProvider unchanged.
     */
    override fun onCancelPickingMultiverseProvider() {
        tempMultiverseProvider = MultiverseProviderResponse()
        isPickingMultiverseProvider = false
    }

    override fun onDonePickingMultiverseProvider() {
        isPickingMultiverseProvider = false

        // An empty choice clears the provider. Otherwise a new response is built from the
        // temporary choice's fields.
        editableMultiverseProvider = if (!tempMultiverseProvider.isValid())
            MultiverseProviderResponse()
        else
            MultiverseProviderResponse(tempMultiverseProvider.title, tempMultiverseProvider.audienceId, tempMultiverseProvider.filterId, tempMultiverseProvider.url)

        // The temporary choice is cleared so the next picker session starts from the committed
        // value.
        tempMultiverseProvider = MultiverseProviderResponse()
    }

    /**
     * Returns true in every case.
     */
    private fun areRequiredInterestsSelected(): Boolean {
        return true
    }
}
