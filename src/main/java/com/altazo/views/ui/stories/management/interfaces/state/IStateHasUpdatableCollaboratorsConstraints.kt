/*
 * Combines the nullable minimum and maximum contributor counts with their setters into a single
 * state contract.
 */
package com.altazo.views.ui.stories.management.interfaces.state

import com.altazo.views.ui.stories.management.interfaces.general.ICanUpdateCollaboratorsConstraints
import com.altazo.views.ui.stories.management.interfaces.general.IHasCollaboratorsConstraints

interface IStateHasUpdatableCollaboratorsConstraints :
    IHasCollaboratorsConstraints,
    ICanUpdateCollaboratorsConstraints
