package com.altazo.app_common.paging

import androidx.paging.RemoteMediator

/**
 * Base Paging Mediator class for API requests with RemoteMediator
 */
abstract class BaseRemoteMediator<Key : Any, Value : Any> : RemoteMediator<Key, Value>() {

    companion object {
        /**
         * Joins the parts with underscores, so ("badge", "7") gives "badge_7"; parts that already
         * contain underscores can produce colliding keys.
         */
        fun generateRemoteKeyValue(vararg keyValues: String?): String {
            return keyValues.joinToString(separator = "_") { it ?: "" }
        }
    }
}
