/*
 * Builds the live stream creation settings sheet with Jetpack Compose. LiveStreamCreationSettings
 * first registers a title and right-hand actions on the optional app bar composer, then draws a
 * themed surface holding a lazy list of four content items that share the one view model. Colours,
 * text styles and sizes are read from the current theme template's live stream creation settings
 * template each time a piece is composed. LiveStreamOptionRow is a reusable icon, label and switch
 * row that keeps no state of its own, and the preview at the top wires a throwaway view model into
 * the same entry point.
 */
package com.altazo.views.ui.livestream

import com.altazo.common.compose.ui.appbar.composer.interfaces.setRightActions
import com.altazo.common.compose.ui.appbar.composer.interfaces.setTitle
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.localResources
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.main.MainFullScreenImageBackground

/**
 * Design-time preview that builds the view model from a preview user provider and a fresh
 * SavedStateHandle. It passes a null composer, so no app bar title or actions are registered and
 * only the content is drawn.
 */
@SuppressLint(value = ["UnusedContentLambdaTargetStateParameter"])
@androidx.compose.ui.tooling.preview.Preview(showBackground = true)
@Composable
fun PreviewLiveStreamCreationContent() {

    val localContext = LocalContext.current

    // Points the theme template at this context's resources before any themed content below is
    // composed.
    IThemeTemplate.setResources(getResources = { localContext.resources })

    val currentUserProvider : ILoggedInUserProvider = PreviewLoggedInUserProvider()

    val savedStateHandle = SavedStateHandle()

    val viewModel  = BaseLiveStreamCreateViewModel(
        null,
        currentUserProvider,
        savedStateHandle
    )

    // The sheet is drawn over the full-screen image background, with AppCommonTheme3 applied
    // inside it.
    MainFullScreenImageBackground {

        AppCommonTheme3{

            LiveStreamCreationSettings(viewModel = viewModel, composer = null)

        }

    }

}

/**
 * Registers the app bar pieces on the composer and then lays out the content. With a null
 * composer, both safe calls in AssignAppBarComposer do nothing and only the content appears.
 */
@Composable
fun LiveStreamCreationSettings(
    modifier: Modifier = Modifier,
    viewModel: BaseLiveStreamCreateViewModel,
    composer: AppBarComposer?
){

    val baseLiveStreamCreateViewModel = viewModel

    AssignAppBarComposer(
        viewModel = baseLiveStreamCreateViewModel,
        composer = composer
    )

    // The caller's modifier is passed on, so anything supplied to
    // LiveStreamCreationSettings reaches the content.
    LiveStreamCreationContent(
        modifier = modifier,
        viewModel = baseLiveStreamCreateViewModel
    )

}

@Composable
private fun AssignAppBarComposer(
    viewModel: BaseLiveStreamCreateViewModel,
    composer: AppBarComposer?
){

    val context = LocalContext.current

    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so the title and actions are registered once, when this enters composition. A
    // later recomposition with a different composer or view model does not register them again.
    LaunchedEffect(key1 = Unit) {

        // The title lambda reads localResources and the theme template when the composer draws it,
        // not at the moment it is registered.
        composer?.setTitle {
            Text(
                text = localResources.current.liveStreamCreateAppBarTitle,
                style = localThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsAppBarTitleTextStyle
            )
        }

        // The actions are laid out in call order: the go-live content first, then the close button
        // after it.
        composer?.setRightActions {

            // the Go live action: checks the name and opens the stream in its create mode
            AssignAppBarContent(keyboardController = keyboardController, viewModel = viewModel)

            val closeIconSize = localThemeTemplate.current.liveStreamCreationSettingsTemplate()
                .liveStreamCreationSettingsAppBarCloseIconSize

            val closeIconColor = localThemeTemplate.current.liveStreamCreationSettingsTemplate()
                .liveStreamCreationSettingsAppBarCloseIconColor

            // Close hides the soft keyboard and then calls the view model's hide callback. If that
            // callback is null, only the keyboard is hidden; if there is no keyboard controller,
            // only the callback runs.
            IconButton(
                enabled = true,
                onClick = {

                    keyboardController?.hide()

                    viewModel.hideLiveStreamCreationSettingsBottomSheet?.let { it() }

                }
            ) {

                Icon(
                    painter = painterResource(id = R.drawable.ic_altazo_close_x),
                    modifier = Modifier.size(closeIconSize),
                    contentDescription = "Close Button",
                    tint = closeIconColor
                )

            }

        }

    }

}

