package com.altazo.views.ui.stories.storyphotoset

import androidx.compose.runtime.MutableState

import kotlin.Unit

/**
 * Click handler for the take-photo option; storing the picture set in takePhoto starts the
 * permission and camera flow.
 */
class TakePhotoClickHandler (private val takePhoto: MutableState<PictureSetDataModel?>,  private val pictureSet: PictureSetDataModel,) :  () -> Unit {
    override fun invoke() {
        takePhoto.value = pictureSet //Sets displayed Picture set value to current value
    }
}
