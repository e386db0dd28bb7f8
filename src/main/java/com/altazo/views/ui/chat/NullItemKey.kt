/*
 * Key function that ignores its argument and always returns null.
 */
package com.altazo.views.ui.chat

private object NullItemKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
