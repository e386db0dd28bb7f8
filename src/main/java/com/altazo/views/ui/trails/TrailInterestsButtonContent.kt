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
 * The trail interests button's content: the "edit interests" title over the count of selected
 * interests, with the theme's arrow at the end.
 */
@Composable
fun TrailInterestsButtonContent(
    template: InterestsWidgetTemplate,
    model: ITrailManagementViewModel,
    context: Context
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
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
            Text(
                text = model.getSelectedCountAsString(context),
                modifier = Modifier,
                style = template.interestsTitleTextStyle
            )
        }
        Icon(
            painter = template.interestsArrowIcon,
            contentDescription = "arrow",
            modifier = Modifier
                .align(Alignment.CenterVertically)
        )
    }
}
