/*
 * Draws the detail screen for one story episode in Jetpack Compose, reading everything from an
 * IStoryEpisodeDetailViewModel. StoryEpisodeDetailView is the entry point: it draws the contents,
 * then adds a loading dialog and result-driven refresh only when the view model also implements
 * the matching optional interfaces, found by safe casts. The contents put a scrolling list (header
 * image, title and deadline, description, owner row, collaborator rows) above up to two action
 * rows that AnimatedVisibility shows or hides. Texts, colors, shapes and styles come from
 * LocalThemeTemplate's storyEpisodeTemplate, and clicks on submission rows and buttons go through
 * the view model's navigation or next-task methods.
 */
package com.altazo.views.ui.stories.storyepisodedetail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.ui.widget.GenericPillButtonWithText
import com.altazo.views.R
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.stories.di.IStoryStateManager
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

/**
 * Design-time preview: theme resources are supplied from the current context first, then
 * MainFullScreenImageBackground is drawn with a lambda that returns true.
 */
@Preview
@Composable
private fun Preview() {
    val context = LocalContext.current
    // setResources receives a lambda that returns the context's resources, not the Resources
    // object itself.
    IThemeTemplate.setResources {
        context.resources
    }
    MainFullScreenImageBackground {
        true
    }
}

/**
 * The view model only has to implement IStoryEpisodeDetailViewModel. The loading dialog and
 * refresh handling are added only when it also implements IViewModelShowLoadingDialog,
 * IViewModelSetGetResults or IViewModelRefreshable, and each is skipped silently through a safe
 * cast otherwise.
 */
@Composable
fun StoryEpisodeDetailView(
    modifier: Modifier,
    viewModel: IStoryEpisodeDetailViewModel,
) {
    StoryEpisodeDetailViewContents(modifier, viewModel)

    // Handle loading
    (viewModel as? IViewModelShowLoadingDialog)?.DefaultLoadingDialogImpl(
        context = LocalContext.current
    )

    // Find interfaces that are "useful" to all viewmodels
    (viewModel as? IViewModelSetGetResults)?.GetResult<Boolean>("view_should_refresh") {
        // A refresh needs both a true result under "view_should_refresh" and a view model that is
        // IViewModelRefreshable; a false result does nothing.
        if (it) {
            (viewModel as? IViewModelRefreshable)?.refresh()
        }
    }
}

/**
 * Scrolling content sits above a fixed area for the action buttons, and all of it comes from the
 * same view model.
 */
