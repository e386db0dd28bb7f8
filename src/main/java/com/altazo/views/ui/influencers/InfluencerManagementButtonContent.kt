/*
 * Renders the inside of a button that shows a multiverse provider: a heading label above either
 * the chosen provider's title or a placeholder, followed by an optional edit icon at the row's
 * end. Every text, color, style and icon comes from the current theme's multiverse provider
 * template. The view model supplies only the editable provider and the flag that decides whether
 * the edit icon appears, and both are read again on each recomposition.
 */
package com.altazo.views.ui.influencers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Being an extension on RowScope, this can only be called from inside a Row's content lambda.
 */
@Composable
internal fun RowScope.InfluencerManagementButtonContent(
    viewModel: IInfluencerManagementViewModel
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The weight of 1f gives the text column all width left over after the icon, and the 25dp
        // end padding keeps the text off the icon.
        Column(
            modifier = Modifier.weight(1f).padding(start = 0.dp, end = 25.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderText,
                modifier = Modifier,
                color = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTextColor,
                style = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTextStyle
            )

            // This 10dp gap separates the heading label from the selected-provider line below it.
            Spacer(modifier = Modifier.height(10.dp))

            // Falls back to the theme's placeholder text while no provider is selected
            Text(
                text = if (viewModel.editableMultiverseProvider.isValid()) {
                    viewModel.editableMultiverseProvider.title
                } else {
                    LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderUnselectedText
                },
                modifier = Modifier,
                color = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderSelectedTextColor,
                style = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderSelectedTextStyle
            )
        }

        // When editing is disabled the icon is not composed, and the weighted column then takes
        // the row's full width.
        if (viewModel.enableMultiverseEdit) {
            Icon(
                painter = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderEditIcon,
                contentDescription = "arrow",
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderEditIconColor
            )
        }

    }
}
