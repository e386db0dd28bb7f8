/*
 * A key function that ignores its item and always returns null.
 */
package com.altazo.views.ui.trails

object TrailItemsNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
