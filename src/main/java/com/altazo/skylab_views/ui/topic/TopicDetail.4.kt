package com.altazo.skylab_views.ui.topic

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

// Title row, stats section and, for posts, a divider below them.
@Composable
fun TopicDetailTitleAndRating(viewModel: BaseTopicDetailViewModel, paddingValues: PaddingValues) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A padding modifier on an empty Spacer gives it its size, so vertical = 5.dp makes a
        // 10.dp gap; the same holds for the later spacers, and the final one leaves 30.dp.
        Spacer(Modifier.padding(vertical = 5.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
        ) {
            val style = LocalThemeTemplate.current.topicDetailTemplate().topicDetailTitleTextStyle
            Text(
                text = viewModel.content.title,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = style
            )
        }
        Spacer(Modifier.padding(vertical = 5.dp))
        topicDetailStats(viewModel, paddingValues)
        // Only post types get the divider; other content types go straight from the stats to the
        // bottom gap.
        if (viewModel.content.type.isTypeOf(Type.TopicPost, Type.ChannelPost, Type.TrainingPost)) {
            Spacer(Modifier.padding(vertical = 5.dp))
            // The 50.dp horizontal padding keeps the divider shorter than the full-width title and
            // stats.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 50.dp),
                thickness = 4.dp,
                color = LocalThemeTemplate.current.topicDetailTemplate().topicDetailTitleDividerColor
            )
        }
        Spacer(Modifier.padding(vertical = 15.dp))
    }
}
