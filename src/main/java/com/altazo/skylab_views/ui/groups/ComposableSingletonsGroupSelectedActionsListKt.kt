/*
 * Holds preview lambdas in pairs: the first lambda of each pair draws a component, and the second
 * wraps it in a white Surface. Each wrapper reads its var when it runs, so reassigning lambda_1 or
 * lambda_3 also changes what its wrapper shows.
 */
package com.altazo.skylab_views.ui.groups

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Composable lambdas used by the group selected actions list previews.
 */
object ComposableSingletons_GroupSelectedActionsListKt {
    /**
     * Sample button with fixed text for both the action label and the selected label.
     */
    internal var lambda_1: @Composable () -> Unit = {
        ActionSelectedButton(
            textAction = "Action 1",
            textActionSelected = "Shop now"
        )
    }

    internal var lambda_2: @Composable () -> Unit = {
        Surface(
            color = Color.White,
            content = lambda_1)
    }

    /**
     * Both the action list and the selectable action come from separate
     * ActionSettingsPlaceholder() instances.
     */
    internal var lambda_3: @Composable () -> Unit = {
        GroupSelectedActionsList(
            groupActions = ActionSettingsPlaceholder(),
            groupSelectableAction = ActionSettingsPlaceholder()
        )
    }

    internal var lambda_4: @Composable () -> Unit = {
        Surface(
            color = Color.White,
            content = lambda_3)
    }
}