/**
 * The caller's modifier goes to the LazyColumn, not the Surface, so size and padding from the
 * caller shape the scrolling list while the surface colours still come from the settings template.
 */
@Composable
fun LiveStreamCreationContent(
    modifier: Modifier,
    viewModel: BaseLiveStreamCreateViewModel
){

    val keyboardController = LocalSoftwareKeyboardController.current

    // These padding values, 20dp horizontal and 15dp vertical, are handed only to the first item.
    // The other three items receive just the view model.
    val contentHorizontalPadding = 20.dp

    val contentVerticalPadding = 15.dp

    val paddingValues =
        PaddingValues(horizontal = contentHorizontalPadding, vertical = contentVerticalPadding)

    val cardSurfaceColor = localThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsSurfaceColor

    val cardContentColor = localThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsContentColor

    Surface(
        color = cardSurfaceColor,
        contentColor = cardContentColor
    ) {

        LazyColumn(
            modifier = modifier,
        ) {

            // Each section is its own lazy item, so a section is composed only when it scrolls
            // into view.
            item {

                ContentItem1(
                    paddingValues = paddingValues,
                    viewModel = viewModel,
                    keyboardController = keyboardController
                )

            }

            item {

                ContentItem2(
                    viewModel = viewModel
                )

            }

            item {

                ContentItem3(
                    viewModel = viewModel
                )

            }

            item {

                ContentItem4(
                    viewModel = viewModel
                )

            }

        }

    }

}

/**
 * Stateless row: the switch shows checked exactly as given and forwards each toggle through
 * onCheckedChange. The caller must store the new value and pass it back, or the switch will not
 * move.
 */
@Composable
fun LiveStreamOptionRow(
    modifier: Modifier = Modifier,
    showDivider: Boolean = false,
    painter: Painter,
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
){

    // Full width is applied before the caller's modifier, so the caller's padding or other
    // modifiers are added on top of a full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(other = modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // A top divider is always drawn, inset 20dp on each side. When rows are stacked, each
            // row's top line is the single separator from the row above.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 20.dp),
                color = localThemeTemplate.current.liveStreamCreationSettingsTemplate()
                    .liveStreamCreationSettingsOptionDividerColor
            )

            // The row has a fixed 55dp height and 20dp at the end but none at the start, so the
            // icon sits flush with the leading edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 20.dp)
                    .height(55.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // fillMaxHeight makes the icon as tall as the 55dp row.
                Icon(
                    painter = painter,
                    contentDescription = "Option Icon",
                    modifier = Modifier.fillMaxHeight()
                )

                // Weight 1f gives the label all the width left after the icon and the 31dp switch,
                // so long text wraps instead of pushing the switch out of the row.
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(start = 20.dp, end = 5.dp)
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    style = localThemeTemplate.current.liveStreamCreationSettingsTemplate()
                        .liveStreamCreationSettingsOptionTextStyle
                )

                // The switch is a 31dp square, and its thumb and track colours for each state come
                // from the settings template.
                Switch(
                    checked = checked,
                    onCheckedChange = { onCheckedChange(it) },
                    modifier = Modifier
                        .size(31.dp)
                        .align(Alignment.CenterVertically),
                    colors = SwitchDefaults.colors(
                        uncheckedThumbColor = localThemeTemplate.current.liveStreamCreationSettingsTemplate()
                            .liveStreamCreationSettingsOptionSwitchUncheckedThumbColor,
                        uncheckedTrackColor = localThemeTemplate.current.liveStreamCreationSettingsTemplate()
                            .liveStreamCreationSettingsOptionSwitchUncheckedTrackColor,
                        checkedThumbColor = localThemeTemplate.current.liveStreamCreationSettingsTemplate()
                            .liveStreamCreationSettingsOptionSwitchCheckedThumbColor,
                        checkedTrackColor = localThemeTemplate.current.liveStreamCreationSettingsTemplate()
                            .liveStreamCreationSettingsOptionSwitchCheckedTrackColor
                    )
                )

            }

            // Adds a line under this row. Without it, the row has no line below except the top
            // divider of whatever row follows it.
            if(showDivider){

                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = localThemeTemplate.current.liveStreamCreationSettingsTemplate()
                        .liveStreamCreationSettingsOptionDividerColor
                )

            }

        }

    }

}
