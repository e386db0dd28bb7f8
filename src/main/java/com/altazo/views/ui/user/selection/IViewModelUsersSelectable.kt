package com.altazo.views.ui.user.selection

import com.altazo.app_common.datamodel.user.User

/**
 * A screen that opens the user selection screen and receives the users picked there.
 */
interface IViewModelUsersSelectable {
    companion object {
        const val SELECTED_USERS = "SELECTED_USERS"
        const val SINGLE_SELECTION = "SINGLE_SELECTION"
        const val SELECTION_IDENTIFIER = "SELECTION_IDENTIFIER"
    }

    /**
     * The identifier tells apart several selections made on the same screen (e.g. admins, members).
     */
    fun updateSelectedUsers(users: List<User>, selectionIdentifier: String)
}
