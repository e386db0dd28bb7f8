/*
 * Composables for onboarding and splash screens: themed full-screen backgrounds, logo images, an
 * icon-and-text button, a language row and a guest button. The three onboarding backgrounds make
 * the same FullscreenImageBackground call and differ only in which insets they add to the
 * modifier: system bars plus IME, IME only, or none. Their painter defaults pick the dark or light
 * image from the onboarding template by the darkTheme flag, which defaults to isDarkTheme. Most
 * colors, shapes and texts are read from LocalThemeTemplate during composition, so they follow
 * whichever template is provided.
 */
package com.altazo.common.compose.ui.view.onboarding

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.background.FullscreenImageBackground
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.isDarkTheme
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.widget.GenericPillButtonWithText

/**
 * The caller's modifier comes first, then fillMaxSize and the paddings, and background last, so
 * the default background color fills only the area inside the system bar and keyboard insets. The
 * bar colors and icon style are passed separately, positionally, so their meaning depends on
 * FullscreenImageBackground's parameter order.
 */
@Deprecated(message = """
Onboarding views should all be using Scaffolds (which automatically supply status and navigation bar paddings).
This Composable ALSO includes system bar padding (status AND navigation bar padding) which if combined with Scaffolds will double include the paddings.
Please use OnboardingBackgroundForScaffolds if you plan on using Scaffolds.""")
@Composable
fun OnboardingBackground(
    modifier: Modifier = Modifier,
    darkTheme: Boolean = isDarkTheme,
    painter: Painter = painterResource(if (darkTheme) LocalThemeTemplate.current.onboardingTemplate().fullScreenImageBackgroundDark else LocalThemeTemplate.current.onboardingTemplate().fullScreenImageBackgroundLight),
    content: @Composable BoxScope.() -> Unit
) {
    FullscreenImageBackground(modifier
        .fillMaxSize()
        .systemBarsPadding()
        .imePadding()
        .background(LocalThemeTemplate.current.genericsTemplate().defaultBackground),
        LocalThemeTemplate.current.onboardingTemplate().systemBarColor,
        LocalThemeTemplate.current.onboardingTemplate().navigationBarColor,
        LocalThemeTemplate.current.onboardingTemplate().useDarkIcons,
        painter,
        content = content
    )
}

/**
 * Same as OnboardingBackground without systemBarsPadding, for use inside a Scaffold whose content
 * padding already covers the bars; the keyboard inset is still applied here.
 */
@Composable
fun OnboardingBackgroundForScaffolds(
    modifier: Modifier = Modifier,
    darkTheme: Boolean = isDarkTheme,
    painter: Painter = painterResource(if (darkTheme) LocalThemeTemplate.current.onboardingTemplate().fullScreenImageBackgroundDark else LocalThemeTemplate.current.onboardingTemplate().fullScreenImageBackgroundLight),
    content: @Composable BoxScope.() -> Unit
) {
    FullscreenImageBackground(modifier
        .fillMaxSize()
        .imePadding()
        .background(LocalThemeTemplate.current.genericsTemplate().defaultBackground),
        LocalThemeTemplate.current.onboardingTemplate().systemBarColor,
        LocalThemeTemplate.current.onboardingTemplate().navigationBarColor,
        LocalThemeTemplate.current.onboardingTemplate().useDarkIcons,
        painter,
        content = content
    )
}

/**
 * Adds no fillMaxSize and no insets, so the size comes only from the caller's modifier and content
 * may lie under the system bars and the keyboard.
 */
@Composable
fun OnboardingFullScreenImageBackground(
    modifier: Modifier = Modifier,
    darkTheme: Boolean = isDarkTheme,
    painter: Painter = painterResource(if (darkTheme) LocalThemeTemplate.current.onboardingTemplate().fullScreenImageBackgroundDark else LocalThemeTemplate.current.onboardingTemplate().fullScreenImageBackgroundLight),
    content: @Composable BoxScope.() -> Unit
) {
    FullscreenImageBackground(modifier
        .background(LocalThemeTemplate.current.genericsTemplate().defaultBackground),
        LocalThemeTemplate.current.onboardingTemplate().systemBarColor,
        LocalThemeTemplate.current.onboardingTemplate().navigationBarColor,
        LocalThemeTemplate.current.onboardingTemplate().useDarkIcons,
        painter,
        content = content
    )
}

