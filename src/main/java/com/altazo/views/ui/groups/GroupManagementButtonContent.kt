/*
 * Draws the multiverse provider button's body as a horizontal row: a text column with a fixed
 * label above the current provider title, and an optional edit icon after it. Every text, colour,
 * style and icon comes from the theme's multiverse provider template. The view model supplies the
 * provider and the edit flag.
 */
package com.altazo.views.ui.groups

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/** Content of the multiverse provider button: label, selected provider title and an optional edit icon. */
internal class GroupManagementButtonContent(
    private val viewModel: IGroupManagementViewModel,
) {

    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the column all width left after the icon, so the icon stays at the
            // row's end; the 25dp end padding keeps text off the icon.
            Column(modifier = Modifier
                .weight(1.0f)
                .padding(end = 25.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                Text(text = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderText, modifier = Modifier, color = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTextColor, style = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTextStyle)

                // Fixed 10dp gap between the label and the provider title.
                Spacer(modifier = Modifier.height(10.dp))

                // Shows the provider's title only when isValid() holds; otherwise the theme's
                // unselected text appears, so an invalid provider's title is never displayed.
                Text(text = if (viewModel.editableMultiverseProvider.isValid()) {viewModel.editableMultiverseProvider.title} else {LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderUnselectedText},
                    modifier = Modifier,
                    color = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderSelectedTextColor, style = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderSelectedTextStyle)
            }
            // When the flag is false no icon is laid out, and the weighted column fills the whole
            // row minus its end padding.
            if (viewModel.enableMultiverseEdit) {
                Icon(painter = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderEditIcon, contentDescription = "arrow", modifier = Modifier.align(Alignment.CenterVertically), tint = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderEditIconColor)
            }
        }
    }
}
