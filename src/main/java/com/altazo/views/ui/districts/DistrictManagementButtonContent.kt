/*
 * Draws the inside of a district-management button as one full-width row. On the left, a column
 * shows a fixed label and, below it, the selected provider's title. On the right, an edit icon may
 * appear. The view model decides what title to show and whether the icon appears. All text,
 * colors, styles and the icon painter come from
 * LocalThemeTemplate.current.multiverseProviderTemplate().
 */
package com.altazo.views.ui.districts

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

@Composable
internal fun RowScope.DistrictManagementButtonContent(viewModel: IDistrictManagementViewModel) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column all the width the icon leaves free, which keeps the icon at
        // the right edge. The end padding keeps the text 25dp away from the icon.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 25.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderText,
                modifier = Modifier,
                color = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTextColor,
                style = LocalThemeTemplate.current.multiverseProviderTemplate()
                    .multiverseProviderTextStyle
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = if (viewModel.editableMultiverseProvider.isValid()) {
                    viewModel.editableMultiverseProvider.title
                }else{
                    LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderUnselectedText
                },
                modifier = Modifier,
                color = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderSelectedTextColor,
                style = LocalThemeTemplate.current.multiverseProviderTemplate()
                    .multiverseProviderSelectedTextStyle
            )
        }
        // When editing is off, no icon is drawn, and the weighted column fills the whole row.
        if (viewModel.enableMultiverseEdit) {
                Icon(
                    painter = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderEditIcon,
                    contentDescription = "arrow", modifier =
                    Modifier.align(
                        Alignment.CenterVertically
                    ),
                    tint = LocalThemeTemplate.current.multiverseProviderTemplate()
                        .multiverseProviderEditIconColor
                )
        }
    }
}
