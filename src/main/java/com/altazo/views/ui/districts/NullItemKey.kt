/*
 * A key function that returns null for every item passed in.
 */
package com.altazo.views.ui.districts

internal object NullItemKey : (Any?) -> Any? {
    override operator fun invoke(item: Any?) = null
}
