/*
 * Shows the group's editable image at 100 dp, aligned to the top start of a full-width row, by
 * passing the view model, the logged-in user and the group to EditableContentImage.
 */
package com.altazo.skylab_views.ui.groups

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.ui.groups.interfaces.IContentManagemementEditableImage

@Composable
fun LazyItemScope.EditableImageItem(viewModel: IGroupManagementViewModel) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        // The view model must have a non-null loggedInUserProvider and must also implement
        // IContentManagemementEditableImage. If either is missing, the !! or the cast throws
        // during composition.
        EditableContentImage(
            Modifier.size(100.dp),
            viewModel.loggedInUserProvider!!.loggedInUser,
            viewModel as IContentManagemementEditableImage,
            viewModel.group,
            LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyShape,
            { },
        ) {
            //empty selector content
            AnimatedVisibility(
                visible = viewModel.editableImageUrl.isNullOrEmpty(),
                content = {
                })
        }
    }
}
