/*
 * Turns a per-user content-type function into a lookup by list position; out-of-range indexes
 * throw.
 */
package com.altazo.views.ui.trails

import com.altazo.app_common.datamodel.user.User

class ItemContentTypeLookup(
    private val contentType: (User) -> Any,
    private val items: List<User>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return contentType(items[index])
    }
}
