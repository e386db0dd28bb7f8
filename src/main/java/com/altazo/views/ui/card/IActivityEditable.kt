package com.altazo.views.ui.card

import android.content.Context
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.common.compose.Utility
import com.altazo.views.ui.utility.IUsesActivityRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Consumer-side interface for posts the user can delete.
 *
 * `deletePost` deletes through the repository supplied by
 * [IUsesActivityRepository] and reports the result to `onComplete`.
 */
interface IActivityEditable : IUsesActivityRepository {
    /**
     * Holds the activity removed most recently, or null.
     */
    var deletedActivity: Activity?
    fun DeletePost(context: Context, activity: Activity)

    /**
     * Runs in the caller's scope, so cancelling that scope stops the delete and the progress hide.
     */
    fun deletePost(context: Context, scope: CoroutineScope, activity: Activity, onComplete: (Boolean) -> Unit) {
        scope.launch {
            Utility.showIndeterminateProgress(context)
            // A missing repository counts as a failed delete, so onComplete still receives false.
            val success = activityRepository?.deletePost(activity.id) ?: false
            // onComplete runs before the progress indicator is hidden.
            onComplete(success)
            Utility.hideIndeterminateProgress(context)
        }
    }
}
