/*
 * Click handler for the add button that decides whether to open the photo source dialog, and
 * builds that dialog from the values it was constructed with. The dismiss text labels the dialog.
 * The context, option labels, take-photo state, picture set and gallery launcher go on to
 * PhotoSetSourceOptionsContent, which acts on them.
 */
package com.altazo.views.ui.stories.storyphotoset

import android.content.Context
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

import com.altazo.common.compose.Utility

import kotlin.Unit

class ImagesMissingClickHandler (private val pictureSet: PictureSetDataModel,
                                 private val context: Context,
                                 private val dismissText: String,
                                 private val takePhotoText: String,
                                 private val chooseFromLibraryText: String,
                                 private val takePhoto: MutableState<PictureSetDataModel?>,
                                 private val galleryLauncher: ManagedActivityResultLauncher<String, List<@JvmSuppressWildcards Uri>>,) :  () -> Unit {
    override fun invoke() {
        // The source options are only offered while the picture set still has an empty image slot
        var requiredMissing = false
        for (image in pictureSet.images){
            // A null entry is an unfilled slot, and the scan stops at the first one, so [a, null,
            // null] ends after two checks; an empty images list leaves the flag false and no
            // dialog opens.
            if (image == null) {
                requiredMissing = true
                break
            }
        }

        if(requiredMissing){
            Utility.showBasicOptionsDialog(
                context = context,
                dismissText = dismissText,
                content = PhotoSetSourceOptionsContent(
                    context,
                    takePhotoText,
                    chooseFromLibraryText,
                    takePhoto,
                    pictureSet,
                    galleryLauncher
                ))
        }
    }
}
