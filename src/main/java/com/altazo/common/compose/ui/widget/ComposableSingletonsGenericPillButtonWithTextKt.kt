/*
 * Holds composable lambdas as properties of a singleton object, so every read returns the same
 * lambda instance. The first lambda stacks two sample pill buttons in a column. The second passes
 * the first as the content of a Surface. That Surface takes its background and content colors from
 * the generics template, read through LocalThemeTemplateInternal.
 */
package com.altazo.common.compose.ui.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * lambda_2 refers to lambda_1 by name, so lambda_1 must stay available as a property of this
 * object.
 */
internal object `ComposableSingletonsGenericPillButtonWithTextKt` {

    // Two sample pill buttons: text only, and text with an icon
    internal val lambda_1: @Composable () -> Unit = {
        Column {
            // The label is uppercased at call time, so "+ follow" renders as "+ FOLLOW". The icon
            // arguments are left out, so their default values apply.
            GenericPillButtonWithText(
                Modifier.size(80.dp, 30.dp),
                "+ follow".uppercase(),
                9.sp,
                gradientStart = MaterialTheme.colorScheme.outline,
                containerColor = MaterialTheme.colorScheme.secondary,
                contentColor = Color.Red
            )
            // Uses the same size and colors as the first button and adds an 18dp drawable icon,
            // which fits inside the 30dp height.
            GenericPillButtonWithText(
                Modifier.size(80.dp, 30.dp),
                "follow".uppercase(),
                9.sp,
                icon = painterResource(R.drawable.icn_home_on),
                iconSize = 18.dp,
                gradientStart = MaterialTheme.colorScheme.outline,
                containerColor = MaterialTheme.colorScheme.secondary,
                contentColor = Color.Red
            )
        }
    }

    // Wraps the sample buttons in a surface using the theme's generic colors
    internal val lambda_2: @Composable () -> Unit = {
        Surface(
            color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            contentColor = LocalThemeTemplateInternal.current.genericsTemplate().text,
            content = lambda_1
        )
    }
}
