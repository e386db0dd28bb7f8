/*
 * Maps an index to the key computed for the nested item at that index.
 */
package com.altazo.skylab_views.ui.onboarding

class ShowViewPortraitNestedItemsKey(private val key: (Any?) -> Any,
                                     private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
