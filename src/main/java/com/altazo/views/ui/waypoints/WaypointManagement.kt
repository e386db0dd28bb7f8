package com.altazo.views.ui.waypoints

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.views.ui.utility.PreviewStringResourceProvider

/**
 * Preview opens the management screen in create mode by seeding the saved state before the view
 * model reads it.
 */
internal val waypointManagementPreview =
    @Composable {
        WaypointManagementContent(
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
