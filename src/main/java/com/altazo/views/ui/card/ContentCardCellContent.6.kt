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
import androidx.compose.ui.unit.sp
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import java.net.URL

// Draws the news details block (host line with timestamp) followed by the news-by-lines title.
@Composable
fun<T> ShowNewsDetails(viewModel: ICardCellViewModel<T>) where T:ISourceableContent,T:IHasTimestamp{
    Column(modifier = Modifier.padding(horizontal = 10.dp)) {
        Row (horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // Host of the news call-to-action link
            val host = URL((viewModel.getContent() as Content).newsMetaData?.cta_linkto?.url).host
            // The weight makes the host take all width the timestamp leaves, so a long host is cut
            // to one ellipsized line instead of pushing the timestamp out of the row.
            Text(
                text = host,
                modifier = Modifier.padding(0.dp).weight(1.0f),
                lineHeight = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle)

            // Placed after the weighted host, so the timestamp keeps its natural width at the
            // row's end.
            ShowTimestamp(viewModel, viewModel.getContent(),LocalThemeTemplate.current.contentCardTemplate().contentCardTimestampTextColor)
        }

        // Padding on an empty Spacer applies to both sides, giving a 6dp gap (3dp + 3dp) between
        // the header row and the title.
        Spacer(modifier = Modifier.padding(3.dp))
        ShowNewsByLines(viewModel.getContent() as Content)
        // Only bottom padding applies here, so this adds 7dp below the title.
        Spacer(modifier = Modifier.padding(bottom = 7.dp))
    }

}

@Composable
fun ShowNewsByLines(content: Content){
    // Titles longer than three lines are ellipsized to keep card heights bounded.
    Text(content.title,
        modifier = Modifier.padding(0.dp),
        lineHeight = 12.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsByLinesTextStyle)
}
