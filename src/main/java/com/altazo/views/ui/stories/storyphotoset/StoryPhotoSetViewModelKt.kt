/*
 * Supplies a fixed IStoryPhotoSetViewModel with two sample picture sets and no loading or storage
 * behind it. Its members return hard-coded values, and it keeps no state beyond what its fields
 * start with.
 */
@file:JvmName("StoryPhotoSetViewModelKt")

package com.altazo.views.ui.stories.storyphotoset

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import com.altazo.app_common.datamodel.stories.StoryPictureSetItem
import com.altazo.views.utility.navigation.MasterNavigationSettings

val placeholderStoryPhotoSetViewModel: IStoryPhotoSetViewModel = object : IStoryPhotoSetViewModel {
    // Being lateinit, reading this before a caller assigns it throws
    // UninitializedPropertyAccessException.
    override lateinit var navigationSettings: MasterNavigationSettings

    // Always true, so anything gated on ownership treats the viewer as the owner.
    override fun isLoggedInUserSubmissionOwner(): Boolean {
        return true
    }

    // This is a Compose snapshot state list exposed as a read-only List. The first set's list
    // holds "a" then four nulls, and the second holds five nulls from List(5) { null }.
    override val pictureSets: List<PictureSetDataModel> = mutableStateListOf(
        PictureSetDataModel(
            StoryPictureSetItem(
                "a",
                1,
                "Upload 5 photos that best represent the different stages of your relationship",
                1,
                5
            ),
            listOf("a", null, null, null, null)
        ),
        PictureSetDataModel(
            StoryPictureSetItem(
                "b",
                1,
                "Upload 5 photos that best represent the different stages of your relationship",
                5,
                5
            ),
            List(5) { null }
        )
    )

    override fun addImagesToPictureSet(pictureSet: PictureSetDataModel, images: List<String>) {
        TODO("Not yet implemented")
    }

    override fun removeImageFromPictureSet(it: PictureSetDataModel, uri: String) {
        TODO("Not yet implemented")
    }

    // Each read constructs a new Application instance rather than returning a shared one.
    override val application: Application
        get() = Application()

}
