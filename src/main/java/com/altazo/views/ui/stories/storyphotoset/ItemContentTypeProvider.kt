/*
 * Adapts a per-item content-type function into a lookup by position over a fixed list; an index
 * outside the list throws.
 */
package com.altazo.views.ui.stories.storyphotoset

public class ItemContentTypeProvider(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
