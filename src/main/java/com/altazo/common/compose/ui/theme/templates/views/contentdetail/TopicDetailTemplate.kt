/*
 * Gathers the colors, sizes, text styles, shape, strings and icon painter that style a detail
 * screen into one read-only value. The nested generate function builds that value from its
 * arguments. Any argument left out takes a default read from the current theme template,
 * MaterialTheme, or string and drawable resources, so generate must run inside composition. The
 * result is an anonymous object that holds the resolved values. A backgroundColor argument, when
 * non-null, replaces the surface color.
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.R
import com.altazo.common.compose.datamodel.SharedConstants
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Every member is a read-only val. Objects built by generate store fixed values, so later theme
 * changes reach readers only through another generate call.
 */
interface TopicDetailTemplate {
    val topicDetailSurfaceColor: Color
    val topicDetailContentColor: Color
    val topicDetailSocialButtonsBackgroundColor: Color
    /**
     * This is the only nullable member. generate passes null unless the caller supplies a color,
     * so each reader must handle the null case itself.
     */
    val topicDetailSocialButtonsTextBackgroundColor: Color?
    val topicDetailRatingBackgroundColor: Color
    val topicDetailRatingContentColor: Color
    val topicDetailHeaderImageHeight: Dp
    val topicDetailTitleTextStyle: TextStyle
    val topicDetailDescriptionTextStyle: TextStyle
    /**
     * No range check is applied. Whatever Int the caller passes, including zero or a negative
     * number, is stored unchanged; the default is 2.
     */
    val titleMaxLines: Int
    val topicDetailTitleDividerColor: Color
    val topicDetailShowDescription: Boolean
    val topicDetailDescriptionBackgroundColor: Color
    /**
     * This string and the one below are resolved by stringResource when generate runs. They
     * therefore reflect the resources in effect at that moment.
     */
    val topicDetailDescriptionOverflowText: String
    val topicDetailDescriptionUnderflowText: String
    val topicDetailPostContentTextColor: Color
    val topicDetailPostCTAButtonBorderColor: Color
    val topicDetailPostCTAButtonContainerColor: Color
    val topicDetailPostCTAButtonIconSize: Dp
    val topicDetailPostCTAButtonShape: Shape
    val topicDetailPostCTAButtonTextStyle: TextStyle
    val topicDetailPostMp3RowHeight: Dp
    val topicDetailPostVideoPlayerBackgroundColor: Color
    val topicDetailPostVideoPlayerBackgroundHeight: Dp
    val topicDetailPostYouTubePlayerBackgroundColor: Color
    /**
     * When defaulted, the painter comes from painterResource with the icn_pdf_default drawable,
     * which ties its creation to composition.
     */
    val topicDetailPostPdfFileIcon: Painter
    /**
     * The default is Color.Unspecified rather than Transparent, so a reader can tell an unset tint
     * apart from a fully clear one.
     */
    val topicDetailPostPdfFileIconColor: Color
    val topicDetailPostPdfFileIconSize: Dp
    val topicDetailPostImageMaxHeight: Dp
    val topicDetailPostVimeoPlayerBackgroundColor: Color
    val topicDetailPostVimeoPlayerBackgroundHeight: Dp
    val showHeaderImage: Boolean

