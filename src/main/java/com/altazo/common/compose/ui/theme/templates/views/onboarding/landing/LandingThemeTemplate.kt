/*
 * Describes how a landing screen with a page carousel and sign-up and log-in buttons looks and
 * behaves: its colors, texts, shapes, visibility flags and entry methods. The companion's generate
 * builds an instance and must run inside composition, because its default values read string and
 * drawable resources, MaterialTheme typography and the theme template held in
 * LocalThemeTemplateInternal. Several nullable parameters of generate are other names for existing
 * members; when they are non-null they replace the matching value. The returned object keeps the
 * values it was given when it was built.
 */
package com.altazo.common.compose.ui.theme.templates.views.onboarding.landing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.logInButtonShape
import com.altazo.common.compose.ui.theme.signUpButtonShape
import com.altazo.common.compose.ui.theme.templates.views.onboarding.landing.datamodel.LandingPagerContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal
import com.altazo.common.compose.ui.view.onboarding.EntryMethod

interface LandingThemeTemplate {

    // the pages shown in the carousel
    val carouselItems: List<LandingPagerContent>

    // the background of the entire sign up/log in page
    val backgroundColor: Color

    // the color of the indicator that shows which page in the carousel you're on
    val carouselIndicatorActiveColor: Color
    // the color of the inactive page indicator
    val carouselIndicatorInactiveColor: Color


    // the color of the button
    val signUpButtonColor: Color

    // the text of the sign up button
    val signUpButtonText: String

    // the text color of the sign up button's text
    val signUpButtonTextColor: Color

    // the shape of the button
    val signUpButtonShape: Shape

    /**
     * Sign-up visibility flag; generate defaults it to true and passes it through unchanged.
     */
    val signUpButtonVisible: Boolean



    // the color of the button
    val loginButtonColor: Color

    // the text of the log in button
    val loginButtonText: String

    // the text color of the log In button's text
    val loginButtonTextColor: Color

    // the shape of the button
    val loginButtonShape: Shape

    // the alpha applied to the guest button's color
    val guestButtonColorAlpha: Float

    /**
     * Log-in visibility flag; generate defaults it to true and passes it through unchanged.
     */
    val loginButtonVisible: Boolean

    /**
     * generate defaults this and signupEntryMethod to EntryMethod.MIXED, and each can be set on
     * its own.
     */
    val loginEntryMethod: EntryMethod

    val signupEntryMethod: EntryMethod

    /**
     * Unlike the other colors, generate gives these three text colors the default
     * Color.Unspecified rather than a theme color, so anything reading them gets Unspecified
     * unless the caller passes a value.
     */
    val primaryTextColor: Color
    val secondaryTextColor: Color
    val tertiaryActionButtonTextColor: Color

    companion object {
        @Composable
        fun generate(
            backgroundColor: Color = Color.Transparent,

            carouselItems: List<LandingPagerContent> = listOf(
                LandingPagerContent(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 50.dp),
                    imagePainter = painterResource(id = R.drawable.img_no_offers_zero_state),
                    contentDescription = String(),
                    title = String(),
                    titleTextStyle = MaterialTheme.typography.headlineLarge,
                    subtitle = String(),
                    subtitleTextStyle = MaterialTheme.typography.bodyLarge,
                ),
                LandingPagerContent(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 50.dp),
                    imagePainter = painterResource(id = R.drawable.img_no_offers_zero_state),
                    contentDescription = String(),
                    title = String(),
                    titleTextStyle = MaterialTheme.typography.headlineLarge,
                    subtitle = String(),
                    subtitleTextStyle = MaterialTheme.typography.bodyLarge,
                ),
            ),
            carouselIndicatorActiveColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            carouselIndicatorInactiveColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,

            signUpButtonColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
            signUpButtonText: String = stringResource(id = R.string.sign_up),
            signUpButtonTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            signUpButtonShape: Shape = com.altazo.common.compose.ui.theme.signUpButtonShape,

            loginButtonColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            logInButtonText: String = stringResource(id = R.string.log_in),
            loginButtonTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().clickableText,
            loginButtonShape: Shape = logInButtonShape,
            guestButtonColorAlpha:Float=0f,

            signUpButtonVisible: Boolean=true,
            loginButtonVisible: Boolean = true,
            loginEntryMethod: EntryMethod = EntryMethod.MIXED,
            signupEntryMethod: EntryMethod = EntryMethod.MIXED,
            // Callers also give these members under other names; a value given here wins.
            pagerContent: List<LandingPagerContent>? = null,
            primaryActionButtonBackgroundColor: Color? = null,
            primaryActionButtonTextColor: Color? = null,
            secondaryActionButtonTextColor: Color? = null,
            primaryTextColor: Color = Color.Unspecified,
            secondaryTextColor: Color = Color.Unspecified,
            tertiaryActionButtonTextColor: Color = Color.Unspecified,
        ) : LandingThemeTemplate {
            // Every member is a val set once from the arguments, so this object is a snapshot. If
            // generate runs again, for example after a theme change, it builds a new object rather
            // than updating this one.
            return object : LandingThemeTemplate {
                override val primaryTextColor: Color = primaryTextColor
                override val secondaryTextColor: Color = secondaryTextColor
                override val tertiaryActionButtonTextColor: Color = tertiaryActionButtonTextColor
                override val backgroundColor: Color = backgroundColor
                /**
                 * A non-null pagerContent replaces carouselItems: pagerContent = listOf(a) gives
                 * [a], and null gives carouselItems. If carouselItems was left out, its two-page
                 * default is still built, painter calls included, even when pagerContent is set.
                 */
                override val carouselItems: List<LandingPagerContent> = pagerContent ?: carouselItems
                override val carouselIndicatorActiveColor: Color = carouselIndicatorActiveColor
                override val carouselIndicatorInactiveColor: Color = carouselIndicatorInactiveColor

                /**
                 * primaryActionButtonBackgroundColor, when non-null, sets the sign-up button's
                 * background rather than the log-in button's. No alias exists for
                 * loginButtonColor.
                 */
                override val signUpButtonColor: Color = primaryActionButtonBackgroundColor ?: signUpButtonColor
                override val signUpButtonText: String = signUpButtonText
                /**
                 * primaryActionButtonTextColor, when non-null, replaces the sign-up text color,
                 * which otherwise defaults to the generics template's text color.
                 */
                override val signUpButtonTextColor: Color = primaryActionButtonTextColor ?: signUpButtonTextColor
                override val signUpButtonShape: Shape = signUpButtonShape
                override val signUpButtonVisible: Boolean = signUpButtonVisible

                override val loginButtonColor: Color = loginButtonColor
                /**
                 * The generate parameter is spelled logInButtonText with a capital I, so callers
                 * that use named arguments must use that spelling even though the member is
                 * loginButtonText.
                 */
                override val loginButtonText: String = logInButtonText
                /**
                 * secondaryActionButtonTextColor, when non-null, replaces the log-in text color,
                 * which otherwise defaults to the template's clickableText color.
                 */
                override val loginButtonTextColor: Color = secondaryActionButtonTextColor ?: loginButtonTextColor
                override val loginButtonShape: Shape = loginButtonShape
                /**
                 * Defaults to 0f in generate and is passed through without any range check.
                 */
                override val guestButtonColorAlpha: Float = guestButtonColorAlpha

                override val loginEntryMethod: EntryMethod = loginEntryMethod
                override val signupEntryMethod: EntryMethod = signupEntryMethod
                override val loginButtonVisible: Boolean = loginButtonVisible

            }
        }
    }
}
