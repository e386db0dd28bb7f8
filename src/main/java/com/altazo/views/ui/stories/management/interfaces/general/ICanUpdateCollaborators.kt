/*
 * Contract for applying collaborator additions and removals as two lists, or replacing the full
 * list.
 */
package com.altazo.views.ui.stories.management.interfaces.general

import com.altazo.app_common.datamodel.user.User

interface ICanUpdateCollaborators {
    fun updateCollaboratorChanges(toAdd: List<User>, toRemove: List<User>)
    fun updateCollaboratorsList(newList: List<User>)
}
