package com.altazo.views.utility.navigation.destinationparameters

import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

/**
 * Class containing parameters used when building navigation route for Manage Custom List destination
 * @param customListId - Unique identifier of the list to load
 * @param managementMode - Management mode
 * @param customListOwnerId - list owner id
 * @param listItemIds - optional parameter used for passing selected list item ids
 * @param editItemsOnly - Flag indicating if only the list items should be edited
 */
class CustomListManagementNavigationParameters(
    val customListId: Long = -1L,
    val managementMode: ContentManagementMode = ContentManagementMode.CREATE,
    val customListOwnerId: Long = -1L,
    val listItemIds: List<Long> = listOf(),
    val editItemsOnly: Boolean = false
) : IDestinationParameters {
    /**
     * All five values go into the route on each read. With the defaults (id -1, CREATE mode, owner
     * -1, empty item list, editItemsOnly false), the route describes creating a new list with
     * nothing preselected.
     */
    override val route: String
        get() = Screen.ManageCustomList.createRoute(
            customListId,
            managementMode,
            customListOwnerId,
            listItemIds,
            editItemsOnly)
}