    companion object {
        @Composable
        fun generate(
            topicDetailSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            topicDetailContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            topicDetailSocialButtonsBackgroundColor: Color = Color.Transparent,
            topicDetailSocialButtonsTextBackgroundColor: Color? = null,
            topicDetailRatingBackgroundColor: Color = Color.Transparent,
            topicDetailRatingContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            topicDetailHeaderImageHeight: Dp = SharedConstants.detailHeaderImageHeight,
            topicDetailTitleTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            topicDetailDescriptionTextStyle: TextStyle = MaterialTheme.typography.bodyMedium,
            titleMaxLines: Int = 2,
            topicDetailTitleDividerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericDividerColor,
            topicDetailShowDescription: Boolean = true,
            topicDetailDescriptionBackgroundColor: Color = Color.Transparent,
            topicDetailDescriptionOverflowText: String = stringResource(id = R.string.more_text_overflow),
            topicDetailDescriptionUnderflowText: String = stringResource(id = R.string.more_text_underflow),
            topicDetailPostContentTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            topicDetailPostImageMaxHeight: Dp = 300.dp,
            topicDetailPostCTAButtonBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericOutlineColor,
            topicDetailPostCTAButtonContainerColor: Color = Color.Transparent,
            topicDetailPostCTAButtonIconSize: Dp = 24.dp,
            topicDetailPostCTAButtonShape: Shape = MaterialTheme.shapes.extraLarge,
            topicDetailPostCTAButtonTextStyle: TextStyle = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonContentTextStyle,
            topicDetailPostMp3RowHeight: Dp = 35.dp,
            topicDetailPostVideoPlayerBackgroundColor: Color = Color.Black,
            topicDetailPostVideoPlayerBackgroundHeight: Dp = SharedConstants.VIDEO_DETAIL_PORTRAIT_HEIGHT,
            topicDetailPostYouTubePlayerBackgroundColor: Color = Color.Black,
            topicDetailPostPdfFileIcon: Painter = painterResource(id = R.drawable.icn_pdf_default),
            topicDetailPostPdfFileIconColor: Color = Color.Unspecified,
            topicDetailPostPdfFileIconSize: Dp = 50.dp,
            topicDetailPostVimeoPlayerBackgroundColor: Color = Color.Black,
            topicDetailPostVimeoPlayerBackgroundHeight: Dp = SharedConstants.VIMEO_DETAIL_PORTRAIT_HEIGHT,
            showHeaderImage: Boolean = true,
            // Callers also give these members under other names; a value given here wins.
            backgroundColor: Color? = null,
        ): TopicDetailTemplate {
            // Each call creates a new object that copies the resolved arguments into backing
            // fields. Nothing is remembered between recompositions, so callers that need a stable
            // instance must hold on to it themselves.
            return object : TopicDetailTemplate {
                /**
                 * The non-null backgroundColor wins over the surface color. Example: with
                 * backgroundColor = Color.Red, the surface becomes Red even if
                 * topicDetailSurfaceColor was passed as Blue. With backgroundColor null, the
                 * result is topicDetailSurfaceColor, either given explicitly or taken from
                 * genericSurfaceColor.
                 */
                override val topicDetailSurfaceColor = backgroundColor ?: topicDetailSurfaceColor
                /**
                 * From here on, each property takes the same-named parameter unchanged. The
                 * inferred types match the interface, and the nullable social-buttons text color
                 * stays nullable.
                 */
                override val topicDetailContentColor = topicDetailContentColor
                override val topicDetailSocialButtonsBackgroundColor = topicDetailSocialButtonsBackgroundColor
                override val topicDetailSocialButtonsTextBackgroundColor = topicDetailSocialButtonsTextBackgroundColor
                override val topicDetailRatingBackgroundColor = topicDetailRatingBackgroundColor
                override val topicDetailRatingContentColor = topicDetailRatingContentColor
                override val topicDetailHeaderImageHeight = topicDetailHeaderImageHeight
                override val topicDetailTitleTextStyle = topicDetailTitleTextStyle
                override val topicDetailDescriptionTextStyle = topicDetailDescriptionTextStyle
                override val titleMaxLines = titleMaxLines
                override val topicDetailTitleDividerColor = topicDetailTitleDividerColor
                override val topicDetailShowDescription = topicDetailShowDescription
                override val topicDetailDescriptionBackgroundColor = topicDetailDescriptionBackgroundColor
                override val topicDetailDescriptionOverflowText = topicDetailDescriptionOverflowText
                override val topicDetailDescriptionUnderflowText = topicDetailDescriptionUnderflowText
                override val topicDetailPostContentTextColor = topicDetailPostContentTextColor
                override val topicDetailPostCTAButtonBorderColor = topicDetailPostCTAButtonBorderColor
                override val topicDetailPostCTAButtonContainerColor = topicDetailPostCTAButtonContainerColor
                override val topicDetailPostCTAButtonIconSize = topicDetailPostCTAButtonIconSize
                override val topicDetailPostCTAButtonShape = topicDetailPostCTAButtonShape
                override val topicDetailPostCTAButtonTextStyle = topicDetailPostCTAButtonTextStyle
                override val topicDetailPostMp3RowHeight = topicDetailPostMp3RowHeight
                override val topicDetailPostVideoPlayerBackgroundColor = topicDetailPostVideoPlayerBackgroundColor
                override val topicDetailPostVideoPlayerBackgroundHeight = topicDetailPostVideoPlayerBackgroundHeight
                override val topicDetailPostYouTubePlayerBackgroundColor = topicDetailPostYouTubePlayerBackgroundColor
                override val topicDetailPostPdfFileIcon = topicDetailPostPdfFileIcon
                override val topicDetailPostPdfFileIconColor = topicDetailPostPdfFileIconColor
                override val topicDetailPostPdfFileIconSize = topicDetailPostPdfFileIconSize
                /**
                 * This assignment sits out of order relative to its parameter, which appears
                 * earlier in generate's list. The order has no effect, because the assignments are
                 * independent copies.
                 */
                override val topicDetailPostImageMaxHeight = topicDetailPostImageMaxHeight
                override val topicDetailPostVimeoPlayerBackgroundColor = topicDetailPostVimeoPlayerBackgroundColor
                override val topicDetailPostVimeoPlayerBackgroundHeight = topicDetailPostVimeoPlayerBackgroundHeight
                /**
                 * The last flag is copied as given and defaults to true, the same as
                 * topicDetailShowDescription.
                 */
                override val showHeaderImage = showHeaderImage
            }
        }
    }
}
