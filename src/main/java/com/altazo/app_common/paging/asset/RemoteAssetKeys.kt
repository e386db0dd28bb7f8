/*
 * Room entity storing prevKey and nextKey page numbers for each asset; the unique index rejects a
 * repeated assetId with the same non-null assetKey.
 */
package com.altazo.app_common.paging.asset

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "remote_asset_keys",
    indices = [Index("assetId", "assetKey", unique = true)]
)
class RemoteAssetKeys(
    val assetId: Long,
    val assetKey: String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
