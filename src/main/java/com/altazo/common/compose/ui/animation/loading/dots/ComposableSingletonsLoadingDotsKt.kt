/*
 * Holds one composable lambda that stacks ten LoadingDots rows in a top-aligned, start-aligned
 * Column with zero padding. The rows form two groups that walk through the same sequence of types.
 * The first group paints with a solid black color and the second with a brush, so each animation
 * can be seen in both fill modes. Every row is fixed at 16 dp high.
 */
package com.altazo.common.compose.ui.animation.loading.dots

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object `ComposableSingletonsLoadingDotsKt` {

  /** Shows every dot type, first in solid black and then with a radial gradient. */
  internal var `lambda-1`: @Composable () -> Unit = {
    Column(
      modifier = Modifier.padding(0.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // No type is passed here or at the first gradient row, so both use the default that
      // LoadingDots declares, and PULSING is never named explicitly.
      LoadingDots(modifier = Modifier.height(16.dp), color = Color.Black)
      LoadingDots(type = LoadingDotsType.ELASTIC, modifier = Modifier.height(16.dp), color = Color.Black)
      LoadingDots(type = LoadingDotsType.FLASHING, modifier = Modifier.height(16.dp), color = Color.Black)
      LoadingDots(type = LoadingDotsType.TYPING, modifier = Modifier.height(16.dp), color = Color.Black)
      LoadingDots(type = LoadingDotsType.COLLISION, modifier = Modifier.height(16.dp), color = Color.Black)

      // The radial gradient goes from yellow at the center through green to red at the edge, and a
      // new brush is built for each row.
      LoadingDots(
        modifier = Modifier.height(16.dp),
        brush = Brush.radialGradient(listOf(Color.Yellow, Color.Green, Color.Red))
      )
      LoadingDots(
        type = LoadingDotsType.ELASTIC, modifier = Modifier.height(16.dp),
        brush = Brush.radialGradient(listOf(Color.Yellow, Color.Green, Color.Red))
      )
      LoadingDots(
        type = LoadingDotsType.FLASHING, modifier = Modifier.height(16.dp),
        brush = Brush.radialGradient(listOf(Color.Yellow, Color.Green, Color.Red))
      )
      LoadingDots(
        type = LoadingDotsType.TYPING, modifier = Modifier.height(16.dp),
        brush = Brush.radialGradient(listOf(Color.Yellow, Color.Green, Color.Red))
      )
      LoadingDots(
        type = LoadingDotsType.COLLISION, modifier = Modifier.height(16.dp),
        brush = Brush.radialGradient(listOf(Color.Yellow, Color.Green, Color.Red))
      )
    }
  }
}
