package com.altazo.app.ui.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.altazo.app.R
import com.altazo.app.ui.shapes.LeftPennant
import com.altazo.app.ui.shapes.RightPennant
import com.altazo.app_common.datamodel.general.Constants

/**
 * Card of one listing (a game): the two team pennants around the title, then the date, the time
 * and how many are attending.
 */
@Composable
fun CustomListingCardCell(listingDataModel: ListingDataModel, modifier: Modifier = Modifier) {
    val pennantSize = 40.dp
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(Constants.CARD_PADDING),
        shape = RoundedCornerShape(8.dp),
        tonalElevation = 1.dp
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first team participant is home, the last one away (as in the score card).
            val participants = listingDataModel.participants
            if (participants.size >= 2) {
                LeftPennant(Modifier.size(pennantSize), participants.last())
                Spacer(Modifier.width(8.dp))
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = listingDataModel.title,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
                )
                Text(
                    text = "${listingDataModel.dateString} ${listingDataModel.timeString}",
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall
                )
                if (listingDataModel.attendingCount > 0) {
                    Text(
                        text = "${stringResource(R.string.attending)}: ${listingDataModel.attendingCount}",
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            if (participants.size >= 2) {
                Spacer(Modifier.width(8.dp))
                RightPennant(Modifier.size(pennantSize), participants.first())
            }
        }
    }
}
