/*
 * Renders the closing section of a broadcast chat screen, where the user ends their part in the
 * broadcast. The isOwner flag picks one of two mirrored layouts. Owners get an explode title, a
 * button wired to uiState.explodeBroadcastChat() and a description. Everyone else gets the leave
 * equivalents, with the button wired to uiState.leaveBroadcastChat(). Both layouts share the same
 * divider, spacing, title-and-button row and grey description text, so only the strings and the
 * callback differ.
 */
package com.altazo.skylab_views.ui.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.R
import com.altazo.views.ui.themed.ThemedFilledButton

/**
 * Holds no state of its own and reads nothing from uiState while composing. uiState is touched
 * only inside the click lambdas, so what is drawn depends solely on isOwner.
 */
@Composable
fun BroadcastActionSection(
    uiState: UIState,
    isOwner: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp)
        Spacer(Modifier.height(20.dp))
        // If isOwner changes between compositions, this branch is dropped and the other one is
        // composed in its place.
        if (isOwner) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width left after the button is measured, so a
                // long title wraps instead of pushing the button off the row.
                Text(
                    text = stringResource(R.string.explode_broadcast),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 20.dp),
                    style = MaterialTheme.typography.titleMedium,
                )
                // Keeps the theme's inverted text colours but replaces the container with red. A
                // tap calls explodeBroadcastChat directly, with no confirmation step in this
                // composable.
                ThemedFilledButton(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    colors = LocalThemeTemplate.current.genericsTemplate().primaryButtonInvertedTextColors().copy(containerColor = red),
                    text = stringResource(R.string.explode),
                    onClick = { uiState.explodeBroadcastChat() }
                )
            }
            Spacer(Modifier.height(15.dp))
            Text(
                text = stringResource(R.string.explode_broadcast_description),
                modifier = Modifier.padding(horizontal = 20.dp),
                color = gray,
                style = MaterialTheme.typography.bodyMedium,
            )
        } else  {
            // Mirrors the owner row exactly, so spacing or style changes need to be made in both
            // branches.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.leave_broadcast),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 20.dp),
                    style = MaterialTheme.typography.titleMedium,
                )
                // Uses the same red-filled colours as the explode button. Nothing here disables it
                // after a tap, so each tap calls leaveBroadcastChat again.
                ThemedFilledButton(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    colors = LocalThemeTemplate.current.genericsTemplate().primaryButtonInvertedTextColors().copy(containerColor = red),
                    text = stringResource(R.string.leave),
                    onClick = { uiState.leaveBroadcastChat() }
                )
            }
            Spacer(Modifier.height(15.dp))
            Text(
                text = stringResource(R.string.leave_broadcast_description),
                modifier = Modifier.padding(horizontal = 20.dp),
                color = gray,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // Matches the 20.dp gap under the divider, so the content has equal space above and below.
        Spacer(Modifier.height(20.dp))
    }
}
