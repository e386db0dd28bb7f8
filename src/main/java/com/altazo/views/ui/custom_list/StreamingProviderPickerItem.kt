/*
 * Renders one row of a lazy list of streaming providers. It looks up the provider at the given
 * index in the view model and hands selection back to the view model's
 * onStreamingProviderSelected.
 */
package com.altazo.views.ui.custom_list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.altazo.app_common.datamodel.appconfig.StreamingProviderOrderedResponse

class StreamingProviderPickerItem(
    private val viewModel: BaseCustomListManagementViewModel,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // A plain indexed read, so index must lie within viewModel.streamingProviders.
        val selectedStreamingProvider: StreamingProviderOrderedResponse = viewModel.streamingProviders[index]

        StreamingProviderItem(
            modifier = Modifier,
            streamingProvider = selectedStreamingProvider,
            onSelect = viewModel::onStreamingProviderSelected,
        )
    }
}
