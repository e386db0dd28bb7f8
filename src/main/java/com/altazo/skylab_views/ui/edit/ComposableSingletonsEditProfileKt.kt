/*
 * Holds reusable composable lambdas for the edit-profile screen: an empty profile-image
 * placeholder shown within an animated visibility scope, a pick-avatar label, the top bar title
 * and an empty row slot. Every color, shape, style and icon is read from the current theme
 * template's edit-profile section at composition time, so the look follows whichever template is
 * provided where they run.
 */
package com.altazo.skylab_views.ui.edit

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

@Suppress("FunctionName")
internal object ComposableSingletonsEditProfileKt {
    // Empty profile image placeholder with its overlay icon
    val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize()
                .border(
                    width = 1.dp,
                    color = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyBorderColor,
                    shape = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyShape
                ).background(LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyBgColor),
            contentAlignment = Alignment.Center
        ) {
            // Centered in a box that fills its parent and is bordered and filled with the theme's
            // empty-image colors; the fixed "Overlay" text is the icon's accessibility
            // description.
            Icon(
                LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyIcon,
                "Overlay",
                Modifier,
                tint = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyIconColor
            )
        }
    }
    /**
     * Row-scoped label whose text comes from string resources, so it follows the device locale.
     */
    val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.pick_avatar),
            style = LocalThemeTemplate.current.editProfileTemplate().editProfilePickAvatarTextStyle
        )
    }
    val `lambda-3`: @Composable () -> Unit = {
        TopAppBarTitleText3(text = stringResource(R.string.edit_profile))
    }
    /**
     * Row-scoped slot with an empty body, so it emits no UI.
     */
    val `lambda-4`: @Composable (RowScope) -> Unit = {
    }
}
