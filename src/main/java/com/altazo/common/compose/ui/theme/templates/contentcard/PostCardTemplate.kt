/*
 * Describes the styling values a post card reads (shape, colors, icons, sizes and text styles for
 * its header, body, media, shared-content block and social row) and supplies a composable factory
 * that builds them. A caller runs PostCardTemplate.generate inside composition and overrides only
 * the arguments it needs. Every other argument falls back to a literal, to
 * localThemeTemplateInternal.current.genericsTemplate(), or to MaterialTheme.typography. generate
 * returns an anonymous object whose properties are fixed when it is built, so a later theme change
 * reaches the card only when generate runs again.
 */
package com.altazo.common.compose.ui.theme.templates.contentcard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.providers.localThemeTemplateInternal

interface PostCardTemplate {

    val postCardShape: Shape

    val postCardBorderColor: Color

    /**
     * In generate this is backgroundColor when that argument is non-null, otherwise
     * postCardContainerColor, whose default is the theme's tintedBackground.
     */
    val postCardContainerColor: Color

    /**
     * Pairs with postCardOverflowButtonIcon below; generate defaults it to false, so the header
     * overflow icon stays off unless a caller opts in.
     */
    val postCardShowHeaderOverflowIcon: Boolean
    /**
     * Defaults to a painter for Icons.Filled.MoreVert made by rememberVectorPainter, so it is
     * remembered across recompositions of the calling composable.
     */
    val postCardOverflowButtonIcon: Painter

    val postCardOverflowButtonContentColor: Color

    /**
     * Defaults to 40.dp in generate.
     */
    val postCardOverflowButtonIconSize: Dp

    val postCardMessageTextStyle: TextStyle

    /**
     * Defaults to false; the paired icon defaults to R.drawable.icn_app_logo loaded through
     * painterResource, with content color Color.Unspecified.
     */
    val postCardShowHeaderAppIcon: Boolean
    val postCardHeaderAppIcon: Painter
    val postCardHeaderAppIconContentColor: Color

    val postCardImageBackgroundColor: Color

    /**
     * Defaults to 300.dp, and the image background defaults to Color.Black.
     */
    val postCardImageMaxHeight: Dp

    val postCardSocialButtonsDividerColor: Color

    /**
     * Defaults to true, the opposite of postCardShowHeaderOverflowIcon, so the social-row overflow
     * icon shows unless turned off; social icons default to 18.dp and their text to 12.sp.
     */
    val postCardShowSocialOverflowIcon: Boolean
    val postSocialButtonsIconSize: Dp
    val postSocialButtonsTextSize: TextUnit

    /**
     * All three default to the theme's generic text color from genericsTemplate().text.
     */
    val userRowNameTextColor: Color
    val userRowHandleTextColor: Color
    val timeStampTextColor: Color

    /**
     * Typed as ImageVector rather than Painter, unlike the other icons here; defaults to
     * Icons.Default.PlayCircle in Color.White at 60.dp.
     */
    val postCardVideoPlayButtonIcon: ImageVector
    val postCardVideoPlayButtonColor: Color
    val postCardVideoPlayButtonIconSize: Dp

    /**
     * Defaults to Utility.parseColorString called with "#EAEAEA" and Color.White as its second
     * argument; the shape below defaults to the same genericCardShape as the card itself.
     */
    val postCardSharedContentBackgroundColor: Color
    val postCardSharedContentShape: Shape
    /**
     * Defaults to bodyMedium copied with FontWeight.SemiBold, while the description style defaults
     * to bodySmall copied with FontWeight.Normal; copy returns new styles and leaves the theme's
     * typography unchanged.
     */
    val postCardSharedContentTitleStyle: TextStyle
    /**
     * Defaults to a remembered vector painter of Icons.Filled.ArrowForwardIos, sized 18.dp by the
     * next property.
     */
    val postCardSharedContentIconNext: Painter
    val postCardSharedContentIconNextSize: Dp
    val postCardSharedContentTitleColor: Color
    val postCardSharedContentDescriptionStyle: TextStyle
    val postCardSharedContentDescriptionColor: Color
    /**
     * Defaults to the theme text color, whereas postCardSocialButtonsDividerColor defaults to
     * Color.Transparent.
     */
    val postCardDividerColor:  Color

    /**
     * Defaults to R.drawable.icn_reposts at 12.dp.
     */
    val postCardRepostIcon: Painter
    val postCardRepostIconSize: Dp
    /**
     * Both default to Color.Unspecified and are set through generate's trailing parameters.
     */
    val titleColor: Color
    val shadowColor: Color

