/*
 * Renders the story retake landing screen from an IStoryRetakeLandingViewModel: a cropped cover
 * image, the owner label and user row, the comment, and a button that opens the submission list.
 * StoryRetakeLandingView draws the content and, when the view model also implements
 * IViewModelShowLoadingDialog, adds that interface's loading dialog. Every child reads its data
 * from the same view model and its colors and text styles from LocalThemeTemplate. The button
 * wraps the view model in SubmissionListParameters and navigates only when the view model also
 * exposes navigation settings.
 */
package com.altazo.views.ui.stories.storyretakelanding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.ui.widget.GenericPillButtonWithText
import com.altazo.views.R
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

//============================================================================
// static preview
@Preview(showBackground = true)
@Composable
private fun Preview() {
    val context = LocalContext.current
    // Gives the theme template a lambda that returns this context's resources before
    // AppCommonTheme3 is composed.
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {
    }
}


//============================================================================
// Top level composable
@Composable
fun StoryRetakeLandingView(
    modifier: Modifier,
    viewModel: IStoryRetakeLandingViewModel
) {

    StoryRetakeLandingViewContent(
        modifier,
        viewModel
    )

    // default implementation to show loading dialog
    if ( viewModel is IViewModelShowLoadingDialog ) {
        (viewModel as IViewModelShowLoadingDialog).DefaultLoadingDialogImpl(
            LocalContext.current
        )
    }
}

@Composable
private fun StoryRetakeLandingViewContent(
    modifier: Modifier,
    viewModel: IStoryRetakeLandingViewModel
) {

    // Applied to the inner column and again to Owner, so the owner row sits 10 + 10 = 20 dp from
    // the outer edges while the image and comment sit at 10 dp.
    val horizontalPadding = 10.dp
    // Used only around the button column, giving 30 dp above and below the button.
    val verticalPadding = 30.dp

    Column(modifier = modifier) {
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = horizontalPadding)) {
            // Full width and 200 dp tall; HeaderImage crops the picture to fill this box.
            HeaderImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                viewModel = viewModel
            )
            Spacer(modifier = Modifier.height(30.dp))
            Owner(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding),
                viewModel = viewModel
            )

            Spacer(modifier = Modifier.height(15.dp))

            Column {
                Text(
                    text = stringResource(R.string.comments),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.Bold,
                    ),
                    color = LocalThemeTemplate.current.genericsTemplate().text
                )
                Spacer(modifier = Modifier.height(10.dp))
                // Shows viewModel.comment in the same bold style and theme color as the heading
                // above it.
                Text(
                    text = viewModel.comment,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.Bold
                    ),
                    color = LocalThemeTemplate.current.genericsTemplate().text
                )
            }

            // weight(1f) gives this column all the height left after the image, owner and comment,
            // and Arrangement.Center puts the button in the middle of that space. This relies on
            // the enclosing column filling the available height. The click uses a safe cast, so if
            // the view model does not implement IUsesMasterNavigationSettings, or
            // navigationSettings or toDestination is null, nothing happens.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(vertical = verticalPadding),
                verticalArrangement = Arrangement.Center
            )
            {
                // opens the submission list
                GenericPillButtonWithText(
                    text = "Submissions",
                    gradientStart = Color.Transparent,
                    shape = MaterialTheme.shapes.small,
                    onClick = {
                        (viewModel as? IUsesMasterNavigationSettings)?.navigationSettings?.toDestination?.invoke(
                            SubmissionListParameters(viewModel)
                        )
                    },
                    colors = LocalThemeTemplate.current.genericsTemplate().primaryButtonColors()
                )
            }
        }
    }
}

@Composable
fun HeaderImage(modifier: Modifier, viewModel: IStoryRetakeLandingViewModel) {
    val context = LocalContext.current
    // crossfade(true) fades the loaded image in over the placeholder.
    val coverImageRequest = ImageRequest.Builder(context)
        .data(viewModel.coverImageUrl)
        .crossfade(true)
        .build()

    // The same drawable serves as placeholder and error image, so a slow load and a failed one
    // look the same. A null contentDescription marks the image as decorative for accessibility
    // services.
    AsyncImage(
        modifier = modifier,
        placeholder = painterResource(R.drawable.icn_card_zerostate),
        error = painterResource(R.drawable.icn_card_zerostate),
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop,
        model = coverImageRequest,
        contentDescription = null
    )
}

@Composable
private fun Owner(modifier: Modifier, viewModel: IStoryRetakeLandingViewModel) {
    // The label text comes from the theme template and is uppercased here, so it shows in capitals
    // whatever case the template holds.
    Column(modifier = modifier) {
        // By Label (storyOwnerTitleText)
        Text(
            text = LocalThemeTemplate.current.storyEpisodeTemplate().storyOwnerTitleText.uppercase(),
            style = LocalThemeTemplate.current.storyEpisodeTemplate().storyOwnerTitleTextStyle,
            color =  LocalThemeTemplate.current.storyEpisodeTemplate().storyOwnerTitleTextColor
        )

        // Owner's user row
        UserRow(
            modifier = Modifier.fillMaxWidth(),
            user = viewModel.owner
        )
    }
}
