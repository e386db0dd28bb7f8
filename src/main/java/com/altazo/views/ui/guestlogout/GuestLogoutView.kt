/*
 * Renders the screen shown when a guest user asks to log out: a vertically centred column with an
 * alert icon, a bold title, a message and two pill buttons. GuestLogoutView is the entry point; it
 * passes the optional app bar composer to AssignAppBarComposer and then draws GuestLogoutContent
 * from the view model. The upgrade button navigates through the view model's navigationSettings
 * with default UpgradeYourAccountParams. The logout button records an analytics event and then
 * calls the view model's onLogOut. Colours and shapes come from the LocalThemeTemplate generics
 * template, except the logout button's fill and border, which use the Material colour scheme.
 */
package com.altazo.views.ui.guestlogout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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

import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.utility.navigation.defaults.UpgradeYourAccountParams

/**
 * The preview renders only the full-screen image background with an empty body, at a fixed 381 by
 * 822 dp with system UI on a light grey background.
 */
@Preview(
    name = "Custom",
    group = "Default",
    backgroundColor = 0xfff1f1f1,
    showBackground = true,
    widthDp = 381,
    heightDp = 822,
    showSystemUi = true
)
@Composable
fun PreviewGuestLogout() {
    MainFullScreenImageBackground {
    }
}

@Composable
fun GuestLogoutView (
    viewModel: IGuestLogoutViewModel,
    appBarComposer: AppBarComposer?
){
    AssignAppBarComposer(appBarComposer)
    GuestLogoutContent(viewModel)
}


@Composable
private fun AssignAppBarComposer(appBarComposer: AppBarComposer?) {}

/**
 * The only input is the view model; the screen keeps no state of its own, so both buttons act
 * directly on that view model.
 */
@Composable
fun GuestLogoutContent(
    viewModel: IGuestLogoutViewModel
) {
    // Text children have no explicit colour, so they draw in the theme text colour set here as the
    // content colour, on genericSurfaceColor.
    Surface(
        color = LocalThemeTemplate.current.genericsTemplate().genericSurfaceColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        val context = LocalContext.current
        // fillMaxHeight together with Arrangement.Center centres the whole group vertically in the
        // available height, and the 20 dp side padding keeps the text off the screen edges.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Color.Unspecified draws the drawable in its own colours rather than tinting it with
            // the content colour.
            Icon(
                painter = painterResource(id = R.drawable.icn_logout_alert),
                contentDescription = "Upgrade Your Account icon",
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.height(30.dp))
            Text(
                text = stringResource(R.string.guest_logout_title),
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(15.dp))
            Text(
                text = stringResource(R.string.guest_logout_message),
                style = MaterialTheme.typography.bodyMedium
            )
            // The 60 dp gap sets the two buttons apart from the text block above; the buttons
            // themselves sit only 10 dp apart.
            Spacer(modifier = Modifier.height(60.dp))
            // navigationSettings is lateinit in GuestLogoutViewModel, so it must be assigned
            // before this button is tapped, or Kotlin throws UninitializedPropertyAccessException.
            GenericPillButtonWithText(
                text = stringResource(R.string.upgrade_account),
                color = LocalThemeTemplate.current.genericsTemplate().primaryButton,
                borderColor = LocalThemeTemplate.current.genericsTemplate().primaryButton,
                textColor = LocalThemeTemplate.current.genericsTemplate().inverseText,
                shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
                onClick = {
                    viewModel.navigationSettings.toUpdateYourAccount(UpgradeYourAccountParams())
                }
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The analytics call comes before onLogOut, so the click is reported even if the
            // logout itself fails.
            GenericPillButtonWithText(
                text = stringResource(R.string.log_out),
                color = MaterialTheme.colorScheme.secondaryContainer,
                borderColor = MaterialTheme.colorScheme.secondaryContainer,
                textColor = LocalThemeTemplate.current.genericsTemplate().text,
                shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
                onClick = {
                    AltazoManager.sendAnalytics("Logout", "", "Clicked")
                    viewModel.onLogOut()
                }
            )
        }
    }
}
