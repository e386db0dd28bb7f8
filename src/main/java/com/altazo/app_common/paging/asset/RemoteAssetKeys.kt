package com.altazo.app_common.paging.asset

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(
    tableName = "remote_asset_keys",
)
class RemoteAssetKeys(
    @PrimaryKey(autoGenerate = true) val assetId: Long,
    val assetKey: String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    @Ignore
    var id: Long = 0
}
