/*
 * Provides the string constants SELECTED_GROUPS, SINGLE_SELECTION and SELECTION_IDENTIFIER. It
 * also declares a method that takes a list of groups together with a selection identifier.
 */
package com.altazo.skylab_views.ui.groups.interfaces

import com.altazo.white_label.data_model.interfaces.IGroup

interface IViewModelGroupsSelectable {
    companion object {
        const val SELECTED_GROUPS = "SELECTED_GROUPS"
        const val SINGLE_SELECTION = "SINGLE_SELECTION"
        const val SELECTION_IDENTIFIER = "SELECTION_IDENTIFIER"
    }

    fun updateSelectedGroups(groups: List<IGroup>, selectionIdentifier: String)
}
