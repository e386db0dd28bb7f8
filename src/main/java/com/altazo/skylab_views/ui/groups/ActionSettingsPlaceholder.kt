/*
 * Supplies fixed default values for both group action interfaces, so holders of these types start
 * with non-null settings: four sample actions, actions shown, selection picking off, and handlers
 * that mostly do nothing.
 */
package com.altazo.skylab_views.ui.groups

import android.content.Context
import com.altazo.skylab_views.ui.groups.interfaces.IGroupActions
import com.altazo.skylab_views.ui.groups.interfaces.IGroupSelectableAction
import com.altazo.white_label.data_model.ActionSettings
import com.altazo.white_label.data_model.ActionsDashboardButtons
import com.altazo.white_label.data_model.ActionsModel

/**
 * Represents a placeholder for Actions and Settings for a proper initialization of variables that use the
 * [ActionSettingsPlaceholder], so they are never null.
 */
class ActionSettingsPlaceholder :
    IGroupSelectableAction, IGroupActions {
    /**
     * Each sample action pairs a numbered linkto_value label with a display title; the property
     * stays settable, so callers may replace it or set it to null.
     */
    override var actionSettings: ActionSettings? = ActionSettings(
        action1 = ActionsModel(linkto_value = "Action 1", title = "Shop Now"),
        action2 = ActionsModel(linkto_value = "Action 2", title = "Take a Survey"),
        action3 = ActionsModel(linkto_value = "Action 3", title = "Leaderboard DL"),
        action4 = ActionsModel(linkto_value = "Action 4", title = "Skylab Features")
    )
    override var showActions: Boolean = true
    /**
     * Selection state starts idle, with an empty list, nothing being picked and the list disabled.
     */
    override var selectableActionsList: List<ActionsDashboardButtons> = listOf()
    override var currentActionSelected: Int = 0
    override var isPickingSelectableActions: Boolean = false
    override var actionsListEnabled: Boolean = false
    override fun pickSelectableAction() {}
    override fun onActionSelected(selectedAction: ActionsDashboardButtons?) { throw NotImplementedError("An operation is not implemented: Not yet implemented") }
    override fun onCancelPickingSelectableAction() {}
    override fun onSocialActionClick(context: Context, item: ActionsModel) {}
    /**
     * isExecutive always reads true, and any assignment is ignored because the setter discards its
     * value.
     */
    override var isExecutive: Boolean
        get() = true
        set(value) {}

}
