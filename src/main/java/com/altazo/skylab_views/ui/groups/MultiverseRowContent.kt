/*
 * Renders a header label and the chosen multiverse provider as two stacked texts, followed by an
 * optional trailing edit icon. All of its text, colours, styles and the icon come from the
 * multiverse provider template in LocalThemeTemplate. Content is declared as a RowScope extension
 * inside this class, so it can only be called from within a Row scope with this instance as a
 * receiver. It reads editableMultiverseProvider and enableMultiverseEdit from the view model each
 * time it composes.
 */
package com.altazo.skylab_views.ui.groups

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

/** Button content showing the selected multiverse provider and an optional edit icon */
class MultiverseRowContent(
    private val viewModel: IGroupManagementViewModel
) {

    @Composable
    fun RowScope.Content() {
        // The inner row takes the full width with 5dp of vertical padding and centres its children
        // vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) makes the row measure the unweighted icon first, then gives this column
            // all the remaining width. The 25dp end padding keeps a gap between the text and the
            // icon.
            Column(modifier = Modifier
                .weight(1f)
                .padding(end = 25.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                /** Text header */
                Text(
                    text = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderText,
                    modifier = Modifier,
                    color = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTextColor,
                    style = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTextStyle
                )

                // The value line below shows the provider title only when isValid() is true, and
                // otherwise shows the template's unselected text. Both cases use the selected
                // colour and style.
                Spacer(Modifier.height(10.dp))
                /** Text based on provider */
                Text(
                    text = if (viewModel.editableMultiverseProvider.isValid()) viewModel.editableMultiverseProvider.title else LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderUnselectedText,
                    modifier = Modifier,
                    color = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderSelectedTextColor,
                    style = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderSelectedTextStyle
                )
            }
            // When editing is disabled, no icon is added and the weighted column spans the whole
            // row apart from its 25dp end padding.
            if (viewModel.enableMultiverseEdit) {
            /** Tailed Icon */
                Icon(
                    painter = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderEditIcon,
                    contentDescription = "arrow",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderEditIconColor
                )
            }
        }
    }
}