    /**
     * Holds only the factory, so callers write PostCardTemplate.generate(...) without an instance.
     */
    companion object {

        /**
         * Composable because its defaults read localThemeTemplateInternal.current,
         * MaterialTheme.typography, painterResource and rememberVectorPainter, all of which need a
         * composition. Each default is evaluated at call time only for arguments the caller leaves
         * out; for example, passing postCardHeaderAppIcon means the app-logo drawable is never
         * loaded. Parameter names match property names, so named arguments map one to one, except
         * backgroundColor.
         */
        @Composable
        fun generate(
            postCardShape: Shape = localThemeTemplateInternal.current.genericsTemplate().genericCardShape,
            postCardBorderColor: Color = Color.Transparent,
            postCardContainerColor: Color = localThemeTemplateInternal.current.genericsTemplate().tintedBackground,

            postCardShowHeaderOverflowIcon: Boolean = false,
            postCardOverflowButtonIcon: Painter = rememberVectorPainter(image = Icons.Filled.MoreVert),
            postCardOverflowButtonContentColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            postCardOverflowButtonIconSize: Dp = 40.dp,

            postCardMessageTextStyle: TextStyle = MaterialTheme.typography.bodyMedium,
            postCardShowHeaderAppIcon: Boolean = false,
            postCardHeaderAppIcon: Painter = painterResource(id = R.drawable.icn_app_logo),
            postCardHeaderAppIconContentColor: Color = Color.Unspecified,
            postCardImageBackgroundColor: Color = Color.Black,
            postCardImageMaxHeight: Dp = 300.dp,
            postCardSocialButtonsDividerColor: Color = Color.Transparent,

            postCardShowSocialOverflowIcon:Boolean = true,
            postSocialButtonsIconSize: Dp = 18.dp,
            postSocialButtonsTextSize: TextUnit = 12.sp,
            userRowNameTextColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            userRowHandleTextColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            timeStampTextColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,

            postCardVideoPlayButtonIcon: ImageVector = Icons.Default.PlayCircle,
            postCardVideoPlayButtonColor: Color = Color.White,
            postCardVideoPlayButtonIconSize:Dp = 60.dp,
            postCardSharedContentBackgroundColor: Color = Utility.parseColorString("#EAEAEA", Color.White),
            postCardSharedContentShape: Shape = localThemeTemplateInternal.current.genericsTemplate().genericCardShape,
            postCardSharedContentIconNext: Painter = rememberVectorPainter(image = Icons.Filled.ArrowForwardIos),
            postCardSharedContentIconNextSize: Dp = 18.dp,
            postCardSharedContentTitleStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            postCardSharedContentTitleColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            postCardSharedContentDescriptionStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal),
            postCardSharedContentDescriptionColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            postCardRepostIcon: Painter = painterResource(id = R.drawable.icn_reposts),
            postCardRepostIconSize: Dp = 12.dp,
            postCardDividerColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            // Callers also give these members under other names; a value given here wins.
            backgroundColor: Color? = null,
            titleColor: Color = Color.Unspecified,
            shadowColor: Color = Color.Unspecified,
        ): PostCardTemplate {

            // Each property is a plain val set from the parameter of the same name when the object
            // is built, so reading it later never touches the theme again.
            return object : PostCardTemplate {
                override val titleColor: Color = titleColor
                override val shadowColor: Color = shadowColor
                override val postCardShape: Shape = postCardShape
                override val postCardBorderColor: Color = postCardBorderColor
                /**
                 * A non-null backgroundColor takes precedence: generate(backgroundColor =
                 * Color.Red) yields Red whatever postCardContainerColor holds. When it is null,
                 * the result is postCardContainerColor, which defaults to tintedBackground.
                 */
                override val postCardContainerColor: Color = backgroundColor ?: postCardContainerColor
                override val postCardShowHeaderOverflowIcon: Boolean = postCardShowHeaderOverflowIcon
                override val postCardOverflowButtonIcon: Painter = postCardOverflowButtonIcon
                override val postCardOverflowButtonContentColor: Color = postCardOverflowButtonContentColor
                override val postCardOverflowButtonIconSize: Dp = postCardOverflowButtonIconSize
                override val postCardMessageTextStyle: TextStyle = postCardMessageTextStyle
                override val postCardShowHeaderAppIcon: Boolean = postCardShowHeaderAppIcon
                override val postCardHeaderAppIcon: Painter = postCardHeaderAppIcon
                override val postCardHeaderAppIconContentColor: Color = postCardHeaderAppIconContentColor
                override val postCardImageBackgroundColor: Color = postCardImageBackgroundColor
                override val postCardImageMaxHeight: Dp = postCardImageMaxHeight
                override val postCardSocialButtonsDividerColor: Color = postCardSocialButtonsDividerColor
                /**
                 * Keeps the default of true unless the caller passes false.
                 */
                override val postCardShowSocialOverflowIcon: Boolean = postCardShowSocialOverflowIcon
                override val postSocialButtonsIconSize: Dp = postSocialButtonsIconSize
                override val postSocialButtonsTextSize: TextUnit = postSocialButtonsTextSize

                override val userRowNameTextColor: Color = userRowNameTextColor
                override val userRowHandleTextColor: Color = userRowHandleTextColor
                override val timeStampTextColor: Color = timeStampTextColor
                override val postCardVideoPlayButtonIcon: ImageVector = postCardVideoPlayButtonIcon
                override val postCardVideoPlayButtonColor: Color = postCardVideoPlayButtonColor
                override val postCardVideoPlayButtonIconSize: Dp = postCardVideoPlayButtonIconSize
                override val postCardSharedContentBackgroundColor: Color = postCardSharedContentBackgroundColor
                override val postCardSharedContentShape: Shape = postCardSharedContentShape
                override val postCardSharedContentTitleStyle: TextStyle = postCardSharedContentTitleStyle
                override val postCardSharedContentIconNext: Painter = postCardSharedContentIconNext
                override val postCardSharedContentIconNextSize: Dp = postCardSharedContentIconNextSize
                override val postCardSharedContentTitleColor: Color = postCardSharedContentTitleColor
                override val postCardSharedContentDescriptionStyle: TextStyle = postCardSharedContentDescriptionStyle
                override val postCardSharedContentDescriptionColor: Color = postCardSharedContentDescriptionColor
                /**
                 * Set independently of postCardSocialButtonsDividerColor, so the two dividers can
                 * differ.
                 */
                override val postCardDividerColor: Color = postCardDividerColor

                override val postCardRepostIcon: Painter = postCardRepostIcon

                /**
                 * Last property set; the resulting object has no methods, only these values.
                 */
                override val postCardRepostIconSize: Dp = postCardRepostIconSize
            }

        }
    }
}
