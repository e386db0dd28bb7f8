/*
 * Tracks the current viewer count alongside the highest count seen.
 */
package com.altazo.app_common.datamodel.appconfig

import kotlin.ranges.coerceAtLeast

data class LiveStreamMetrics(
    var viewerCount: Int = 0,
    var viewerCountMax: Int = viewerCount,
) {
    val isValid: Boolean get() = viewerCount != -1

    fun applyViewerCount(count: Int) {
        viewerCount = count
        // The maximum never drops: applying 40 then 25 leaves viewerCountMax at 40.
        viewerCountMax = count.coerceAtLeast(viewerCountMax)
    }
}
