/*
 * Opens the cropper activity through the Activity Result API once the composable first enters
 * composition, with guidelines on and no preset image URI. A remembered flag gates the launch so
 * later recompositions do not reopen it, and the callback passes the cropper's result straight to
 * the caller.
 */
package com.altazo.views.ui.utility

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView

/**
 * Launches the image cropper once on first composition, calling [onStart]
 * before the launch and passing the crop result to [onResult].
 */
@Composable
fun SelectSingleImageFromMediaviewModel(
    onStart: () -> Unit = { },
    onResult: (CropImageView.CropResult) -> Unit = { }
) {

    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    // Starts true so the first composition launches; being remembered, the false value persists
    // across recompositions.
    var launchPending by remember { mutableStateOf(true) }
    val cropImage = rememberLauncherForActivityResult(CropImageContract()) { result ->
        onResult(result)
    }
    if (launchPending) {
        onStart()
        launchPending = false
        // The launch waits until this composition has been applied, rather than starting the
        // activity in the middle of composing.
        SideEffect {
            cropImage.launch(
                CropImageContractOptions(
                    uri = null,
                    CropImageOptions(
                        guidelines = CropImageView.Guidelines.ON
                    )
                )
            )
        }
    }
}
