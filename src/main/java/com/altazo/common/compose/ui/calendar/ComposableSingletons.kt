/*
 * Holds ready-made composable lambdas that render a DatePickerDialog and a TimePickerDialog with
 * placeholder view models, so both can be shown without a SavedStateHandle.
 */
package com.altazo.common.compose.ui.calendar

import androidx.compose.runtime.Composable

object `ComposableSingletonsDatePickerViewKt` {
    internal val lambda_1: @Composable () -> Unit = {
        DatePickerDialog(
            viewModel = getDatePickerDialogVMPlaceholder(),
        )
    }
}

object `ComposableSingletonsTimePickerViewKt` {
    internal val lambda_1: @Composable () -> Unit = {
        TimePickerDialog(
            viewModel = getTimePickerDialogVMPlaceholder(),
        )
    }
}
