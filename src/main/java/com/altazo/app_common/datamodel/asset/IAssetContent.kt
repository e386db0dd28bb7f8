/*
 * Read-only asset fields shared by the stored row and the in-memory content model.
 */
package com.altazo.app_common.datamodel.asset

interface IAssetContent {
    val assetId: Long
    val title: String
    val description: String
    val metadata: String
    val imageUrl: String
    val fullUrl: String
    val originalJson: String
}
