package com.altazo.views.ui.stories.storyphotoset

/**
 * Item function that maps every item to `null`.
 */

internal object StoryPhotoSetNullLambda : Function1<Any?, Nothing?> {
    /**
     * @param item the list item, ignored
     * @returns always `null`
     */
    override fun invoke(item: Any?): Nothing? {
        // Returning null gives every item the same content type, so all items can share reusable
        // slots.
        return null
    }
}
