/*
 * Room entity storing prevKey and nextKey page numbers for each application in the
 * remote_application_keys table.
 */
package com.altazo.app_common.paging.application

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "remote_application_keys",
    indices = [Index("applicationId", "applicationKey", unique = true)]
)
class RemoteApplicationKeys(
    val applicationId: Long,
    val applicationKey: String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    /**
     * Zero marks the row as unsaved, so Room generates the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
