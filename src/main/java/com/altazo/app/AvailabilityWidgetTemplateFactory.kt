/*
 * Supplies an AvailabilityWidgetTemplate from a composable function object, passing the checked
 * color given at construction into the template's generate call.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.theme.templates.shared.availability.AvailabilityWidgetTemplate

class AvailabilityWidgetTemplateFactory(
    private val checkedColor: Color,
) : @Composable () -> AvailabilityWidgetTemplate {
    @Composable
    override fun invoke(): AvailabilityWidgetTemplate =
        AvailabilityWidgetTemplate.generate(
            checkedColor = checkedColor,
        )
}
