/*
 * Stores an asset as a Room row in asset_model. It is built either from a network response,
 * serialized to originalJson with the SDK's Gson, or by copying an AssetContent. The metadata
 * string is parsed into a ContentDataModel only on the first metadataObj call and reused after
 * that.
 */
package com.altazo.app_common.datamodel.asset

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.altazo.common.compose.datamodel.ContentDataModel
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AssetResponse

@Entity(tableName = "asset_model")
class AssetEntity(
    override val assetId: Long,
    override val title: String,
    override val description: String,
    override val metadata: String,
    override val imageUrl: String,
    override val fullUrl: String,
    override val originalJson: String
) : IAssetContent {

    @PrimaryKey(autoGenerate = true)

    var id: Long = 0L

    @Ignore
    lateinit var _metaDataObj: ContentDataModel

    fun metadataObj(): ContentDataModel {
        if (!::_metaDataObj.isInitialized) {
            _metaDataObj = ContentDataModel(Altazo.getInstance().gson, metadata)
        }
        return _metaDataObj
    }

    companion object {
        fun from(asset: AssetResponse): AssetEntity = AssetEntity(
            assetId = asset.assetId,
            title = asset.fileName,
            description = asset.caption,
            imageUrl = asset.coverURL,
            fullUrl = asset.fullURL,
            metadata = asset.metaData,
            originalJson = Altazo.getInstance().gson.toJson(asset)
        )

        /**
         * The content's id is not copied, so the new entity starts at 0 and Room assigns the key.
         */
        fun from(assetContent: AssetContent): AssetEntity = AssetEntity(
            assetId = assetContent.assetId,
            title = assetContent.title,
            description = assetContent.description,
            imageUrl = assetContent.imageUrl,
            fullUrl = assetContent.fullUrl,
            metadata = assetContent.metadata,
            originalJson = assetContent.originalJson
        )
    }
}
