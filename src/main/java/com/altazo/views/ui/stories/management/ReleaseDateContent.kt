/*
 * Shows a full-width settings row for a story's release moment: a label on the left and, on the
 * right, the current date and time from the shared state as two tinted, tappable chips. Tapping a
 * chip asks the state to open a date or time picker, passing confirm and cancel titles from the
 * view theme plus a fixed identifier string.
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
 * The class itself is a composable function of AnimatedVisibilityScope, so an instance can be
 * passed wherever such content is expected, with the theme and state fixed when it is built.
 */
class ReleaseDateContent(
    private val viewTheme: StoryManagementThemeTemplate,
    private val uiState: StoryManagementState
) : @Composable() (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // SpaceBetween pushes the label to the start and the chip group to the end, with 16dp side
        // padding and 10dp above and below.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = viewTheme.releaseDatePickerLabelText,
                color = LocalThemeTemplate.current.genericsTemplate().text,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyLarge
            )

            // Wrapping both chips in one Row makes SpaceBetween treat them as a single item, so
            // they stay together at the end.
            Row {
                // Because clickable comes after padding, only the text area inside the 8dp padding
                // reacts to taps, while the tint covers the whole chip.
                Text(
                    text = uiState.releaseDateValue,
                    modifier = Modifier.background(LocalThemeTemplate.current.genericsTemplate().tintedBackground)
                        .padding(8.dp).clickable {
                            // The identifier is the only argument that differs from the time
                            // request apart from the titles and the method called.
                            uiState.toDatePickerDialog(
                                confirmTitle = viewTheme.datePickerConfirmText,
                                cancelTitle = viewTheme.datePickerDismissText,
                                identifier = "release-date-date"
                            )
                        },
                    style = MaterialTheme.typography.bodyMedium
                )

                // Keeps a 10dp gap between the date chip and the time chip.
                Spacer(modifier = Modifier.width(10.dp))

                Text(
                    text = uiState.releaseDateTime,
                    modifier = Modifier.background(LocalThemeTemplate.current.genericsTemplate().tintedBackground)
                        .padding(8.dp).clickable {
                            // Same pattern as the date chip, but uses the time picker titles from
                            // the theme.
                            uiState.toTimePickerDialog(
                                confirmTitle = viewTheme.timePickerConfirmText,
                                cancelTitle = viewTheme.timePickerDismissText,
                                identifier = "release-date-time"
                            )
                        },
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
