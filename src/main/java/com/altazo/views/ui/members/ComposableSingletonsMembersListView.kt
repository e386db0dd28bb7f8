/*
 * Keeps three composable lambdas as fields of one object, so each is built once and shared by
 * every caller. They are an empty row slot, a moderator section header and the label of a remove
 * button. The header takes its colour from the user-selection template of the current
 * LocalThemeTemplate.
 */
package com.altazo.views.ui.members

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

/**
 * As an object, its fields are initialised once on first access and then reused for the life of
 * the process.
 */
internal object ComposableSingletonsMembersListView {
    /**
     * Renders nothing, for a place that needs RowScope content but should stay empty.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {}

    // Section header for the moderator list
    internal val lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.moderator),
            modifier = Modifier.padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 8.dp),
            color = LocalThemeTemplate.current.userSelectionTemplate().userSelectionTypeColor,
            style = MaterialTheme.typography.labelSmall
        )
    }

    // Label of the remove button
    internal val lambda3: @Composable RowScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 10.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // The column fills the row's height and uses Arrangement.Center, which keeps this
            // label vertically centred in the button whatever the button's height.
            Text(
                text = stringResource(R.string.text_remove),
                textAlign = TextAlign.End
            )
        }
    }
}
