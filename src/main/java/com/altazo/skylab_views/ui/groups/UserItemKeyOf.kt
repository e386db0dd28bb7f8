/*
 * Turns an index into its user's key via the supplied function; out-of-range indexes throw.
 */
package com.altazo.skylab_views.ui.groups

import com.altazo.app_common.datamodel.user.User

internal class UserItemKeyOf(
    private val key: (Any?) -> Any?,
    private val items: List<User>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
