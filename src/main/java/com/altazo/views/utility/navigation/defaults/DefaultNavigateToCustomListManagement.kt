/*
 * Opens the custom list management screen by building a Screen.ManageCustomList route from the
 * five parameter fields and navigating to it on the injected NavController.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.ICustomListManagementParameters
import com.altazo.views.utility.navigation.INavigateToCustomListManagement

internal class DefaultNavigateToCustomListManagement(
    val navController: NavController,
) : INavigateToCustomListManagement {
    /**
     * Arguments are passed by position, so their order must match createRoute's parameter order.
     */
    override val toCustomListManagement: (ICustomListManagementParameters) -> Unit = {
        navController.navigateTo(Screen.ManageCustomList.createRoute(it.customListId, it.managementMode, it.customListOwnerId, it.listItemIds, it.editItemsOnly))
    }
}
