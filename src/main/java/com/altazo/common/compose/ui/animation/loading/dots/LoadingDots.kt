/*
 * Draws a row of animated loading dots in one of several styles; LoadingDots picks the style and
 * forwards its shared parameters to one composable per style. Each style builds one float State
 * per moving dot through animateWithDelay, which runs a keyframe spec forever on its own infinite
 * transition. A dot's keyframes are shifted by its index times delayMillis, so the dots move one
 * after another. The row reads those states during composition and hands them to Dot, which turns
 * a scale, alpha or offset into modifiers on a fixed-size Spacer filled with the given color,
 * brush or both.
 */
package com.altazo.common.compose.ui.animation.loading.dots

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/**
 * durationMillis defaults from the earlier parameters, so 4 dots with the 200 ms default give an
 * 800 ms cycle unless it is passed explicitly. When color and brush are both set the brush is
 * painted over the color; when both are null the dots take up space but are not filled.
 */
@Composable
fun LoadingDots(
    modifier: Modifier = Modifier,
    type: LoadingDotsType = LoadingDotsType.PULSING,
    count: Int = 3,
    dotSize: Dp = 10.dp,
    spacing: Dp = 2.dp,
    delayMillis: Int = 200,
    durationMillis: Int = count * delayMillis,
    shape: Shape = CircleShape,
    elasticScale: Float = 0.6f,
    flashScale: Float = 0.1f,
    collisionOffset: Float = 15f,
    color: Color? = null,
    brush: Brush? = null,
) {
    // Each branch passes the shared size, timing, shape and fill values, plus only the extra value
    // its style reads: elasticScale, flashScale or collisionOffset.
    when (type) {
        LoadingDotsType.PULSING -> PulsingDots(
            modifier = modifier,
            count = count,
            dotSize = dotSize,
            delayMillis = delayMillis,
            durationMillis = durationMillis,
            spacing = spacing,
            shape = shape,
            color = color,
            brush = brush,
        )
        LoadingDotsType.ELASTIC -> ElasticDots(
            modifier = modifier,
            count = count,
            dotSize = dotSize,
            delayMillis = delayMillis,
            durationMillis = durationMillis,
            spacing = spacing,
            shape = shape,
            elasticScale = elasticScale,
            color = color,
            brush = brush,
        )
        LoadingDotsType.FLASHING -> FlashingDots(
            modifier = modifier,
            count = count,
            dotSize = dotSize,
            delayMillis = delayMillis,
            durationMillis = durationMillis,
            spacing = spacing,
            shape = shape,
            flashScale = flashScale,
            color = color,
            brush = brush,
        )
        LoadingDotsType.TYPING -> TypingDots(
            modifier = modifier,
            count = count,
            dotSize = dotSize,
            delayMillis = delayMillis,
            durationMillis = durationMillis,
            spacing = spacing,
            shape = shape,
            color = color,
            brush = brush,
        )
        LoadingDotsType.COLLISION -> CollisionDots(
            modifier = modifier,
            count = count,
            dotSize = dotSize,
            delayMillis = delayMillis,
            durationMillis = durationMillis,
            spacing = spacing,
            shape = shape,
            collisionOffset = collisionOffset,
            color = color,
            brush = brush,
        )
    }
}

/**
 * Grows each dot from nothing to full size and back, one dot after another.
 */
