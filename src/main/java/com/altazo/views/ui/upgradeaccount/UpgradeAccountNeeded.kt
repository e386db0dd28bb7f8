/*
 * Shows a centered screen telling the user their account needs an upgrade: an icon, a bold title,
 * a message and one pill button. UpgradeAccountNeededView calls AssignAppBarComposer, whose body
 * is empty, and then renders UpgradeAccountNeededContent. The content takes its text colour,
 * button colours and button shape from the theme template in LocalThemeTemplate. A button click
 * hands the composition's Context to viewModel.onUpgradeClicked. UpgradeAccountNeededViewModel
 * declares that callback lateinit, so it must be assigned before the first click.
 */
package com.altazo.views.ui.upgradeaccount

import androidx.compose.foundation.layout.*
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.main.MainFullScreenImageBackground

/**
 * View displayed to users to notify them they need to upgrade their account.
 */
@Composable
fun UpgradeAccountNeededView(viewModel: IUpgradeAccountNeededViewModel, composer: AppBarComposer?) {
    // Assign app bar.
    AssignAppBarComposer(composer)

    // Content
    UpgradeAccountNeededContent(viewModel)
}

/**
 * Content of the view.
 */
@Composable
fun UpgradeAccountNeededContent(
    viewModel: IUpgradeAccountNeededViewModel,
) {
    // Extract current theme.
    val themeTemplate = LocalThemeTemplate.current

    // Initialize the view hierarchy.
    Surface(
        color = Color.Transparent,
        contentColor = themeTemplate.genericsTemplate().text,
    ) {
        // Grab local context for button callbacks.
        val context = LocalContext.current

        // fillMaxHeight combined with Arrangement.Center keeps the whole group vertically centred
        // in the available height, and the 20dp horizontal padding keeps long text off the screen
        // edges.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Icon icon.
            Icon(
                painter = painterResource(id = R.drawable.icn_merge_accounts),
                contentDescription = "Upgrade Your Account icon",
                tint = MaterialTheme.colorScheme.primaryContainer,
            )

            // The gaps grow toward the action: 30dp after the icon, 15dp between title and
            // message, and 60dp before the button.
            Spacer(modifier = Modifier.height(30.dp))

            // Screen title text.
            val title = stringResource(id = R.string.upgrade_account_needed_title)
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge.copy(
                    fontWeight = FontWeight.Bold
                )
            )

            Spacer(modifier = Modifier.height(15.dp))

            // Screen text.
            Text(
                text = stringResource(id = R.string.upgrade_account_needed_message),
                style = MaterialTheme.typography.bodyMedium
            )

            Spacer(modifier = Modifier.height(60.dp))

            // Upgrade account button.
            val upgradeText = stringResource(id = R.string.upgrade_account)
            // This reads the same template as themeTemplate above, because nothing between them
            // provides a different LocalThemeTemplate.
            val primaryButtonColors = LocalThemeTemplate.current.genericsTemplate().primaryButtonColors()
            val buttonShape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape
            // The onClick lambda captures the context read at the top of the Surface. The click
            // forwards only that context, so the view model decides what an upgrade does.
            GenericPillButtonWithText(
                text = upgradeText,
                colors = primaryButtonColors,
                shape = buttonShape,
                onClick = {
                // Invoke callback.
                viewModel.onUpgradeClicked(context)
            })
        }
    }
}

/**
 * Assigns the app bar for this view; currently contributes nothing.
 */
@Composable
private fun AssignAppBarComposer(composer: AppBarComposer?) {
}


/**
 * Preview of the upgrade account needed view.
 */
@Preview
@Composable
fun PreviewUpgradeAccountNeeded() {
    // Extract context.
    val context = LocalContext.current
    // The theme template gets a lambda that returns the preview's resources. This runs before any
    // content reads the template.
    IThemeTemplate.setResources { context.resources }

    // The Surface in the content is transparent, so this background image shows behind the
    // preview.
    MainFullScreenImageBackground {
        // Create a mock viewmodel for previews.
        val viewModel = Mock<IUpgradeAccountNeededViewModel>()

        // Content
        UpgradeAccountNeededContent(
            viewModel = viewModel
        )
    }
}
