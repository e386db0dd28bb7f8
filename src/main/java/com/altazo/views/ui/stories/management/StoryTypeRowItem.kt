/*
 * Shows the story type as a read-only lazy-list row. A bold label from the theme template sits
 * beside the current uiState.storyType, and both use the generic text color from
 * LocalThemeTemplate. A 35 dp gap and divider() follow the row. Nothing here changes state or
 * takes focus, so unlike the field items it needs no FocusRequester or FocusManager.
 */
package com.altazo.views.ui.stories.management

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.templates.views.stories.StoryManagementThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Suppress("FunctionName")
internal class StoryTypeRowItem(
    private val viewTheme: StoryManagementThemeTemplate,
    private val uiState: StoryManagementState,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // IntrinsicSize.Min makes the row as tall as the larger minimum intrinsic height of its
        // two texts, and CenterVertically aligns both within that height. With fillMaxWidth and
        // Start arrangement, the texts sit at the left and any spare width stays on the right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = viewTheme.typeLabelText,
                modifier = Modifier.height(IntrinsicSize.Min),
                color = LocalThemeTemplate.current.genericsTemplate().text,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Bold
                )
            )
            // This fixed 15 dp gap separates the label from the type value.
            Spacer(Modifier.width(15.dp))
            Text(
                text = uiState.storyType,
                modifier = Modifier.height(IntrinsicSize.Min),
                color = LocalThemeTemplate.current.genericsTemplate().text,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // The spacer sits after the Row rather than inside it, so the 35 dp gap falls between the
        // row and the divider.
        Spacer(Modifier.height(35.dp))
        divider()
    }
}
