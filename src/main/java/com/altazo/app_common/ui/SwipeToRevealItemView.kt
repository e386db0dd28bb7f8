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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import kotlin.math.roundToInt

/**
 * A swipeable item composable that reveals an actionable row when swiped horizontally.
 *
 * This composable displays an item that can be swiped left or right to reveal
 * an actionable row behind it. The actionable row can contain any content,
 * such as buttons or other UI elements.
 *
 * Notes:
 * - Actions are not handled by this composable. The `actionableRow` lambda should be used to
 *   define the behavior of the actions.
 * - Content can be updated as needed since the renderer function is called during recomposition.
 * - The actionable row and the draggable card are nested in a single `Box()`; the actionable row
 *   takes the measured height of the draggable card, and its measured width is used as the
 *   distance the card slides when revealed.
 * @param T The type of data associated with the swipeable item
 * @param modifier Modifier to be applied to the component
 * @param item The [SwipeToRevealItem] data object containing item state and key
 * @param swipeDirection Direction of swipe (left-to-right or right-to-left)
 * @param minDragRequired Minimum drag distance required to reveal actions
 * @param animationDuration Duration of collapse/expand animations in milliseconds
 * @param dragEnabled Whether dragging and swiping is enabled
 * @param draggableCardColour Card background color
 * @param draggableCardTextColour Card content text color
 * @param actionAreaAlignment Alignment of the actionable row within the item
 * @param actionableRowWidth Initial width of the actionable row, used until the row is measured
 * @param actionableRow Composable for the actionable row behind the swipeable item
 * @param content Additional content to be displayed within the card
 */
@Composable
fun <T> SwipeToRevealItemView(
    modifier: Modifier = Modifier,
    item: SwipeToRevealItem<T>,
    swipeDirection: LayoutDirection = LayoutDirection.Ltr,
    minDragRequired: Dp = 10.dp,
    animationDuration: Int = 500,
    dragEnabled: Boolean = true,
    draggableCardColour: Color = LocalThemeTemplate.current.draggableCardTemplate().draggableCardSurfaceColor,
    draggableCardTextColour: Color = LocalThemeTemplate.current.genericsTemplate().text,
    actionAreaAlignment: Alignment = if (swipeDirection == LayoutDirection.Ltr) {
        // LTR swipes push the card toward the end, which exposes the row at the start edge. RTL
        // swipes expose it at the end edge.
        Alignment.CenterStart
    } else {
        Alignment.CenterEnd
    },
    actionableRowWidth: Dp = 200.dp,
    actionableRow: @Composable (Modifier) -> Unit,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    val density = LocalDensity.current

    // Sizes start at 0.dp and are filled in only after the first layout pass through
    // onGloballyPositioned.
    var draggableRowWidth by remember { mutableStateOf(0.dp) }
    var draggableRowHeight by remember { mutableStateOf(0.dp) }

    // This starts from actionableRowWidth converted to pixels, so the card has a slide distance
    // before the row has been measured. It is held as a State object and not delegated, because
    // its .value is both written in the layout callback and read as cardOffset.
    var dragSwipeWidth = remember { mutableStateOf(with(density) { actionableRowWidth.toPx() }) }

    var dragSwipeWidthMax by remember { mutableStateOf(actionableRowWidth) }
    var dragSwipeHeightMax by remember { mutableStateOf(0.dp) }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(0.dp),
        contentAlignment = actionAreaAlignment
    ) {
        // User's actionable row composable item.
        // Its height follows the dimensions of the draggable (main) row.
        actionableRow(
            Modifier
                .height(draggableRowHeight)
                .onGloballyPositioned { coordinates ->
                    // Fetch current composable's Actionable rowItem view size
                    dragSwipeWidth.value = coordinates.size.width.toFloat()
                    // The measured width of the row replaces the actionableRowWidth fallback. That
                    // width is then passed to the card as cardOffset, so the card slides exactly
                    // as far as the row is wide.
                    dragSwipeWidthMax = with(density) { coordinates.size.width.toDp() }
                    dragSwipeHeightMax = with(density) { coordinates.size.height.toDp() }
                }
        )

        SwipeToRevealCard(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    draggableRowWidth = with(density) { coordinates.size.width.toDp() }
                    // Before the first measurement this height is 0.dp, so the actionable row is
                    // laid out with zero height until the card reports its size.
                    draggableRowHeight = with(density) { coordinates.size.height.toDp() }
                },
            item = item,
            swipeDirection = swipeDirection,
            dragEnabled = dragEnabled,
            containerColor = draggableCardColour,
            contentColor = draggableCardTextColour,
            cardOffset = dragSwipeWidth.value,
            minDragRequired = minDragRequired,
            animationDuration = animationDuration,
            onExpand = {
                item.isRevealed = true
            },
            onCollapse = {
                item.isRevealed = false
            },
            content = content
        )
    }
}

