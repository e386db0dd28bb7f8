/*
 * Renders one entry of a lazy list of content items: a centred audio player row for items that
 * isAudioContentType accepts, and a YouTube view for VIDEO items. The caller passes only an index,
 * which is looked up in the list fixed at construction. The two checks are independent, and each
 * branch ends with its own spacer.
 */
package com.altazo.skylab_views.ui.content_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.datamodel.ContentDataModel
import com.altazo.common.compose.datamodel.ContentType
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.video.AudioPlayer

import kotlin.random.Random

class ContentItemContent(
    private val items: List<ContentDataModel>,
    private val viewModel: IContentDetailsViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie in 0 until items.size, or this throws IndexOutOfBoundsException.
        val item = items[index]
        if (item.isAudioContentType()) {
            // A null or empty file name renders nothing for audio, not even the spacer below.
            item.file_name?.takeIf { it.isNotEmpty() }?.let { url ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(35.dp)
                        .padding(horizontal = 40.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // A random suffix keeps player ids distinct for repeated files.
                    AudioPlayer(
                        modifier = Modifier,
                        key = "${item.file_name}${Random.nextInt()}",
                        audioUrl = url,
                        values = PaddingValues(horizontal = 12.dp),
                        audioName = viewModel.contentDetailName,
                    )
                }
                // An empty Spacer with 15 dp vertical padding gives 30 dp of gap in total.
                Spacer(Modifier.padding(vertical = 15.dp))
            }
        }
        // This check is separate from the audio one, so an item passing both would render both
        // blocks.
        if (item.content_type_id == ContentType.VIDEO) {
            // Unlike the audio branch, an empty file name still reaches showYoutubeContent; only
            // null skips it.
            item.file_name?.let { url ->
                val bg = LocalThemeTemplate.current.topicDetailTemplate()
                    .topicDetailPostYouTubePlayerBackgroundColor
                // The background colour comes from the theme template provided through
                // LocalThemeTemplate above this composable.
                showYoutubeContent(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 10.dp)
                        .background(bg),
                    file_name = url,
                    viewModel = viewModel,
                )
                Spacer(Modifier.padding(vertical = 15.dp))
            }
        }
    }
}
