/*
 * Lays out the top row of a trail management entry: an editable image aligned to the start and top
 * of a full-width row. The image receives the logged-in user, the trail and the theme's
 * empty-image shape. Its content slot adds EditableImageVisibility, so the placeholder overlay
 * shows while no image URL is set.
 */
package com.altazo.views.ui.trails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.trail.Trail
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.ui.theme.templates.views.trails.TrailManagementTemplate
import com.altazo.views.ui.trails.interfaces.ITrailManagemementEditableImage

class TrailManagementItem(
    private val viewTheme: TrailManagementTemplate,
    private val viewModel: ITrailManagementViewModel) {

    @androidx.compose.runtime.Composable
    operator fun invoke(item: LazyItemScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 16 dp padding comes before the 100 dp size, so the image fills 100 dp inside a
            // 132 dp slot. The cast and the !! on loggedInUserProvider require the view model to
            // implement ITrailManagemementEditableImage and to have a provider; otherwise this
            // throws. onUpdateContent does nothing here.
            EditableContentImage(
                modifier = Modifier
                    .padding(16.dp)
                    .size(100.dp),
                viewModel = viewModel as ITrailManagemementEditableImage,
                user = viewModel.loggedInUserProvider!!.loggedInUser,
                trailContent = viewModel.trail,
                shape = viewTheme.editProfileImageEmptyShape,
                onUpdateContent = { },
                content = {
                    EditableImageVisibility(this, viewModel, viewTheme).invoke()
                })
        }
    }

}
