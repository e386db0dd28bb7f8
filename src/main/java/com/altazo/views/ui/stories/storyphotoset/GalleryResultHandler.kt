/*
 * Adds picked gallery images to a picture set, up to its free room, turning each Uri into a path
 * or, failing that, into its string form.
 */
package com.altazo.views.ui.stories.storyphotoset

import android.content.Context
import android.net.Uri
import com.altazo.common.help.FileHelp
import kotlin.math.max

internal class GalleryResultHandler(
    private val pictureSet: PictureSetDataModel,
    private val viewModel: IStoryPhotoSetViewModel,
    private val context: Context
) : (List<Uri>) -> Unit {
    override fun invoke(result: List<Uri>) {
        val imagesAdded: Int =
            pictureSet.images.count { !it.isNullOrBlank() }

        // With maxCount 5 and 3 non-blank entries, 4 picks become 2; max(0, …) stops a negative
        // take on an overfull set.
        result
            .take(max(0, pictureSet.pictureSetItem.maxCount - imagesAdded))
            .map { FileHelp.getPath(
                context,
                it
            ) ?: it.toString() }
            .also {
                viewModel.addImagesToPictureSet(
                    pictureSet,
                    it
                )
            }
    }
}
