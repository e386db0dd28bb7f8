/*
 * Places a 100 dp editable group image at the start of a lazy list row. The view model is wired
 * into EditableContentImage as its image editor, and an add icon is overlaid while no image URL is
 * set.
 */
package com.altazo.views.ui.groups

import com.altazo.app_common.datamodel.user.User
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.groups.interfaces.IContentManagemementEditableImage

class GroupManagementImageItem(private val viewModel: IGroupManagementViewModel) {
    @Composable
    fun LazyItemScope.Content() {
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {

            val editProfileImageEmptyShape = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyShape;
            // The view model must also implement IContentManagemementEditableImage, or the cast
            // throws during composition. When there is no logged-in user provider or no user, a
            // blank User is passed. The empty-image shape comes from the edit profile template,
            // not the group one.
            EditableContentImage(modifier = Modifier.size(100.dp),
                viewModel = viewModel as IContentManagemementEditableImage,
                user = viewModel.loggedInUserProvider?.loggedInUser ?: User(),
                groupContent = viewModel.group,
                shape = editProfileImageEmptyShape,
                onUpdateContent = {

                },
                content = {
                    // The add icon is only shown while no image has been chosen
                    AnimatedVisibility(visible = viewModel.editableImageUrl.isNullOrEmpty(), content = { AddImageIcon() })
                })
        }
    }

    @Composable
    private fun AddImageIcon() {
        // The drawable is drawn with Color.Unspecified so its own colours are kept, on a
        // transparent circle with 5 dp padding. It has no content description.
        Icon(modifier = Modifier.background(Color.Transparent, shape = CircleShape).padding(5.dp),
            painter = painterResource(id = R.drawable.ic_add_2),
            contentDescription = null,
            tint = Color.Unspecified)
    }
}
