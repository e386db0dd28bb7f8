/*
 * Room row and Parcelable that keeps only an activity's id, with companion helpers that turn one
 * Activity or a list of them into rows.
 */
package com.altazo.app_common.datamodel.activity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "activity")
data class ActivityEntity(
    @PrimaryKey
    val id: Long
) : Parcelable {

    companion object {

        fun toActivityEntity(activity: Activity) : ActivityEntity {
            return ActivityEntity(
                activity.id
            )
        }

        /**
         * Keeps input order, and an empty list gives an empty result.
         */
        fun toActivityEntityList(activities: List<Activity>) : List<ActivityEntity> {
            val ret = ArrayList<ActivityEntity>()
            for (activity in activities) {
                ret.add(toActivityEntity(activity))
            }
            return ret
        }
    }
}
