/*
 * Holds the styling for items drawn on a marketplace map: icon border colors for each item type,
 * title and description text settings, an icon tint and a detail arrow. The companion factory
 * builds an anonymous implementation from its arguments. Its defaults come from theme color
 * constants, the current theme template's text color and the Material LocalTextStyle, so the
 * factory must run within composition.
 */
package com.altazo.common.compose.ui.theme.templates.shared.map

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.ui.theme.darkGray
import com.altazo.common.compose.ui.theme.eventSearchPinBorderColor
import com.altazo.common.compose.ui.theme.productSearchPinBorderColor
import com.altazo.common.compose.ui.theme.retailerSearchPinBorderColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Each item type (default, event, produce, retailer) has its own border color, while the text,
 * tint and arrow settings are shared by all types.
 */
interface MarketplaceMapTemplate {
    val mappableItemDefaultIconBorderColor: Color
    val mappableItemEventIconBorderColor: Color
    val mappableItemProduceIconBorderColor: Color
    val mappableItemRetailerIconBorderColor: Color
    val mappableItemTitleTextColor: Color
    val mappableItemTitleTextSize: TextUnit
    val mappableItemTitleTextStyle: TextStyle
    val mappableItemDescriptionTextColor: Color
    val mappableItemDescriptionTextSize: TextUnit
    val mappableItemDescriptionTextStyle: TextStyle
    val mappableItemIconTintColor: Color
    val mappableMarkerDetailArrow: Painter

    companion object {
        /**
         * LocalTextStyle is imported from androidx.compose.material rather than material3, so both
         * default text styles start from the Material local text style. Only the size and weight
         * are replaced on that style.
         */
        @Composable
        fun generate(
            defaultIconBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            eventIconBorderColor: Color = eventSearchPinBorderColor,
            produceIconBorderColor: Color = productSearchPinBorderColor,
            retailerIconBorderColor: Color = retailerSearchPinBorderColor,
            titleTextColor: Color = darkGray,
            titleTextSize: TextUnit = 14.sp,
            titleTextStyle: TextStyle = LocalTextStyle.current.copy(fontSize = titleTextSize, fontWeight = FontWeight.SemiBold),
            descriptionTextColor: Color = darkGray,
            descriptionTextSize: TextUnit = 11.sp,
            descriptionTextStyle: TextStyle = LocalTextStyle.current.copy(fontSize = descriptionTextSize, fontWeight = FontWeight.Normal),
            iconTintColor: Color = darkGray,
            markerDetailArrow: Painter = rememberVectorPainter(Icons.Default.ChevronRight),
        ): MarketplaceMapTemplate = object : MarketplaceMapTemplate {
            override val mappableItemDefaultIconBorderColor = defaultIconBorderColor
            override val mappableItemEventIconBorderColor = eventIconBorderColor
            override val mappableItemProduceIconBorderColor = produceIconBorderColor
            override val mappableItemRetailerIconBorderColor = retailerIconBorderColor
            override val mappableItemTitleTextColor = titleTextColor
            // The size is exposed alongside the style. With the defaults, titleTextSize 14.sp is
            // copied into titleTextStyle, so the two agree. A caller who passes titleTextStyle
            // explicitly can leave this size different from the style's own fontSize.
            override val mappableItemTitleTextSize = titleTextSize
            override val mappableItemTitleTextStyle = titleTextStyle
            override val mappableItemDescriptionTextColor = descriptionTextColor
            // This follows the same pairing as the title. The default description style takes
            // descriptionTextSize, which is 11.sp unless given, and uses Normal weight.
            override val mappableItemDescriptionTextSize = descriptionTextSize
            override val mappableItemDescriptionTextStyle = descriptionTextStyle
            override val mappableItemIconTintColor = iconTintColor
            // The default arrow painter is remembered in the calling composition, so it is reused
            // across that caller's recompositions instead of being rebuilt each time.
            override val mappableMarkerDetailArrow = markerDetailArrow
        }
    }
}
