/*
 * Ranks dashboard buttons by their order field, so sorting puts lower values first.
 */
package com.altazo.skylab_views.ui.groups

import com.altazo.white_label.data_model.ActionsDashboardButtons

class ActionsDashboardButtonsOrderComparator : Comparator<ActionsDashboardButtons>{
    override fun compare(
        a: ActionsDashboardButtons,
        b: ActionsDashboardButtons
    ): Int {
        return compareValues(a.order, b.order)
    }

}
