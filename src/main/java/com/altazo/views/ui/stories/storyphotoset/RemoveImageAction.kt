/*
 * A click callback that asks the view model to remove one image, named by its uri string, from one
 * picture set.
 */
package com.altazo.views.ui.stories.storyphotoset

internal class RemoveImageAction(
    private val viewModel: IStoryPhotoSetViewModel,
    private val pictureSet: PictureSetDataModel,
    private val uri: String
) : () -> Unit {
    override fun invoke() {
        viewModel.removeImageFromPictureSet(pictureSet, uri)
    }
}
