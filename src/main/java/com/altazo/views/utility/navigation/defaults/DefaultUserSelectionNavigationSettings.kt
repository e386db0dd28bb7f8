/*
 * Navigates to the user selection screen. Its route is built from the selection lists, the
 * selection identifier and the account id carried by the parameters.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToUserSelection
import com.altazo.views.utility.navigation.IUserSelectionParameters

class DefaultUserSelectionNavigationSettings(val navController: NavController): INavigateToUserSelection {
    /**
     * A null selectedList, adminList or memberList is replaced with an empty list, so createRoute
     * always receives non-null lists. selectionIdentifier and accountId pass through unchanged,
     * and argument order must match createRoute.
     */
    override val toUserSelection: (IUserSelectionParameters) -> Unit = {
        val route = Screen.UserSelection.createRoute(
            it.selectedList ?: listOf(),
            it.selectionIdentifier,
            it.accountId,
            it.adminList ?: listOf(),
            it.memberList ?: listOf()
        )
        navigateTo(navController = navController, route = route)
    }
}
