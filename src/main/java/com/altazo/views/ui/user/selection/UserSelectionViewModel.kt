package com.altazo.views.ui.user.selection

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.user.UserRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.user.search.BasePeopleSearchViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import javax.inject.Inject

/**
 * People search in which users are picked. The users already chosen arrive with the route; Done
 * hands the chosen users back through onDone under the keys of IViewModelUsersSelectable, and as
 * the result stored under the selection identifier.
 */
class UserSelectionViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    private val stringResourceProvider: IStringResourceProvider,
    private val userRemoteMediator: UserRemoteMediator,
    dbHelper: DatabaseHelper,
    private val gson: Gson,
    userRepository: UserRepository,
    getSetResults: IViewModelSetGetResults,
    savedStateHandle: SavedStateHandle
) : BasePeopleSearchViewModel(loggedInUserProvider, userRepository, dbHelper),
    IViewModelSetGetResults by getSetResults {

    /**
     * The navigation settings under the name the navigation graph sets them.
     */
    var navigationSetting: MasterNavigationSettings
        get() = navigationSettings
        set(value) { navigationSettings = value }

    /**
     * Called with the selection (SELECTED_USERS and SELECTION_IDENTIFIER) when the user is done.
     */
    var onDone: (Map<String, Any?>) -> Unit = {}

    /**
     * Whether a tap on a row (besides its check box) toggles the user.
     */
    var allowUserRowClick: Boolean by mutableStateOf(true)

    /**
     * Tells apart several selections made from one screen (e.g. admins, members).
     */
    var selectionIdentifier: String by mutableStateOf("NONE")
    var contentId: Long = -1L
    var adminList: List<User> = listOf()
    var memberList: List<User> = listOf()

    /**
     * The chosen users, kept in the order they were chosen.
     */
    val selectedUsers: MutableList<User> = mutableStateListOf()

    override val enabledFilterTabs: List<FilterViewTabItem>
        get() = listOf(FilterViewTabItem.Location, FilterViewTabItem.Interests)

    init {
        val userListType = object : TypeToken<List<User>>() {}.type
        // The list arguments default to "{}" (no list), which reads as an empty list.
        fun readUsers(key: String): List<User> = try {
            gson.fromJson<List<User>>(savedStateHandle.get<String>(key) ?: "[]", userListType) ?: listOf()
        } catch (e: Throwable) {
            listOf()
        }
        selectedUsers.addAll(readUsers(Screen.UserSelection.ARG_SELECTED_USER_LIST))
        selectionIdentifier = savedStateHandle.get<String>(Screen.UserSelection.ARG_SELECTION_TASK_TYPE) ?: "NONE"
        contentId = savedStateHandle.get<Long>(Screen.UserSelection.ARG_CONTENT_ID) ?: -1L
        adminList = readUsers(Screen.UserSelection.ARG_CONTENT_ADMIN_LIST)
        memberList = readUsers(Screen.UserSelection.ARG_CONTENT_MEMBER_LIST)
    }

    fun isUserSelected(userId: Long): Boolean = selectedUsers.any { it.id == userId }

    /**
     * Adds the user to the selection, or takes it out when it is already there.
     */
    fun toggleUser(user: UserEntity) {
        val existing = selectedUsers.firstOrNull { it.id == user.userId }
        if (existing != null) {
            selectedUsers.remove(existing)
        } else {
            selectedUsers.add(User.from(user))
        }
    }

    fun performDone() {
        // the screen that opened the selection (e.g. chat details) reads it under the identifier
        setResult(selectionIdentifier, selectedUsers.toList())
        onDone(
            mapOf(
                IViewModelUsersSelectable.SELECTED_USERS to selectedUsers.toList(),
                IViewModelUsersSelectable.SELECTION_IDENTIFIER to selectionIdentifier
            )
        )
    }
}
