/*
 * Draws a full-width pill button that mutes or unmutes notifications. The caller's muted flag
 * picks only the label and icon, and the UIState object carries out the actual change.
 */
package com.altazo.skylab_views.ui.chat

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.widget.GenericPillButtonWithText
import com.altazo.skylab_views.R

@Composable
fun MuteNotificationsToggle(uiState: UIState, muted: Boolean) {
    // The label and icon name the action a tap performs, not the current state: when muted is
    // true, the button says unmute and shows the speaker-on icon.
    val text =
        if (muted) R.string.unmute_notifications else R.string.mute_notifications
    val icon = if (muted) Icons.AutoMirrored.Filled.VolumeUp else Icons.AutoMirrored.Filled.VolumeOff
    // A tap negates uiState.isNotificationsMuted as read at that moment, not the muted parameter,
    // so the value passed to muteUnmuteNotifications comes from the state object. The colors are
    // the theme's primary button colors with their first two copy parameters replaced.
    GenericPillButtonWithText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        icon = rememberVectorPainter(icon),
        text = stringResource(text),
        contentPadding = PaddingValues(horizontal = 5.dp),
        borderColor = Color.Transparent,
        colors = LocalThemeTemplate.current.genericsTemplate().primaryButtonColors()
            .copy(lightGray, Color.Unspecified),
        shape = MaterialTheme.shapes.medium,
        contentAlignment = Alignment.CenterStart,
        onClick = {
            uiState.muteUnmuteNotifications(!uiState.isNotificationsMuted)
        },
        // No action on long press
        )
}
