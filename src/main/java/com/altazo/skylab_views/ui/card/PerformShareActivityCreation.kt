/*
 * Logs a Shared activity for a card: text posts use the card activity's own content, other posts
 * the passed activity's content, both required non-null.
 */
package com.altazo.skylab_views.ui.card

import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.common.compose.datamodel.activity.ActivityType
import kotlinx.coroutines.CoroutineScope

internal class PerformShareActivityCreation(private val model: ActivityCardCellViewModel, private val activity: Activity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.activityRepository!!.createActivity(
            ActivityType.Shared,
            if (model.activity.isTextPost()) model.activity.selfAsContent!! else activity.content!!
        )
    }
}
