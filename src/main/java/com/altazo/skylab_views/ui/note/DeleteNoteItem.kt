/*
 * Shows a clickable delete text for the note in a lazy list item, styled from the note management
 * template, only while the view model is in edit mode. A click passes the note and the Android
 * context to the view model's deleteNote; in any other mode the item composes nothing.
 */
package com.altazo.skylab_views.ui.note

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

import com.altazo.app_common.datamodel.interfaces.INote
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.theme.templates.views.note.INoteManagementTemplate

internal class DeleteNoteItem(
    private val viewModel: INoteManagementViewModel,
    private val viewTheme: INoteManagementTemplate,
    private val context: Context
) {
    /**************************************************
     * Public Functions
     *************************************************/
    @Composable
    fun LazyItemScope.invoke() {
        // Deleting is only offered for an existing note
        if (viewModel.managmentMode == ContentManagementMode.EDIT) {
            Spacer(
                modifier = Modifier
                    .height(15.dp)
            )
            // Padding before clickable lies outside the touch target and padding after it lies
            // inside, so the inner 10 dp around the text responds to taps while the outer 16 dp
            // horizontal and 10 dp vertical do not.
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .clickable {
                        // The note is cast to INote, so viewModel.note must hold an INote when the
                        // text is tapped.
                        viewModel.deleteNote(
                            context = context,
                            note = viewModel.note as INote
                        )
                    }
                    .padding(horizontal = 10.dp, vertical = 10.dp),
                text = viewTheme.deleteText,
                color = viewTheme.deleteTextColor,
                style = viewTheme.deleteTextStyle
            )
        }
    }
}
