/*
 * Turns a per-item content type function into an index-based lookup over items.
 */
package com.altazo.views.ui.trails

class TrailItemsContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
