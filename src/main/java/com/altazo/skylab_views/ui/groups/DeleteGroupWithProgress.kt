/*
 * Deletes a group through the view model's repository while an indeterminate progress indicator is
 * shown, then notifies the view model.
 */
package com.altazo.skylab_views.ui.groups

import android.content.Context
import com.altazo.common.compose.Utility
import com.altazo.white_label.data_model.interfaces.IGroup
import com.altazo.white_label.data_model.interfaces.IWorksOnGroups
import kotlinx.coroutines.delay

suspend fun GroupManagementViewModel.deleteGroupWithProgress(context: Context, group: IGroup) {
    Utility.showIndeterminateProgress(context)
    try {
        group.delete(contentRepository!! as IWorksOnGroups)
        // A fixed three-second pause runs before onGroupDeleted; the finally block hides the
        // indicator even if delete throws.
        delay(3000)
        onGroupDeleted()
    } finally {
        Utility.hideIndeterminateProgress(context)
    }
}
