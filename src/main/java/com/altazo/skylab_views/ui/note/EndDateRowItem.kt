/*
 * Renders the end date and time row of a lazy list, followed by a themed divider. The row shows
 * the view model's formatted end date and time. Each tap handler does nothing unless
 * scheduleOptionEnabled is true. Otherwise it sets dateResultKey to "END_DATE" and opens a date or
 * time picker through navigationSettings.
 */
package com.altazo.skylab_views.ui.note

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.templates.views.note.INoteManagementTemplate

class EndDateRowItem (
    private val viewModel: INoteManagementViewModel,
    private val viewTheme: INoteManagementTemplate
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only a 16dp start inset is applied, and the row fills the item's width.
        val paddingForRowsSection = PaddingValues(start = 16.dp)
        val modifierForRowsSection = Modifier
            .fillMaxWidth()
            .padding(paddingForRowsSection)

        val endDate = viewModel.formatEndDateSelected
        val endTime = viewModel.formatEndTimeSelected

        DateTimeRow(
            viewModel.scheduleOptionEnabled,
            modifier = modifierForRowsSection,
            template = viewTheme,
            label = viewTheme.endDateFieldLabelText,
            dateSelected = endDate,
            timeSelected = endTime,
            dateClick = {
                if (viewModel.scheduleOptionEnabled) {
                    // The key is set before the dialog opens so the picked value is tagged as the
                    // end date. Without this step, the shared field would keep whatever key was
                    // set last.
                    viewModel.dateResultKey = "END_DATE"
                    viewModel.toDatePickerDialog(viewModel.navigationSettings, confirmText = viewTheme.confirmText, dismissText = viewTheme.dismissText)
                }
            },
            timeClick = {
                if (viewModel.scheduleOptionEnabled) {
                    // The date and time pickers use the same "END_DATE" key, so both write to the
                    // end field.
                    viewModel.dateResultKey = "END_DATE"
                    viewModel.toTimePickerDialog(viewModel.navigationSettings, confirmText = viewTheme.confirmText, dismissText = viewTheme.dismissText)
                }
            }
        )
        // Whether the divider shows, and its padding, color and thickness, all come from the
        // theme.
        SectionsDivider(
            viewTheme.showDivider,
            viewTheme.horizontalPaddingDivider,
            viewTheme.verticalPaddingDivider,
            viewTheme.colorDivider,
            viewTheme.thicknessDivider
        )
    }
}
