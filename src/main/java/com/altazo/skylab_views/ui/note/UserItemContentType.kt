/*
 * Turns an index into a content type. It looks up the user at that index in items and applies
 * contentType; an index out of range throws.
 */
package com.altazo.skylab_views.ui.note

import com.altazo.app_common.datamodel.user.User

class UserItemContentType(
    private val contentType: (User) -> Any?,
    private val items: List<User>
) {
    operator fun invoke(index: Int): Any? {
        val user = items[index]
        return contentType(user)
    }
}
