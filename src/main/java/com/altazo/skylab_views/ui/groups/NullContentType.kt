/*
 * A content-type function that ignores its item and returns null.
 */
package com.altazo.skylab_views.ui.groups

object NullContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
