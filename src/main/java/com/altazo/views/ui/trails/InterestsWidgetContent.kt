/*
 * Renders an interests summary row: an uppercase title and the model's selected-count text stacked
 * on the left, with an arrow icon on the right. The template supplies text style and icon, and the
 * count is read from the view model with the held context.
 */
package com.altazo.views.ui.trails

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.templates.shared.interests.InterestsWidgetTemplate
import com.altazo.views.R

/**
 * Implements the composable RowScope extension function type, so an instance can be passed where
 * row content is expected.
 */
class InterestsWidgetContent(
    private val template: InterestsWidgetTemplate,
    private val model: ITrailManagementViewModel,
    private val context: Context
) :
    @Composable
    RowScope.() -> Unit {
    @Composable
    override fun invoke(buttonScope: RowScope) {
        // Children are centred vertically, so the arrow lines up with the middle of the two-line
        // text column.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Weight 1f gives this column all width the icon leaves over, and the 25 dp end
            // padding keeps a gap before the arrow.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 25.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.edit_hub_interests).uppercase(),
                    modifier = Modifier,
                    style = template.interestsTitleTextStyle
                )
                Spacer(modifier = Modifier.height(10.dp))
                // Read from the model on every recomposition and drawn in the same style as the
                // heading.
                Text(
                    text = model.getSelectedCountAsString(context),
                    modifier = Modifier,
                    style = template.interestsTitleTextStyle
                )
            }
            Icon(
                imageVector = template.interestsArrowIcon,
                contentDescription = "arrow",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
            )
        }
    }
}