/**
 * @see OnboardingBackground - this Composable does not use LocalThemeTemplate.current.onboardingTemplate() values.
 */
@Composable
fun SplashBackground(
    content: @Composable BoxScope.() -> Unit
) {
    // Both bar colors are the same defaultBackground value, so the vertical gradient below draws
    // one solid color.
    val systemUiController = rememberSystemUiController()
    val statusBarColor = LocalThemeTemplate.current.genericsTemplate().defaultBackground
    val navigationBarColor = LocalThemeTemplate.current.genericsTemplate().defaultBackground
    // SideEffect runs after every successful composition, so the bar colors are pushed again on
    // each recomposition; darkIcons = false requests light icons whatever the theme.
    SideEffect {
        systemUiController.setStatusBarColor(statusBarColor, darkIcons = false)
        systemUiController.setNavigationBarColor(navigationBarColor, darkIcons = false)
    }
    // background comes before imePadding, so the gradient covers the whole screen while only the
    // content is lifted above the keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(statusBarColor, navigationBarColor)))
            .imePadding()
    ) {
        content()
    }
}

/**
 * Uses a fixed English contentDescription instead of a string resource.
 */
@Composable
fun SplashImage(modifier: Modifier = Modifier, painter: Painter = painterResource(R.drawable.icn_app_logo), scale: ContentScale = ContentScale.Fit) {
    Image(modifier = modifier,
        painter = painter,
        contentDescription = "Application Splash",
        contentScale = scale
    )
}

/**
 * The 8dp padding sits outside fillMaxSize, and the logo is fixed at 175dp and centered in the
 * space that remains.
 */
@Composable
fun headerImage(modifier: Modifier = Modifier, painter: Painter = painterResource(R.drawable.icn_app_logo)) {
    Column(modifier = modifier
        .padding(8.dp)
        .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //Logo Image
        Image(
            modifier = Modifier.size(175.dp),
            painter = painter,
            contentDescription = "Application Logo"
        )
    }
}

/**
 * icon is untyped: an ImageVector is drawn directly, an Int is loaded as a drawable resource id,
 * and any other value draws no icon. The tint is applied only when applyTint is true.
 */
@Composable
fun button(
    icon: Any,
    iconSize: Dp = ButtonDefaults.IconSize,
    applyTint: Boolean,
    text: String,
    textAlternate: String,
    iconColor: Color,
    containerColor: Color,
    textColor: Color,
    showAlternate: Boolean,
    onClick: () -> Unit
) {
    // height comes before the vertical padding, so the visible button gets 50dp minus twice
    // Onboarding.buttonVerticalPadding, not a full 50dp.
    Button(
        modifier = Modifier
            .height(50.dp)
            .padding(vertical = Onboarding.buttonVerticalPadding)
            .fillMaxWidth(),
        onClick = onClick,
        shape = Onboarding.buttonShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor
        )
    ) {
        // The icon and the text share one Box, so the icon is overlaid at the start edge, 10dp in,
        // and does not push the text aside.
        Box {
            when (icon) {
                is ImageVector -> Image(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .size(iconSize)
                        .align(Alignment.CenterStart),
                    imageVector = icon,
                    contentDescription = null,
                    colorFilter = if (applyTint) ColorFilter.tint(iconColor) else null
                )
                is Int -> Image(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .size(iconSize)
                        .align(Alignment.CenterStart),
                    painter = painterResource(icon),
                    contentDescription = null,
                    colorFilter = if (applyTint) ColorFilter.tint(iconColor) else null
                )
            }
            // Crossfade fades between the two labels whenever showAlternate flips.
            Crossfade(
                targetState = showAlternate,
            ) {
                // The lambda's it, not showAlternate, must be passed, because during the fade each
                // layer renders its own state. The outer Box scope is handed on so
                // ButtonTextContent can align inside it.
                ButtonTextContent(
                    name = text,
                    nameAlternative = textAlternate,
                    boxScope = this@Box,
                    color = textColor,
                    showAlternate = it
                )
            }
        }
    }
}

