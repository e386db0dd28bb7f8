/*
 * Shows the privacy section of a trail management list by passing the view model to TrailerPrivacy
 * when the template enables it.
 */
package com.altazo.views.ui.trails

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.templates.views.trails.TrailManagementTemplate

//PRIVACY
@Composable
internal fun LazyItemScope.TrailPrivacyItem(
    template: TrailManagementTemplate,
    model: ITrailManagementViewModel
) {
    if (template.showPrivacy) {
        // The 10dp spacer is emitted only together with the section, so a hidden section leaves no
        // gap.
        Spacer(modifier = Modifier.height(10.dp))
        TrailerPrivacy(viewModel = model,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 0.dp
            )
        )
    }
}
