/*
 * Shows the district's image as a 100 dp editable image at the start of a full-width row inside a
 * lazy list item. The same view model is handed to the image component through a cast to
 * IContentManagemementEditableImage, so it must implement that interface as well. The user shown
 * comes from the logged-in user provider, or is a new User() when the provider or its user is
 * null. onUpdateContent is empty, so updates reported by the image component are not handled here.
 */
package com.altazo.views.ui.districts

import com.altazo.app_common.datamodel.user.User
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
import com.altazo.views.ui.groups.EditableContentImage
import com.altazo.views.ui.groups.interfaces.IContentManagemementEditableImage

/**
 * Bildzeile des Districts; Bildaktualisierungen werden nicht übernommen.
 */
internal class DistrictManagementImageItem(
    private val viewModel: IDistrictManagementViewModel
) {
    /**
     * Invoked from a lazy list item block through the LazyItemScope receiver.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The empty-image shape is taken from the edit profile template, not from the group
            // management template.
            val emptyShape = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyShape

            // The cast throws a ClassCastException if the view model does not implement the
            // editable image interface.
            EditableContentImage(
                modifier = Modifier.size(100.dp),
                viewModel = viewModel as IContentManagemementEditableImage,
                user = viewModel.loggedInUserProvider?.loggedInUser ?: User(),
                groupContent = viewModel.group,
                shape = emptyShape,
                onUpdateContent = { },
                content = {
                    // Platzhalter nur anzeigen, solange kein Bild gesetzt ist
                    AnimatedVisibility(
                        visible = viewModel.editableImageUrl.isNullOrEmpty(),
                        content = { }
                    )
                }
            )
        }
    }
}
