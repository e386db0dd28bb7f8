/*
 * Defines the styling values a content card reads (colors, shapes, text sizes, text styles and
 * show/hide flags) and builds one set of them in `generate`. `generate` reads its defaults from
 * the generics template held in `LocalThemeTemplateInternal`, from `MaterialTheme` typography and
 * from a drawable resource. Several text-style defaults are built from earlier parameters, because
 * Kotlin default expressions may refer to parameters declared before them. Each call copies the
 * resolved values into a fresh anonymous object, so the result holds a fixed snapshot rather than
 * live theme values.
 */
package com.altazo.common.compose.ui.theme.templates.contentcard

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Colors, shapes, sizes and text styles used by content cards.
 */
interface ContentCardTemplate {
    // Standard supported card styling parameters
    val contentCardBorderColor: Color
    /**
     * Outer shape of the card; `generate` stores the `shape` alias here when the alias is non-null
     * and otherwise uses this value, which defaults to the generic card shape.
     */
    val contentCardShape: Shape
    /**
     * Still part of the interface despite the deprecation, so every implementation must supply it;
     * `generate` defaults it to the generic tinted background.
     */
    @Deprecated("Controlled by cardBackgroundColor")
    val contentCardContentIdentificationAreaColor: Color
    val contentCardContentIdentificationContentColor: Color
    /**
     * The default copies `bodySmall` and gives it the identification content color (the positional
     * first argument of `copy`) and bold weight. Passing only a new content color therefore also
     * recolors this style.
     */
    val contentCardContentIdentificationTextStyle: TextStyle
    @Deprecated("Controlled by cardBackgroundColor")
    val contentCardDescriptionAreaBackgroundColor: Color
    /**
     * Defaults to 24.dp in `generate`.
     */
    val contentCardUserRowIconSize: Dp
    /**
     * Defaults to 8.sp, smaller than the 10.sp handle size.
     */
    val contentCardUserRowNameSize: TextUnit
    val contentCardUserRowHandleSize: TextUnit
    val contentCardUserRowNameTextColor: Color
    val contentCardUserRowHandleTextColor: Color
    val contentCardTimestampTextColor: Color
    val contentCardAttributionTextColor: Color
    val contentCardAttributionTextStyle: TextStyle
    /**
     * Kept apart from the attribution text style, so a caller can choose between this size and the
     * large one (10.sp and 16.sp by default) without changing the style.
     */
    val contentCardAttributionSmallTextSize: TextUnit
    val contentCardAttributionLargeTextSize: TextUnit
    val contentCardOverflowButtonColor: Color
    val contentCardOverflowButtonBorderColor: Color
    val contentCardOverflowButtonContentColor: Color
    val contentCardOverflowButtonShape: Shape
    val contentCardCustomListZeroStateImage: Painter

    /**
     * Defaults to true, while the details flag below defaults to false.
     */
    val contentCardNewsShowsIdentification: Boolean
    // ContentRow
    val contentCardNewsShowsDetails: Boolean
    /**
     * This color and the 8.sp detail size below are the defaults that the news detail style is
     * built from.
     */
    val contentCardNewsDetailsTextColor: Color
    val contentCardNewsByLinesTextColor: Color
    /**
     * Changing this size alone changes the default detail style only while that style is not
     * passed as well; if both are given, the style keeps its own size.
     */
    val contentCardNewsDetailsTextSize: TextUnit
    val contentCardNewsByLineTextSize: TextUnit
    /**
     * By default this style is `labelSmall` with the news detail color, the 8.sp size and
     * semi-bold weight, whereas the by-line style uses 10.sp and normal weight.
     */
    val contentCardNewsDetailTextStyle: TextStyle
    val contentCardNewsByLinesTextStyle: TextStyle

    // Event card specific
    val contentCardEventTitleTextStyle: TextStyle
    /**
     * Feeds the default event title style along with `contentCardEventTextSize`.
     */
    val contentCardEventTitleTextColor: Color
    val contentCardEventStartTimeTextColor: Color
    val contentCardEventLocationTextColor: Color
    /**
     * Defaults to the font size of `bodyMedium`, so the default title style keeps that size and
     * changes only color and weight.
     */
    val contentCardEventTextSize: TextUnit
    /**
     * The time and location sizes both default to 9.sp and feed the matching `bodySmall` styles.
     */
    val contentCardEventTimeTextSize: TextUnit
    val contentCardEventLocationTextSize: TextUnit
    val contentCardEventTimeTextStyle: TextStyle
    val contentCardEventLocationTextStyle: TextStyle
    /**
     * The default price style reuses the location color and location size, not a price-specific
     * color or size.
     */
    val contentCardEventPriceTextStyle: TextStyle
    /**
     * Defaults to false.
     */
    val contentCardEventHideLocation: Boolean

