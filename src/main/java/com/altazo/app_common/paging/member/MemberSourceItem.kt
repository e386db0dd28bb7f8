/*
 * Wraps one Connection as a paging list item.
 */
package com.altazo.app_common.paging.member

import com.altazo.app_common.datamodel.connections.Connection

data class MemberSourceItem(
    val connection: Connection = Connection()
)
