/*
 * Navigation target for picking groups for an album; the selected groups, album id and task type
 * all go to the GroupSelection route.
 */
package com.altazo.white_label.navigation

import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.white_label.data_model.interfaces.IGroup

class GroupSelectionDestination(
    val selectedGroups: List<IGroup>,
    val albumId: Long,
    val selectionTaskType: String,
) : IDestinationParameters {
    override val route: String
        get() = SkylabScreen.GroupSelection.createRoute(selectedGroups, albumId, selectionTaskType)
}
