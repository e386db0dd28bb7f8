/*
 * Draws a list row in which a card sits on top of an action row and can be dragged sideways to
 * uncover it. DraggableListItem stacks the caller's action row and a DraggableCard in one Box, and
 * passes the item's isRevealed flag down to the card. DraggableCard keeps its own horizontal
 * offset, which drag gestures update, and animates its elevation through a transition keyed by
 * that flag.
 */
package com.altazo.app_common.ui

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.consumePositionChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import kotlin.math.roundToInt

@Deprecated("See SwipeToRevealItem")
@Composable
fun DraggableListItem(
   item: DraggableItem,
   dragEnabled: Boolean,
   containerColor: Color = LocalThemeTemplate.current.draggableCardTemplate().draggableCardSurfaceColor,
   contentColor: Color = LocalThemeTemplate.current.genericsTemplate().text,
   revealWidth: Dp,
   actionableRow: @Composable () -> Unit,
   content: @Composable ColumnScope.() -> Unit = {},
) {
   val density = LocalDensity.current
   val offsetX = remember { mutableStateOf(0f) }

   Box(
      modifier = Modifier
         .fillMaxWidth()
         .padding(0.dp),
      contentAlignment = Alignment.CenterStart
   ) {

      // Composed before the card, so within the Box the card is drawn over this row and hides it
      // until the card is moved.
      actionableRow()

      // The two callbacks write the flag back onto the shared item, so the item stores the row's
      // revealed state.
      DraggableCard(
         isRevealed = item.isRevealed,
         dragEnabled = dragEnabled,
         containerColor = containerColor,
         contentColor = contentColor,
         borderWidth = 1.dp,
         revealWidth = revealWidth.value,
         onRevealed = { item.isRevealed = true },
         onHidden = { item.isRevealed = false },
         content = content
      )
   }
}

@Deprecated("See SwipeToRevealCard")
@Composable
fun DraggableCard(
   isRevealed: Boolean,
   dragEnabled: Boolean,
   containerColor: Color,
   contentColor: Color,
   borderWidth: Dp,
   revealWidth: Float,
   animationDuration: Int = 500,
   reserved: Int = 6,
   onRevealed: () -> Unit = {},
   onHidden: () -> Unit = {},
   content: @Composable ColumnScope.() -> Unit = {},
) {
   val offsetX = remember { mutableStateOf(0f) }
   // Created only once, so later changes to isRevealed do not replace it. It starts at isRevealed
   // with the opposite target, which makes a transition run on first composition.
   val transitionState = remember {
      MutableTransitionState(isRevealed).apply {
         targetState = !isRevealed
      }
   }

   val transition = updateTransition(transitionState, label = "cardTransition")

   val offsetAnimation by transition.animateFloat(
      label = "cardOffsetTransition",
      transitionSpec = { tween(durationMillis = animationDuration) },
      targetValueByState = {
         if (isRevealed) revealWidth - offsetX.value else -offsetX.value
      }
   )

   // The elevation target is 40.dp when isRevealed is true and 0.dp otherwise, reached over
   // animationDuration milliseconds.
   val shapeAnimation by transition.animateDp(
      label = "cardElevation",
      transitionSpec = { tween(durationMillis = animationDuration) },
      targetValueByState = {
         if (isRevealed) 40.dp else 0.dp
      }
   )

   val boxModifier = Modifier
      .fillMaxWidth()
      .offset { IntOffset(offsetX.value.roundToInt(), 0) }
      .pointerInput(dragEnabled, revealWidth) {
         detectHorizontalDragGestures { change, dragAmount ->
            val newOffset = Offset(offsetX.value, 0f) + Offset(dragAmount, 0f)

            // The card may only slide left, at most by the reveal width
            val clampedOffset = Offset(newOffset.x.coerceIn(-revealWidth, 0f), 0f)

            // The drag is consumed even when dragging is disabled, so enclosing handlers never
            // receive these horizontal moves.
            change.consumePositionChange()
            if (dragEnabled) {
               offsetX.value = clampedOffset.x
            }
         }
      }

   // The corners are square so the card lines up edge to edge with the row behind it. Only the
   // elevation follows the animation.
   Card(
      modifier = boxModifier,
      shape = RoundedCornerShape(0.dp),
      colors = CardDefaults.cardColors(
         containerColor = containerColor,
         contentColor = contentColor
      ),
      elevation = CardDefaults.cardElevation(
         defaultElevation = shapeAnimation
      ),
      content = content
   )
}
