/*
 * Defines the size, colors and text style that a retailer location card reads. The companion's
 * generate builds them as an anonymous object that holds each value, fixed at the time of the
 * call. The defaults come from the current theme template's text color, Material's bodySmall style
 * in bold, and a transparent area color.
 */
package com.altazo.common.compose.ui.theme.templates.contentcard

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/** Styling values for retailer location cards. */
interface RetailerLocationCardTemplate {
  val cardContentIdentificationAreaColor: Color
  val cardContentIdentificationContentColor: Color
  val cardContentIdentificationTextStyle: TextStyle
  val cardHeight: Dp
  val cardWidth: Dp

  companion object {
    /**
     * Fallback size of 268 by 175 dp, used only when a caller passes no width or height.
     */
    private val DEFAULT_RETAILER_CARD_WIDTH = 268.dp
    private val DEFAULT_RETAILER_CARD_HEIGHT = 175.dp

    /**
     * Must run during composition, because the defaults read the theme composition local and
     * MaterialTheme typography.
     */
    @Composable
    fun generate(
      cardWidth: Dp = DEFAULT_RETAILER_CARD_WIDTH,
      cardHeight: Dp = DEFAULT_RETAILER_CARD_HEIGHT,
      cardContentIdentificationAreaColor: Color = Color.Transparent,
      cardContentIdentificationContentColor: Color =
        LocalThemeTemplateInternal.current.genericsTemplate().text,
      cardContentIdentificationTextStyle: TextStyle =
        MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
      // Callers also give these members under other names; a value given here wins.
      backgroundColor: Color? = null,
      contentColor: Color? = null,
    ): RetailerLocationCardTemplate =
      object : RetailerLocationCardTemplate {
        override val cardWidth: Dp = cardWidth
        override val cardHeight: Dp = cardHeight
        // With backgroundColor Red and cardContentIdentificationAreaColor Blue the result is Red.
        // With backgroundColor null it is Blue, and Blue itself defaults to Transparent.
        override val cardContentIdentificationAreaColor: Color = backgroundColor ?: cardContentIdentificationAreaColor
        override val cardContentIdentificationContentColor: Color =
          contentColor ?: cardContentIdentificationContentColor
        override val cardContentIdentificationTextStyle: TextStyle =
          cardContentIdentificationTextStyle
      }
  }
}
