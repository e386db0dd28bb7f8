/*
 * Shows an onboarding screen that asks whether the user already has an account and passes the
 * answer on as a Boolean through onHasAccount. AccountCheck installs a back handler and the common
 * theme. AccountCheckContent places the header image and the choices according to
 * IBaseComponentActivity.orientationState. Input draws the prompt and two buttons, and each button
 * calls onHasAccount with a fixed value.
 */
package com.altazo.views.ui.onboarding

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.IBaseComponentActivity
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.appWhite
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.view.onboarding.OnboardingBackground
import com.altazo.common.compose.ui.view.onboarding.headerImage
import com.altazo.views.R

@Composable
fun AccountCheck(
    onBack: () -> Unit,
    onHasAccount: (Boolean) -> Unit,
) {
    // While this composable is in composition, the system back gesture goes to onBack instead of
    // the default back dispatch.
    BackHandler(onBack = onBack)
    AppCommonTheme3 {
        AccountCheckContent(onHasAccount)
    }
}

@Composable
private fun AccountCheckContent(onHasAccount: (Boolean) -> Unit) {
    OnboardingBackground {
        // Portrait stacks the header above the choices; otherwise they sit side by side.
        if (IBaseComponentActivity.orientationState == Configuration.ORIENTATION_PORTRAIT) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Inside the Column, weights split the height, so the header gets 35% of the space
                // left and the choices get 65%.
                Row(
                    modifier = Modifier.weight(0.35f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    headerImage()
                }

                Row(
                    modifier = Modifier.weight(0.65f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Input(onHasAccount)
                }
            }
        } else {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The two equal weights split the landscape width in half, with the header on the
                // left and the choices on the right.
                Column(
                    modifier = Modifier.weight(0.5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This Row is the only weighted child of its Column, so it gets all of the
                    // remaining height; weight 0.8 here and 1f at the choices Row give the same
                    // result.
                    Row(
                        modifier = Modifier.weight(0.8f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        headerImage()
                    }
                }

                Column(
                    modifier = Modifier.weight(0.5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Input(onHasAccount)
                    }
                }
            }
        }
    }
}

/**
 * Fills the space its parent Row gives it and centres the prompt and buttons horizontally, with
 * shared onboarding padding on the sides.
 */
@Composable
private fun Input(onHasAccount: (Boolean) -> Unit) = Column(
    modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = Onboarding.contentHorizontalPadding, vertical = 0.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // The app name is passed as a format argument, so the question names the app without
    // hard-coding it in the string.
    Text(
        text = stringResource(R.string.do_you_have_an_existing_app_name_account, stringResource(R.string.app_name)),
        modifier = Modifier.padding(10.dp),
        color = MaterialTheme.colorScheme.onPrimary,
        style = MaterialTheme.typography.titleSmall,
        textAlign = TextAlign.Center,
    )
    // True means the user already has an account; the No button below reports false.
    button(stringResource(R.string.yes_log_me_in).uppercase()) { onHasAccount(true) }
    button(stringResource(R.string.no_create_new_account).uppercase()) { onHasAccount(false) }
}

/**
 * Draws a full-width outlined button with commonBlue as the container colour, appWhite as the
 * content colour and a 1dp white border.
 */
@Composable
private fun button(
    text: String,
    onClick: () -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .padding(vertical = Onboarding.buttonVerticalPadding)
            .fillMaxWidth(),
        shape = Onboarding.buttonShape,
        colors = ButtonDefaults.outlinedButtonColors(commonBlue, appWhite),
        border = BorderStroke(1.dp, Color.White)
    ) {
        // The text fills the button's width, so the centre alignment applies across the whole
        // button.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = text.uppercase(),
            textAlign = TextAlign.Center,
            fontSize = 18.sp,
        )
    }
}
