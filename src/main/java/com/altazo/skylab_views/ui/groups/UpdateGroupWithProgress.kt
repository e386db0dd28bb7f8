/*
 * Updates a group through the repository behind a progress indicator, then either shows an error
 * alert or adopts the edited group, and calls onGroupCreated in both cases.
 */
package com.altazo.skylab_views.ui.groups

import android.content.Context
import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.Utility
import com.altazo.skylab_views.R
import com.altazo.white_label.data_model.Group
import com.altazo.white_label.data_model.interfaces.IGroup
import com.altazo.white_label.data_model.interfaces.IWorksOnGroups

suspend fun GroupManagementViewModel.updateGroupWithProgress(context: Context, itemToUpdate: IGroup) {
    Utility.showIndeterminateProgress(context)

    // The finally block hides the indicator even when performUpdate throws; the exception then
    // skips the checks below.
    val updatedGroup = try {
        itemToUpdate.performUpdate(
            contentRepository!! as IWorksOnGroups,
            categoryFilterIds = AppCommonApplication.getApplicationFilters()) { result -> checkGroupCategoryId(context, result) }
    } finally {
        Utility.hideIndeterminateProgress(context)
    }


    // A result equivalent to the current _group counts as a failed update.
    if (_group.isEquivalent(updatedGroup)) {
        Utility.showBasicAlertDialog(
            context,
            context.getString(R.string.unexpected_error_occurred),
            context.getString(
                R.string.failed_to_update_group
            )
        )
    } else {
        // The cast requires itemToUpdate to be a Group; any other IGroup type throws
        // ClassCastException.
        group = itemToUpdate as Group
    }
    onGroupCreated()
}
