/*
 * Shared layout constants for the onboarding screens.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

sealed class Onboarding {
    companion object {
        /**
         * Read as Onboarding.buttonShape and so on through the companion, with no instance needed.
         */
        val buttonShape: Shape = RoundedCornerShape(8.dp)
        val contentHorizontalPadding = 20.dp
        val buttonVerticalPadding = 5.dp
    }
}
