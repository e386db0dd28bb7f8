package com.altazo.common.compose.ui.theme.templates

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.acceptGreen
import com.altazo.common.compose.ui.theme.disabledTextColor
import com.altazo.common.compose.ui.theme.getGenericButtonContentTextStyle
import com.altazo.common.compose.ui.theme.getGenericButtonShape
import com.altazo.common.compose.ui.theme.getGenericCardShape
import com.altazo.common.compose.ui.theme.getGenericCircleShape
import com.altazo.common.compose.ui.theme.getGenericInputTextFieldShape
import com.altazo.common.compose.ui.theme.getGenericPillButtonShape
import com.altazo.common.compose.ui.theme.getGenericProfileImageShape
import com.altazo.common.compose.ui.theme.getGenericRectangleShape
import com.altazo.common.compose.ui.theme.getGenericSurfaceShape
import com.altazo.common.compose.ui.theme.grayDivider
import com.altazo.common.compose.ui.theme.genericOutlineColor as themeOutlineColor
import com.altazo.common.compose.ui.theme.genericSurfaceColor as themeSurfaceColor

/**
 * The generic colours, shapes and button colours that every other template falls back on.
 * Build an instance with generate; the app builds its own from its branding colours.
 */
interface GenericsTemplate {
    // Text
    val text: Color
    val inverseText: Color
    val textOnPrimary: Color
    val textError: Color
    val disabledText: Color
    val clickableText: Color

    // Buttons
    val primaryButton: Color
    val secondaryButton: Color
    val tertiaryButton: Color
    val inactiveButton: Color
    val tintedInactiveButton: Color

    // Backgrounds and surfaces
    val defaultBackground: Color
    val tintedBackground: Color
    val banner: Color
    val tintedBanner: Color
    val genericSurfaceColor: Color
    val genericBackgroundColor: Color
    val genericContentColor: Color
    val genericDividerColor: Color
    val genericOutlineColor: Color
    val genericTabRowBgColor: Color
    val underscore: Color

    // Status
    val successGreen: Color
    val errorRed: Color

    // Images
    val profileImage: Painter

    // Shapes
    val genericButtonShape: Shape
    val genericPillButtonShape: Shape
    val genericCardShape: Shape
    val genericCircleShape: Shape
    val genericRectangleShape: Shape
    val genericInputTextFieldShape: Shape
    val genericSurfaceShape: Shape
    val genericProfileImageShape: Shape

    val genericButtonContentTextStyle: TextStyle

