package com.altazo.views.ui.waypoints

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.utility.PreviewStringResourceProvider

/**
 * Preview builds a real view model from preview providers, passing null for the two unnamed
 * dependencies and an empty SavedStateHandle, so no ids are restored.
 */
internal val waypointDetailPreview =
    @Composable {
        WaypointDetailContent(
            WaypointDetailViewModel(
                PreviewLoggedInUserProvider(),
                PreviewStringResourceProvider(LocalContext.current),
                null,
                null,
                savedStateHandle = SavedStateHandle()
            )
        )
    }

internal val waypointDetailAppBarTitle =
    @Composable {
        // Title text and style both come from the current theme template, so this must run inside
        // a theme that provides LocalThemeTemplate.
        TopAppBarTitleText3(
            Modifier,
            text = LocalThemeTemplate.current.waypointDetailTemplate.appBarTitle,
            textStyle = LocalThemeTemplate.current.waypointDetailTemplate.appBarTitleTextStyle
        )
    }
