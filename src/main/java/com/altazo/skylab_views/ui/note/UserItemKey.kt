/*
 * Maps an index to the key that key computes for the user at that position in items.
 */
package com.altazo.skylab_views.ui.note

import com.altazo.app_common.datamodel.user.User

class UserItemKey(
    private val key: (User) -> Any?,
    private val items: List<User>
) {
    operator fun invoke(index: Int): Any? {
        val user = items[index]
        return key(user)
    }
}
