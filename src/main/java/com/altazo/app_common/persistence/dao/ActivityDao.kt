/*
 * Room DAO with a single batch insert for activity rows, replacing any row whose primary key
 * already exists.
 */
package com.altazo.app_common.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.altazo.app_common.datamodel.activity.ActivityEntity

@Dao
interface ActivityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertActivityList(activityList: List<ActivityEntity>?)
}
