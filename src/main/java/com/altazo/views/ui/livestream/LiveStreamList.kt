/*
 * Renders a scrollable live stream screen with an application section bound to a view model and a
 * groups section that shows one fixed placeholder row. LiveStreamList obtains the Hilt view model,
 * gives it navigation settings, ties auto refresh to its time in composition and sets the app bar
 * title, then hands drawing to LiveStreamListContent. The preview calls LiveStreamListContent
 * directly with a view model it builds by hand. Row clicks and live button clicks in the
 * application section go to the view model's onClickRow and onClickRowLiveButton with the
 * application stream data.
 */
package com.altazo.views.ui.livestream

import com.altazo.common.compose.ui.appbar.composer.interfaces.setTitle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.main.LiveStreamButton
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
@ThemePreviews
fun PreviewLiveStreamList() {
    val context = LocalContext.current
    // Gives the theme template the preview context's resources before any themed content below is
    // composed.
    IThemeTemplate.Companion.setResources {
        context.resources
    }

    // Built directly rather than through Hilt, with a null repository and a preview user provider,
    // so this view model has no repository to load from.
    val vm = BaseLiveStreamListViewModel(
        liveStreamRepository = null,
        loggedInUserProvider = PreviewLoggedInUserProvider(),
        savedStateHandle = SavedStateHandle()
    )

    MainFullScreenImageBackground {
        AppCommonTheme3 {
            LiveStreamListContent(
                viewModel = vm
            )
        }
    }
}

/**
 * LiveStreamList is a composable function that displays a list of live stream items.
 * It retrieves the LiveStreamListViewModel, sets up navigation settings, and binds the app bar title.
 *
 * @param modifier The modifier to be applied to the component.
 * @param navigationSettings The navigation settings for the component.
 * @param appBarComposer The AppBarComposer to be used for the component.
 */
@Composable
fun LiveStreamList(modifier: Modifier = Modifier, navigationSettings: MasterNavigationSettings, appBarComposer: AppBarComposer?) {


        val viewModel: LiveStreamListViewModel = hiltViewModel()

        // Assigned on every recomposition, so the view model holds whatever settings the latest
        // call passed in.
        viewModel.masterNavigationSettings = navigationSettings

        val feedRefreshFrequency = viewModel.refreshIntervalMillis //pass a dependent parameter that triggers when it changes on the viewmodel and applies the new value
        // Keyed on the interval: when a recomposition sees a new value, the old effect is
        // disposed, which stops auto refresh, and the new one applies the interval with an
        // immediate refresh and auto refresh on. Leaving composition also stops auto refresh.
        DisposableEffect(feedRefreshFrequency) {
            viewModel.updateRefreshFrequency(viewModel.refreshIntervalMillis, refreshNow = true, startAutoRefresh = true)
            onDispose { viewModel.stopAutoRefresh() }
        }

        AssignAppBarComposer(viewModel = viewModel, appBarComposer = appBarComposer)


        LiveStreamListContent(modifier = modifier, viewModel = viewModel)

}


@Composable
private fun AssignAppBarComposer(
    viewModel: BaseLiveStreamListViewModel,
    appBarComposer: AppBarComposer?
) {
    // Keyed on Unit, so this runs once each time the composable enters composition; a null
    // composer means no title is set.
    LaunchedEffect(Unit) {
        // stringResource is composable, so the title is given as a lambda that is resolved where
        // the app bar composes it.
        appBarComposer?.setTitle { stringResource(id = R.string.livestreams) }
    }
}

/**
 * LiveStreamListContent is a composable function that contains the main content of the live stream list.
 *
 * @param modifier The modifier to be applied to the component.
 * @param viewModel The viewmodel containing the state of the live stream list.
 */
@Composable
fun LiveStreamListContent(modifier: Modifier = Modifier, viewModel: BaseLiveStreamListViewModel) {

    val themeTemplate = LocalThemeTemplate.current

    // A transparent surface lets the background behind the list show through, while text colour
    // comes from the theme template.
    Surface(
        color = Color.Transparent,
        contentColor = themeTemplate.genericsTemplate().text,
    ) {

        Box(modifier = modifier) {

            // Each item is a whole section, so each section composes all of its rows at once.
            LazyColumn() {

                item {
                    ApplicationLiveStream(viewModel)
                }

                item {
                    GroupLiveStreams(viewModel)
                }
            }
        }
    }
}

@Composable
private fun ApplicationLiveStream(model: BaseLiveStreamListViewModel) {
    Column {

        SectionTitle(title = stringResource(id = R.string.application))

        // The click lambdas read applicationLiveStreamData when clicked, not when this row was
        // composed.
        SectionItem(
            model.applicationLiveStreamTitle,
            model.applicationLiveStreamData,
            onClick = {
                model.onClickRow(model.applicationLiveStreamData)
            },
            onLiveButtonClick = {
                model.onClickRowLiveButton(model.applicationLiveStreamData)
            }
        )
    }
}

@Composable
private fun GroupLiveStreams(model: BaseLiveStreamListViewModel) {
    Column {

        SectionTitle(title = stringResource(id = R.string.groups))

        // Placeholder row titled None with clicks that do nothing; whether its live button shows
        // depends on showLiveStreamButton of a new Content.
        SectionItem(title = "None", liveStreamData = Content(), onClick = {}, onLiveButtonClick = {})
    }
}


@Composable
private fun SectionTitle(title: String) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 10.dp, vertical = 10.dp)
    ) {
        Text(
            modifier = Modifier.align(Alignment.Bottom),
            text = title,
            style = MaterialTheme.typography.titleSmall
        )
    }
}

@Composable
private fun SectionItem(title: String, liveStreamData: ILiveStream, onClick: () -> Unit = {}, onLiveButtonClick: () -> Unit = {}) {

    // Padding comes before clickable, so the click area is the padded inner box: 58dp minus 2 ×
    // 10dp leaves 38dp of height.
    val modifier =  Modifier.fillMaxWidth().height(58.dp).padding(horizontal = 5.dp, vertical = 10.dp).clickable { onClick() }

    Row(modifier = modifier) {

        // Weight 1 takes the width the button leaves, which pushes the button to the row's end.
        Text(
            modifier = Modifier
                .weight(weight = 1f)
                .align(Alignment.CenterVertically),
            text = title,
            style = MaterialTheme.typography.bodyMedium
        )

        // The button appears only when the stream allows it; isLiveStreamActive sets its live
        // look.
        if (liveStreamData.showLiveStreamButton) {
            LiveStreamButton(isLive = liveStreamData.isLiveStreamActive, onClick = { onLiveButtonClick() })
        }
    }
}
