/*
 * The same index-to-item lookup as for categories, but over an untyped list of nested items.
 */
package com.altazo.skylab_views.ui.onboarding

class ShowViewPortraitNestedItemsContentType(private val contentType: (Any?) -> Any?,
                                             private val items: List<Any?>) : (Int) -> Any?  {
    override fun invoke(index: Int) = contentType(items[index])
}
