/*
 * A key function that ignores its item and always returns null.
 */
package com.altazo.skylab_views.ui.note

object NullItemKey {
    operator fun invoke(item: Any?): Nothing? {
        return null
    }
}
