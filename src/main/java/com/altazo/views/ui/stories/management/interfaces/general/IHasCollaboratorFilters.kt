/*
 * Read-only exposure of the current collaborator filter list.
 */
package com.altazo.views.ui.stories.management.interfaces.general

import com.altazo.app_common.datamodel.stories.CollaboratorFilters

interface IHasCollaboratorFilters {
    val collaboratorFilters: List<CollaboratorFilters>
}
