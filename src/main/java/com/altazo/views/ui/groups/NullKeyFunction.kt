/*
 * Key function that ignores its argument and returns null for every item.
 */
package com.altazo.views.ui.groups

internal object NullKeyFunction : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
