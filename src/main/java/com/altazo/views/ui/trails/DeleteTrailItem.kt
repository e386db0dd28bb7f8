/*
 * Shows a tappable delete label only while the view model is in EDIT mode. A tap asks the view
 * model to delete the current trail, passing the supplied Context. The label's text, color and
 * style come from the template.
 */
package com.altazo.views.ui.trails

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.interfaces.ITrail
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.theme.templates.views.trails.TrailManagementTemplate

@Composable
fun LazyItemScope.DeleteTrailItem(
    viewModel: ITrailManagementViewModel,
    viewTheme: TrailManagementTemplate,
    context: Context
) {
    //DELETE BUTTON
    if (viewModel.managmentMode == ContentManagementMode.EDIT) {
        Spacer(modifier = Modifier.height(15.dp))
        // The padding before clickable is an outer margin outside the touch area, while the
        // padding after it widens the tap target by 10dp around the text. deleteText must be
        // non-null whenever edit mode is active, or the !! throws.
        Text(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 10.dp
                )
                .clickable {
                    // viewModel.trail must be a non-null ITrail at tap time; otherwise the cast
                    // throws instead of deleting.
                    viewModel.deleteTrail(context, viewModel.trail as ITrail)
                }
                .padding(
                    horizontal = 10.dp,
                    vertical = 10.dp
                ),
            text = viewTheme.deleteText!!,
            color = viewTheme.deleteTextColor,
            style = viewTheme.deleteTextStyle
        )
    }
}