@Composable
fun <T> SwipeToRevealCard(
    modifier: Modifier = Modifier,
    item: SwipeToRevealItem<T>,
    dragEnabled: Boolean,
    swipeDirection: LayoutDirection,
    containerColor: Color,
    contentColor: Color,
    cardOffset: Float,
    minDragRequired: Dp,
    animationDuration: Int,
    onExpand: () -> Unit = {},
    onCollapse: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // Draggable item's offset, starting from the item's value; held as state so that a drag moves
    // the card
    var offsetX by remember(item.key) { mutableStateOf(item.offsetX) }

    // Creating animation state keyed by the item's key
    val transitionState = remember(item.key) {
        // The initial state comes from item.isRevealed, so a recomposed item that is already
        // revealed starts expanded without animating. The remember key resets this when item.key
        // changes.
        MutableTransitionState(item.isRevealed)
    }
    // Applying the current revealed state as the target
    transitionState.targetState = item.isRevealed

    // Creating transition with the above state
    // Note: All value states of this are true | false
    val transition = updateTransition(transitionState = transitionState, label = "SwipeToReveal")

    val offsetTransition by transition.animateFloat(
        transitionSpec = { tween(durationMillis = animationDuration) },
        label = "cardOffsetTransition"
    ) { value ->

        if (value) {
            // RTL (-ve) and LTR (+ve) sliding in reverse
            if (swipeDirection == LayoutDirection.Ltr) {
                // The animation target subtracts offsetX so that offsetX + offsetTransition lands
                // on cardOffset when expanded and on 0 when collapsed. For example, offsetX = 50f
                // and cardOffset = 200f gives a target of 150f, and the final offset is 200f.
                cardOffset - offsetX
            } else {
                -cardOffset - offsetX
            }
        } else {
            -offsetX
        }
    }

    // Change the elevation value on the card when it's being expanded
    val cardElevation by transition.animateDp(
        transitionSpec = {
            tween(durationMillis = animationDuration)
        },
        label = "cardElevation"
    ) { value ->
        if (value) {
            // The expanded card gets an elevation that animates alongside the slide, so it appears
            // raised above the actionable row.
            40.dp
        } else {
            0.dp
        }
    }

    val localDensity = LocalDensity.current

    Card(
        modifier = modifier
            .fillMaxWidth()
            .offset {
                // Pixel offsets are rounded to the nearest whole pixel, because IntOffset holds
                // only Ints.
                IntOffset(
                    x = (offsetX + offsetTransition).roundToInt(),
                    y = 0
                )
            }.pointerInput(Unit) {
                // Each drag event recomputes the position from offsetX plus the event's delta, so
                // dragAmount is added to the last stored value, not to the gesture's starting
                // point.
                detectHorizontalDragGestures { change, dragAmount ->
                    if (!dragEnabled) return@detectHorizontalDragGestures

                    val original = Offset(offsetX, 0f)
                    val summed = original + Offset(dragAmount, 0f)
                    val newValue = if (swipeDirection == LayoutDirection.Ltr) {
                        // Clamps LTR drags to [0, cardOffset]. With cardOffset = 200f and offsetX
                        // = 190f, a delta of 30f gives 220f and is clamped to 200f.
                        summed.x.coerceIn(
                            0f,
                            // Dragged Item's width as the max value (overall card size)
                            maximumValue = cardOffset
                        )
                    } else {
                        // RTL mirrors the LTR range: the card may only move left, down to
                        // -cardOffset.
                        summed.x.coerceIn(
                            -cardOffset, // Dragged Item's width as the min value (overall card size)
                            0f
                        )
                    }

                    // The threshold minDragRequired is in dp, so the pixel value is converted
                    // before comparing. At density 2.0, 20f px is 10.dp, which just meets the
                    // default threshold.
                    val newValueDp = with(localDensity) { newValue.toDp() }

                    val isExpand = if (swipeDirection == LayoutDirection.Ltr) {
                        newValueDp >= minDragRequired
                    } else {
                        newValueDp <= -minDragRequired
                    }

                    val isCollapse = if (swipeDirection == LayoutDirection.Ltr) {
                        newValueDp <= 0.dp
                    } else {
                        newValueDp >= 0.dp
                    }

                    // Expanding wins over collapsing and returns early. Once past the threshold,
                    // the event is left unconsumed and offsetX is not updated, so the animation
                    // takes over from there.
                    if (isExpand) {
                        onExpand()
                        return@detectHorizontalDragGestures
                    }

                    /*
                    NOTE: Additional check for Collapsing the item to avoid collapse overlap issues
                     */
                    if (isCollapse) {
                        // Reached only below the expand threshold, at the clamped edge of 0.
                        // Setting isRevealed to false there lets the transition animate back to
                        // rest.
                        onCollapse()
                        return@detectHorizontalDragGestures
                    }

                    // Only events that actually moved are consumed, so a zero-movement change can
                    // still reach other handlers.
                    if (change.positionChange() != Offset.Zero) change.consume()
                    if (dragEnabled) {
                        // offsetX is this card's own state, started from item.offsetX; writing it
                        // moves the card but does not update item.offsetX.
                        offsetX = newValue
                    }
                }
            },
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            contentColor = contentColor
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = cardElevation
        ),
        content = content // Draggable item's (main) view composable.
    )
}
