/*
 * Turns a per-item key function into an index lookup over the given list.
 */
package com.altazo.views.ui.stories.storyphotoset

internal class StoryPhotoSetItemKey(
    private val key: (Any?) -> Any, private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(this.items[index])
    }
}
