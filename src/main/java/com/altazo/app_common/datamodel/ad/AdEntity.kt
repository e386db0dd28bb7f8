/*
 * Room row and Parcelable holding only an ad's id, with companion helpers mapping one Ad or a list
 * of Ads to rows.
 */
package com.altazo.app_common.datamodel.ad

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.altazo.common.compose.datamodel.ad.Ad
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "ad")
data class AdEntity(
    @PrimaryKey
    val id: Long
) : Parcelable {

    companion object {

        fun toAdEntity(ad: Ad) : AdEntity {
            return AdEntity(
                ad.id
            )
        }

        /**
         * Returns one row per ad in input order, and an empty list yields an empty list.
         */
        fun toAdEntityList(ads: List<Ad>) : List<AdEntity> {
            val ret = ArrayList<AdEntity>()
            for (ad in ads) {
                ret.add(toAdEntity(ad))
            }
            return ret
        }
    }
}