    // Product card specific
    val contentCardProductRetailerNameTextStyle: TextStyle
    /**
     * Both product styles also default to `bodySmall` with the event location color and size, so
     * changing those event values also changes the product defaults.
     */
    val contentCardProductPriceTextStyle: TextStyle

    /**
     * Defaults to true; the display variant below defaults to false.
     */
    val showOverflowButton: Boolean
    val showDisplayOverflowButton: Boolean

    /**
     * Defaults to `TextUnit.Unspecified`, which Compose treats as having no size of its own, so
     * the size comes from the text style in use.
     */
    val titleFontSize: TextUnit
    /**
     * Defaults to false.
     */
    val showDivider: Boolean

    companion object {
        @Composable
        fun generate(
            contentCardBorderColor: Color = Color.Transparent,
            contentCardShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCardShape,
            contentCardContentIdentificationAreaColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            contentCardContentIdentificationContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            contentCardContentIdentificationTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(
                contentCardContentIdentificationContentColor,
                fontWeight = FontWeight.Bold
            ),
            contentCardDescriptionAreaBackgroundColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            contentCardUserRowIconSize: Dp = 24.dp,
            contentCardUserRowNameSize: TextUnit = 8.sp,
            contentCardUserRowHandleSize: TextUnit = 10.sp,
            contentCardUserRowNameTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            contentCardUserRowHandleTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            contentCardTimestampTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            contentCardAttributionTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            contentCardAttributionTextStyle: TextStyle = MaterialTheme.typography.labelSmall,
            contentCardAttributionSmallTextSize: TextUnit = 10.sp,
            contentCardAttributionLargeTextSize: TextUnit = 16.sp,
            contentCardOverflowButtonColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            contentCardOverflowButtonBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            contentCardOverflowButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            contentCardOverflowButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericPillButtonShape,
            contentCardCustomListZeroStateImage: Painter = painterResource(R.drawable.icn_card_zerostate),
            contentCardNewsShowsIdentification: Boolean = true,
            // ContentRow
            contentCardNewsShowsDetails: Boolean = false,
            contentCardNewsDetailsTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            contentCardNewsByLinesTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            contentCardNewsDetailsTextSize: TextUnit = 8.sp,
            contentCardNewsByLineTextSize: TextUnit = 10.sp,
            contentCardNewsDetailTextStyle: TextStyle = MaterialTheme.typography.labelSmall.copy(
                color = contentCardNewsDetailsTextColor,
                fontSize = contentCardNewsDetailsTextSize,
                fontWeight = FontWeight.SemiBold
            ),
            contentCardNewsByLinesTextStyle: TextStyle = MaterialTheme.typography.labelSmall.copy(
                color = contentCardNewsByLinesTextColor,
                fontSize = contentCardNewsByLineTextSize,
                fontWeight = FontWeight.Normal
            ),

            // Event card Specific
            contentCardEventTitleTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            contentCardEventStartTimeTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            contentCardEventLocationTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            contentCardEventTextSize: TextUnit = MaterialTheme.typography.bodyMedium.fontSize,
            contentCardEventTimeTextSize: TextUnit = 9.sp,
            contentCardEventLocationTextSize: TextUnit = 9.sp,
            contentCardEventTitleTextStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(
                color = contentCardEventTitleTextColor,
                fontSize = contentCardEventTextSize,
                fontWeight = FontWeight.SemiBold
            ),
            contentCardEventTimeTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(
                color = contentCardEventStartTimeTextColor,
                fontSize = contentCardEventTimeTextSize,
                fontWeight = FontWeight.Normal
            ),
            contentCardEventLocationTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(
                color = contentCardEventLocationTextColor,
                fontSize = contentCardEventLocationTextSize,
                fontWeight = FontWeight.Normal
            ),
            contentCardEventPriceTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(
                color = contentCardEventLocationTextColor,
                fontSize = contentCardEventLocationTextSize,
                fontWeight = FontWeight.Normal
            ),
            contentCardEventHideLocation: Boolean = false,

            // Product card specific
            contentCardProductRetailerNameTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(
                color = contentCardEventLocationTextColor,
                fontSize = contentCardEventLocationTextSize,
                fontWeight = FontWeight.Normal
            ),
            contentCardProductPriceTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(
                color = contentCardEventLocationTextColor,
                fontSize = contentCardEventLocationTextSize,
                fontWeight = FontWeight.Normal
            ),

            showOverflowButton: Boolean = true,
            showDisplayOverflowButton: Boolean = false,
            // Callers also give these members under other names; a value given here wins.
            shape: Shape? = null,
            titleFontSize: TextUnit = TextUnit.Unspecified,
            showDivider: Boolean = false,
        ): ContentCardTemplate {
            // The object copies the resolved arguments at call time. A later theme change reaches
            // a card only if `generate` is called again.
            return object : ContentCardTemplate {
                override val titleFontSize: TextUnit = titleFontSize
                override val showDivider: Boolean = showDivider
                override val contentCardBorderColor = contentCardBorderColor
                /**
                 * When `shape` is non-null it wins; for example, `generate(contentCardShape = a,
                 * shape = b)` stores `b`. When `shape` is null, `contentCardShape` is stored, and
                 * it is the generic card shape if the caller did not pass one.
                 */
                override val contentCardShape = shape ?: contentCardShape
                /**
                 * The annotation is repeated on the override so that reading the member from this
                 * object also marks it deprecated.
                 */
                @Deprecated("Controlled by cardBackgroundColor")
                override val contentCardContentIdentificationAreaColor = contentCardContentIdentificationAreaColor
                override val contentCardContentIdentificationContentColor = contentCardContentIdentificationContentColor
                override val contentCardContentIdentificationTextStyle = contentCardContentIdentificationTextStyle
                @Deprecated("Controlled by cardBackgroundColor")
                override val contentCardDescriptionAreaBackgroundColor = contentCardDescriptionAreaBackgroundColor
                /**
                 * The members from here on are stored exactly as they were passed or defaulted,
                 * with no conversion.
                 */
                override val contentCardUserRowIconSize = contentCardUserRowIconSize
                override val contentCardUserRowNameSize = contentCardUserRowNameSize
                override val contentCardUserRowHandleSize = contentCardUserRowHandleSize
                override val contentCardUserRowNameTextColor = contentCardUserRowNameTextColor
                override val contentCardUserRowHandleTextColor = contentCardUserRowHandleTextColor
                override val contentCardTimestampTextColor = contentCardTimestampTextColor
                override val contentCardAttributionTextColor = contentCardAttributionTextColor
                override val contentCardAttributionTextStyle = contentCardAttributionTextStyle
                override val contentCardAttributionSmallTextSize = contentCardAttributionSmallTextSize
                override val contentCardAttributionLargeTextSize = contentCardAttributionLargeTextSize
                override val contentCardOverflowButtonColor = contentCardOverflowButtonColor
                override val contentCardOverflowButtonBorderColor = contentCardOverflowButtonBorderColor
                override val contentCardOverflowButtonContentColor = contentCardOverflowButtonContentColor
                override val contentCardOverflowButtonShape = contentCardOverflowButtonShape
                /**
                 * Stored as given; the two overflow flags are independent, and neither one sets
                 * the other.
                 */
                override val showOverflowButton = showOverflowButton
                override val showDisplayOverflowButton = showDisplayOverflowButton
                override val contentCardCustomListZeroStateImage = contentCardCustomListZeroStateImage

                // ContentRow
                override val contentCardNewsShowsIdentification = contentCardNewsShowsIdentification
                /**
                 * The news flags and styles are grouped here for the content row, matching the
                 * parameter group of the same name.
                 */
                override val contentCardNewsShowsDetails = contentCardNewsShowsDetails
                override val contentCardNewsDetailsTextColor = contentCardNewsDetailsTextColor
                override val contentCardNewsByLinesTextColor = contentCardNewsByLinesTextColor
                override val contentCardNewsDetailsTextSize = contentCardNewsDetailsTextSize
                override val contentCardNewsByLineTextSize = contentCardNewsByLineTextSize
                override val contentCardNewsDetailTextStyle = contentCardNewsDetailTextStyle
                override val contentCardNewsByLinesTextStyle = contentCardNewsByLinesTextStyle

                // Event card specific
                override val contentCardEventTitleTextColor = contentCardEventTitleTextColor
                override val contentCardEventStartTimeTextColor = contentCardEventStartTimeTextColor
                override val contentCardEventLocationTextColor = contentCardEventLocationTextColor
                override val contentCardEventTextSize = contentCardEventTextSize
                override val contentCardEventTimeTextSize = contentCardEventTimeTextSize
                override val contentCardEventLocationTextSize = contentCardEventLocationTextSize
                /**
                 * This holds the caller's style unchanged when one is passed, so it may not match
                 * the event text size or color stored above.
                 */
                override val contentCardEventTitleTextStyle = contentCardEventTitleTextStyle
                override val contentCardEventTimeTextStyle = contentCardEventTimeTextStyle
                override val contentCardEventLocationTextStyle = contentCardEventLocationTextStyle
                /**
                 * Unless it is passed, this has the same color and size as the location style.
                 */
                override val contentCardEventPriceTextStyle = contentCardEventPriceTextStyle
                override val contentCardEventHideLocation = contentCardEventHideLocation

                // Product card Specific
                override val contentCardProductRetailerNameTextStyle = contentCardProductRetailerNameTextStyle
                /**
                 * The last member; it has the same default as the retailer name style, so the two
                 * differ only when a caller passes one of them.
                 */
                override val contentCardProductPriceTextStyle = contentCardProductPriceTextStyle
            }
        }
    }
}
