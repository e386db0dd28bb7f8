/*
 * Holds an asset as mutable fields filled in after construction. It is built either from a network
 * response, with id 0 and the response serialized to originalJson, or by copying a stored
 * AssetEntity along with its row id.
 */
package com.altazo.app_common.datamodel.asset

import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AssetResponse

/**
 * Each instance created without an explicit instanceCount takes the next value of the companion
 * counter. The generated equals and hashCode use only constructor properties, so two contents are
 * equal only when both id and instanceCount match, whatever their other fields hold.
 */
data class AssetContent(override var id: Long = -1, private val instanceCount : Long = AssetContent.instanceCount++):
    ISourceableContent,
    IAssetContent {

    override var assetId: Long = -1
    override var title: String = ""
    override var description: String = ""
    override var imageUrl: String = ""
    override var fullUrl: String = ""
    override var metadata: String = ""
    override var originalJson: String = ""
    /**
     * -1 is the unset default, so an instance that no from call has filled stays invalid.
     */
    override val isValid get() = assetId != -1L

    companion object {
        var instanceCount: Long = Long.MIN_VALUE

        fun from(asset: AssetResponse): AssetContent {
            val content = AssetContent(0)
            content.assetId = asset.assetId
            content.title = asset.fileName
            content.description = asset.caption
            content.imageUrl = asset.coverURL
            content.fullUrl = asset.fullURL
            content.metadata = asset.metaData
            content.originalJson = Altazo.getInstance().gson.toJson(asset)
            return content
        }

        fun from(assetEntity: AssetEntity): AssetContent {
            val content = AssetContent(assetEntity.id)
            content.assetId = assetEntity.assetId
            content.title = assetEntity.title
            content.description = assetEntity.description
            content.imageUrl = assetEntity.imageUrl
            content.fullUrl = assetEntity.fullUrl
            content.metadata = assetEntity.metadata
            content.originalJson = assetEntity.originalJson
            return content
        }
    }
}