@Composable
fun PulsingDots(
    modifier: Modifier,
    count: Int,
    dotSize: Dp,
    delayMillis: Int,
    durationMillis: Int,
    spacing: Dp,
    shape: Shape,
    color: Color?,
    brush: Brush?,
) {
    // One State per dot, created in index order; reading its value inside the Row makes the Row
    // recompose on each animation frame.
    val scales = mutableListOf<State<Float>>()
    repeat(count) {
        // The dot's start time inside the cycle; with defaults, dot 0 starts at 0 ms, dot 1 at 200
        // ms and dot 2 at 400 ms.
        val delay = it * delayMillis
        // Start and end values are both 0, so a dot is at scale 0 outside its own keyframes and
        // only those keyframes enlarge it.
        val scale = animateWithDelay(
            initialValue = 0f,
            targetValue = 0f,
            animation = keyframes {
                // The cycle length here is durationMillis. With the defaults that is
                // 200 * 3 = 600 ms.
                this.durationMillis = durationMillis
                0f at delay using LinearEasing
                // The peak comes one delayMillis after the dot's start; for example, dot 1 grows
                // from 0 at 200 ms to full size at 400 ms.
                1f at delay + delayMillis using LinearEasing
                // The shrink ends a whole durationMillis after the start, so the dot shrinks more
                // slowly than it grows.
                0f at delay + durationMillis
            },
        )
        scales.add(scale)
    }

    // Arrangement.Center centres the dots within whatever width the caller's modifier gives the
    // row.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Scaling does not change a Dot's layout size, so a pulsing dot never pushes its
        // neighbours.
        scales.forEach { scale ->
            Dot(
                scaleX = scale.value,
                scaleY = scale.value,
                size = dotSize,
                brush = brush,
                color = color,
                shape = shape,
            )
            // A spacer follows every dot, including the last, so the group ends with one trailing
            // gap.
            Spacer(Modifier.width(spacing))
        }
    }
}

/**
 * Stretches each dot vertically from elasticScale to full height and back, in turn, while its
 * width stays at elasticScale.
 */
@Composable
fun ElasticDots(
    modifier: Modifier,
    count: Int,
    dotSize: Dp,
    delayMillis: Int,
    durationMillis: Int,
    spacing: Dp,
    shape: Shape,
    elasticScale: Float,
    color: Color?,
    brush: Brush?,
) {
    // Held constant and passed as the horizontal scale of every dot; only the vertical scale
    // animates.
    val initialScaleY = elasticScale
    val scales = mutableListOf<State<Float>>()
    repeat(count) {
        val delay = it * delayMillis
        val scale = animateWithDelay(
            initialValue = elasticScale,
            targetValue = elasticScale,
            animation = keyframes {
                this.durationMillis = durationMillis
                // With elasticScale 0.6, a dot rests at 60% height, reaches full height one
                // delayMillis after its start, then sinks back by the end of its window.
                elasticScale at delay using LinearEasing
                1f at delay + delayMillis using LinearEasing
                elasticScale at delay + durationMillis
            },
        )
        scales.add(scale)
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        scales.forEach { scale ->
            Dot(
                scaleX = initialScaleY,
                scaleY = scale.value,
                size = dotSize,
                brush = brush,
                color = color,
                shape = shape,
            )
            Spacer(Modifier.width(spacing))
        }
    }
}

/**
 * Fades each dot in turn between flashScale opacity and fully opaque, while its size stays fixed.
 */
@Composable
fun FlashingDots(
    modifier: Modifier,
    count: Int,
    dotSize: Dp,
    delayMillis: Int,
    durationMillis: Int,
    spacing: Dp,
    shape: Shape,
    flashScale: Float,
    color: Color?,
    brush: Brush?,
) {
    val alphas = mutableListOf<State<Float>>()
    repeat(count) {
        val delay = it * delayMillis
        // The animated value is used as alpha; with flashScale 0.1, a resting dot is drawn at 10%
        // opacity.
        val alpha = animateWithDelay(
            initialValue = flashScale,
            targetValue = flashScale,
            animation = keyframes {
                this.durationMillis = durationMillis
                flashScale at delay using LinearEasing
                1f at delay + delayMillis using LinearEasing
                flashScale at delay + durationMillis
            },
        )
        alphas.add(alpha)
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        alphas.forEach { alpha ->
            Dot(
                alpha = alpha.value,
                size = dotSize,
                brush = brush,
                color = color,
                shape = shape,
            )
            Spacer(Modifier.width(spacing))
        }
    }
}

/**
 * Lifts each dot up and drops it back, one dot after another.
 */
