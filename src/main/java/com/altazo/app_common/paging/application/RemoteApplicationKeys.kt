package com.altazo.app_common.paging.application

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(
    tableName = "remote_application_keys",
)
class RemoteApplicationKeys(
    @PrimaryKey(autoGenerate = true) val applicationId: Long,
    val applicationKey: String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    @Ignore
    var id: Long = 0
}
