/*
 * Key function that gives null for every item, whatever it holds.
 */
package com.altazo.views.ui.more

private object DisplayItemsItemsDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
