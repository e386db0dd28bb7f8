/*
 * Holds a badge record whose related data is read from the serialized key badge. It turns raw
 * fields into display strings: a type label, a percent text, a progress count and an expiry date.
 */
package com.altazo.white_label.data_model

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date

class BadgeEntity {

    object Type {
        const val ACHIEVEMENT = "achievement"
        const val TRAINING = "training"
        const val PRIZE = "prize"
    }
    var id: String? = null
    var user: String? = null
    var earned: Boolean = false
    var expired: Boolean = false
    var prize: Boolean = false
    var training: Boolean = false
    var redeemable: Boolean = false
    var redeemed: Boolean = false
    var redeemed_date: Long = 0L
    var expiration_date: Long = 0L
    var object_type: Int = 0
    var text_color: String? = null
    var modified: String? = null
    var percent: Float = 0f
    var total_completed = 0
    var remaining_days : String? = null
    @SerializedName("badge")
    var data : RelatedObjectData? = null
    var description : String? = null


    /**
     * Training is checked before prize, so a badge with both flags reports training, and one with
     * neither reports achievement.
     */
    fun type(): String {
        return if(training) Type.TRAINING
        else if(prize) Type.PRIZE
        else Type.ACHIEVEMENT
    }

    val percent_2: String
        get() = percent.toInt().toString() + "%"

    fun conditionTraining(): String? = data?.condition



    /**
     * E.g. total_completed 3 with number_of_actions 5 gives 3/5, while missing data or count gives
     * 0.
     */
    fun condition() : String? = data?.number_of_actions?.let { "${total_completed}/${it}" } ?: "0"


    /**
     * Treats expiration_date as epoch milliseconds and formats it in the default time zone; zero
     * or negative gives an empty string.
     */
    fun parseExpiresDate(): String {
        return if (expiration_date > 0) {
            val sdf = SimpleDateFormat("MM/dd/yyyy")
            sdf.format(Date(expiration_date))
        } else {
            ""
        }
    }



    companion object {
        const val IS_COMPLETE = 100
    }

}
