/*
 * Maps a list index to the key computed for the item at that position.
 */
package com.altazo.views.ui.stories.management

class StoryManagementKeyLookup(
    private val key: (items: Any) -> Any,
    private val items: List<Any>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