@Composable
private fun StoryEpisodeDetailViewContents(
    modifier: Modifier,
    viewModel: IStoryEpisodeDetailViewModel
) {
    // One horizontal inset shared by the title row, the description block and the collaborator
    // list, so their edges line up.
    val padding = 10.dp
    Column(modifier = modifier) {
        // weight(1f) gives the list only the height left over after the action rows are measured,
        // so the buttons stay on screen below the list and do not scroll with it.
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)) {
            item {
                HeaderImage(
                    modifier = Modifier
                        .fillMaxWidth(),
                    viewModel = viewModel
                )
            }
            item {
                // Spacer
                Spacer(modifier = Modifier.height(20.dp))
            }
            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = padding)
                ) {
                    // The title takes all width left over, and the deadline column to its right is
                    // sized to its own text.
                    Title(Modifier.weight(1f), viewModel)
                    Column {
                        DeadlineLabel(Modifier, viewModel)
                        DeadlineTime(Modifier, viewModel)
                    }
                }
            }
            item {
                // Spacer
                Spacer(modifier = Modifier.height(20.dp))
            }
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = padding)
                ) {
                    Description(Modifier.fillMaxWidth(), viewModel)
                    Owner(Modifier.fillMaxWidth(), viewModel)
                }
            }
            item {
                // Spacer
                Spacer(modifier = Modifier.height(10.dp))
            }
            // CollaboratorList is a LazyListScope extension, so it adds its items straight into
            // this list rather than nesting them in one item, and it may add none at all.
            CollaboratorList(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padding),
                perItemModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padding),
                viewModel = viewModel
            )

            item {
                // Spacer
                Spacer(modifier = Modifier.height(20.dp))
            }
        }

        // Button for taking action after someone is done:
        AnimatedVisibility((viewModel.storiesCount > 0) && (viewModel.isOwnerTheLoggedInUser)) {
            // Shown only while storiesCount is above 0 and the logged-in user owns the story. For
            // example, a count of 0, or a viewer who is not the owner, hides the row with an
            // animation.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 60.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                val template = LocalThemeTemplate.current.storyEpisodeTemplate()
                // A null border color falls back to Color.Transparent, so the pill draws no
                // visible gradient edge.
                GenericPillButtonWithText(
                    text = template.reviewStoryButtonText,
                    gradientStart = template.reviewStoryButtonBorderColor ?: Color.Transparent,
                    shape = template.reviewStoryButtonShape,
                    colors = template.reviewStoryButtonColors,
                    onClick = {
                        if(viewModel is IUsesMasterNavigationSettings) {
                            // The click does nothing unless the view model implements
                            // IUsesMasterNavigationSettings. A count of exactly 1L goes to
                            // singleStoryDestination, and any other count (for example 3) goes to
                            // multipleStoriesDestination.
                            if(viewModel.storiesCount == 1L) {
                                val destination = singleStoryDestination(viewModel)
                                viewModel.navigationSettings.toDestination(destination)
                            } else {
                                viewModel.navigationSettings.toDestination(multipleStoriesDestination(viewModel))
                            }
                        }
                    }
                )
            }
        }

        // Button for taking action after someone is done:
        AnimatedVisibility(viewModel.userIsExternalCollaborator && viewModel.episodeSubmissionStates.find { it.user.id == viewModel.loggedInUserId() }?.completed == true) {
            // Shown when the viewer is an external collaborator whose own submission state is
            // completed. If no state's user id matches loggedInUserId(), find returns null and the
            // `== true` check makes the condition false.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 60.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                val template = LocalThemeTemplate.current.storyEpisodeTemplate()
                // Reuses the review button's border, shape and colors; only the text differs.
                GenericPillButtonWithText(
                    text = template.externalCollaboratorCompleteButtonText,
                    gradientStart = template.reviewStoryButtonBorderColor ?: Color.Transparent,
                    shape = template.reviewStoryButtonShape,
                    colors = template.reviewStoryButtonColors,
                    onClick = {
                        if(viewModel is IUsesMasterNavigationSettings) {
                            // As with the review button, this navigates only when the view model
                            // implements IUsesMasterNavigationSettings.
                            val destination = externalCollaboratorDestination()
                            viewModel.navigationSettings.toDestination(destination)
                        }
                    }
                )
            }
        }
    }
}

/**
 * The cover image and the share button are placed in the same inner box, so the button overlays
 * the image's bottom-end corner.
 */
@Composable
fun HeaderImage(modifier: Modifier, viewModel: IStoryEpisodeDetailViewModel) {
    Box(modifier = modifier) {
        Box(modifier = Modifier
            .align(alignment = Alignment.TopCenter)) {

            // Coil loads coverImageUrl with a crossfade. The same zero-state drawable is used as
            // the placeholder while loading and as the error image, so a missing or failing URL
            // shows it. ContentScale.Fit keeps the whole image visible.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(viewModel.coverImageUrl)
                    .crossfade(true)
                    .build(),

                contentDescription = null,

                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 6.dp)
                    .fillMaxHeight(),

                placeholder = painterResource(id = R.drawable.icn_card_zerostate),

                error = painterResource(id = R.drawable.icn_card_zerostate),

                alignment = Alignment.Center,

                contentScale = ContentScale.Fit,
            )

            // The context is read during composition because LocalContext.current cannot be read
            // inside the non-composable onClick lambda.
            val context = LocalContext.current
            // Transparent colors, a rectangular shape and zero content padding leave only the
            // 35.dp share icon visible.
            Button(
                onClick = {
                    viewModel.shareLayout(context)
                },
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                shape = RectangleShape,
                modifier = Modifier
                    .align(alignment = Alignment.BottomEnd),
                contentPadding = PaddingValues(0.dp)
            ) {
                GenericAssetIcon(
                    assetName = "icn_share",
                    modifier = Modifier
                        .padding(0.dp)
                        .size(35.dp)
                )
            }
        }
    }
}

