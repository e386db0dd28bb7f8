/*
 * Describes an explore button size in points and pixels, with factory methods that build preset
 * sizes from shared cell constants or fixed numbers. Every preset sets points and pixels to the
 * same value, so no density conversion happens here.
 */
package com.altazo.app_common.datamodel.appconfig

import com.altazo.app_common.datamodel.general.Constants

data class ExploreWidgetButtonSize(
    val widthPoints: Int = 240,
    val heightPoints: Int = 80,
    val widthPixels: Int = 240,
    val heightPixels: Int = 80
) {
    companion object {
        // For advertisements: default widths, minimum ad cell height
        fun forAds(): ExploreWidgetButtonSize {
            // Width keeps the 240 default, so only height changes.
            return ExploreWidgetButtonSize(
                heightPoints = Constants.CELL_HEIGHT_AD_MIN_INT,
                heightPixels = Constants.CELL_HEIGHT_AD_MIN_INT
            )
        }

        // For content advertisement, using Card cell width
        fun forContentAds(): ExploreWidgetButtonSize {
            // All four fields take the same truncated cell width, so the result is square.
            return ExploreWidgetButtonSize(
                widthPoints = Constants.CARD_CELL_WIDTH.value.toInt(),
                heightPoints = Constants.CARD_CELL_WIDTH.value.toInt(),
                widthPixels = Constants.CARD_CELL_WIDTH.value.toInt(),
                heightPixels = Constants.CARD_CELL_WIDTH.value.toInt()
            )
        }

        // Older content ads size, using Card cell height
        fun forOldContentAds(): ExploreWidgetButtonSize {
            // Same square shape as forContentAds, but sized from cell height instead of width.
            return ExploreWidgetButtonSize(
                widthPoints = Constants.CARD_CELL_HEIGHT.value.toInt(),
                heightPoints = Constants.CARD_CELL_HEIGHT.value.toInt(),
                widthPixels = Constants.CARD_CELL_HEIGHT.value.toInt(),
                heightPixels = Constants.CARD_CELL_HEIGHT.value.toInt()
            )
        }

        // Default layout size
        fun defaultLayoutSize(): ExploreWidgetButtonSize {
            // Fixed 185 by 175, independent of the shared constants.
            return ExploreWidgetButtonSize(
                widthPoints = 185,
                heightPoints = 175,
                widthPixels = 185,
                heightPixels = 175
            )
        }
    }
}
