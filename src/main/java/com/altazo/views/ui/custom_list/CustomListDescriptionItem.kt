/*
 * Places the description block in a lazy-list item and animates it in or out. It is shown only
 * while list items are not being edited and after the data has loaded at least once.
 */
package com.altazo.views.ui.custom_list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

internal class CustomListDescriptionItem(
    private val viewModel: BaseCustomListManagementViewModel,
    private val customListDescriptionInput: FocusRequester,
    private val focusManager: FocusManager
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        AnimatedVisibility(
            visible = (!viewModel.isEditingListItems && viewModel.hasBeenLoadedOnce)
        ) {
            // Builds the content with the same view model and focus objects, then calls its
            // extension invoke with this scope as the receiver.
            with(
                CustomListDescriptionContent(
                    viewModel = viewModel,
                    customListDescriptionInput = customListDescriptionInput,
                    focusManager = focusManager
                )
            ) {
                invoke()
            }
        }
    }
}
