/*
 * Adds the story privacy section to a lazy list as a single item: a bold label with a toggle
 * switch, a description under it, then a spacer and a divider. Invoking an instance with a
 * LazyListScope registers that item. Texts and colours come from the current theme template, and
 * the switch reads and writes through the shared StoryManagementState.
 */
package com.altazo.views.ui.stories.management

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * The caller's modifier is applied only to the header row, not to the padded column around it.
 */
internal class StoryManagementItem(
    private val modifier: Modifier,
    private val uiState: StoryManagementState
) : (LazyListScope) -> Unit {

    /**
     * Call this inside a lazy list builder; each call adds exactly one item, with no key or
     * content type.
     */
    override fun invoke(scope: LazyListScope) {
        with(scope) {

            item {
                Content()
            }
        }
    }

    /**
     * The switch is checked exactly when uiState.privacyEnabled is true, and flipping it only
     * calls updatePrivacy, so the toggle moves only when that call changes privacyEnabled.
     */
    @Composable
    private fun LazyItemScope.Content() {

        // Read once here so the title colour, the switch colours and the description style below
        // all share one template lookup.
        val widgetTemplate = LocalThemeTemplate.current.availabilityWidgetTemplate()

        // Privacy Settings Section
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            // Story Availability Toggle Header
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(modifier),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Make private label
                Text(
                    text = LocalThemeTemplate.current.storyManagementTemplate().makePrivateLabelText,
                    modifier = Modifier.weight(1f),
                    color = widgetTemplate.availabilityTitleTextColor,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.Bold
                    )
                )

                // Privacy Toggle Switch
                Switch(
                    checked = uiState.privacyEnabled,
                    onCheckedChange = { enabled ->
                        uiState.updatePrivacy(enabled)
                    },
                    modifier = Modifier.size(31.dp),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = widgetTemplate.availabilityCheckedThumbColor,
                        checkedTrackColor = LocalThemeTemplate.current.genericsTemplate().secondaryButton,
                        uncheckedThumbColor = widgetTemplate.availabilityUncheckedThumbColor,
                        uncheckedTrackColor = widgetTemplate.availabilityUncheckedTrackColor
                    )
                )
            }

            // Together with the description's 9dp top padding, this leaves a 14dp gap under the
            // header row.
            Spacer(modifier = Modifier.height(5.dp))

            // Description
            Text(
                text = LocalThemeTemplate.current.storyManagementTemplate().makePrivateDescriptionLabelText,
                modifier = Modifier.padding(top = 9.dp),
                color = widgetTemplate.availabilityDescriptionTextColor,
                style = widgetTemplate.availabilityDescriptionTextStyle
            )
        }

        // These sit outside the Column, so they do not get its 16dp horizontal padding.
        Spacer(modifier = Modifier.height(20.dp))
        divider()
    }
}
