/*
 * A stepper widget: two icon buttons on a coloured surface lower or raise a caller-owned integer
 * state by one, clamped to a range, and report each press through a callback. Because the caller
 * owns the MutableState, the new value is written straight into it and every composable reading it
 * recomposes. Each click handler reads the current value, writes the clamped result, then passes
 * old and new values to the callback, in that order. Colours default to the stepper template of
 * the current theme.
 */
package com.altazo.common.compose.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.ClosedRange

/**
 * Both buttons read and write counter, valueRange gives the clamp bounds, and onCountChanged runs
 * after every press, even when clamping leaves the value unchanged.
 */
@Composable
fun IncrementDecrementButtons(
    modifier: Modifier = Modifier,
    counter: MutableState<Int>,
    valueRange: ClosedRange<Int> = 0..Int.MAX_VALUE,
    containerColor: Color = LocalThemeTemplate.current.stepperWidgetTemplate().containerColor,
    contentColor: Color = LocalThemeTemplate.current.stepperWidgetTemplate().contentColor,
    onCountChanged: (oldCount: Int, newCount: Int) -> Unit = { _: Int, _: Int -> }
) {
    // Max intrinsic height lets the vertical divider stretch to the taller button box instead of
    // collapsing.
    Surface(
        modifier = modifier.height(IntrinsicSize.Max),
        color = containerColor,
        contentColor = contentColor
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each button with its word under the picture, over the button's lower edge.
            Box {
                IconButton(
                    onClick = remember(counter, valueRange, onCountChanged) {
                        {
                            val oldCount = counter.value
                            // With range 1..10 and count 1, max(0, 1) keeps it at 1, so the
                            // callback gets 1 and 1.
                            counter.value = max(counter.value - 1, valueRange.start)
                            onCountChanged(oldCount, counter.value)
                        }
                    }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_sq_minus_thin),
                        contentDescription = null
                    )
                }
                Text(stringResource(R.string.less), Modifier.align(Alignment.BottomCenter).padding(bottom = 2.dp), fontSize = 9.sp, lineHeight = 10.sp, maxLines = 1)
            }
            // Takes the surface's content colour, matching icons and labels.
            VerticalDivider(
                modifier = Modifier.padding(vertical = 5.dp),
                color = LocalContentColor.current,
                thickness = 1.dp
            )
            Box {
                IconButton(
                    onClick = remember(counter, valueRange, onCountChanged) {
                        {
                            val oldCount = counter.value
                            // With range 0..5 and count 5, min(6, 5) holds it at 5.
                            counter.value = min(counter.value + 1, valueRange.endInclusive)
                            onCountChanged(oldCount, counter.value)
                        }
                    }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_sq_plus_thin),
                        contentDescription = null
                    )
                }
                Text(stringResource(R.string.more), Modifier.align(Alignment.BottomCenter).padding(bottom = 2.dp), fontSize = 9.sp, lineHeight = 10.sp, maxLines = 1)
            }
        }
    }
}