@Composable
internal fun Title(
    modifier: Modifier,
    viewModel: IStoryEpisodeDetailViewModel
) {
    // The positional arguments are text, modifier and then color, with the style given by name.
    Text(text = viewModel.storyName, modifier, LocalThemeTemplate.current.storyEpisodeTemplate().storyNameTextColor,
        style = LocalThemeTemplate.current.storyEpisodeTemplate().storyNameTextStyle
    )
}

@Composable
internal fun Description(
    modifier: Modifier,
    viewModel: IStoryEpisodeDetailViewModel
) {
    // A blank or whitespace-only description renders nothing and takes no space.
    if (viewModel.description.isNotBlank()) {
        Text(
            text = viewModel.description, modifier, LocalThemeTemplate.current.storyEpisodeTemplate().storyDescriptionTextColor,
            style = LocalThemeTemplate.current.storyEpisodeTemplate().storyDescriptionTextStyle
        )
    }
}

/**
 * An uppercase heading followed by one submission row, built from ownerSubmissionState.
 */
@Composable
internal fun Owner(
    modifier: Modifier,
    viewModel: IStoryEpisodeDetailViewModel
) {
    Column(modifier) {
        val template = LocalThemeTemplate.current.storyEpisodeTemplate()
        Text(
            text = template.storyOwnerTitleText.uppercase(),
            modifier = Modifier,
            template.storyOwnerTitleTextColor,
            style = template.storyOwnerTitleTextStyle
        )

        // The completed wording is the same for everyone; the not-completed wording depends on
        // whether the viewer owns the story.
        EpisodeSubmissionStateUi(
            modifier = Modifier.fillMaxWidth(),
            viewModel = viewModel,
            state = viewModel.ownerSubmissionState,
            completedText = template.storyOwnerCompletedText,
            notCompletedText = if(viewModel.isOwnerTheLoggedInUser) {
                template.storyOwnerIsLoggedInNotCompletedText
            } else {
                template.storyOwnerIsNotLoggedInNotCompletedText
            }
        )
    }
}

/**
 * Adds nothing when collaboratorsList is empty. Otherwise it adds a heading, a 10.dp spacer and
 * one row per entry of episodeSubmissionStates. The check and the rows read different properties.
 */
