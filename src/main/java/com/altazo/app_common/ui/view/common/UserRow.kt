package com.altazo.app_common.ui.view.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Preview
@Composable
fun PreviewUserRow() {
    val context = LocalContext.current
    // This runs before AppCommonTheme3 so the theme template has a resources provider from this
    // preview's context once the theme composes.
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {
        UserRow(user = UserRow777Object)
    }
}

// Fills in the theme defaults for the row and delegates to the id-based UserRow.
@Composable
fun UserRow(
    modifier: Modifier = Modifier,
    user: User,
    iconSize: Dp = LocalThemeTemplate.current.userRowTemplate().userRowIconSize,
    topNameHandleTextSize: TextUnit = LocalThemeTemplate.current.userRowTemplate().userRowTopNameHandleTextSize,
    bottomNameHandleTextSize: TextUnit = LocalThemeTemplate.current.userRowTemplate().userRowBottomNameHandleTextSize,
    maxLines: Int = 1,
    defaultNameTextColor: Color = LocalThemeTemplate.current.userRowTemplate().userRowDefaultNameTextColor,
    defaultHandleTextColor: Color = LocalThemeTemplate.current.userRowTemplate().userRowDefaultHandleTextColor,
    values: PaddingValues = PaddingValues(vertical = 5.dp),
    onValueChange: ((Long) -> Unit)? = null,
    contentLocation: UserRowContentLocation = UserRowContentLocation.None,
    content: @Composable () -> Unit = {}
) {
    // Positional arguments must stay in the id-based overload's order. fullname() is called again
    // on every recomposition, and the rest are passed by name, so their order does not matter.
    UserRow(
        modifier,
        user.id,
        user.photoUrl,
        user.fullname(),
        user.handle,
        user.isVerified,
        iconSize,
        topNameHandleTextSize = topNameHandleTextSize,
        bottomNameHandleTextSize = bottomNameHandleTextSize,
        defaultNameTextColor = defaultNameTextColor,
        defaultHandleTextColor = defaultHandleTextColor,
        values = values,
        onValueChange = onValueChange,
        contentLocation = contentLocation,
        content = content,
        maxLines = maxLines
    )
}

/**
 * Same mapping as the User overload, except name and handle colors default to Color.Unspecified
 * instead of the theme's userRowTemplate colors.
 */
@Composable
fun UserRow(
    modifier: Modifier = Modifier,
    user: UserEntity,
    iconSize: Dp = LocalThemeTemplate.current.userRowTemplate().userRowIconSize,
    topNameHandleTextSize: TextUnit = LocalThemeTemplate.current.userRowTemplate().userRowTopNameHandleTextSize,
    bottomNameHandleTextSize: TextUnit = LocalThemeTemplate.current.userRowTemplate().userRowBottomNameHandleTextSize,
    maxLines: Int = 1,
    defaultNameTextColor: Color = Color.Unspecified,
    defaultHandleTextColor: Color = Color.Unspecified,
    values: PaddingValues = PaddingValues(vertical = 5.dp),
    onValueChange: ((Long) -> Unit)? = null,
    contentLocation: UserRowContentLocation = UserRowContentLocation.None,
    content: @Composable () -> Unit = {}
) {
    // The first seven arguments are positional and must follow the id-based overload's parameter
    // order. If same-typed parameters there are reordered, values could swap without a compile
    // error.
    UserRow(
        modifier,
        user.id,
        user.photoUrl,
        user.fullname(),
        user.handle,
        user.isVerified,
        iconSize,
        topNameHandleTextSize = topNameHandleTextSize,
        bottomNameHandleTextSize = bottomNameHandleTextSize,
        defaultNameTextColor = defaultNameTextColor,
        defaultHandleTextColor = defaultHandleTextColor,
        values = values,
        onValueChange = onValueChange,
        contentLocation = contentLocation,
        content = content,
        maxLines = maxLines
    )
}
