package com.altazo.views.ui.route_map

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.views.ui.utility.PreviewStringResourceProvider

/**
 * The route map view model of the previews: the preview user and the preview string provider, no
 * repositories, in create mode.
 */
@Composable
fun DemoRouteMapViewModel(): IRouteMapViewModel =
    RouteMapViewModel(
        PreviewLoggedInUserProvider(),
        PreviewStringResourceProvider(context = LocalContext.current),
        null,
        null,
        savedStateHandle = SavedStateHandle().apply {
            set("CONTENT_MANAGEMENT_MODE", "CREATE")
        },
    )
