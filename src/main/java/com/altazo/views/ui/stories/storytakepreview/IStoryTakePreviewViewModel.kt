/*
 * Read-only contract; implementations may back it with mutable state.
 */
package com.altazo.views.ui.stories.storytakepreview

interface IStoryTakePreviewViewModel {
    val contentUri: String
}
