/*
 * Exposes a nullable, mutable asset list alongside a separately declared asset count.
 */
package com.altazo.common.compose.datamodel.interfaces

import com.altazo.sdk.responses.AssetResponse

interface IHasAssets {
    val assets: MutableList<AssetResponse>?
    val assetCount: Int
}
