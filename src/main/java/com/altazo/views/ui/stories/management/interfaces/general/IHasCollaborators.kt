/*
 * Read-only exposure of the collaborator list and of separate to-add and to-remove user lists.
 */
package com.altazo.views.ui.stories.management.interfaces.general

import com.altazo.app_common.datamodel.user.User

interface IHasCollaborators {
    val collaboratorsList: List<User>
    val collaboratorsToAdd: List<User>
    val collaboratorsToRemove: List<User>
}
