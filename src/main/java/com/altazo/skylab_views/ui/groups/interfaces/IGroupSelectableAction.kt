/*
 * Declares the state and callbacks for choosing from selectableActionsList: a picking flag, an Int
 * for the current selection, and a cancel callback. onActionSelected accepts null.
 */
package com.altazo.skylab_views.ui.groups.interfaces

import com.altazo.white_label.data_model.ActionsDashboardButtons

interface IGroupSelectableAction {
    var currentActionSelected: Int
    var actionsListEnabled: Boolean
    var isPickingSelectableActions: Boolean
    var selectableActionsList: List<ActionsDashboardButtons>
    fun pickSelectableAction()
    fun onCancelPickingSelectableAction()
    fun onActionSelected(selectedAction: ActionsDashboardButtons?)
}
