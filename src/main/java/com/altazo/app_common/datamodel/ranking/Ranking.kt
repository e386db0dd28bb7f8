/*
 * Models one ranking entry, built from an SDK rank response and passed between Android components
 * as a Parcelable. The response constructor derives the id, then copies scores, streaks, dates and
 * type, converting owner and leaderboard into app types. Parcelling carries only the id, and
 * isValid tells a ranking with an id apart from the empty default.
 */
package com.altazo.app_common.datamodel.ranking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.altazo.app_common.datamodel.leaderboard.Leaderboard
import com.altazo.app_common.datamodel.user.User
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.RankResponse

data class Ranking(
    var id : String = ""): Parcelable {


    var owner: User = User()

    var associatedLeaderboard: Leaderboard = Leaderboard()

    /**
     * Count, score and streak values start at -1 and dates at 0 until they are set from a
     * response.
     */
    var countValue: Long = -1L
    var rank: String = ""

    var rankType: String = ""

    var endDate: Long = 0L
    var startDate: Long = 0L

    var scoreValue: Long = -1L
    var streakBestCount: Long = -1L
    var streakCount: Long = -1L

    var timeValue: Long = 0L

    var updated: Long = 0L




    /**
     * Uses the shared Gson from the Altazo singleton, so that instance must exist before this is
     * called.
     */
    constructor(ranking: RankResponse): this(Altazo.getInstance().gson, ranking)
    // The id is built from the owner's account id followed by the rank
    constructor(gson: Gson, ranking: RankResponse): this("${ranking.owner.accountId}${ranking.rank}") {
        owner = User.from(ranking.owner)
        countValue = ranking.countValue
        endDate = ranking.endDate
        startDate = ranking.startDate
        rank = ranking.rank
        rankType = ranking.rankType
        scoreValue = ranking.scoreValue
        streakBestCount = ranking.streakBestCount
        streakCount = ranking.streakCount
        timeValue = ranking.timeValue
        updated = ranking.updated
        associatedLeaderboard = Leaderboard(ranking.associatedLeaderboard)
    }




    /**
     * Reads only the id. A null string becomes empty, so the result fails isValid.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: ""
    )

    fun isValid() = id != ""

    /**
     * Only the id is written, so an unparcelled copy has the default owner, scores and dates.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Ranking> {
        override fun createFromParcel(parcel: Parcel): Ranking {
            return Ranking(parcel)
        }

        override fun newArray(size: Int): Array<Ranking?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Has a fixed non-empty id, so it passes isValid.
 */
fun placeholderRanking() = Ranking("1234ranking")
