/*
 * Contract for a holder that accepts a new collaborator filter list in one call.
 */
package com.altazo.views.ui.stories.management.interfaces.general

import com.altazo.app_common.datamodel.stories.CollaboratorFilters

interface ICanUpdateCollaboratorFilters {
    fun updateCollaboratorFilters(newList: List<CollaboratorFilters>)
}
