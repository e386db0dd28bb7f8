/*
 * Turns a per-item key function into an index-based key lookup over items.
 */
package com.altazo.views.ui.trails

class TrailItemsKey(
    private val key: (item: Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])

}
