/*
 * Shows a centred prompt asking whether the user already has an account, with Yes and No pill
 * buttons that pass the composition's Context to the view model. UpgradeYourAccountView first
 * hands the optional app bar composer to AssignAppBarComposer and then draws the content. The Yes
 * button calls onUpgradeClicked and the No button calls onCancelClicked. Colours and shapes come
 * from the current LocalThemeTemplate. The preview sets the shared IThemeTemplate.resources lambda
 * before composing the background.
 */
package com.altazo.views.ui.upgradeaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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

@Preview(showBackground = false, showSystemUi = false)
@Composable
fun PreviewUpgradeYourAccount() {

    val localContext = LocalContext.current
    // The lambda reads localContext.resources each time it is called and is assigned before
    // MainFullScreenImageBackground composes.
    IThemeTemplate.resources = {
        localContext.resources
    }

    // The content lambda is empty, so the preview renders only the background and not the upgrade
    // prompt.
    MainFullScreenImageBackground {
    }
}

@Composable
fun UpgradeYourAccountView(
    viewModel: IUpgradeYourAccountViewModel,
    composer: AppBarComposer?
) {

    // Runs before the content on every composition; the composer may be null and is currently
    // ignored.
    AssignAppBarComposer(composer)

    UpgradeYourAccountContent(viewModel)
}

@Composable
private fun AssignAppBarComposer(composer: AppBarComposer?) {

    // No app bar changes as of now.
}

@Composable
fun UpgradeYourAccountContent(viewModel: IUpgradeYourAccountViewModel) {

    // A transparent surface with zero elevation lets the backdrop show through, while contentColor
    // gives the Text children the theme's text colour by default.
    Surface(
        color = Color.Transparent,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp
    ) {

        // Composition locals cannot be read inside onClick lambdas, so the Context is captured
        // here for the buttons to pass on.
        val localContext = LocalContext.current

        // fillMaxHeight together with Arrangement.Center places the whole stack in the vertical
        // middle of the available height.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The tint recolours the drawable with primaryContainer.
            Icon(
                painter = painterResource(id = R.drawable.icn_upgrade_account_interstitial),
                contentDescription = "Upgrade Your Account icon",
                tint = MaterialTheme.colorScheme.primaryContainer,
            )

            Spacer(modifier = Modifier.height(30.dp))

            Text(
                text = stringResource(id = R.string.upgrade_your_account),
                style = MaterialTheme.typography.titleLarge.copy(
                    fontWeight = FontWeight.Bold
                )
            )

            Spacer(modifier = Modifier.height(15.dp))

            // app_owner_name is resolved first and supplied as the format argument of the question
            // string.
            Text(
                text = stringResource(
                    id = R.string.do_you_have_an_existing_app_name_account,
                    stringResource(id = R.string.app_owner_name)
                ),
                style = MaterialTheme.typography.bodyMedium
            )

            Spacer(modifier = Modifier.height(60.dp))

            // Yes leads to onUpgradeClicked; its gradientStart (defaultBackground) differs from
            // its containerColor (primaryButton).
            GenericPillButtonWithText(
                text = stringResource(id = R.string.yes),
                onClick = {
                    viewModel.onUpgradeClicked(localContext)
                },
                contentColor = LocalThemeTemplate.current.genericsTemplate().text,
                gradientStart = LocalThemeTemplate.current.genericsTemplate().defaultBackground,
                containerColor = LocalThemeTemplate.current.genericsTemplate().primaryButton,
                shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
                )

            Spacer(modifier = Modifier.height(10.dp))

            // No leads to onCancelClicked and uses tertiaryButton for both gradientStart and
            // containerColor.
            GenericPillButtonWithText(
                text = stringResource(id = R.string.no),
                onClick = {
                    viewModel.onCancelClicked(localContext)
                },
                contentColor = LocalThemeTemplate.current.genericsTemplate().text,
                gradientStart = LocalThemeTemplate.current.genericsTemplate().tertiaryButton,
                containerColor = LocalThemeTemplate.current.genericsTemplate().tertiaryButton,
                shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape
            )
        }
    }
}
