/*
 * Contract for setting minimum and maximum contributor counts, where either may be null.
 */
package com.altazo.views.ui.stories.management.interfaces.general

interface ICanUpdateCollaboratorsConstraints {
    fun updateMinimumContributors(newValue: Int?)
    fun updateMaxContributors(newValue: Int?)
}
