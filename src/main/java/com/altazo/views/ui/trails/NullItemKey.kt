/*
 * Key function that ignores its argument and always returns null.
 */
package com.altazo.views.ui.trails

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? = null
}
