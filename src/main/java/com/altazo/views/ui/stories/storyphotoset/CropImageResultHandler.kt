/*
 * Handles the result of an image crop: it either adds the cropped image's file path to the picture
 * set through the view model or shows a generic error alert. The class is a function object, so it
 * can be passed anywhere a callback taking a CropImageView.CropResult is expected. The context,
 * the two alert strings, the view model and the picture set are all fixed when it is constructed.
 */
package com.altazo.views.ui.stories.storyphotoset

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.altazo.common.compose.Utility

internal class CropImageResultHandler(
    private val context: Context,
    private val rowScope: RowScope,
    private val generalErrorString: String,
    private val couldntLoadImage: String,
    private val viewModel: IStoryPhotoSetViewModel,
    private val pictureSet: PictureSetDataModel
) : (CropImageView.CropResult) -> Unit {
    override fun invoke(result: CropImageView.CropResult) {
        with(result) {
            when {
                // A successful crop is turned into a file path with getUriFilePath. Only a
                // non-null path is added, as a one-item list; a null path shows the same alert as
                // a failed crop.
                isSuccessful -> {
                    // the resulting image
                    val resultUri: Uri? = uriContent
                    val positivePath = getUriFilePath(context, true)

                    if (positivePath != null)
                        viewModel.addImagesToPictureSet(
                            pictureSet,
                            listOf(positivePath)
                        )
                    else {
                        Utility.showBasicAlertDialog(
                            context,
                            generalErrorString,
                            couldntLoadImage
                        )
                    }
                }

                else -> {
                    // an error occurred
                    val exception: Exception? = error

                    // Any failed crop but a cancelled one shows one generic alert; the error
                    // itself is not shown.
                    if (result != CropImage.CancelledResult) Utility.showBasicAlertDialog(
                        context,
                        generalErrorString,
                        couldntLoadImage
                    )
                }
            }
        }
    }
}
