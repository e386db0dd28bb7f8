package com.altazo.skylab_views.ui.topic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.text.ExpandableText
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.rating.RatingRow

// Composables for the topic screen: the description block and the rating stats row,
// both drawn from the current theme and the view model.

@Composable
fun topicDetailDetails(
    viewModel: BaseTopicDetailViewModel,
    paddingValues: PaddingValues
) {

    // An empty description emits nothing at all, so no background surface or padding is drawn for
    // the block.
    if (viewModel.content.description.isNotEmpty()) {
        val topicDetailDescriptionBackgroundColor =
            LocalThemeTemplate.current.topicDetailTemplate().topicDetailDescriptionBackgroundColor

        Surface(
            color = topicDetailDescriptionBackgroundColor,
            contentColor = LocalThemeTemplate.current.genericsTemplate().text,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The caller's padding goes on the row inside the surface, so the background
                // colour spans the full width and the text is inset.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(paddingValues),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The block starts collapsed at three lines; shouldExpand returns the
                    // requested state as is, and onExpandChanged ignores changes, so expansion is
                    // kept inside ExpandableText.
                    ExpandableText(
                        paragraphText = viewModel.content.description,
                        overflowText = LocalThemeTemplate.current.topicDetailTemplate().topicDetailDescriptionOverflowText,
                        underflowText = LocalThemeTemplate.current.topicDetailTemplate().topicDetailDescriptionUnderflowText,
                        shouldExpand = { it },
                        onExpandChanged = { },
                        collapsedMaxLine = 3,
                    ) { text ->
                        Text(text = text, modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

@Composable
fun topicDetailStats(
    viewModel: BaseTopicDetailViewModel,
    paddingValues: PaddingValues,
) {
    // Here padding is applied before fillMaxWidth, so the caller's insets surround the full-width
    // row.
    Row(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The view model itself is passed as the ratable, so the row reads its rating values from
        // it.
        RatingRow(
            ratable = viewModel
        )
    }
}

@Preview
@Composable
fun preTopicDetailStats() {
    // The preview builds its view model from a fixed map and loads data before drawing, so the row
    // shows loaded values.
    val viewModel: BaseTopicDetailViewModel = getPreviewViewModel(
        mapOf(
            "baseURL" to "someurl.com",
            "id" to "98234932-492ijh",
        )
    )
    viewModel.loadData()

    topicDetailStats(viewModel, PaddingValues(4.dp))
}

/**
 * The theme's description style is forced to weight W500 and font padding is removed, whatever
 * weight the theme sets.
 */
@Composable
fun topicDetailDescriptionText(viewModel: BaseTopicDetailViewModel): TextStyle =
    LocalThemeTemplate.current.topicDetailTemplate()
        .topicDetailDescriptionTextStyle.copy(fontWeight = FontWeight.W500).removeFontPadding()


@get:Composable
val topicDetailImageHeight: Dp
    get() = 500.dp
