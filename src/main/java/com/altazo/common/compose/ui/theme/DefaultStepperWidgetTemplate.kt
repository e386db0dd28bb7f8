/*
 * Holds a composable lambda returning StepperWidgetTemplate.generate(), so callers get that result
 * on every invocation.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.shared.stepper.StepperWidgetTemplate

internal val defaultStepperWidgetTemplate: @Composable () -> StepperWidgetTemplate = {
    StepperWidgetTemplate.generate()
}
