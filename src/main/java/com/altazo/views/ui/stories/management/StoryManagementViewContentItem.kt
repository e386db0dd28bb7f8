/*
 * Renders the release-date block of the story management screen: a bold label beside a switch, a
 * description line, then an animated section and a divider. The switch writes its new value
 * through uiState.updateReleaseDateEnabled, and the same releaseDateEnabled flag checks the switch
 * and decides whether StoryManagementViewContentAnimated is shown. Text comes from viewTheme, and
 * colours come from the availability widget template of LocalThemeTemplate.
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

/**
 * The caller's modifier is applied only to the label-and-switch row, after its fillMaxWidth. It is
 * not applied to the outer column or to the items placed after it.
 */
@Composable
internal fun StoryManagementViewContentItem(
    uiState: StoryManagementState,
    modifier: Modifier,
    viewTheme: StoryManagementThemeTemplate
) {

    //Get the theme template

    val template = LocalThemeTemplate.current.availabilityWidgetTemplate();

    // The column starts from a fresh Modifier, so its full width and 16dp horizontal padding do
    // not depend on the caller.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Release Date and time
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start

        ) {
            // weight(1f) gives the label all the width the 31dp switch leaves free, which pushes
            // the switch to the row's end.
            Text(
                text = viewTheme.releaseDateLabelText,
                modifier = Modifier.weight(1f),
                color = template.availabilityTitleTextColor,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Bold
                )
            )
            //Date and time switch

            Switch(
                checked = uiState.releaseDateEnabled,
                onCheckedChange = {
                    uiState.updateReleaseDateEnabled(it)
                },
                modifier = Modifier.size(31.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = template.availabilityCheckedThumbColor,
                    checkedTrackColor = LocalThemeTemplate.current.genericsTemplate().secondaryButton,
                    uncheckedThumbColor = template.availabilityUncheckedThumbColor,
                    uncheckedTrackColor = template.availabilityUncheckedTrackColor,
                )

            )
        }

        // This 5dp spacer and the description's 9dp top padding together put 14dp between the row
        // and the description.
        Spacer(modifier = Modifier.height(5.dp))

        Text(
            modifier = Modifier.padding(top = 9.dp),
            text = viewTheme.releaseDateDescriptionLabelText,
            style = template.availabilityDescriptionTextStyle,
            color = template.availabilityDescriptionTextColor
        )
    }

    // This spacer and everything after it are emitted outside the column, so the calling layout
    // decides where they are placed.
    Spacer(modifier = Modifier.height(10.dp))

    //Now the selector
    AnimatedVisibility(
        visible = uiState.releaseDateEnabled,
        content = {
            StoryManagementViewContentAnimated(
                viewTheme = viewTheme,
                uiState
            )
        }
    )
    // When the animated section is hidden, this spacer and the 10dp one above stack into 30dp
    // before the divider.
    Spacer(modifier = Modifier.height(20.dp))


    //Divider

    divider()
}
