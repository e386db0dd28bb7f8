/*
 * Contract for the final review screen; publish and deleteAsset default to doing nothing, so
 * implementers override only the actions they support.
 */
package com.altazo.views.ui.stories.storycreatepost

interface IStoryFinalReviewViewModel {
    val contentId: Long
    val assetId: Long
    val videoUri: String?
    var editablePrivacy: Boolean
    fun publish () {}
    fun deleteAsset() {}

    companion object {
        const val PUBLISHED_STORY_KEY = "PUBLISHED_STORY_KEY"
    }
}
