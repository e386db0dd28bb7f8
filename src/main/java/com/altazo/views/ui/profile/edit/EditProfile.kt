/*
 * Defines four composable content lambdas for the profile-editing screen, stored as values so
 * callers can pass them as slot content. Each styled lambda reads its colors, shape, icon or text
 * style from the edit-profile section of the theme template provided by LocalThemeTemplate.
 */
package com.altazo.views.ui.profile.edit

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

/**
 * Placeholder for an empty profile image that fills all the space it is given. The
 * AnimatedVisibilityScope receiver means it can only be invoked as animated-visibility content.
 */
internal val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .border(
                1.dp, LocalThemeTemplate.current.editProfileTemplate()
                    .editProfileImageEmptyBorderColor,
                LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyShape
            )
            .background(LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyBgColor),
        contentAlignment = Alignment.Center
    ) {
        // The icon is centered by the Box's contentAlignment, and its tint comes from the theme.
        Icon(
            painter = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyIcon,
            contentDescription = "Overlay",
            modifier = Modifier,
            tint = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyIconColor
        )
    }
}

/**
 * The RowScope receiver lets this label sit in a row slot, such as a button's content.
 */
internal val lambda2: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.pick_avatar),
        style = LocalThemeTemplate.current.editProfileTemplate().editProfilePickAvatarTextStyle
    )
}

/**
 * Screen title text for a top app bar.
 */
internal val lambda3: @Composable () -> Unit = {
    TopAppBarTitleText3(
        title = stringResource(R.string.edit_profile)
    )
}

/**
 * An empty row slot that renders nothing.
 */
internal val lambda4: @Composable RowScope.() -> Unit = {}
