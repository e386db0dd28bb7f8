/*
 * Shows the moderators heading of a trail management list as one full-width line of text. Its
 * wording, colour and style all come from the template, and nothing is shown when the template
 * hides moderators.
 */
package com.altazo.views.ui.trails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.templates.views.trails.TrailManagementTemplate

//MODERATORS
@Composable
internal fun LazyItemScope.TrailModeratorsItem(
    template: TrailManagementTemplate
) {
    if (template.showModerators) {
        // The 10dp top padding plus the first 10dp spacer gives 20dp above the text, and the
        // trailing spacer adds 10dp below it.
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 10.dp
            )
        ) {
            Spacer(Modifier.height(10.dp))
            Text(
                text = template.moderatorsText,
                modifier = Modifier.fillMaxWidth(),
                color = template.moderatorsTextColor,
                style = template.moderatorsTextStyle
            )
            Spacer(Modifier.height(10.dp))
        }
    }
}
