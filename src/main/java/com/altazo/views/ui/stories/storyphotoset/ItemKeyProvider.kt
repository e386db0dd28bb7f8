/*
 * Turns a per-item key function into a lookup by position in the given list.
 */
package com.altazo.views.ui.stories.storyphotoset

public class ItemKeyProvider(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
