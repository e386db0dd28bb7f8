/*
 * Backs a Compose screen for creating or editing a group. Init reads the content id and mode from
 * saved state, loads the group, then loads the active multiverse providers and the dashboard
 * action buttons. Assigning `group` copies its fields into editable state that the UI changes.
 * saveEdits builds a new group from that state plus the pending admin, member and audience
 * add/remove lists, validates it and launches the update. Picker flows for multiverse providers
 * and actions flip flags that change the title and hide the save action, and a chain of suspend
 * helpers creates a category, then an audience, then a leaderboard when ids are missing.
 */
package com.altazo.skylab_views.ui.groups

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.common.collect.Sets
import com.altazo.app_common.datamodel.appconfig.MultiverseProviderOrderedResponse
import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.category.CategoryRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.sdk.enums.AccountType
import com.altazo.sdk.enums.LeaderboardApiMap
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.helpers.LogCat
import com.altazo.skylab_views.R
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.chat.BaseChatsListViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.data_model.ActionItem
import com.altazo.white_label.data_model.ActionSettings
import com.altazo.white_label.data_model.ActionsDashboardButtons
import com.altazo.white_label.data_model.ActionsModel
import com.altazo.white_label.data_model.Group
import com.altazo.white_label.data_model.GroupChatSettings
import com.altazo.white_label.data_model.GroupSettings
import com.altazo.white_label.data_model.interfaces.IGroup
import com.altazo.white_label.data_model.interfaces.IWorksOnGroups
import com.altazo.white_label.navigation.GroupSelectionDestination
import com.altazo.white_label.repository.ContentRepository
import com.altazo.white_label.repository.WhiteLabelRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hilt supplies the dependencies. Repositories default to null: the app-config and action loads
 * just skip when theirs is absent, but the member/admin fetches and the
 * category/audience/leaderboard helpers dereference with !! and throw without them. List-state
 * behaviour is delegated to DefaultLazyListState.
 */
