/*
 * Holds fixed composable icon lambdas for the bottom navigation bar. Each takes a selected flag it
 * ignores and draws a painter from the navbar theme template, tinted Color.Unspecified so the
 * image keeps its own colors.
 */
package com.altazo.common.compose.ui.view.main

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.altazo.common.compose.ui.theme.templates.navbar.centerButtonBottomNavIcon
import com.altazo.common.compose.ui.theme.templates.navbar.createHubButtonBottomNavIcon

object ComposableSingletonsBottomNavItemKt {
  /**
   * Draws the create-hub icon; selected has no effect, so it looks the same in either state.
   */
  internal val lambda1: @Composable (Boolean) -> Unit =
      {
          selected: Boolean ->
          Icon(
              painter = painterResource(createHubButtonBottomNavIcon),
              contentDescription = "create_hub",
              modifier = Modifier,
              tint = Color.Unspecified
          )
          Unit
      }


  /**
   * Same as lambda1, but with the center button painter.
   */
  internal val lambda2: @Composable (Boolean) -> Unit =
      {
          selected: Boolean ->
          Icon(
              painter = painterResource(centerButtonBottomNavIcon),
              contentDescription = "Center button",
              modifier = Modifier,
              tint = Color.Unspecified
          )
          Unit
      }
}
