/*
 * Lays out the label inside the interests button as a row: a left column stacks an uppercased
 * string resource over the view model's selected-count text, and an arrow icon sits on the right.
 * Text styles and the icon painter come from the supplied template; the context is used only for
 * the count lookup.
 */
package com.altazo.views.ui.influencers

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
 * Keeps its three inputs for the life of the instance; InterestsItemContent builds a new instance
 * each time its button content lambda runs.
 */
class InterestsButtonContent(
    private val template: InterestsWidgetTemplate,
    private val viewModel: IInfluencerManagementViewModel,
    private val context : Context
) {
    @Composable
    fun Content(){
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the column all the width the icon leaves free, which pins the icon
            // to the right edge; the 25 dp end padding keeps long text off the arrow.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 25.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier,
                    text = stringResource(R.string.edit_hub_interests).uppercase(),
                    style = template.interestsTitleTextStyle
                )

                Spacer(modifier = Modifier.height(10.dp))

                // Uses the same style as the heading, so the two lines differ only in content and
                // are separated by the 10 dp spacer.
                Text(
                    modifier = Modifier,
                    text = viewModel.getSelectedCountAsString(context),
                    style = template.interestsTitleTextStyle
                )
            }
            Icon(
                painter = template.interestsArrowIcon,
                contentDescription = "arrow",
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}
