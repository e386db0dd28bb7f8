/*
 * Turns an index into its item's content type via the given function.
 */
package com.altazo.skylab_views.ui.groups

class ItemContentTypeOf(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
