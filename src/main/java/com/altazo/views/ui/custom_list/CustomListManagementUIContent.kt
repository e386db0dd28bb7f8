/*
 * Chooses the screen body from the flag: the streaming provider picker list when it is true,
 * otherwise the custom list management list, both driven by one view model.
 */
package com.altazo.views.ui.custom_list

import androidx.compose.runtime.Composable

internal class CustomListManagementUIContent(private val viewModel: BaseCustomListManagementViewModel) {
    @Composable
    operator fun invoke(isStreamingProviderPickerVisible: Boolean) {
        if (isStreamingProviderPickerVisible) {
            StreamingProviderPickerList(viewModel)
        } else {
            CustomListManagementList(viewModel)
        }
    }
}
