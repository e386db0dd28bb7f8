package com.altazo.app_common.datamodel.appconfig

/**
 * Represents a clickable asset with an image and URL.
 *
 * This data class encapsulates the configuration for a clickable asset,
 * including the image resource, target URL, active state, and display order.
 *
 * @property image The image resource URL or identifier
 * @property url The URL to navigate to when clicked
 * @property active Indicates whether the asset is active
 * @property order The display order of the asset
 */
data class AssetClickable(
    val image: String,
    val url: String,
    val active: Boolean,
    val order: Int = Int.MAX_VALUE
)
