package com.altazo.views.ui.stories.storysubmissionlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.stories.storyreviewlist.StoryAssetListItemThumbnail
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

/**
 * The list of a collaborator's submission: one row per answered question and one for the picture
 * set, each with a check mark once complete. While submitting, a row opens the screen that records
 * its answer (the question's recording, or the picture set).
 */
@Composable
fun StorySubmissionListView(
    modifier: Modifier,
    viewModel: IStorySubmissionListViewModel
) {
    LazyColumn(
        modifier = modifier.padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        items(viewModel.submissionItems) { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .clickable {
                        if (viewModel.submissionMode != IStorySubmissionListViewModel.SubmissionMode.SUBMISSION) return@clickable
                        val route = when {
                            item.isQuestion() -> Screen.StoryRecording.createRoute(viewModel.contentId, item.question!!.questionUuid)
                            item.isPictureSet() -> Screen.StoryPictureSet.createRoute(viewModel.contentId, viewModel.collaboratorId)
                            else -> return@clickable
                        }
                        if (viewModel is IUsesMasterNavigationSettings)
                            viewModel.navigationSettings.toDestination(
                                object : IDestinationParameters {
                                    override val route get() = route
                                }
                            )
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                StoryAssetListItemThumbnail(
                    modifier = Modifier.aspectRatio(1.5F),
                    thumbnail = item.thumbnail ?: ""
                )

                Spacer(Modifier.width(10.dp))

                Column(Modifier.weight(1f)) {
                    Text(
                        text = item.title,
                        color = LocalThemeTemplate.current.genericsTemplate().text,
                        style = MaterialTheme.typography.labelSmall
                    )
                    item.question?.let { question ->
                        Spacer(Modifier.height(5.dp))
                        Text(
                            text = question.displayText,
                            color = LocalThemeTemplate.current.genericsTemplate().text,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }

                Spacer(Modifier.width(10.dp))

                // Check mark when complete, chevron otherwise
                `ComposableSingletons$StorySubmissionListViewKt`.lambda_5(item.isComplete)
            }
        }
    }

    if (viewModel is IViewModelShowLoadingDialog)
        viewModel.DefaultLoadingDialogImpl(LocalContext.current)
}
