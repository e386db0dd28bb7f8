/*
 * Two live-stream modes: creating a stream or watching one.
 */
package com.altazo.common.compose.datamodel.livestream

enum class LiveStreamMode {
    CREATE,
    WATCH
}
