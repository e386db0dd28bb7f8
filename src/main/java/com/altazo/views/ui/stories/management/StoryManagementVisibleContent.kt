/*
 * Shows one row for a story's submission due date, with a themed label at the start and the
 * current date and time values as tinted chips at the end. Tapping a chip asks the state holder to
 * open a date or time picker, passing the theme's confirm and dismiss texts and a fixed result
 * key. Text values come from StoryManagementState, and colours come from the theme template
 * provided through LocalThemeTemplate, so both must be available in the composition.
 */
package com.altazo.views.ui.stories.management

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.templates.views.stories.StoryManagementThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Declared on AnimatedVisibilityScope, so it can only be called from inside an AnimatedVisibility
 * content block.
 */
@Composable
fun AnimatedVisibilityScope.StoryManagementVisibleContent(viewTheme: StoryManagementThemeTemplate, uiState: StoryManagementState) {

    // SpaceBetween pushes the label to the start and the chip group to the end, whatever the
    // label's length.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = viewTheme.submissionDueDatePickerLabelText,
            color = LocalThemeTemplate.current.genericsTemplate().text,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyLarge
        )
        Row {
            // Modifier order matters: the tinted background fills the padded chip, but clickable
            // comes after padding, so only the text area inside the 8dp padding reacts to taps.
            Text(
                text = uiState.submissionDateValue,
                modifier = Modifier
                    .background(LocalThemeTemplate.current.genericsTemplate().tintedBackground)
                    .padding(8.dp)
                    .clickable(
                        onClick = {
                            uiState.toDatePickerDialog(
                                confirmText = viewTheme.datePickerConfirmText,
                                dismissText = viewTheme.datePickerDismissText,
                                resultKey = "submission-date-date"
                            )
                        }
                    ),
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.width(10.dp))
            // Unlike the date chip, this chip opens the time picker and uses its own result key;
            // whatever reads each picked value must use the same string.
            Text(
                text = uiState.submissionDateTime,
                modifier = Modifier
                    .background(LocalThemeTemplate.current.genericsTemplate().tintedBackground)
                    .padding(8.dp)
                    .clickable(
                        onClick = {
                            uiState.toTimePickerDialog(
                                confirmText = viewTheme.timePickerConfirmText,
                                dismissText = viewTheme.timePickerDismissText,
                                resultKey = "submission-date-time"
                            )
                        }
                    ),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
