/*
 * Builds a full-screen primer screen over an image background: an optional inline video, an
 * optional centred title, themed sections of subject and body text, then two pill buttons held at
 * the bottom. Section text and button labels come from the theme template's story primer template,
 * while the video URL, title and button actions come from the view model. The begin button reads
 * the settings data store once inside the view model's scope and opens either story creation or,
 * after marking the primer as viewed, episode detail. The share button passes the current context
 * to the view model's shareLayout.
 */
package com.altazo.views.ui.stories.interstitials

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.common.compose.IBaseComponentActivity
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.widget.GenericPillButtonWithText
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.video.VideoPlayer

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.koin.androidx.compose.get

@Preview
@Composable
private fun Preview() {
    val context = LocalContext.current
    // The resource provider is set before AppCommonTheme3 runs, so template lookups made inside
    // the theme block have resources to read.
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {
        StoryPrimerInterstitialView(
            modifier = Modifier.fillMaxSize(),
            viewModel = get()
        )
    }
}

@Composable
fun StoryPrimerInterstitialView(
    modifier: Modifier = Modifier,
    viewModel: IStoryPrimerInterstitialViewModel
) {
    // padding is the 20dp vertical gap between the major blocks, while spacing is both the 10dp
    // horizontal inset and the gap after each section text.
    val padding = 20.dp
    val spacing = 10.dp

    MainFullScreenImageBackground {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top toolbar
            AppBar(modifier = Modifier.fillMaxWidth(), model = viewModel)

            // Show inline video player
            ShowVideo(modifier = Modifier.fillMaxWidth(), url = viewModel.videoUrl)

            // Space
            Spacer(modifier = Modifier.height(padding))

            // Title (if supplied)
            ShowTitle(modifier = Modifier
                .padding(horizontal = spacing)
                .fillMaxWidth(),
                text = viewModel.title)

            // Space
            Spacer(modifier = Modifier.height(padding))

            // A null sections list shows nothing here. Within a section, a null subject skips only
            // the heading, and a null contents list skips only the bodies. Each contents entry
            // becomes its own Text followed by a 10dp spacer.
            val template = LocalThemeTemplate.current.storyPrimerTemplate()

            // Sections
            template.sections?.forEach { section ->
                section.subject?.let { subject ->
                    Text(text = subject,
                        modifier = Modifier
                            .padding(horizontal = spacing)
                            .fillMaxWidth(),
                        color = LocalThemeTemplate.current.genericsTemplate().text,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
                    )

                    // Space
                    Spacer(modifier = Modifier.height(spacing))
                }

                section.contents?.forEach { body ->
                    Text(text = body,
                        modifier = Modifier
                            .padding(horizontal = spacing)
                            .fillMaxWidth(),
                        color = LocalThemeTemplate.current.genericsTemplate().text,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodySmall
                    )

                    // Space
                    Spacer(modifier = Modifier.height(spacing))
                }
            }

            // This weighted spacer takes whatever height is left, which pushes both buttons to the
            // bottom. It needs the column to have a bounded height, as with fillMaxSize in the
            // preview.
            Spacer(modifier = Modifier.weight(1f))

            // Begin Button
            ShowNextButton(
                modifier = Modifier
                    .padding(horizontal = spacing)
                    .fillMaxWidth(),
                model = viewModel
            )

            // Space
            Spacer(modifier = Modifier.height(30.dp))

            // Share Layout Button
            ShowShareLayoutButton(
                modifier = Modifier
                    .padding(horizontal = spacing)
                    .fillMaxWidth(),
                model = viewModel
            )

            // Space
            Spacer(modifier = Modifier.height(60.dp))
        }
    }
}

