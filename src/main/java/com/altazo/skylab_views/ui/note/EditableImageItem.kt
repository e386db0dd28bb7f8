/*
 * Places a 100 dp editable image at the start of a full-width row in a lazy list item for the note
 * being managed. The image control gets the view model cast to its editable-image interface, the
 * logged-in user and the note. It reports each chosen image through onUpdateContent, which stores
 * the URL and asset id on the view model, and that stored URL then decides whether the add-image
 * placeholder is shown.
 */
package com.altazo.skylab_views.ui.note

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.ui.note.interfaces.INoteManagementEditableImage

internal class EditableImageItem(
    private val viewModel: INoteManagementViewModel
) {
    /**************************************************
     * Public Functions
     *************************************************/
   @Composable
   fun LazyItemScope.invoke() {
       Row(
           modifier = Modifier.fillMaxWidth(),
           horizontalArrangement = Arrangement.Start,
           verticalAlignment = Alignment.Top
       ) {
           // The view model must also implement INoteManagementEditableImage and have a non-null
           // loggedInUserProvider; the empty-image shape is taken from the edit-profile template
           // of the current theme.
           EditableContentImage(
               modifier = Modifier.size(100.dp),
               viewModel = viewModel as INoteManagementEditableImage,
               user = viewModel.loggedInUserProvider!!.loggedInUser,
               noteContent = viewModel.note,
               shape = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyShape,
               onUpdateContent = {
                   viewModel.editableImageUrl = it.fullURL
                   viewModel.editableImageId = it.assetId
               },
               content = {
                   // Placeholder is shown only while no image has been chosen
                   AnimatedVisibility(
                       visible = viewModel.editableImageUrl.isNullOrEmpty(),
                   ) {
                       NoteManagementAddImage(
                           modifier = Modifier.fillMaxSize()
                       )
                   }
               }
           )
       }
   }
}
