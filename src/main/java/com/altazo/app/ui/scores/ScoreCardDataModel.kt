package com.altazo.app.ui.scores

import androidx.compose.ui.graphics.Color
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.Utility
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.ListingResponse
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone

data class ScoreCardDataModel(
    val status: Status,
    val statusDetail: String,
    val startDate: String,
    val startTime: String,
    val teamNameAway: String,
    val teamClubNameAway: String?,
    val teamRecordAway: String,
    val teamScoreAway: String,
    val teamIconAway: String?,
    val teamPennantAwayColorTop: Color,
    val teamPennantAwayColorBottom: Color,
    val teamNameHome: String,
    val teamClubNameHome: String?,
    val teamRecordHome: String,
    val teamScoreHome: String,
    val teamIconHome: String?,
    val teamPennantHomeColorTop: Color,
    val teamPennantHomeColorBottom: Color,
) {
    val awayTeam: TeamData =
        TeamData(
            teamName = teamNameAway,
            teamClubName = teamClubNameAway,
            teamRecord = teamRecordAway,
            teamScore = teamScoreAway,
            teamIcon = teamIconAway,
            teamPennantColorTop = teamPennantAwayColorTop,
            teamPennantColorBottom = teamPennantAwayColorBottom
        )

    val homeTeam: TeamData =
        TeamData(
            teamName = teamNameHome,
            teamClubName = teamClubNameHome,
            teamRecord = teamRecordHome,
            teamScore = teamScoreHome,
            teamIcon = teamIconHome,
            teamPennantColorTop = teamPennantHomeColorTop,
            teamPennantColorBottom = teamPennantHomeColorBottom
        )

    data class TeamData(
        val teamName: String,
        val teamClubName: String?,
        val teamRecord: String,
        val teamScore: String,
        val teamIcon: String?,
        val teamPennantColorTop: Color,
        val teamPennantColorBottom: Color,
    )

    enum class Status {
        Upcoming,
        InProgress,
        Finished
    }

    companion object {
        val Empty = ScoreCardDataModel(
            status = Status.Upcoming,
            statusDetail = "",
            startDate = "",
            startTime = "",
            teamNameAway = "",
            teamClubNameAway = null,
            teamRecordAway = "",
            teamScoreAway = "",
            teamIconAway = null,
            teamPennantAwayColorTop = Color.Red,
            teamPennantAwayColorBottom = Color.Blue,
            teamNameHome = "",
            teamClubNameHome = null,
            teamRecordHome = "",
            teamScoreHome = "",
            teamIconHome = null,
            teamPennantHomeColorTop = Color.Blue,
            teamPennantHomeColorBottom = Color.Red,
        )

        fun Content.toScoreCardDataModel(): ScoreCardDataModel {
            // Prepare formatters
            val formatterDate = DateTimeFormatter.ofPattern("MM/dd")
            val formatterTime = DateTimeFormatter.ofPattern("h:mm a")
            // Unwrap the required data
            val listing: ListingResponse = this.offerResponse.event.listing
            val currentTime: Long = listing.start
            var startDate: LocalDateTime = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(currentTime),
                TimeZone.getDefault().toZoneId(),
            )
            val participants = listing.participants?.filter { it.type == "TEAM" } ?: emptyList()
            var teamNameAway = ""
            var teamNameHome = ""
            // The first team participant is the home team, the last one the away team
            if (participants.size == 2) {
                teamNameHome = participants.first().account?.categories?.lastOrNull()?.name ?: ""
                teamNameAway = participants.last().account?.categories?.lastOrNull()?.name ?: ""
            }
            val currentDate = LocalDateTime.now()
            val scoreCardData = GameEventModel(
                Altazo.getInstance().gson,
                listing.metaData!!,
            )

            startDate = scoreCardData.eventDate?.let {
                ZonedDateTime.parse(it).withZoneSameInstant(TimeZone.getDefault().toZoneId()).toLocalDateTime()
            } ?: startDate
            val status = if (startDate.isAfter(currentDate)) {
                Status.Upcoming
            } else {
                Status.InProgress
            }
            val score = scoreCardData.score
            val statusDetail = score?.eventStatusDetail ?: ""
            val startDateText = formatterDate.format(startDate)
            val startTimeText = formatterTime.format(startDate)
            val teamNameAwayText =
                scoreCardData.teamsNormalized.find { it.isAway }?.name ?: teamNameAway
            val teamClubNameAwayText = scoreCardData.teamsNormalized.find { it.isAway }?.mascot
            val teamRecordAwayText = scoreCardData.teamsNormalized.find { it.isAway }?.record ?: ""
            val teamScoreAwayText = score?.scoreAway?.coerceAtLeast(0)?.toString() ?: "0"
            val teamIconAwayText = participants.lastOrNull()?.account?.categories?.find {
                it.externalId.contains("team")
            }?.asset?.coverURL?.takeIf { it.isNotEmpty() }
            val teamPennantAwayColorTopText =
                participants.lastOrNull()?.let { Utility.parseColorString(it.color1) }
                    ?: Empty.teamPennantAwayColorTop
            val teamPennantAwayColorBottomText =
                participants.lastOrNull()?.let { Utility.parseColorString(it.color2) }
                    ?: Empty.teamPennantAwayColorBottom
            val teamNameHomeText =
                scoreCardData.teamsNormalized.find { it.isHome }?.name ?: teamNameHome
            val teamClubNameHomeText = scoreCardData.teamsNormalized.find { it.isHome }?.mascot
            val teamRecordHomeText = scoreCardData.teamsNormalized.find { it.isHome }?.record ?: ""
            val teamScoreHomeText = score?.scoreHome?.coerceAtLeast(0)?.toString() ?: "0"
            val teamIconHomeText = participants.firstOrNull()?.account?.categories?.find {
                it.externalId.contains("team")
            }?.asset?.coverURL?.takeIf { it.isNotEmpty() }
            val teamPennantHomeColorTopText =
                participants.firstOrNull()?.let { Utility.parseColorString(it.color1) }
                    ?: Empty.teamPennantHomeColorTop
            val teamPennantHomeColorBottomText =
                participants.firstOrNull()?.let { Utility.parseColorString(it.color2) }
                    ?: Empty.teamPennantHomeColorBottom

            return ScoreCardDataModel(
                status = status,
                statusDetail = statusDetail,
                startDate = startDateText,
                startTime = startTimeText,
                teamNameAway = teamNameAwayText,
                teamClubNameAway = teamClubNameAwayText,
                teamRecordAway = teamRecordAwayText,
                teamScoreAway = teamScoreAwayText,
                teamIconAway = teamIconAwayText,
                teamPennantAwayColorTop = teamPennantAwayColorTopText,
                teamPennantAwayColorBottom = teamPennantAwayColorBottomText,
                teamNameHome = teamNameHomeText,
                teamClubNameHome = teamClubNameHomeText,
                teamRecordHome = teamRecordHomeText,
                teamScoreHome = teamScoreHomeText,
                teamIconHome = teamIconHomeText,
                teamPennantHomeColorTop = teamPennantHomeColorTopText,
                teamPennantHomeColorBottom = teamPennantHomeColorBottomText,
            )
        }
    }
}
