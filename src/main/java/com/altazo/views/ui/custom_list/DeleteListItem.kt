/*
 * Renders, as a lazy list row, a full-width transparent button labelled "Delete List" that passes
 * deletion to the view model along with the stored Context. Like the content-interests row, it
 * shows only once the list has loaded at least once and while list items are not being edited, and
 * it animates in and out when either flag changes.
 */
package com.altazo.views.ui.custom_list

import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

internal class DeleteListItem(private val viewModel: BaseCustomListManagementViewModel, private val context: Context) {
    @Composable
    operator fun LazyItemScope.invoke() {
        AnimatedVisibility(!viewModel.isEditingListItems && viewModel.hasBeenLoadedOnce) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Button(
                    onClick = {
                        viewModel.onDeleteCustomList(context)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent
                    ),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 5.dp)
                ) {
                    Text(text = "Delete List")
                }
            }
        }
    }
}
