/*
 * Turns a per-item content-type function into an index lookup over a fixed list.
 */
package com.altazo.views.ui.stories.storyphotoset

internal class StoryPhotoSetItemContentType(
    private val  contentType: (Any?) -> Any?,
    private val  items: List<Any?>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