@Composable
private fun AppBar(
    modifier: Modifier,
    model: IStoryPrimerInterstitialViewModel
) {
    // The row holds only a weighted spacer, so it spans the full width but draws nothing of its
    // own.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
private fun ShowVideo(
    modifier: Modifier,
    url: String?
) {
    // A null URL returns before anything is composed, so no space is reserved for the player and
    // the title moves up.
    if (url == null) return

    IBaseComponentActivity.orientationState

    // In inspection mode, a plain Box with the same background and ratio stands in for the player.
    // The ratio 1.77777778 is width over height, about 16:9, so a 360dp-wide player is about
    // 202.5dp tall.
    if (LocalInspectionMode.current) {
        Box(modifier = modifier
            .background(LocalThemeTemplate.current.contentDetailTemplate().contentDetailVideoPlayerBgColor)
            .aspectRatio(1.77777778f))
    } else {
        VideoPlayer(modifier = modifier
            .background(LocalThemeTemplate.current.contentDetailTemplate().contentDetailVideoPlayerBgColor)
            .aspectRatio(1.77777778f),
            key = "MarriageSignUp",
            videoUrl = url)
    }
}

@Composable
private fun ShowTitle(
    modifier: Modifier,
    text: String?
) {
    // A null title composes nothing, but the spacers around it in the parent still apply, leaving
    // a 40dp gap.
    if (text == null) return

    Text(text = text,
        modifier = modifier,
        color = LocalThemeTemplate.current.genericsTemplate().text,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
    )
}

@Composable
private fun ShowNextButton(
    modifier: Modifier,
    model: IStoryPrimerInterstitialViewModel)
{
    // The button label comes from the theme template, while the click routing depends on the view
    // model and stored settings.
    val template = LocalThemeTemplate.current.storyPrimerTemplate()
    GenericPillButtonWithText(
        modifier = modifier,
        text = template.beginButtonText,
        shape = MaterialTheme.shapes.small,
        gradientStart = Color.Transparent,
        colors = LocalThemeTemplate.current.genericsTemplate().primaryButtonColors(),
        onClick = {
            model.interstitialContent?.let { episode ->
                model.scope.launch {
                    // The first() call suspends until the data store emits once, then stops
                    // collecting. Routing therefore uses a single snapshot of settings and does
                    // not react to later changes.
                    val settings = SettingsProtocImpl.getSettingsDataStore(
                        AppCommonApplication.instance
                    ).data.first()

                    // If they have a storyFromCode, we do not want to route
                    // them to the "Create Story" screen
                    if (settings.storyFromCode.isBlank()) {
                        // Go to story creation
                        model.navigationSettings.toDestination.invoke(object :
                            IDestinationParameters {
                            // The route is a getter, so it is built each time the navigator reads
                            // it. Both branches use the same episode.albumId as the contentId.
                            override val route: String get() {
                                return Screen.StoryManagement.createRoute(
                                    contentId = episode.albumId,
                                    contentManagementMode = ContentManagementMode.CREATE
                                )
                            }
                        })

                        // Returning here ends the coroutine, so users without a storyFromCode
                        // never get the viewed flag set and are not sent to episode detail.
                        return@launch
                    }

                    // This is reached only when storyFromCode is not blank. The viewed flag is
                    // written through the application's settings update before the navigation call
                    // below is made.
                    AppCommonApplication.instance.updateSettingsDataStore { current ->
                        current.toBuilder().setExternalCollaboratorHasViewedStoryPrimer(true).build()
                    }

                    // Go to story episode detail
                    model.navigationSettings.toDestination.invoke(object : IDestinationParameters {
                        override val route: String get() {
                            return Screen.StoryEpisodeDetail.createRoute(
                                contentId = episode.albumId
                            )
                        }

                    })
                }
            }
        })
}

@Composable
private fun ShowShareLayoutButton(
    modifier: Modifier,
    model: IStoryPrimerInterstitialViewModel)
{
    // The context is read during composition because CompositionLocal values can only be read in
    // composable code, not inside the onClick lambda.
    val context = LocalContext.current
    val template = LocalThemeTemplate.current.storyPrimerTemplate()
    // This button uses the secondary button colours, which set it apart from the begin button
    // above it.
    GenericPillButtonWithText(
        modifier = modifier,
        text = template.shareLayoutButtonText,
        shape = MaterialTheme.shapes.small,
        gradientStart = Color.Transparent,
        colors = LocalThemeTemplate.current.genericsTemplate().secondaryButtonColors(),
        onClick = {
            model.shareLayout(context)
        })
}
