package com.altazo.common.compose.ui.theme.templates.views.influencers

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * App bar texts and colours of the influencer management screen. A blank appBarTitle lets the
 * screen show its own title.
 */
interface InfluencerManagementTemplate {

    // AppBar Text
    val appBarTitle: String
    val appBarTitleTextStyle: TextStyle

    // AppBar primary action
    val appBarPrimaryActionButtonColor: Color
    val appBarPrimaryActionText: String
    val appBarPrimaryActionTextColor: Color
    val appBarPrimaryActionTextStyle: TextStyle

    // AppBar secondary action
    val appBarSecondaryActionButtonColor: Color
    val appBarSecondaryActionText: String
    val appBarSecondaryActionTextColor: Color
    val appBarSecondaryActionTextStyle: TextStyle

    companion object {
        @Composable
        fun generate(
            appBarTitle: String = "",
            appBarTitleTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            appBarPrimaryActionButtonColor: Color = Color.Transparent,
            appBarPrimaryActionText: String = stringResource(R.string.save).uppercase(),
            appBarPrimaryActionTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            appBarPrimaryActionTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            appBarSecondaryActionButtonColor: Color = Color.Transparent,
            appBarSecondaryActionText: String = stringResource(R.string.cancel).uppercase(),
            appBarSecondaryActionTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            appBarSecondaryActionTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
        ): InfluencerManagementTemplate = object : InfluencerManagementTemplate {
            override val appBarTitle: String = appBarTitle
            override val appBarTitleTextStyle: TextStyle = appBarTitleTextStyle
            override val appBarPrimaryActionButtonColor: Color = appBarPrimaryActionButtonColor
            override val appBarPrimaryActionText: String = appBarPrimaryActionText
            override val appBarPrimaryActionTextColor: Color = appBarPrimaryActionTextColor
            override val appBarPrimaryActionTextStyle: TextStyle = appBarPrimaryActionTextStyle
            override val appBarSecondaryActionButtonColor: Color = appBarSecondaryActionButtonColor
            override val appBarSecondaryActionText: String = appBarSecondaryActionText
            override val appBarSecondaryActionTextColor: Color = appBarSecondaryActionTextColor
            override val appBarSecondaryActionTextStyle: TextStyle = appBarSecondaryActionTextStyle
        }
    }
}
