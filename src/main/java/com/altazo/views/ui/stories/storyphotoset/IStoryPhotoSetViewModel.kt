/*
 * Story photo set view model contract, adding picture-set editing to camera permission handling.
 */
package com.altazo.views.ui.stories.storyphotoset

import com.altazo.views.ui.view_model.interfaces.IViewModeHandleCameraPermissions

interface IStoryPhotoSetViewModel: IViewModeHandleCameraPermissions {
    /**
     * Default body does nothing unless an implementer overrides it.
     */
    fun save(){

    }
    fun isLoggedInUserSubmissionOwner(): Boolean
    val pictureSets: List<PictureSetDataModel>

    fun addImagesToPictureSet(pictureSet: PictureSetDataModel, images: List<String>)

    fun removeImageFromPictureSet(it: PictureSetDataModel, uri: String)
}
