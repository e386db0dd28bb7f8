/*
 * Shows a user's shares, sign-ups and ripples as three icon-and-text buttons, in that order. The
 * public composable passes each count to its own private wrapper together with an icon. Each
 * wrapper supplies the matching label from string resources and the shared topFontSize and
 * bottomFontSize values. All three then render through IconTextOverTextButton.
 */
package com.altazo.skylab_views.ui.profile.utility

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.skylab_views.R

@Composable
fun ShowProfileUserImpacts(
    sharesCount: String,
    signUpsCount: String,
    ripplesCount: String,
    textColor: Color = Color.Unspecified,
    iconColor: Color = Color.Unspecified,
    modifier: Modifier = Modifier
) {
    // No layout wraps the three buttons, so the caller's Row or Column decides how they are
    // arranged. The one modifier is applied to each button separately rather than to the group.
    ShowSharesCount(
        R.drawable.icn_shares_profile,
        sharesCount,
        textColor,
        iconColor,
        modifier,
        onClick = {  }
    )
    ShowSignUpsCount(
        R.drawable.icn_sign_ups_profile,
        signUpsCount,
        textColor,
        iconColor,
        modifier,
        onClick = {  }
    )
    ShowRipplesCount(
        R.drawable.icn_ripples_profile,
        ripplesCount,
        textColor,
        iconColor,
        modifier,
        onClick = {  }
    )
}

@Composable
private fun ShowSharesCount(
    @DrawableRes icon: Int,
    userSharesCount: String,
    textColor: Color,
    iconColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The count string is shown on top exactly as given, with no number formatting. The resource
    // label sits below it, and textColor colours both lines.
    IconTextOverTextButton(
        modifier = modifier,
        textTopValue = userSharesCount,
        textBottomValue = stringResource(id = R.string.shares),
        onClick = onClick,
        textTopColor = textColor,
        textBottomColor = textColor,
        iconColor = iconColor,
        textTopSize = topFontSize,
        textBottomSize = bottomFontSize,
        icon = icon
    )
}

@Composable
private fun ShowSignUpsCount(
    @DrawableRes icon: Int,
    userSignUpsCount: String,
    textColor: Color,
    iconColor: Color,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Same layout as the shares button, so a change to the shared sizes or colours affects all
    // three alike.
    IconTextOverTextButton(
        modifier = modifier,
        textTopValue = userSignUpsCount,
        textBottomValue = stringResource(id = R.string.sign_ups),
        onClick = onClick,
        textTopColor = textColor,
        textBottomColor = textColor,
        iconColor = iconColor,
        textTopSize = topFontSize,
        textBottomSize = bottomFontSize,
        icon = icon
    )
}

@Composable
private fun ShowRipplesCount(
    @DrawableRes icon: Int,
    userRipplesCount: String,
    textColor: Color,
    iconColor: Color,
    modifier: Modifier,
    onClick: () -> Unit
) {
    IconTextOverTextButton(
        modifier = modifier,
        textTopValue = userRipplesCount,
        textBottomValue = stringResource(id = R.string.ripples),
        onClick = onClick,
        textTopColor = textColor,
        textBottomColor = textColor,
        iconColor = iconColor,
        textTopSize = topFontSize,
        textBottomSize = bottomFontSize,
        icon = icon
    )
}

@Preview
@Composable
fun PreviewProfileUserImpacts() {
    // The preview runs inside AppCommonTheme3 and keeps the Color.Unspecified defaults, so the
    // colours it shows are whatever IconTextOverTextButton does with unspecified values under that
    // theme.
    AppCommonTheme3 {
        // User Impact
        ShowProfileUserImpacts(
            sharesCount = "100",
            signUpsCount = "100",
            ripplesCount = "100"
        )
    }
}
