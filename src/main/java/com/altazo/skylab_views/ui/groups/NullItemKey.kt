/*
 * A key function that returns null for every item.
 */
package com.altazo.skylab_views.ui.groups

object NullItemKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
