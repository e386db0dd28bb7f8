@file:JvmName("ContentCardCellContentKt")

package com.altazo.views.ui.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.interfaces.ICardCellViewModel

// Draws the event details: a title row followed by the event times and location.
@Composable
fun <T> ShowEventDetails(
    viewModel: ICardCellViewModel<T>
) where T : ISourceableContent, T : IHasTimestamp {
    // The 10dp horizontal padding applies to both the title and the times row, keeping them
    // aligned on the same inset.
    Column(
        modifier = Modifier
            .padding(
                horizontal = 10.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        // Row aligning the title text horizontally
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The cast assumes the card's content is always a Content; any other
            // ISourceableContent implementation throws ClassCastException here rather than falling
            // back to a default title.
            val title = (viewModel.content as Content).title

            // The theme template is read from the composition local, so the title style follows
            // whichever theme encloses this card.
            val contentCardTemplate = LocalThemeTemplate.current.contentCardTemplate

            // weight(1f) lets the title take the row's remaining width, so a long title is cut to
            // one line with an ellipsis instead of pushing the row wider than the card.
            Text(
                text = title,
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 5.dp,
                        end = 0.dp,
                        bottom = 5.dp
                    )
                    .weight(weight = 1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = contentCardTemplate().contentCardEventTitleTextStyle
            )
        }

        // A small vertical space to further separate the UI elements. This can be used to tune
        // space between the Title and other components.
        Spacer(modifier = Modifier.padding(all = 0.dp))

        // Row for displaying the time and the location of the event
        ShowEventTimesAndLocation(modifier = Modifier, viewModel = viewModel)

        // Small vertical space below the time row
        Spacer(modifier = Modifier.padding(bottom = 10.dp))
    }
}