    /** Filled primary button: primary container, on-primary content. */
    @Composable
    fun primaryButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = primaryButton,
        contentColor = textOnPrimary,
        disabledContainerColor = inactiveButton,
        disabledContentColor = disabledText,
    )

    /** Primary button drawn with the ordinary text colour. */
    @Composable
    fun primaryButtonInvertedTextColors(): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = primaryButton,
        contentColor = text,
        disabledContainerColor = inactiveButton,
        disabledContentColor = disabledText,
    )

    @Composable
    fun secondaryButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = secondaryButton,
        contentColor = textOnPrimary,
        disabledContainerColor = inactiveButton,
        disabledContentColor = disabledText,
    )

    @Composable
    fun secondaryButtonInvertedTextColors(): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = secondaryButton,
        contentColor = text,
        disabledContainerColor = inactiveButton,
        disabledContentColor = disabledText,
    )

    @Composable
    fun tertiaryButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = tertiaryButton,
        contentColor = text,
        disabledContainerColor = inactiveButton,
        disabledContentColor = disabledText,
    )

    companion object {
        /** Hyperlink colour used when the app has no branding colour for links. */
        val commonHyperLinkColor: Color = Color(0xFF007CFF)

        /** Divider between list rows. */
        val listDividerColor: Color = Color(0xFFE0E0E0)

        /** Header text above a list. */
        val listHeaderTextColor: Color = Color(0xFF8E8E93)

        /**
         * Must be called from composition: the defaults read MaterialTheme and the theme's colour
         * and shape helpers. Colours left out follow the primary colour, the text colour and the
         * background colour given here.
         */
        @Composable
        fun generate(
            primary: Color = MaterialTheme.colorScheme.primary,
            textColor: Color = MaterialTheme.colorScheme.onBackground,
            backgroundColor: Color = MaterialTheme.colorScheme.background,
            iconColor: Color = MaterialTheme.colorScheme.onBackground,
            linkHyperlinkColor: Color = commonHyperLinkColor,
            profileImageShape: Shape = getGenericProfileImageShape(),
            defaultUserImage: Painter = painterResource(id = R.drawable.img_default_avatar),
            inverseTextColor: Color = MaterialTheme.colorScheme.inverseOnSurface,
            textOnPrimaryColor: Color = MaterialTheme.colorScheme.onPrimary,
            secondaryButtonColor: Color = MaterialTheme.colorScheme.secondary,
            tertiaryButtonColor: Color = MaterialTheme.colorScheme.tertiary,
            inactiveButtonColor: Color = Color.LightGray,
            errorColor: Color = MaterialTheme.colorScheme.error,
            successColor: Color = acceptGreen,
            surfaceColor: Color = themeSurfaceColor,
            dividerColor: Color = grayDivider,
            outlineColor: Color = themeOutlineColor,
            disabledTextColorValue: Color = disabledTextColor,
            buttonShape: Shape = getGenericButtonShape(),
            pillButtonShape: Shape = getGenericPillButtonShape(),
            cardShape: Shape = getGenericCardShape(),
            circleShape: Shape = getGenericCircleShape(),
            rectangleShape: Shape = getGenericRectangleShape(),
            inputTextFieldShape: Shape = getGenericInputTextFieldShape(),
            surfaceShape: Shape = getGenericSurfaceShape(),
            buttonContentTextStyle: TextStyle = getGenericButtonContentTextStyle(),
        ): GenericsTemplate = object : GenericsTemplate {
            override val text: Color = textColor
            override val inverseText: Color = inverseTextColor
            override val textOnPrimary: Color = textOnPrimaryColor
            override val textError: Color = errorColor
            override val disabledText: Color = disabledTextColorValue
            override val clickableText: Color = linkHyperlinkColor
            override val primaryButton: Color = primary
            override val secondaryButton: Color = secondaryButtonColor
            override val tertiaryButton: Color = tertiaryButtonColor
            override val inactiveButton: Color = inactiveButtonColor
            override val tintedInactiveButton: Color = inactiveButtonColor.copy(alpha = 0.5f)
            override val defaultBackground: Color = backgroundColor
            override val tintedBackground: Color = primary.copy(alpha = 0.1f)
            override val banner: Color = primary
            override val tintedBanner: Color = primary.copy(alpha = 0.7f)
            override val genericSurfaceColor: Color = surfaceColor
            override val genericBackgroundColor: Color = backgroundColor
            override val genericContentColor: Color = iconColor
            override val genericDividerColor: Color = dividerColor
            override val genericOutlineColor: Color = outlineColor
            override val genericTabRowBgColor: Color = Color.Transparent
            override val underscore: Color = dividerColor
            override val successGreen: Color = successColor
            override val errorRed: Color = errorColor
            override val profileImage: Painter = defaultUserImage
            override val genericButtonShape: Shape = buttonShape
            override val genericPillButtonShape: Shape = pillButtonShape
            override val genericCardShape: Shape = cardShape
            override val genericCircleShape: Shape = circleShape
            override val genericRectangleShape: Shape = rectangleShape
            override val genericInputTextFieldShape: Shape = inputTextFieldShape
            override val genericSurfaceShape: Shape = surfaceShape
            override val genericProfileImageShape: Shape = profileImageShape
            override val genericButtonContentTextStyle: TextStyle = buttonContentTextStyle
        }
    }
}
