/*
 * Holds composable lambdas for the live stream camera screen. lambda2 wraps lambda1 in
 * AppCommonTheme3, and lambda1 builds its own snackbar state and view model before drawing a
 * full-size LiveStreamCameraView. lambda3 renders a button label taken from the theme template.
 */
package com.altazo.views.ui.camera

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.pedro.encoder.input.video.CameraHelper
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.view_model.interfaces.DefaultLiveStreamCameraViewModel

@Suppress("ClassName")
internal object ComposableSingletonsLiveStreamCameraView {

    /**
     * Both remember calls keep one SnackbarHostState and one view model per composition, so
     * recomposition does not rebuild the camera view model.
     */
    internal val lambda1: @Composable () -> Unit = {
        val context = LocalContext.current
        val snackbarHostState = remember { SnackbarHostState() }
        val viewModel = remember {
            // The view model gets the current Context, a fixed ingestion address and the front
            // camera.
            DefaultLiveStreamCameraViewModel(
                context,
                ingestionAddress = "http://google.com",
                cameraFacing = CameraHelper.Facing.FRONT
            )
        }
        LiveStreamCameraView(
            modifier = Modifier.fillMaxSize(),
            snackbarHostState = snackbarHostState,
            viewModel
        )

    }

    internal val lambda2: @Composable BoxScope.() -> Unit = {
        AppCommonTheme3(content = lambda1)
    }

    /**
     * The label comes from the LocalThemeTemplate in effect where this runs, so it follows
     * whichever template an ancestor provides.
     */
    internal val lambda3: @Composable RowScope.() -> Unit = {
        Text(
            LocalThemeTemplate.current.liveStreamCameraViewTemplate().liveStreamCameraViewPermissionDeniedButtonContentText
        )
    }
}
