/*
 * Holds up to eight optional action slots, each of which may be null on its own, and reports
 * whether any of them is set.
 */
package com.altazo.white_label.data_model

data class ActionSettings(
    var action1: ActionsModel? = null,
    var action2: ActionsModel? = null,
    var action3: ActionsModel? = null,
    var action4: ActionsModel? = null,
    var action5: ActionsModel? = null,
    var action6: ActionsModel? = null,
    var action7: ActionsModel? = null,
    var action8: ActionsModel? = null
) {
    /**
     * Gathers the eight slots into a list and returns true once one is non-null, so a default
     * instance with every slot null gives false.
     */
    fun hasActionsApplied() : Boolean = listOf(action1, action2, action3, action4,
        action5, action6, action7, action8).any { it != null }
}