@HiltViewModel
class GroupManagementViewModel @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider,
    val stringResourceProvider: IStringResourceProvider,
    val tagsProvider: IIdentityTagsProvider,
    override val contentRepository: ContentRepository? = null,
    override val accountRepository: AccountRepository? = null,
    val categoryRepository: CategoryRepository? = null,
    val audienceRepository: AudienceRepository? = null,
    val rankingRepository: RankingRepository? = null,
    val environmentRepository: EnvironmentRepository? = null,
    val applicationRepository: ApplicationRepository? = null,
    whiteLabelRepository: WhiteLabelRepository? = null,
    savedStateHandle: SavedStateHandle,
    override val application: Application,
): BaseGroupManagementViewModel(), ILazyListState by DefaultLazyListState() {

    /**
     * Must be assigned before navigateToAddAdmin or toGroupSelection runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * The getter ignores the backing field, so every read is recomputed from the logged-in user's
     * account type and assignments have no visible effect.
     */
    override var isExecutive: Boolean = false
        get() = (loggedInUserProvider.loggedInUser.accountType == AccountType.EXECUTIVE)

    /**
     * Recomputed on each read from the current group's content type; true only when it maps to
     * Type.Group.
     */
    override var showActions: Boolean = false
        get() = Content.CREATOR.getTypeFromContentType(group.contentType) == Type.Group

    /**
     * Like onGroupDeleted, this must be assigned before it is read, or reading it throws.
     */
    override lateinit var onGroupCreated: () -> Unit

    override lateinit var onGroupDeleted: () -> Unit

    override var allowUserRowClick by mutableStateOf(true)

    override var isPickingMultiverseProvider by mutableStateOf(false)
    /**
     * Stays empty until init loads the app config, and then holds only active providers sorted by
     * title; while it is empty, create mode hides the provider row (see showMultiverseProvider).
     */
    override var multiverseProviders: List<MultiverseProviderOrderedResponse> = mutableStateListOf<MultiverseProviderOrderedResponse>()

    override val onClickSaveButton = {

    }

    /**
     * Taken from saved state in init; it picks the title, whether the provider can be edited, and
     * whether saveEdits stamps contentType on the new group.
     */
    override var managmentMode by mutableStateOf(ContentManagementMode.CREATE)

    override var content by mutableStateOf<Content>(Content())

    override var editableMultiverseProvider by mutableStateOf(MultiverseProviderResponse())
    override var tempMultiverseProvider by mutableStateOf(MultiverseProviderResponse())
    /**
     * -1L means no image id; checkGroupRankType only passes a banner asset when this kind of id is
     * not -1L.
     */
    override var editableImageId by mutableLongStateOf(-1L)
    override var editableImageUrl by mutableStateOf("")
    override var editableGroupAbout by mutableStateOf("")
    override var editableGroupName by mutableStateOf("")
    override var editableTeleportUrl by mutableStateOf("")
    override var editablePrivacy by mutableStateOf(false)
    override var editableSecret by mutableStateOf(false)
    override var editableChatDisabled by mutableStateOf(false)
    override var editableGroupCode by mutableStateOf("")
    /**
     * Replaced as a whole list by the group setter and updateSelectedInterests rather than changed
     * in place from outside; its ids become audiencesToAdd on save.
     */
    override var editableSelectedTagIds: MutableList<Long> = mutableListOf()
        private set
    override var editableAdminList by mutableStateOf<MutableList<User>>(mutableListOf())
    override var editableMemberList by mutableStateOf<MutableList<User>>(mutableListOf())
    /**
     * Tag ids the user has deselected; an id leaves this list when it is selected again, and the
     * list is sent as audiencesToRemove on save.
     */
    private val editableUnselectedTagIds = mutableListOf<Long>()
    /**
     * Set true only at the end of init's loading coroutine, after the group, providers and actions
     * have been loaded.
     */
    override var hasBeenLoadedOnce by mutableStateOf(false)
    override var selectedTags by mutableStateOf<List<TagContainer>>(mutableListOf())
    override var imageSelectionRequested by mutableStateOf(false)

    init {
        // A missing id becomes -1L, which getUpdatedGroup treats as "nothing to fetch", as for a
        // new group.
        accountId = savedStateHandle.get<Long>("CONTENT_ID") ?: -1L
        // A missing mode falls back to CREATE; a stored string that is not a constant name makes
        // valueOf throw IllegalArgumentException.
        managmentMode = ContentManagementMode.valueOf(savedStateHandle.get<String>("CONTENT_MANAGEMENT_MODE") ?: "CREATE")

        scope.launch {
            // Set before the group loads so the tag search started by the group setter takes the
            // hierarchical branch.
            tagsProvider.ignoreHierarchy = false

            // The group is fetched first and its setter fills the editable fields before the
            // providers and actions load; the continuation does nothing here.
            getUpdatedGroup(accountId) {
            }

            // A null repository, response or provider block skips this step and leaves the list
            // empty; inactive provider blocks are ignored entirely.
            val appConfigResponse = applicationRepository?.getAppConfigResponse()
            appConfigResponse?.multiverseProviders?.let { providers ->
                if (providers.active) {
                    // Example: items B (active), A (inactive), C (active) give [B, C], sorted by
                    // title.
                    multiverseProviders = providers.items.filter {
                        it.active
                    }.sortedBy { it.title }
                }
            }

            // Any null along the chain gives an empty list, which leaves nothing to pick in the
            // action picker.
            selectableActionsList = whiteLabelRepository?.getWhiteLabelParser()?.action_dashboard_buttons?.toList()?.sortedBy { it.title } ?: emptyList()

            if (!hasBeenLoadedOnce) {
                hasBeenLoadedOnce = true
            }
        }
    }

    /**
     * Nullable; onActionSelected uses safe calls, so a null value makes slot selection a no-op.
     */
    override var actionSettings by mutableStateOf<ActionSettings?>(ActionSettings())
    override var selectableActionsList: List<ActionsDashboardButtons> = mutableStateListOf<ActionsDashboardButtons>()
    override var isPickingSelectableActions by mutableStateOf(false)
    override var actionsListEnabled by mutableStateOf(false)
    /**
     * 0 means no slot is being picked; 1 to 8 select action1 to action8 in onActionSelected, and
     * any other value changes nothing.
     */
    override var currentActionSelected by mutableIntStateOf(0)
    /**
     * Ids of these groups become parentGroupsId on save; an empty list saves null.
     */
    override var selectedGroups by mutableStateOf<MutableList<IGroup>>(mutableListOf())

    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Reads and writes go through the inherited _group. A write that is not equal to the current
     * group resets every editable field from it.
     */
    override var group: Group
        get() = _group
        set(value) {
            // The equality guard stops re-assigning an equal group from wiping edits already in
            // progress.
            if (!_group.equals(value)) {
                _group = value
                editableImageId = _group.groupImageId
                editableImageUrl = _group.groupImageUrl
                editableGroupName = _group.groupName
                editableGroupAbout = _group.groupAbout
                editableTeleportUrl = _group.teleportUrl ?: ""
                editablePrivacy = _group.groupPrivate
                // A fresh copy, so later tag edits do not change the group's own audience list.
                editableSelectedTagIds = _group.groupAudiences.toMutableList()
                // The admin and member lists are assigned directly, with no copy, unlike the tag
                // ids above.
                editableAdminList = _group.adminList
                editableMemberList = _group.memberList
                editableMultiverseProvider = _group.groupMultiverse ?: MultiverseProviderResponse()
                editableTeleportUrl = _group.teleportUrl ?: ""

                // The search result arrives in the callback. In hierarchical mode the checked
                // children of each top-level result are appended to the current selectedTags; in
                // flat mode the checked results replace it.
                tagsProvider.beginSearch(editableSelectedTagIds.toList()) {
                    if (tagsProvider.ignoreHierarchy)  selectedTags = tagsProvider.searchResultsV2.filter { it.isChecked }.toMutableList()
                    else selectedTags = selectedTags + tagsProvider.searchResultsV2.flatMap { it.getChildren() }.filter { it.isChecked }
                }

                actionSettings = _group.settings?.actions?.settings ?: ActionSettings()
                actionsListEnabled = _group.settings?.actions?.enabled ?: false
                // Chat counts as enabled when settings or chat settings are missing, so the
                // disabled flag then starts false.
                editableChatDisabled = !(_group.settings?.chat?.enabled ?: true)
                // The secret flag comes only from visibility PRIVATE; it is separate from
                // editablePrivacy, which mirrors groupPrivate.
                editableSecret = _group.groupVisibility == Visibility.PRIVATE
                editableGroupCode = _group.groupCode ?: ""
            }
        }

    /**
     * Priority: the provider picker title, then the action picker title, then the create or edit
     * title from the mode.
     */
    override val viewTitle: String
        get() = if (isPickingMultiverseProvider) {
            stringResourceProvider.getString(R.string.multiverse_provider)
        } else {
            if (isPickingSelectableActions) {
                stringResourceProvider.getString(R.string.select_action)
            } else {
                when (managmentMode) {
                    ContentManagementMode.CREATE -> stringResourceProvider.getString(R.string.create_group)
                    ContentManagementMode.EDIT -> stringResourceProvider.getString(R.string.edit_group)
                }
            }
        }

    override val showSaveAction: Boolean
        get() = !isPickingMultiverseProvider && !isPickingSelectableActions

    /**
     * Shown in create mode when any provider is loaded, or in any mode when the current provider
     * is valid, e.g. when editing a group that already has one.
     */
    override val showMultiverseProvider: Boolean
        get() = (managmentMode == ContentManagementMode.CREATE && multiverseProviders.isNotEmpty()) || (editableMultiverseProvider.isValid())

    /**
     * Only a new group may change its provider; in edit mode a valid provider is shown but cannot
     * be edited.
     */
    override val enableMultiverseEdit: Boolean
        get() = (managmentMode == ContentManagementMode.CREATE)

    /**
     * Counts the resolved tag containers in selectedTags, not the raw ids in
     * editableSelectedTagIds.
     */
    override fun getSelectedCountAsString(context: Context): String {
        return context.getString(R.string.edit_profile_selected_interests_count_format, selectedTags.size.toString())
    }

    override fun updateContentImage(context: Context, content: Content, imageFilePath: String) {
        viewModelScope.launch {
            uploadContentImageWithProgress(context, imageFilePath)
        }
    }

    /**
     * The route carries the group's accountId and the current editable admin and member lists, so
     * the selection screen opens with the users already chosen.
     */
    fun navigateToAddAdmin() {
        navigationSettings.toDestination(object: IDestinationParameters {
            override val route: String get() = Screen.UserSelection.createRoute(
                emptyList(),
                BaseChatsListViewModel.NEW_CHAT_GROUP_TASK,
                accountId,
                editableAdminList,
                editableMemberList
            )
        })
    }

    /**
     * Fetches the member list through the current group and diffs it with the old one. Example:
     * old {A, B}, fetched {B, C} gives kept {B}, memberListAdd [C], and A appended to
     * memberListRemove; current members are then dropped from the remove list. The group is
     * replaced, which runs the setter, only when not equivalent. contentRepository must be
     * non-null and an IWorksOnGroups, and the result must be a Group, or this throws.
     */
    suspend fun getMemberList(groupToUse: IGroup) {
        group.getMemberList(contentRepository!! as IWorksOnGroups).let {
            group.memberList.toSet().let { oldMembers ->
                it.memberList.toSet().let { newMembers ->
                    val toMaintain = Sets.intersection(oldMembers, newMembers)

                    it.memberListAdd = Sets.difference(newMembers, toMaintain).toMutableList()
                    it.memberListRemove.addAll(Sets.difference(oldMembers, toMaintain).toMutableList())
                }
            }
            it.memberListRemove.removeAll(it.memberList)

            if (!group.isEquivalent(it)) {
                group = it as Group
            }
        }
    }

    /**
     * Same diff as getMemberList, applied to admins: new admins go to adminListAdd, dropped ones
     * are appended to adminListRemove, and anyone still an admin is taken off the remove list.
     */
    suspend fun getAdminList(groupToUse: IGroup) {
        group.getAdminList(contentRepository!! as IWorksOnGroups).let {
            group.adminList.toSet().let { oldMembers ->
                it.adminList.toSet().let { newMembers ->
                    val toMaintain = Sets.intersection(oldMembers, newMembers)

                    it.adminListAdd = Sets.difference(newMembers, toMaintain).toMutableList()
                    it.adminListRemove.addAll(Sets.difference(oldMembers, toMaintain).toMutableList())
                }
            }
            it.adminListRemove.removeAll(it.adminList)

            if (!group.isEquivalent(it)) {
                group = it as Group
            }
        }

    }

    /**
     * Builds the group to save from the editable state and the group's pending diffs, then saves
     * only when it differs and passes validation.
     */
    override fun saveEdits(context: Context) {

        val settings = GroupSettings()
        settings.actions = ActionItem(actionsListEnabled, actionSettings)
        settings.chat = GroupChatSettings(!editableChatDisabled)

        val groupIds = mutableListOf<Long>()
        selectedGroups.forEach {
            groupIds.add(it.groupId)
        }

        // A blank teleport URL is saved as null, and an empty parent group list as null.
        val newGroup = group.copy(
            groupImageId = editableImageId,
            groupImageUrl = editableImageUrl,
            groupName = editableGroupName,
            groupAbout = editableGroupAbout,
            groupAudiences = editableSelectedTagIds,
            groupPrivate = editablePrivacy,
            adminList = editableAdminList,
            memberList = editableMemberList,
            teleportUrl = if (editableTeleportUrl.isNotBlank()) editableTeleportUrl else null,
            settings = settings,
            groupVisibility = if (editableSecret) Visibility.PRIVATE else Visibility.PUBLIC,
            parentGroupsId = if (groupIds.isNotEmpty()) groupIds else null,
            groupCode = editableGroupCode,
        )

        // audiencesToAdd is the whole current selection, not only the ids added in this session.
        newGroup.audiencesToAdd = editableSelectedTagIds
        newGroup.audiencesToRemove = editableUnselectedTagIds

        // The pending add/remove lists built by updateModeratorList, updateMembersList and the
        // fetches are carried over from the current group.
        newGroup.adminListAdd = group.adminListAdd
        newGroup.adminListRemove = group.adminListRemove

        newGroup.memberListAdd = group.memberListAdd
        newGroup.memberListRemove = group.memberListRemove

        newGroup.groupMultiverse = editableMultiverseProvider

        // contentType comes from the base class and is only stamped on groups being created.
        if (managmentMode == ContentManagementMode.CREATE) {
            newGroup.contentType = contentType
        }

        // The check is short-circuited, so validate and its error dialogs run only when something
        // has changed.
        if (!group.isEquivalent(newGroup) && validate(context, newGroup)) {
            update(context, newGroup)
        }
    }

    override fun deleteGroup(context: Context, group: IGroup) {
        scope.launch {
            deleteGroupWithProgress(context, group)
        }
    }

    /**
     * Example: editable [1, 2], selected [3], unselected [2] gives removals [2] and selection {1,
     * 2, 3} minus {2} = [1, 3], kept in insertion order. Here the hierarchical search result
     * replaces selectedTags instead of being appended to it as in the group setter.
     */
    override fun updateSelectedInterests(selectedTags: List<Long>, unselectedTags: List<Long>) {
        val currentEditableSelectedInterests = editableSelectedTagIds.toMutableSet()
        currentEditableSelectedInterests.addAll(selectedTags)
        editableUnselectedTagIds.addAll(unselectedTags)
        editableUnselectedTagIds.removeAll(selectedTags)
        currentEditableSelectedInterests.removeAll(editableUnselectedTagIds)

        editableSelectedTagIds = currentEditableSelectedInterests.toMutableList()

        tagsProvider.beginSearch(editableSelectedTagIds) {
            if (tagsProvider.ignoreHierarchy) this.selectedTags = tagsProvider.searchResultsV2.filter { it.isChecked }.toMutableList()
            else this.selectedTags = tagsProvider.searchResultsV2.flatMap { it.getChildren() }.filter { it.isChecked }
        }
    }


    private fun areRequiredInterestsSelected(): Boolean {
        return true
    }


    /**
     * Checks the name and then the image URL; the first failure shows a single alert and returns
     * false, so only one error shows at a time.
     */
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

        if (!areRequiredInterestsSelected()) {
            return false
        }

        return true
    }

    fun update(context: Context, itemToUpdate: IGroup) {
        scope.launch {
            updateGroupWithProgress(context, itemToUpdate)
        }
    }

    /**
     * Nothing is fetched when the id is -1L or the repository is null. Otherwise content is
     * fetched and converted, and the group setter fills the editable state. The continuation runs
     * in every case.
     */
    suspend fun getUpdatedGroup(userId: Long, continueWith: suspend () -> Unit) {
        if (userId != -1L) contentRepository?.let { sdk ->
            content = sdk.fetchContent(contentAlbumId = userId)
            group = Group.toGroup(content)
        }
        continueWith()
    }

    /**
     * Only the exact strings MODERATORS and MEMBERS are handled; any other identifier is ignored.
     */
    override fun updateSelectedUsers(users: List<User>, selectionIdentifier: String) {
        if (selectionIdentifier == "MODERATORS") {
            updateModeratorList(users)
        } else if (selectionIdentifier == "MEMBERS") {
            updateMembersList(users)
        }
    }

    /**
     * Example: editable admins {A, B}, selection [B, C] gives kept {B}; C joins adminListAdd and A
     * joins adminListRemove. Selecting A again later takes A off the remove list.
     */
    fun updateModeratorList(users: List<User>) {
        (editableAdminList.toSet()).let { oldAdmins ->
            (users.toSet()).let { newAdmins ->
                val toMaintain = Sets.intersection(oldAdmins, newAdmins)

                // Adds this selection's diff against the currently edited admins to the pending add
                // list, keeping only users still selected, while removals accumulate across selections.
                group.adminListAdd = (group.adminListAdd + Sets.difference(newAdmins, toMaintain)).filter { it in newAdmins }.distinct().toMutableList()
                group.adminListRemove.addAll(Sets.difference(oldAdmins, toMaintain).toMutableList())
            }
        }
        // A user who is selected now can no longer stay pending for removal from an earlier
        // selection.
        group.adminListRemove.removeAll(users)

        editableAdminList = users.toMutableList()

    }

    /**
     * Same rules as updateModeratorList, applied to members: additions are limited to users in
     * this selection, and removals build up across selections.
     */
    fun updateMembersList(users: List<User>) {
        (editableMemberList.toSet()).let { oldMembers ->
            (users.toSet()).let { newMembers ->
                val toMaintain = Sets.intersection(oldMembers, newMembers)

                // The filter drops users who were pending addition but are left out of this
                // selection, so a deselected newcomer is never added.
                group.memberListAdd = (group.memberListAdd + Sets.difference(newMembers, toMaintain)).filter { it in newMembers }.distinct().toMutableList()
                group.memberListRemove.addAll(Sets.difference(oldMembers, toMaintain).toMutableList())
            }
        }
        // Re-selected users are taken off the pending removals, so no one is both added and
        // removed.
        group.memberListRemove.removeAll(users)

        editableMemberList = users.toMutableList()

    }

    /**
     * Tapping the provider that is already chosen clears the choice; any other tap builds a
     * response from that provider's title, audience, filter and URL.
     */
    override fun onMultiverseProviderSelected(selectedMultiverseProvider: MultiverseProviderOrderedResponse) {
        tempMultiverseProvider = if (tempMultiverseProvider.equalsOrdered(selectedMultiverseProvider)) {
            MultiverseProviderResponse()
        } else {
            MultiverseProviderResponse(selectedMultiverseProvider.title, selectedMultiverseProvider.audienceId, selectedMultiverseProvider.filterId, selectedMultiverseProvider.url)
        }
    }

    /**
     * Seeds the temporary choice with the current provider, so the picker opens with it marked.
     */
    override fun pickMultiverseProvider() {
        tempMultiverseProvider = editableMultiverseProvider
        isPickingMultiverseProvider = true
    }

    /**
     * Drops the temporary choice; editableMultiverseProvider is left as it was.
     */
    override fun onCancelPickingMultiverseProvider() {
        tempMultiverseProvider = MultiverseProviderResponse()
        isPickingMultiverseProvider = false
    }

    override fun onDonePickingMultiverseProvider() {
        isPickingMultiverseProvider = false
        // If the confirmed choice is empty, the provider is cleared; otherwise
        // a new response is built from the temporary choice.
        editableMultiverseProvider = if (!tempMultiverseProvider.isValid()) {
            MultiverseProviderResponse()
        } else {
            MultiverseProviderResponse(tempMultiverseProvider.title, tempMultiverseProvider.audienceId, tempMultiverseProvider.filterId, tempMultiverseProvider.url)
        }


        // Cleared so that the next open of the picker starts from pickMultiverseProvider's seed.
        tempMultiverseProvider = MultiverseProviderResponse()
    }

    override fun onCancelPickingSelectableAction() {
        isPickingSelectableActions = false
        currentActionSelected = 0
    }

    /**
     * currentActionSelected picks the slot; a null action clears it. Afterwards group.settings is
     * replaced with an empty GroupSettings, while saveEdits builds its settings from
     * actionSettings and actionsListEnabled.
     */
    override fun onActionSelected(selectedAction: ActionsDashboardButtons?) {
        when (currentActionSelected) {
            1 -> actionSettings?.action1 = selectedAction?.toActionModel()
            2 -> actionSettings?.action2 = selectedAction?.toActionModel()
            3 -> actionSettings?.action3 = selectedAction?.toActionModel()
            4 -> actionSettings?.action4 = selectedAction?.toActionModel()
            5 -> actionSettings?.action5 = selectedAction?.toActionModel()
            6 -> actionSettings?.action6 = selectedAction?.toActionModel()
            7 -> actionSettings?.action7 = selectedAction?.toActionModel()
            8 -> actionSettings?.action8 = selectedAction?.toActionModel()
        }

        group.settings = GroupSettings()

        isPickingSelectableActions = false
        currentActionSelected = 0
    }

    /**
     * Does not set currentActionSelected; the caller must set a slot from 1 to 8 first, or the
     * selection changes nothing.
     */
    override fun pickSelectableAction() {
        isPickingSelectableActions = true
    }

    override fun onSocialActionClick(context: Context, item: ActionsModel) {

    }

    /**
     * Maps the button's link data, URL, link type, icon name, icon path and title into the
     * ActionsModel constructor in that order.
     */
    private fun ActionsDashboardButtons.toActionModel(): ActionsModel =
        ActionsModel(linkto_data?.value, linkto_url, linkto?.value, png_icon_name, png_icon_path, title)

    private fun userInLoggedIsAdmin(): Boolean {
        content.adminList.forEach {
            if (loggedInUserProvider.loggedInUser.id == it.id) return true
        }

        return false
    }

    override fun updateSelectedGroups(groups: List<IGroup>, selectionIdentifier: String) {
        selectedGroups = groups.toMutableList()
    }

    /**
     * Opens group selection in single-selection mode for this content's album, passing the groups
     * already picked.
     */
    override fun toGroupSelection() {
        navigationSettings.toDestination(
            GroupSelectionDestination(
                selectedGroups = selectedGroups,
                albumId = content.albumId,
                selectionTaskType = "SINGLE_SELECTION"
            ))
    }

    /**
     * Starts the setup chain, category then audience then leaderboard. A null or -1L category id
     * from the generated metadata triggers creating a category named from the group id under the
     * executive account.
     */
    suspend fun checkGroupCategoryId(context: Context, group: IGroup) {

        // Create a category and retrieve its category id
        if ((group.generateGroupMetaData().groupCategoryId ?: -1L) == -1L) {
            val response = categoryRepository!!.createCategory(
                accountId = applicationRepository!!.getExecutiveId(),
                name = "group-${group.groupId}",
                active = true
            )

            // A null or invalid response ends the whole chain, so neither the audience nor the
            // leaderboard step runs.
            if (response == null || !response.isValid()) {
                return
            } else {
                group.groupCategoryId = response.item.categoryId
                checkAlbumAudienceId(context, group)
            }
        } else {
            checkAlbumAudienceId(context, group)
        }
    }

    /**
     * When no audience id is set, an audience named after the group is created; if creation yields
     * nothing, the first search match by title and content type is used. The leaderboard step runs
     * on every path.
     */
    suspend fun checkAlbumAudienceId(context: Context, group: IGroup) {
        // Create an audience and retrieve its audience id
        if (group.getSafeAudienceId() == -1L) {
            val audienceTitle = group.groupName

            val groupAudience = audienceRepository!!.createAudience(
                accountId = applicationRepository!!.getExecutiveId(),
                name = audienceTitle,
                audienceType = group.contentType
            )?.let { return@let it.id } ?: run {
                // Fall back to an existing audience with the same title
                audienceRepository!!.searchAudience(keyword = audienceTitle, start = 0, audienceTypes = group.contentType)?.firstOrNull()?.let {
                    // With no search match the audience id is left as it was, but the chain still
                    // goes on to the leaderboard.
                    group.groupAudienceId = it.id
                }


                checkGroupRankType(context, group)

                // Returns so the assignment below, which needs a created id, is skipped.
                return
            }

            group.groupAudienceId = groupAudience

            checkGroupRankType(context, group)
        } else {
            checkGroupRankType(context, group)
        }
    }

    /**
     * Runs when the rank type is empty or the leaderboard id is null or -1L. Example: groupId 42
     * gives rank type group_42_Usage_Detail_Loaded. If creation fails or is invalid, it falls back
     * to searching for an existing leaderboard.
     */
    suspend fun checkGroupRankType(context: Context, group: IGroup) {
        // Create an activity leaderboard and retrieve its leaderboard id
        if (TextUtils.isEmpty(group.groupRankType) || (group.groupLeaderboardId ?: -1L) == -1L) {
            val groupId = group.groupId
            val rankType = "group_${groupId}_Usage_Detail_Loaded"
            val leaderboardTitle = application.getString(R.string.itemname_activity_usage, group.groupName)
            LogCat.d("SkylabGroupManagement", "Creating leaderboard $leaderboardTitle with rankType $rankType")

            val createdLeaderboard = rankingRepository!!.createLeaderboard(
                accountId = applicationRepository!!.getExecutiveId(),
                rankType = rankType,
                title = leaderboardTitle,
                bannerAssetId = if (group.groupImageId != -1L) group.groupImageId else null
            )

            if (createdLeaderboard != null && createdLeaderboard.isValid()) {
                group.groupRankType = createdLeaderboard.rankType
                group.groupLeaderboardId = createdLeaderboard.getLeaderboardId()
            } else {
                getLeaderboardData(context, group, leaderboardTitle, rankType)
            }
        }
    }

    /**
     * Re-checks the same condition, then asks for at most one active leaderboard matching the
     * title and rank type; with no valid result, the group's fields stay unchanged.
     */
    suspend fun getLeaderboardData(context: Context, group: IGroup, title: String, rankType: String) {
        group.generateGroupMetaData()
        group.groupId

        if (TextUtils.isEmpty(group.groupRankType) || (group.groupLeaderboardId ?: -1L) == -1L) {
            LogCat.d("SkylabGroupManagement", "Looking for leaderboard $title with rankType $rankType")

            val searchResults = rankingRepository!!.searchLeaderboards(
                applicationRepository!!.getExecutiveId(),
                false,
                title,
                rankTypes = listOf(rankType),
                descending = false,
                includeInactive = false,
                start = 0,
                limit = 1
            )

            if (searchResults != null && searchResults.isValid()) {
                searchResults.items?.firstOrNull()?.let {
                    group.groupRankType = it.rankType
                    group.groupLeaderboardId = it.getLeaderboardId()
                }
            }
        }
    }
}
