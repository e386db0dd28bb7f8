package com.altazo.views.ui.waypoints

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.views.ui.utility.PreviewStringResourceProvider

/**
 * Empty composable that renders nothing, usable where a slot needs a value.
 */
internal val waypointManagementUIPlaceholder =
    @Composable {
    }

/**
 * Same setup as the management preview, but renders WaypointManagementUI directly; a bare
 * Application instance is passed, so it has no attached context.
 */
internal val waypointManagementUIPreview =
    @Composable {
        WaypointManagementUI(
            WaypointManagementViewModel(
                PreviewLoggedInUserProvider(),
                PreviewStringResourceProvider(LocalContext.current),
                null,
                null,
                savedStateHandle = SavedStateHandle().apply {
                    set("CONTENT_MANAGEMENT_MODE", "CREATE")
                },
                application = Application()
            )
        )
    }
