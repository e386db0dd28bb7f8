/*
 * Renders the start date and time row of the note form as a lazy list item, followed by a themed
 * section divider. DateTimeRow shows the formatted start date and time read from the view model. A
 * tap on either part opens a date or time picker through the view model's INoteSchedule side. Each
 * tap only acts while scheduleOptionEnabled is true, and it first sets dateResultKey to
 * "START_DATE" before the picker call.
 */
package com.altazo.skylab_views.ui.note

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.templates.views.note.INoteManagementTemplate
import com.altazo.skylab_views.ui.note.interfaces.INoteSchedule

/**
 * Built once with its view model and theme, then called like a composable function through invoke.
 * The view model must also implement INoteSchedule, because both click handlers cast it and the
 * cast throws ClassCastException otherwise.
 */
internal class NoteDateTimeRow(
    private val viewModel: INoteManagementViewModel,
    private val viewTheme: INoteManagementTemplate
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // active mirrors scheduleOptionEnabled for display. The click lambdas check the same flag
        // again when they run, so a tap does nothing while scheduling is off.
        DateTimeRow(
            active = viewModel.scheduleOptionEnabled,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, bottom = 0.dp),
            template = viewTheme,
            dateSelected = viewModel.formatStartDateSelected,
            timeSelected = viewModel.formatStartTimeSelected,
            timeClick = {
                if (viewModel.scheduleOptionEnabled) {
                    // The key is assigned before the picker call, so it already holds "START_DATE"
                    // when the time picker navigation starts. The date handler below does the
                    // same.
                    viewModel.dateResultKey = "START_DATE"
                    (viewModel as INoteSchedule).toTimePickerDialog(
                        navigationSettings = viewModel.navigationSettings,
                        confirmText = viewTheme.confirmText, // Texto del botón de confirmación
                        dismissText = viewTheme.dismissText // Texto del botón de cancelación
                    )
                }
            }, // Lógica para seleccionar la hora
            dateClick = {
                if (viewModel.scheduleOptionEnabled) {
                    viewModel.dateResultKey = "START_DATE"
                    (viewModel as INoteSchedule).toDatePickerDialog(
                        navigationSettings = viewModel.navigationSettings,
                        confirmText = viewTheme.confirmText, // Texto del botón de confirmación
                        dismissText = viewTheme.dismissText // Texto del botón de cancelación
                    )
                }
            }, // Lógica para seleccionar la fecha
            label = viewTheme.startDateFieldLabelText, // Etiqueta de fecha
        )

        // The arguments are positional, so their order must match SectionsDivider's parameters.
        SectionsDivider(
            viewTheme.showDivider,
            viewTheme.horizontalPaddingDivider,
            viewTheme.verticalPaddingDivider,
            viewTheme.colorDivider,
            viewTheme.thicknessDivider
        )
    }
}