private fun LazyListScope.CollaboratorList(
    modifier: Modifier,
    perItemModifier: Modifier,
    viewModel: IStoryEpisodeDetailViewModel
) {
    if (viewModel.collaboratorsList.isNotEmpty()) {
        item {
            val template = LocalThemeTemplate.current.storyEpisodeTemplate()
            Text(
                text = template.storyCollaboratorsTitleText.uppercase(),
                modifier = modifier,
                color = template.storyCollaboratorsTitleTextColor,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
        }
        item {
            // Spacer
            Spacer(modifier = Modifier.height(10.dp))
        }
        val models = viewModel.episodeSubmissionStates
        // No key is given, so rows are identified by their position in the list.
        items(models) { element ->
            val template = LocalThemeTemplate.current.storyEpisodeTemplate()
            EpisodeSubmissionStateUi(
                perItemModifier,
                viewModel,
                element,
                template.storyCollaboratorCompletedText,
                template.storyCollaboratorNotCompletedText
            )
        }
    }
}

/**
 * A user row that shows a completed or not-completed label and icon. What a click does depends on
 * whether the row's user is the logged-in user and whether the viewer owns the story.
 */
@Composable
fun EpisodeSubmissionStateUi(
    modifier: Modifier,
    viewModel: IStoryEpisodeDetailViewModel,
    state: EpisodeSubmissionState,
    completedText: String,
    notCompletedText: String
) {
    UserRow(
        modifier = modifier,
        user = state.user,
        onClick = {
            if(User.isLoggedInUser(state.user)) {
                // Handle next task and navigate correctly to finish or skip flows.
                // If the item exists for the collaborator, use it. Otherwise, use the temporary one
                val orsonItem = when {
                    // This runs only when the row's user is the logged-in user. An owner takes the
                    // owner state's item; anyone else takes the item from the first state whose
                    // user equals this row's user, or null if none matches.
                    viewModel.isOwnerTheLoggedInUser -> viewModel.ownerSubmissionState.orsonCollaboratorItem
                    else -> viewModel.episodeSubmissionStates.find { it.user == state.user }?.orsonCollaboratorItem
                }
                // The item loaded for this user's account and albumId wins, and orsonItem is used
                // only when loadItem returns null. The `as` cast throws ClassCastException if the
                // view model does not implement IStoryStateManager.
                val real = (viewModel as IStoryStateManager).loadItem(
                    accountId = state.user.id,
                    id = viewModel.albumId
                ) ?: orsonItem
                // The next task is derived from the metadata template, the row user's id and the
                // chosen item, then handed straight back to the view model to act on.
                viewModel.handleNextTask(
                    viewModel.getNextTask(
                        metadata = viewModel.metadata.template,
                        userId = state.user.id,
                        item = real
                    )
                )
            } else if(viewModel.isOwnerTheLoggedInUser && state.completed) {
                // Navigate to element detail for the user shown here for the submission / album
                val destination = episodeSubmissionDestination(viewModel, state)
                // A row for another user navigates only when the viewer is the owner and that
                // submission is completed; in every other case the click does nothing.
                viewModel.navigationSettings.toDestination(destination)
            }
        },
        contentLocation = UserRowContentLocation.RightOfRow_Center_Identification,
        content = {
            Row(modifier = Modifier
                .fillMaxHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Show state
                Text(
                    text = when {
                        // The label text follows state.completed and uses the texts passed in by
                        // the caller.
                        state.completed -> completedText
                        else -> notCompletedText
                    },
                    color = LocalThemeTemplate.current.genericsTemplate().text,
                    style = MaterialTheme.typography.bodySmall
                )

                Spacer(Modifier.width(20.dp))
                // Crossfade animates between the check icon and the empty circle whenever
                // completed changes. The label only names the animation for tooling.
                Crossfade(
                    modifier = Modifier.size(20.dp),
                    targetState = state.completed,
                    label = "icon",
                    content = {
                        when {
                            it -> GenericAssetIcon(
                                assetName = null,
                                modifier = Modifier
                                    .size(20.dp),
                                assetImageVector = Icons.Default.CheckCircle
                            )

                            else -> GenericAssetIcon(
                                assetName = null,
                                modifier = Modifier
                                    .size(20.dp),
                                assetImageVector = Icons.Default.RadioButtonUnchecked
                            )
                        }
                    })
            }

        }
    )
}

/**
 * deadlineText must be non-null whenever this screen renders; `!!` throws NullPointerException
 * otherwise. The text is end-aligned to sit under the title row's right edge.
 */
@Composable
fun DeadlineLabel(modifier: Modifier, viewModel: IStoryEpisodeDetailViewModel) {
    Text(text = viewModel.deadlineText!!, modifier,
        LocalThemeTemplate.current.storyEpisodeTemplate().deadlineTextColor,
        textAlign = TextAlign.End,
        style = LocalThemeTemplate.current.storyEpisodeTemplate().deadlineTextStyle
    )
}

@Composable
fun DeadlineTime(modifier: Modifier, viewModel: IStoryEpisodeDetailViewModel) {
    // deadlineTime must also be non-null. The color is deadlineTimeExpiredTextColor when
    // deadlineExpired is true, and the generic text color otherwise.
    Text(text = viewModel.deadlineTime!!, modifier, when {
            viewModel.deadlineExpired ->
                LocalThemeTemplate.current.storyEpisodeTemplate().deadlineTimeExpiredTextColor
            else ->
                LocalThemeTemplate.current.genericsTemplate().text
        },
        textAlign = TextAlign.End,
        style = LocalThemeTemplate.current.storyEpisodeTemplate().deadlineTimeExpiredTextStyle
    )
}
