/*
 * Logs a usage analytic recording that a post was shared; unlike the like tracker it takes no
 * input, since the action is always Shared.
 */
package com.altazo.skylab_views.ui.topic

import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section

suspend fun trackShareAnalytic() {
    AppCommonApplication.addAnalytic(
        Analytic(
            category = Category.Usage,
            section = Section.Post,
            action = Action.Shared
        )
    )
}
