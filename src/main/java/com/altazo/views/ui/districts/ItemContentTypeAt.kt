/*
 * Maps an index to the content type of the item at that index.
 */
package com.altazo.views.ui.districts

internal class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int) = contentType(items[index])
}
