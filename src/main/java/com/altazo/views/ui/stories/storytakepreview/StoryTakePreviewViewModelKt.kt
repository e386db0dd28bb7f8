/*
 * Defines a constant IStoryTakePreviewViewModel whose contentUri getter returns one fixed string.
 */
@file:JvmName("StoryTakePreviewViewModelKt")

package com.altazo.views.ui.stories.storytakepreview

val PlaceHolderStoryTakePreviewViewModel: IStoryTakePreviewViewModel = object : IStoryTakePreviewViewModel {
    override val contentUri: String
        get() = ""


}
