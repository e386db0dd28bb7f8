/*
 * Builds the dialog template by combining one caller-supplied button color pair with colors read
 * from the current theme. The composable invoke operator lets an instance be called like a
 * function inside composition, and each call reads the theme again before passing everything to
 * the template generator. Positive, negative and neutral buttons all share the same color pair
 * with gray secondary colors. Confirm and dismiss buttons instead get a transparent container with
 * a single fixed content color.
 */
package com.altazo.app

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.commonDialogBackground
import com.altazo.common.compose.ui.theme.templates.dialog.DialogTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Both colors are fixed when the instance is made and are reused by every invocation, so a
 * different button color pair needs a new instance.
 */
private class DialogTemplateProvider(
    private val alertDialogButtonColor: Color,
    private val alertDialogButtonContentColor: Color,
) {
    @Composable
    operator fun invoke(): DialogTemplate {
        // Background, title and message colors come from the theme's generics template, so the
        // dialog body tracks the surrounding theme while the button colors do not.
        val dTheme = LocalThemeTemplate.current
        return DialogTemplate.generate(
            alertDialogBackground = dTheme.genericsTemplate().defaultBackground,
            alertDialogTitleTextColor = dTheme.genericsTemplate().text,
            alertDialogMessageTextColor = dTheme.genericsTemplate().text,
            alertDialogPositiveButtonColor = alertDialogButtonColor,
            alertDialogPositiveSecondaryButtonColor = Color.Gray,
            alertDialogPositiveButtonTextColor = alertDialogButtonContentColor,
            alertDialogNegativeButtonColor = alertDialogButtonColor,
            alertDialogNegativeSecondaryButtonColor = Color.Gray,
            alertDialogNegativeButtonTextColor = alertDialogButtonContentColor,
            alertDialogNeutralButtonColor = alertDialogButtonColor,
            alertDialogNeutralSecondaryButtonColor = Color.Gray,
            alertDialogNeutralButtonTextColor = alertDialogButtonContentColor,
            alertDialogBannerColor = commonDialogBackground,
            alertDialogBannerElevation = 0.dp,
            alertDialogAnchorTextColor = Color.Transparent,
            alertDialogConfirmButtonColors = ButtonDefaults.filledTonalButtonColors(
                containerColor = Color.Transparent,
                contentColor = Color(0xFF007AFF),
            ),
            alertDialogDismissButtonColors = ButtonDefaults.filledTonalButtonColors(
                containerColor = Color.Transparent,
                contentColor = Color(0xFF007AFF),
            ),
            // Only the top corners are rounded
            alertDialogShape = RoundedCornerShape(
                topStart = 10.dp,
                topEnd = 10.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp,
            ),
        )
    }
}
