/*
 * Holds the styling that a topic card reads: colors, border, shape, height, image share, the
 * overflow button flag and the social stats background. generate copies each argument into an
 * anonymous object. Its defaults read the theme template and MaterialTheme, so generate must be
 * called during composition.
 */
package com.altazo.common.compose.ui.theme.templates.contentcard

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface TopicCardTemplate {
  val containerColor: Color
  val contentColor: Color
  val borderColor: Color
  val shape: Shape
  val height: Dp
  /**
   * A plain Float that defaults to 40f; generate passes any value through without a range check.
   */
  val imageWeightPercentage: Float
  val showOverflowButton: Boolean
  /**
   * Unlike the other colors this one is nullable, so it can hold null, but its default is
   * Transparent rather than null.
   */
  val socialStatsTextBackgroundColor: Color?

  companion object {
    @Composable
    fun generate(
      containerColor: Color =
        LocalThemeTemplateInternal.current.genericsTemplate().defaultBackground,
      contentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
      borderColor: Color = Color.Transparent,
      shape: Shape = MaterialTheme.shapes.medium,
      height: Dp = 110.dp,
      imageWeightPercentage: Float = 40f,
      showOverflowButton: Boolean = false,
      socialStatsTextBackgroundColor: Color? = Color.Transparent,
    ): TopicCardTemplate =
      object : TopicCardTemplate {
        override val containerColor: Color = containerColor
        override val contentColor: Color = contentColor
        override val borderColor: Color = borderColor
        override val shape: Shape = shape
        override val height: Dp = height
        override val imageWeightPercentage: Float = imageWeightPercentage
        override val showOverflowButton: Boolean = showOverflowButton
        override val socialStatsTextBackgroundColor: Color? = socialStatsTextBackgroundColor
      }
  }
}
