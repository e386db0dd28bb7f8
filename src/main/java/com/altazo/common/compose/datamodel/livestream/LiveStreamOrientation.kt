/*
 * Two live-stream layouts: portrait or landscape.
 */
package com.altazo.common.compose.datamodel.livestream

enum class LiveStreamOrientation {
    PORTRAIT, LANDSCAPE
}
