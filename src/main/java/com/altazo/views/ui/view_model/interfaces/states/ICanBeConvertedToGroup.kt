/*
 * Declares one operation that produces a Group from the implementing state.
 */
package com.altazo.views.ui.view_model.interfaces.states

import com.altazo.app_common.datamodel.group.Group

interface ICanBeConvertedToGroup {
    fun convertToGroup(): Group
}
