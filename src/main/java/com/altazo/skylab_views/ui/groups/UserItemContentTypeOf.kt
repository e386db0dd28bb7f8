/*
 * Turns an index into its user's content type via the supplied function; out-of-range indexes
 * throw.
 */
package com.altazo.skylab_views.ui.groups

import com.altazo.app_common.datamodel.user.User

internal class UserItemContentTypeOf(
    private val contentType: (Any?) -> Any?,
    private val items: List<User>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
