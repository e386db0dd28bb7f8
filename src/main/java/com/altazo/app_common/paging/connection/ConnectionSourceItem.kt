/*
 * Wraps one Connection as the row type that ConnectionSource pages.
 */
package com.altazo.app_common.paging.connection

import com.altazo.app_common.datamodel.connections.Connection

data class ConnectionSourceItem(
    val connection: Connection = Connection()
) {

}
