/*
 * Reacts to the result of a camera or storage permission request for a photo set: a grant starts
 * the image cropper, a denial is reported to the view model, and takePhoto, which
 * TakePhotoClickHandler set, is cleared.
 */
package com.altazo.views.ui.stories.storyphotoset

import android.graphics.Bitmap

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.altazo.common.compose.permissions.PermissionAction

import kotlin.Unit

class PhotoPermissionResultHandler (private val viewModel: IStoryPhotoSetViewModel,
                                    private val cropImage:  ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>,
                                    private val takePhoto: MutableState<PictureSetDataModel?>,
) : (PermissionAction) -> Unit {
    override fun invoke(permissionAction: PermissionAction) {
        when (permissionAction) {
            // With no input uri and the gallery source excluded, the cropper takes its image from
            // the camera only and returns it as a PNG with guidelines shown.
            PermissionAction.OnPermissionGranted -> {
                //Start Crop Intent
                cropImage.launch(
                    CropImageContractOptions(
                        uri = null,
                        cropImageOptions = CropImageOptions(
                            imageSourceIncludeGallery = false,
                            imageSourceIncludeCamera = true,
                            guidelines = CropImageView.Guidelines.ON,
                            outputCompressFormat = Bitmap.CompressFormat.PNG,
                        )
                    )
                )
            }
            PermissionAction.OnPermissionDenied -> {
                viewModel.onCameraOrDiskPermissionDenied()
            }
        }
        // This sits after the when, so the reset happens for a grant as well as for a denial.
        takePhoto.value = null
    }
}
