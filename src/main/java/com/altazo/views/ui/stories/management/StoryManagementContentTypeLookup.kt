/*
 * Maps a list index to the content type of the item at that position, so the index must lie within
 * items.
 */
package com.altazo.views.ui.stories.management

class StoryManagementContentTypeLookup(
    private val contentType: (content: Any) -> Any?,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
