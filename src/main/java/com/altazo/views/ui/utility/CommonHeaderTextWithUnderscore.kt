/*
 * Shows a section title styled entirely by the current theme template's browse-row settings, which
 * set its case, color and text style. A 3dp divider goes beneath it only when the template enables
 * the row underline.
 */
package com.altazo.views.ui.utility

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun CommonHeaderTextWithUnderscore(title:String, color: Color? = null) {
    // The column takes its minimum intrinsic width while the text asks for its maximum, so the
    // column is as wide as the title on one line and the divider below spans just the title.
    Column(
        modifier = Modifier
            .width(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            if (LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseListRowTitleUpperCase) title.uppercase() else title,
            modifier = Modifier
               .width(IntrinsicSize.Max),
            color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseListRowTitleColor,
            style = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseListRowTitleStyle
        )

        if(LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseListRowUnderlineEnabled) {
            // The divider is drawn in Color.Transparent, so it adds 3dp of height without any
            // visible line.
            HorizontalDivider(
                modifier = Modifier,
                thickness = 3.dp,
                color = Color.Transparent
            )
        }
    }
}
