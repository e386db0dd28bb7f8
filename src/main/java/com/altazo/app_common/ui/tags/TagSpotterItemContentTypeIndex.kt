/*
 * Adapts an item-based content type function to the index-based form that lazy lists take.
 */
package com.altazo.app_common.ui.tags

internal class TagSpotterItemContentTypeIndex(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
