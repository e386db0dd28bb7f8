/*
 * Maps a list position to the key the given function computes for that user.
 */
package com.altazo.views.ui.trails

import com.altazo.app_common.datamodel.user.User

class ItemKeyLookup(
    private val key: (User) -> Any,
    private val items: List<User>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
