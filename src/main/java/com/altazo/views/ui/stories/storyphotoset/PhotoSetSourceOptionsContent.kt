/*
 * Body of the photo source dialog: two full-width option buttons stacked from the top in a column.
 * The first stores the picture set in takePhoto through TakePhotoClickHandler, leaving whatever
 * observes that state to continue. The second opens the image picker through
 * GalleryLaunchClickHandler, whose results arrive at the launcher's own callback.
 */
package com.altazo.views.ui.stories.storyphotoset

import android.content.Context
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.altazo.common.compose.Utility

import kotlin.Unit

class PhotoSetSourceOptionsContent (private val context: Context,
                                    private val takePhotoText: String,
                                    private val chooseFromLibraryText: String,
                                    private val takePhoto: MutableState<PictureSetDataModel?>,
                                    private val pictureSet: PictureSetDataModel,
                                    private val galleryLauncher: ManagedActivityResultLauncher<String, List<@JvmSuppressWildcards Uri>>,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke(){
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // The order in the column is the order on screen, so the take-photo button comes first
            // and the library button second.
            Utility.SimpleBasicOptionsButton(context = context, title = takePhotoText, onClick = TakePhotoClickHandler(takePhoto, pictureSet))
            Utility.SimpleBasicOptionsButton(context = context, title = chooseFromLibraryText, onClick = GalleryLaunchClickHandler(galleryLauncher))
        }
    }
}
