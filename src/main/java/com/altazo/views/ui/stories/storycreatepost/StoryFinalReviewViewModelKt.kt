/*
 * Defines a fixed IStoryFinalReviewViewModel with identifiers of -1, which the preview lambda in
 * ComposableSingletons passes to StoryFinalReviewView.
 */
@file:JvmName("StoryFinalReviewViewModelKt")

package com.altazo.views.ui.stories.storycreatepost

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

val placeholderStoryCreatePostViewModel: IStoryFinalReviewViewModel = object : IStoryFinalReviewViewModel {
    // Compose state backs this flag, so toggling it recomposes readers; publish and deleteAsset
    // keep the interface's empty defaults.
    override var editablePrivacy: Boolean by mutableStateOf(true)
    override val videoUri: String
        get() = "https://www.google.com"
    override val assetId: Long
        get() = -1L
    override val contentId: Long
        get() = -1L
}
