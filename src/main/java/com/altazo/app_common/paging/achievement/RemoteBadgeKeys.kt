package com.altazo.app_common.paging.achievement

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Class for Remote (Remote Mediator) Keys of Badges Model
 */
@Entity(tableName = "remote_badge_keys")
class RemoteBadgeKeys(val badgeId: Long, val badgeKey: String?, val prevKey: Int?, val nextKey: Int?) {

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
