/*
 * Draws the onboarding email-verification screen: an icon, a title, an instruction line and a
 * Continue button, centred over the onboarding background. OnboardingVerificationView places the
 * content on OnboardingBackground. OnboardingVerificationViewContent then applies AppCommonTheme3
 * and a transparent Scaffold, and passes the adjusted scaffold padding down to
 * OnboardingVerificationViewContentInternal, which lays out the column. The button reads
 * viewModel.isUserVerified on every composition: while it is false the button is transparent and
 * taps do nothing, and once it is true the button is filled and a tap calls viewModel.onClickNext.
 */
package com.altazo.views.ui.onboarding

import android.app.Application
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.onboarding.OnboardingBackground
import com.altazo.views.R

@Composable
fun OnboardingVerificationView(viewModel: IOnboardingVerificationViewModel) {
    // The background sits outside the AppCommonTheme3 block applied in the content composable, so
    // it is drawn with whatever theme the caller provides.
    OnboardingBackground {
        OnboardingVerificationViewContent(
            viewModel = viewModel
        )
    }
}

@Composable
fun OnboardingVerificationViewContent(viewModel: IOnboardingVerificationViewModel) {
    AppCommonTheme3 {
        // The container colour is transparent so the onboarding background shows through, and the
        // empty topBar reserves no bar.
        Scaffold(
            modifier = Modifier,
            topBar = {
            },
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onPrimary
        ) { scaffoldPadding ->
            val contentPadding = PaddingValues(
                top = scaffoldPadding.calculateTopPadding(),
                bottom = 0.dp,
                start = scaffoldPadding.calculateStartPadding(
                    layoutDirection =
                        LocalLayoutDirection.current
                ),
                end = scaffoldPadding.calculateEndPadding(
                    layoutDirection =
                        LocalLayoutDirection.current
                ),
            )
            // The bottom padding is forced to 0 so the content can reach the bottom edge. Start
            // and end are resolved for the current layout direction, so a right-to-left layout
            // swaps them. For example, scaffold insets of top 24dp and bottom 48dp become content
            // padding of top 24dp and bottom 0dp.
            OnboardingVerificationViewContentInternal(
                modifier = Modifier.padding(
                    paddingValues = contentPadding
                ),
                viewModel = viewModel
            )
        }
    }
}

@Composable
fun OnboardingVerificationViewContentInternal(
    modifier: Modifier,
    viewModel: IOnboardingVerificationViewModel
) {
    val context = LocalContext.current
    // targetState is fixed at true, so only the true branch below is composed and no fade ever
    // plays.
    Crossfade(
        modifier = modifier,
        label = "Verification View",
        targetState = true,
    ) {
        if (it) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = 20.dp,
                        vertical = 0.dp,
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The drawable is recoloured with the theme's primaryContainer colour at a fixed
                // width of 200dp.
                Icon(
                    modifier = Modifier
                        .width(200.dp),
                    painter = painterResource(id = R.drawable.icn_email_verification),
                    contentDescription = "Email Verification",
                    tint = MaterialTheme.colorScheme.primaryContainer
                )

                Spacer(modifier = Modifier.height(30.dp))

                Text(
                    text = stringResource(id = R.string.verify_your_email_address),
                    style = MaterialTheme.typography.titleLarge.copy(
                        fontWeight = FontWeight.Bold
                    ),
                )

                Spacer(modifier = Modifier.height(20.dp))

                Text(
                    text = stringResource(id = R.string.click_the_verification_link),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                    )
                )

                Spacer(modifier = Modifier.height(50.dp))

                // Each composition reads isUserVerified here, and a change in its value crossfades
                // the button between its unverified and verified looks.
                Crossfade(
                    targetState = viewModel.isUserVerified
                ) {
                    // Both looks keep the outline border. Only the fill switches, between the
                    // theme template's primaryButton colour and transparent.
                    GenericPillButtonWithText(
                        modifier = Modifier,
                        text = stringResource(id = R.string.continue_text),
                        borderColor = MaterialTheme.colorScheme.outline,
                        containerColor = if (it) LocalThemeTemplate.current.genericsTemplate().primaryButton else Color.Transparent,
                        contentColor = MaterialTheme.colorScheme.onPrimary,
                        textStyle = MaterialTheme.typography.labelLarge,
                        shape = MaterialTheme.shapes.small,
                        onClick = {
                            if (it) {
                            // The `it` checked here is the Crossfade state captured for the frame
                            // being shown, so a tap on the fading-out unverified button does
                            // nothing.
                            viewModel.onClickNext()
                        }
                    }
                    )
                }

            }
        }
    }
}

@Preview(showBackground = true)
@PreviewLightDark
@Composable
private fun previewOnboardingVerificationView() {
    // A bare Application instance is enough to build the view model for the preview.
    val viewModel = OnboardingVerificationViewModel(Application())
    // The no-op lambda goes through remember so the same instance is kept across preview
    // recompositions.
    viewModel.onClickNext = remember { {} }

    OnboardingVerificationViewContent(
        viewModel = viewModel,
    )
}
