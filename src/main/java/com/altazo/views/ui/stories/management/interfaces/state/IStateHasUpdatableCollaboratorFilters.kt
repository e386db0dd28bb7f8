/*
 * Combines reading the collaborator filter list with replacing it, so one state object offers
 * both.
 */
package com.altazo.views.ui.stories.management.interfaces.state

import com.altazo.views.ui.stories.management.interfaces.general.ICanUpdateCollaboratorFilters
import com.altazo.views.ui.stories.management.interfaces.general.IHasCollaboratorFilters

interface IStateHasUpdatableCollaboratorFilters : IHasCollaboratorFilters, ICanUpdateCollaboratorFilters
