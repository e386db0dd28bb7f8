/*
 * Looks up the item at an index and applies contentType to it.
 */
package com.altazo.views.ui.districts

internal class ItemContentTypeAt2(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int) = contentType(items[index])
}