/**
 * visible = false only sets alpha to 0, so the row still takes space and the TextButton still
 * takes clicks. enabled = false keeps the button looking enabled and only makes the click do
 * nothing.
 */
@Composable
fun languageChange(visible: Boolean = true, enabled: Boolean = true) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .alpha(if (visible) 1f else 0f),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            imageVector = Icons.Outlined.Language,
            contentDescription = null,
            colorFilter = ColorFilter.tint(LocalThemeTemplate.current.genericsTemplate().text)
        )
        // remember(enabled) keeps the same click lambda across recompositions until enabled
        // changes; the lambda reads enabled at click time and calls changeLanguage.
        TextButton(onClick = remember(enabled) { { if (enabled) changeLanguage() } }) {
            LanguageChangeLabel()
        }
    }
}

fun changeLanguage() {}

/**
 * Continue as a guest button related data
 */
@Composable
@ReadOnlyComposable
fun getGuestButtonText() = stringResource(R.string.continue_as_guest)
/**
 * Like the other getGuestButton getters, this is ReadOnlyComposable because it only reads theme
 * values.
 */
@Composable
@ReadOnlyComposable
fun getGuestButtonTextStyle() = MaterialTheme.typography.bodyMedium
@Composable
@ReadOnlyComposable
fun getGuestButtonTextColor() = MaterialTheme.colorScheme.inverseOnSurface
@Composable
@ReadOnlyComposable
fun getGuestButtonContainerColor() = MaterialTheme.colorScheme.inverseSurface
/**
 * Returns the same inverseSurface color as the container, so the border does not stand out from
 * the fill.
 */
@Composable
@ReadOnlyComposable
fun getGuestButtonBorderColor() = MaterialTheme.colorScheme.inverseSurface
@Composable
@ReadOnlyComposable
fun getGuestButtonShape() = MaterialTheme.shapes.medium

/**
 * copy(alpha = alpha) replaces the color's alpha instead of scaling it, so a template color at 0.5
 * alpha becomes opaque when alpha is 1f; contentColor is never faded. The border color is passed
 * as gradientStart. Text, shape and style come from the onboarding template, not from the
 * getGuestButton getters.
 */
@Composable
fun ContinueAsGuestButton(
    modifier: Modifier = Modifier,
    alpha: Float = 1f,
    containerColor: Color = LocalThemeTemplate.current.onboardingTemplate().guestButtonContainerColor,
    borderColor: Color = LocalThemeTemplate.current.onboardingTemplate().guestButtonBorderColor,
    contentColor: Color = LocalThemeTemplate.current.onboardingTemplate().guestButtonTextColor,
    onClick: () -> Unit = {}
) {
    val onboardingTemplate = LocalThemeTemplate.current.onboardingTemplate()

    // The default color parameters are evaluated at the call site, before AppCommonTheme3 wraps
    // the button, so they come from the caller's LocalThemeTemplate.
    AppCommonTheme3 {
        GenericPillButtonWithText(
            modifier = modifier,
            text = onboardingTemplate.guestButtonText,
            shape = onboardingTemplate.guestButtonShape,
            containerColor = containerColor.copy(alpha = alpha),
            gradientStart = borderColor.copy(alpha = alpha),
            contentColor = contentColor,
            onClick = onClick,
            contentPadding = PaddingValues(horizontal = 4.dp, vertical = 8.dp),
            textStyle = onboardingTemplate.guestButtonTextStyle
        )
    }
}
