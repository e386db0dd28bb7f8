/*
 * Orderable streaming provider entry that defaults to inactive, order Int.MAX_VALUE and empty
 * title, url and asset.
 */
package com.altazo.app_common.datamodel.appconfig

data class StreamingProviderOrderedResponse(
    override val active: Boolean = false,
    override val order: Int = Int.MAX_VALUE,

    val title: String = "",
    val url: String = "",
    val mobileAsset: String = ""
) : HardcodedOrderableItem