@Composable
fun TypingDots(
    modifier: Modifier,
    count: Int,
    dotSize: Dp,
    delayMillis: Int,
    durationMillis: Int,
    spacing: Dp,
    shape: Shape,
    color: Color?,
    brush: Brush?,
) {
    // Peak lift in dp grows with the dot count: 3 dots give 6 dp and 5 dots give 10 dp.
    val offsetY = (count * 2).toFloat()
    val offsets = mutableListOf<State<Float>>()
    repeat(count) {
        val delay = it * delayMillis
        val offset = animateWithDelay(
            initialValue = 0f,
            targetValue = 0f,
            animation = keyframes {
                this.durationMillis = durationMillis
                0f at delay using LinearEasing
                offsetY at delay + delayMillis using LinearEasing
                // The drop ends half a cycle after the start; with defaults, dot 0 rises from 0 to
                // 6 over 0–200 ms and is back at 0 by 300 ms, falling faster than it rose.
                0f at delay + durationMillis / 2
            },
        )
        offsets.add(offset)
    }

    // Top padding equal to the peak lift reserves room above the dots, because an offset moves the
    // drawing without enlarging the row's layout.
    Row(
        modifier = modifier.padding(top = offsetY.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The value is negated because positive y points down in Compose, so a positive lift moves
        // the dot upward.
        offsets.forEach { offset ->
            Dot(
                size = dotSize,
                brush = brush,
                color = color,
                shape = shape,
                offset = DpOffset(0.dp, -offset.value.dp),
            )
            Spacer(Modifier.width(spacing))
        }
    }
}

/**
 * Keeps the middle dots still and swings the two outer dots outward in turn, first the left one
 * and then the right one.
 */
@Composable
fun CollisionDots(
    modifier: Modifier,
    count: Int,
    dotSize: Dp,
    delayMillis: Int,
    durationMillis: Int,
    spacing: Dp,
    shape: Shape,
    collisionOffset: Float,
    color: Color?,
    brush: Brush?,
) {
    // The left dot's cycle is two delayMillis long: it reaches collisionOffset dp to the left at
    // half a delayMillis, is back at one delayMillis, then rests. With 200 ms it is furthest out
    // at 100 ms and home at 200 ms.
    val delta1 = animateWithDelay(
        initialValue = 0f,
        targetValue = 0f,
        animation = keyframes {
            this.durationMillis = delayMillis * 2
            0f at 0 using LinearEasing
            -collisionOffset at delayMillis / 2 using LinearEasing
            0f at delayMillis
        },
    )

    // The right dot uses the same cycle length and moves only in the second half; with 200 ms it
    // is 15 dp to the right at 300 ms and home at 400 ms. Equal cycle lengths keep the two swings
    // alternating.
    val delta2 = animateWithDelay(
        initialValue = 0f,
        targetValue = 0f,
        animation = keyframes {
            this.durationMillis = delayMillis * 2
            // The value stays at its initial 0 until this keyframe, which keeps the right dot
            // still while the left one swings.
            0f at delayMillis using LinearEasing
            collisionOffset at delayMillis + (delayMillis / 2) using LinearEasing
            0f at delayMillis * 2
        },
    )

    // Horizontal padding of collisionOffset dp on each side gives the outer dots room to swing,
    // since their offsets are not part of the layout.
    Row(
        modifier = modifier.padding(horizontal = collisionOffset.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Dot(
            size = dotSize,
            brush = brush,
            color = color,
            shape = shape,
            offset = DpOffset(delta1.value.dp, 0.dp),
        )
        Spacer(Modifier.width(spacing))
        // count minus 2 static dots sit between the outer ones. Kotlin's repeat runs zero times
        // for zero or negative counts, so any count below 3 still draws exactly the two outer
        // dots.
        repeat(count - 2) {
            Dot(
                size = dotSize,
                brush = brush,
                color = color,
                shape = shape,
            )
            Spacer(Modifier.width(spacing))
        }
        // No spacer follows this last dot, unlike the other styles.
        Dot(
            size = dotSize,
            brush = brush,
            color = color,
            shape = shape,
            offset = DpOffset(delta2.value.dp, 0.dp),
        )
    }
}

/**
 * Draws one dot as an empty Spacer whose layout size is fixed at size; scale and alpha change only
 * how it is drawn, and offset moves it without changing the space it occupies.
 */
@Composable
fun Dot(
    scaleX: Float = 1f,
    scaleY: Float = 1f,
    alpha: Float = 1f,
    size: Dp,
    shape: Shape,
    brush: Brush?,
    color: Color?,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
) {
    Spacer(
        modifier = Modifier
            .size(size)
            .scale(scaleX, scaleY)
            .alpha(alpha)
            .offset(offset.x, offset.y)
            // each background is built on its own and appended to the chain so far
            .let {
                // A null color adds the empty Modifier, so nothing is drawn for it.
                it.then(
                    if (color != null) {
                        Modifier.background(
                            color = color,
                            shape = shape
                        )
                    } else {
                        Modifier
                    }
                )
            }
            .let {
                // The brush background comes after the color background in the chain, so when both
                // are set the brush is painted over the color.
                it.then(
                    if (brush != null) {
                        Modifier.background(brush = brush, shape = shape)
                    } else {
                        Modifier
                    }
                )
            }
    )
}

/**
 * Each call remembers its own infinite transition at its call position, so every dot animates on
 * its own, and the calls need to happen in the same order on every composition. Any delay comes
 * from the keyframe times inside animation; this function only repeats that spec forever,
 * restarting it from the beginning each cycle.
 */
@Composable
fun animateWithDelay(
    initialValue: Float,
    targetValue: Float,
    animation: DurationBasedAnimationSpec<Float>,
): State<Float> {
    // The labels only name the transition and the value for animation tooling.
    val transition = rememberInfiniteTransition(label = "LoadingDotsInfiniteTransition")
    val repeatable = infiniteRepeatable(animation)
    return transition.animateFloat(
        initialValue = initialValue,
        targetValue = targetValue,
        animationSpec = repeatable,
        label = "LoadingDotsAnimateFloat"
    )
}

/**
 * Stacks one example of each style, all filled with a horizontal gradient brush. The second
 * example differs from the first only by its rounded-square shape.
 */
@Preview(showBackground = true)
@Composable
fun LoadingDotsPreview() {
    MaterialTheme {
        Column() {
            LoadingDots(
                modifier = Modifier.width(120.dp),
                type = LoadingDotsType.PULSING,
                brush = Brush.horizontalGradient(
                    listOf(
                        Color.Red,
                        Color.Yellow,
                        Color.Blue,
                    )
                ),
            )
            LoadingDots(
                modifier = Modifier.width(120.dp),
                type = LoadingDotsType.PULSING,
                brush = Brush.horizontalGradient(
                    listOf(
                        Color.Red,
                        Color.Yellow,
                        Color.Blue,
                    )
                ),
                shape = RoundedCornerShape(3.dp),
            )
            LoadingDots(
                modifier = Modifier.width(120.dp),
                type = LoadingDotsType.ELASTIC,
                brush = Brush.horizontalGradient(
                    listOf(
                        Color.Blue,
                        Color.Green,
                        Color.Blue,
                    )
                ),
                elasticScale = 0.5f,
                shape = RoundedCornerShape(3.dp),
            )
            LoadingDots(
                modifier = Modifier.width(120.dp),
                type = LoadingDotsType.FLASHING,
                brush = Brush.horizontalGradient(
                    listOf(
                        Color.Red,
                        Color.Yellow,
                        Color.Blue,
                    )
                ),
                flashScale = 0.1f,
            )
            LoadingDots(
                modifier = Modifier.width(100.dp),
                type = LoadingDotsType.TYPING,
                brush = Brush.horizontalGradient(
                    listOf(
                        Color.Red,
                        Color.Yellow,
                        Color.Blue,
                    )
                ),
            )
            LoadingDots(
                modifier = Modifier.width(100.dp),
                type = LoadingDotsType.COLLISION,
                brush = Brush.horizontalGradient(
                    listOf(
                        Color.Red,
                        Color.Yellow,
                        Color.Blue,
                    )
                ),
            )
        }
    }
}
