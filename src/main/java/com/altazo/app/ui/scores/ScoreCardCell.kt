/*
 * Draws one game's score as a fixed-width card: a status line on top, then an away row and a home
 * row, each showing a team name, record and score. The status comes from getStatus, and its text
 * depends on it: date and time before the game, the detail string during it, and a localized final
 * label after it. Colors come from the current theme template. The card only reacts to taps when a
 * handler is passed.
 */
package com.altazo.app.ui.scores

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.app.R
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun ScoreCardCell(
  modifier: Modifier = Modifier,
  score: ScoreCardDataModel,
  onClick: (() -> Unit)? = null
) {
  // clickable needs a non-null lambda, so a remembered no-op stands in when onClick is null;
  // enabled = onClick != null then turns clicks off entirely in that case.
  val click = onClick ?: remember { {} }
  Card(
    modifier = modifier
      .width(230.dp)
      .padding(Constants.CARD_PADDING)
      .clickable(enabled = onClick != null, onClick = click),
    colors = CardDefaults.cardColors(
      containerColor = LocalThemeTemplate.current.genericsTemplate().tintedBackground,
      contentColor = LocalThemeTemplate.current.genericsTemplate().text
    )
  ) {
    Column(
      modifier = Modifier.padding(horizontal = 10.dp, vertical = 3.dp),
      verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterVertically)
    ) {
      val s = score
      // Both styles start from the theme's bodySmall and only override size (10.sp small, 13.sp
      // bold) and weight.
      val smallText = MaterialTheme.typography.bodySmall.copy(fontSize = 10.sp)
      val boldText =
        MaterialTheme.typography.bodySmall.copy(fontSize = 13.sp, fontWeight = FontWeight.Bold)
      Row(
        modifier = Modifier.fillMaxWidth(),
      ) {
        val status = getStatus(s)
        val statusText = when (status) {
          // Upcoming games show both fields exactly as stored, joined by a single space.
          ScoreCardDataModel.Status.Upcoming -> "${s.startDate} ${s.startTime}"
          ScoreCardDataModel.Status.InProgress -> s.statusDetail
          ScoreCardDataModel.Status.Finished -> stringResource(id = R.string.score_final)
        }
        Text(
          text = statusText,
          textAlign = TextAlign.Start,
          style = smallText
        )
      }
      // Fixed name width with one-line ellipsis keeps records starting at the same x in both rows.
      // recordWidth is both the gap after the name and the minimum width of the record and score
      // texts.
      val nameWidth = 117.dp
      val recordWidth = 8.dp
      val scoreWidth = 4.dp
      Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
          text = s.teamNameAway,
          modifier = Modifier.width(nameWidth),
          style = boldText,
          textAlign = TextAlign.Start,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1
        )

        Spacer(modifier = Modifier.width(recordWidth))

        Text(
          text = s.teamRecordAway,
          modifier = Modifier.defaultMinSize(minWidth = recordWidth),
          style = smallText,
          textAlign = TextAlign.Start,
          maxLines = 1
        )

        // The weighted spacer absorbs all leftover width and pushes the score to the right edge.
        // If nothing is left it shrinks to zero, and the 4.dp spacer after it still keeps a gap.
        Spacer(modifier = Modifier.weight(1f))

        Spacer(modifier = Modifier.width(scoreWidth))
        Text(
          text = s.teamScoreAway,
          modifier = Modifier.defaultMinSize(minWidth = recordWidth),
          style = boldText,
          textAlign = TextAlign.Right
        )
      }

      // The home row repeats the away row's widths exactly, so its columns line up under the away
      // values.
      Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
          text = s.teamNameHome,
          modifier = Modifier.width(nameWidth),
          style = boldText,
          textAlign = TextAlign.Start,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1
        )

        Spacer(modifier = Modifier.width(recordWidth))

        Text(
          text = s.teamRecordHome,
          modifier = Modifier.defaultMinSize(minWidth = recordWidth),
          style = smallText,
          textAlign = TextAlign.Start,
          maxLines = 1
        )

        Spacer(modifier = Modifier.weight(1f))

        Spacer(modifier = Modifier.width(scoreWidth))
        Text(
          text = s.teamScoreHome,
          modifier = Modifier.defaultMinSize(minWidth = recordWidth),
          style = boldText,
          textAlign = TextAlign.Right
        )
      }
      // The empty Row has no size but is still a Column child, so spacedBy adds one more 5.dp gap
      // below the home row.
      Row { }
    }
  }
}

/**
 * Returns the model's status unchanged. The card reads status only through this function.
 */
fun getStatus(score: ScoreCardDataModel): ScoreCardDataModel.Status {
  return score.status
}
