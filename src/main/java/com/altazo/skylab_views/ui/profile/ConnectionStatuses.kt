package com.altazo.skylab_views.ui.profile

/**
 * States of a friend connection between two accounts, as the connection calls report them.
 * [value] is the wire name that a connection's friend state is compared with.
 */
enum class ConnectionStatuses(val value: String) {
    /** The requestor has sent a friend request that is not answered yet. */
    REQUEST_SENT("REQUEST_SENT"),
    /** A friend request has been received and is not answered yet. */
    REQUEST_RECEIVED("REQUEST_RECEIVED"),
    /** Both accounts are friends. */
    FRIEND("FRIEND")
}
