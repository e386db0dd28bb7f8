/*
 * Renders the due-date entry of the story management list. It shows a bold label beside a switch
 * bound to the submission-date flag in the shared state, then a description, then a details
 * section that animates in only while that flag is on, and ends with a divider. The invoke
 * operator is a composable extension on LazyItemScope, so it must be called from inside a lazy
 * list item.
 */
package com.altazo.views.ui.stories.management

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.templates.views.stories.StoryManagementThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal class StoryManagementDueDateItem(
    private val uiState: StoryManagementState,
    private val modifier: Modifier,
    private val viewTheme: StoryManagementThemeTemplate,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // Opens the availability widget template as a receiver, so its members can be used
        // unqualified throughout this block.
        with(LocalThemeTemplate.current.availabilityWidgetTemplate()) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                // The caller's modifier is chained onto this row only, not onto the surrounding
                // column.
                Row(
                    modifier = Modifier.fillMaxWidth().then(modifier),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1f gives the label all remaining width, which pushes the switch to
                    // the row's end.
                    Text(
                        text = viewTheme.submissionDueDateLabelText,
                        modifier = Modifier.weight(1f),
                        color = availabilityTitleTextColor,
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                    )
                    // The switch keeps no local state: it reads the flag from uiState and passes
                    // each toggle straight to updateSubmissionDateEnabled, so its position follows
                    // whatever the state holds.
                    Switch(
                        checked = uiState.submissionDateEnabled,
                        onCheckedChange = {
                            uiState.updateSubmissionDateEnabled(it)
                        },
                        modifier = Modifier.size(31.dp),
                        colors =
                        SwitchDefaults.colors(
                            checkedThumbColor = availabilityCheckedThumbColor,
                            checkedTrackColor =
                            LocalThemeTemplate.current
                                .genericsTemplate().secondaryButton,
                            uncheckedThumbColor = availabilityUncheckedThumbColor,
                            uncheckedTrackColor = availabilityUncheckedTrackColor,
                        ),
                    )
                }

                // This 5dp spacer plus the description's 9dp top padding leaves a 14dp gap below
                // the row.
                Spacer(modifier = Modifier.height(5.dp))

                Text(
                    text = viewTheme.submissionDueDateDescriptionLabelText,
                    modifier = Modifier.padding(top = 9.dp),
                    color = availabilityDescriptionTextColor,
                    style = availabilityDescriptionTextStyle,
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            // Reads the same flag as the switch, and the details are built and invoked only while
            // it is true.
            AnimatedVisibility(uiState.submissionDateEnabled) {
                StoryManagementDueDateDetails(
                    viewTheme,
                    uiState,
                )()
            }

            Spacer(modifier = Modifier.height(20.dp))

            // Called with the template as receiver and closes the item after the 20dp spacer.
            divider()
        }
    }
}
