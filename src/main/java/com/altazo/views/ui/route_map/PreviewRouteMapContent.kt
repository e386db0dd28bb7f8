/*
 * Renders RouteMapContent in the Compose preview, using a RouteMapViewModel built from preview
 * user and string providers.
 */
package com.altazo.views.ui.route_map

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.views.ui.utility.PreviewStringResourceProvider

@Preview
@Composable
private fun PreviewRouteMapContent() {
    // Two constructor arguments are null, and the SavedStateHandle gets its
    // CONTENT_MANAGEMENT_MODE entry in apply, before the view model receives it.
    val viewModel = RouteMapViewModel(
        PreviewLoggedInUserProvider(),
        PreviewStringResourceProvider(context = LocalContext.current),
        null,
        null,
        stateHandle = SavedStateHandle().apply {
            set("CONTENT_MANAGEMENT_MODE", "CREATE")
        },
    )
    RouteMapContent(viewModel)
}
