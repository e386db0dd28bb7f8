package com.altazo.skylab_views.ui.content_detail

/**
 * Resolves the content type of the list item at the given index.
 */
class ContentTypeByIndex constructor(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : Function1<Int, Any?> {
    /**
     * Index must be within items; out-of-range indices throw rather than returning null.
     */
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
