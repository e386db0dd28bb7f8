package com.altazo.views.ui.stories.storyepisodedetail

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

/**
 * The owner's option in the episode's cancel sheet: closes the sheet and deletes the story.
 */
@Composable
fun CancelDialogContent(context: Context, viewModel: IStoryEpisodeDetailViewModel) {
    Text(
        text = stringResource(R.string.delete),
        color = LocalThemeTemplate.current.genericsTemplate().text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                Utility.hideBasicOptionsDialog(context)
                viewModel.deleteStory()
            }
            .padding(20.dp)
    )
}
