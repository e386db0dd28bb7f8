/*
 * Builds the theme template that holds the colors, text styles, strings, icons and shape for a
 * content detail screen, and supplies a composable factory that fills it in. Callers invoke
 * generate during composition and override only the values they need. Each argument left out falls
 * back to a theme provider, MaterialTheme, an app resource, or a fixed color. The factory copies
 * each argument into an anonymous implementation, so the result is a snapshot of the values read
 * during that call and reflects later theme changes only if generate runs again.
 */
package com.altazo.common.compose.ui.theme.templates.views.contentdetail

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.grayBorder
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Read-only contract for content detail styling: every member is a val, so consumers only read
 * from an instance and never update it through this interface.
 */
interface ContentDetailTemplate {
    val contentDetailSurfaceColor: Color
    val contentDetailSurfaceContentColor: Color
    val contentDetailScrollViewBgColor: Color
    val contentDetailTabRowBGColor: Color
    val contentDetailTabIndicatorColor: Color
    val contentDetailTabContentColor: Color
    val contentDetailVideoPlayerBgColor: Color
    val contentDetailNameTextStyle: TextStyle
    val contentDetailDescriptionTextStyle: TextStyle
    val contentDetailTimeTextStyle: TextStyle
    /**
     * Overflow and underflow come in matched pairs: these two colors go with the two texts below.
     * generate defaults these colors from the expandable text template, so the detail subtitle
     * matches other expandable text unless a caller overrides them.
     */
    val contentDetailSubtitleOverflowColor: Color
    val contentDetailSubtitleUnderflowColor: Color
    val subtitleOverflowText: String
    val subtitleUnderflowText: String
    val overflowButtonIcon: Painter
    val overflowButtonIconColor: Color
    val ctaBorderColor: Color
    val ctaContainerColor: Color
    val ctaContentColor: Color
    val ctaIcon: Painter
    val ctaShape: Shape

    companion object {
        /**
         * Must run in a composable scope because its defaults read composition locals,
         * MaterialTheme, stringResource and painterResource, which are only available during
         * composition. Default colors come from two different providers: surface content, overflow
         * icon and CTA content colors read LocalThemeTemplateInternal, while tab row, indicator
         * and tab content colors read LocalThemeTemplate. Replacing only one provider therefore
         * changes only its own group.
         */
        @Composable
        fun generate(
            contentDetailSurfaceColor: Color = Color.Transparent,
            contentDetailSurfaceContentColor: Color =
                LocalThemeTemplateInternal.current.genericsTemplate().text,
            contentDetailScrollViewBgColor: Color = Color.Transparent,
            contentDetailTabRowBGColor: Color =
                LocalThemeTemplate.current.genericsTemplate().genericTabRowBgColor,
            contentDetailTabIndicatorColor: Color =
                LocalThemeTemplate.current.genericsTemplate().underscore,
            contentDetailTabContentColor: Color =
                LocalThemeTemplate.current.genericsTemplate().text,
            contentDetailVideoPlayerBgColor: Color = Color.Black,
            contentDetailNameTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            contentDetailDescriptionTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
            contentDetailTimeTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
            contentDetailSubtitleOverflowColor: Color =
                LocalThemeTemplate.current.expandableTextTemplate().expandableTextDefaultOverflowColor,
            contentDetailSubtitleUnderflowColor: Color =
                LocalThemeTemplate.current.expandableTextTemplate().expandableTextDefaultUnderflowColor,
            subtitleOverflowText: String = stringResource(R.string.more_text_overflow),
            subtitleUnderflowText: String = stringResource(R.string.more_text_underflow),
            overflowButtonIcon: Painter = painterResource(R.drawable.icn_more_actions),
            overflowButtonIconColor: Color =
                LocalThemeTemplateInternal.current.genericsTemplate().text,
            ctaBorderColor: Color = grayBorder,
            ctaContainerColor: Color = Color.Transparent,
            ctaContentColor: Color =
                LocalThemeTemplateInternal.current.genericsTemplate().text,
            ctaIcon: Painter = painterResource(R.drawable.icn_news_cta_arrow),
            ctaShape: Shape = MaterialTheme.shapes.medium,
        ): ContentDetailTemplate = object : ContentDetailTemplate {
            // Each override returns the argument captured by this call and is not backed by
            // Compose state, so a later theme provider change does not update a template that
            // already exists.
            override val contentDetailSurfaceColor = contentDetailSurfaceColor
            override val contentDetailSurfaceContentColor = contentDetailSurfaceContentColor
            override val contentDetailScrollViewBgColor = contentDetailScrollViewBgColor
            override val contentDetailTabRowBGColor = contentDetailTabRowBGColor
            override val contentDetailTabIndicatorColor = contentDetailTabIndicatorColor
            override val contentDetailTabContentColor = contentDetailTabContentColor
            override val contentDetailVideoPlayerBgColor = contentDetailVideoPlayerBgColor
            override val contentDetailNameTextStyle = contentDetailNameTextStyle
            override val contentDetailDescriptionTextStyle = contentDetailDescriptionTextStyle
            override val contentDetailTimeTextStyle = contentDetailTimeTextStyle
            override val contentDetailSubtitleOverflowColor = contentDetailSubtitleOverflowColor
            override val contentDetailSubtitleUnderflowColor = contentDetailSubtitleUnderflowColor
            override val subtitleOverflowText = subtitleOverflowText
            override val subtitleUnderflowText = subtitleUnderflowText
            override val overflowButtonIcon = overflowButtonIcon
            override val overflowButtonIconColor = overflowButtonIconColor
            // The default CTA border uses the fixed grayBorder value instead of a provider, so it
            // stays the same across themes unless a caller passes another color.
            override val ctaBorderColor = ctaBorderColor
            override val ctaContainerColor = ctaContainerColor
            override val ctaContentColor = ctaContentColor
            override val ctaIcon = ctaIcon
            override val ctaShape = ctaShape
        }
    }
}
