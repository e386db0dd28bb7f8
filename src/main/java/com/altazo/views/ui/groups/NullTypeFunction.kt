/*
 * Content-type function that ignores its item and always returns null.
 */
package com.altazo.views.ui.groups

internal object NullTypeFunction : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
