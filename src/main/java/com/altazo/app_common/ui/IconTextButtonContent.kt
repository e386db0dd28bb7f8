/*
 * Builds a clickable button with an optional icon and a text label, placed either stacked or side
 * by side, in either order. Every style and state value is fixed at construction. The invoke
 * composable does all the work: it wraps the caller's modifier with min size, clip, background,
 * click handling and padding, then chooses between the checked and unchecked painter and colors.
 * It hands the icon and text to drawImage and drawText inside a Column or a Row, chosen by
 * isLayoutVertical. Nothing is kept between calls; every recomposition works out the chosen values
 * again.
 */
package com.altazo.app_common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * Each nullable checked value is an optional override for its unchecked counterpart. A null
 * minHeight or minWidth means there is no minimum on that axis. iconOffset defaults to no shift
 * and textWrap defaults to false.
 */
internal class IconTextButtonContent(
    private val minHeight: Dp?,
    private val minWidth: Dp?,
    private val modifier: Modifier,
    private val clickShape: Shape,
    private val clickBackgroundColor: Color,
    private val clickEnabled: Boolean,
    private val onClick: () -> Unit,
    private val paddingValues: PaddingValues,
    private val isChecked: Boolean,
    private val checkedPainter: Painter?,
    private val painter: Painter?,
    private val checkedIconTintColor: Color?,
    private val iconTintColor: Color,
    private val checkedTextColor: Color?,
    private val textColor: Color,
    private val isLayoutVertical: Boolean,
    private val iconTextSpacing: Dp,
    private val verticalAlignment: Alignment.Vertical,
    private val horizontalAlignment: Alignment.Horizontal,
    private val drawIconFirst: Boolean,
    private val textValue: String,
    private val textSize: TextUnit,
    private val textPadding: PaddingValues,
    private val fontWeight: FontWeight?,
    private val textBackgroundColor: Color,
    private val textBackgroundShape: Shape,
    private val contentDescription: String?,
    private val iconSize: Dp,
    private val iconOffset: DpOffset = DpOffset.Zero,
    private val textWrap: Boolean = false,
) {
    @Composable
    operator fun invoke() {
        // The order matters. Clipping before the background keeps the fill inside clickShape.
        // Making the view clickable after the clip keeps the touch feedback inside the shape.
        // Padding comes last, so paddingValues sits inside the clickable area and the whole padded
        // box responds to taps.
        val contentModifier = modifier
            .then(
                (if (minWidth != null || minHeight != null) {
                    // This is only applied when at least one bound is set, and the missing bound
                    // becomes Dp.Unspecified. For example, minWidth = 48.dp with minHeight = null
                    // gives a 48 dp minimum width and no minimum height.
                    Modifier.defaultMinSize(
                        minHeight = minHeight ?: Dp.Unspecified,
                        minWidth = minWidth ?: Dp.Unspecified
                    )
                } else Modifier)
                    .clip(clickShape)
                    .background(clickBackgroundColor)
                    .clickable(onClick = onClick, enabled = clickEnabled)
                    .padding(paddingValues)
            )
        // Each checked override falls back to its unchecked value when it is null. For example,
        // isChecked = true with checkedPainter = null shows painter. If both painters are null,
        // the shownPainter?.let blocks below skip the icon entirely.
        val shownPainter = if (isChecked && checkedPainter != null) {
            checkedPainter
        } else {
            painter
        }
        // The icon tint follows the same fallback rule; the chosen color is passed to drawImage as
        // colorFilter.
        val shownIconColor =
            if (isChecked && checkedIconTintColor != null) checkedIconTintColor else iconTintColor
        // The text color follows it too. When isChecked is false, the checked values are ignored
        // even if they are set.
        val shownTextColor = if (isChecked && checkedTextColor != null) {
            checkedTextColor
        } else textColor
        // This outer row only carries contentModifier. It always holds exactly one child, the
        // Column or Row picked below, placed at the top start.
        Row(
            modifier = contentModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            if (isLayoutVertical) {
                // spacedBy puts iconTextSpacing between the icon and the text and places the pair
                // according to verticalAlignment. When no painter is shown there is only one
                // child, so no gap appears.
                Column(
                    modifier = Modifier.padding(0.dp),
                    verticalArrangement =
                    Arrangement.spacedBy(iconTextSpacing, verticalAlignment),
                    horizontalAlignment = horizontalAlignment
                ) {
                    // drawIconFirst only decides the order. Both branches pass the same text and
                    // icon arguments; only the modifiers differ, plus contentScale in the
                    // side-by-side layout.
                    if (drawIconFirst) {
                        shownPainter?.let {
                            drawImage(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                painter = it,
                                offset = iconOffset,
                                contentDescription = contentDescription,
                                colorFilter = shownIconColor,
                                size = iconSize
                            )
                        }
                        // In icon-first vertical order, both the icon and the text are centered
                        // horizontally and neither takes extra height.
                        drawText(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            text = textValue,
                            textSize = textSize,
                            textColor = shownTextColor,
                            textPadding = textPadding,
                            fontWeight = fontWeight,
                            textBackgroundColor = textBackgroundColor,
                            textBackgroundShape = textBackgroundShape,
                            textWrap = textWrap
                        )
                    } else {
                        // This text-first vertical case is the only place where fillMaxHeight is
                        // added to the text modifier, ahead of its horizontal centering.
                        drawText(
                            modifier = Modifier
                                .fillMaxHeight()
                                .align(Alignment.CenterHorizontally),
                            text = textValue,
                            textSize = textSize,
                            textColor = shownTextColor,
                            textPadding = textPadding,
                            fontWeight = fontWeight,
                            textBackgroundColor = textBackgroundColor,
                            textBackgroundShape = textBackgroundShape,
                            textWrap = textWrap
                        )
                        shownPainter?.let {
                            drawImage(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                painter = it,
                                offset = iconOffset,
                                contentDescription = contentDescription,
                                colorFilter = shownIconColor,
                                size = iconSize
                            )
                        }
                    }
                }
            } else {
                // The side-by-side layout mirrors the vertical one: iconTextSpacing separates the
                // pair, horizontalAlignment positions it within the row, and verticalAlignment
                // applies to any child that does not set its own alignment.
                Row(
                    modifier = Modifier,
                    horizontalArrangement =
                    Arrangement.spacedBy(iconTextSpacing, horizontalAlignment),
                    verticalAlignment = verticalAlignment
                ) {
                    if (drawIconFirst) {
                        // When the icon comes first, it is centered vertically and drawn with
                        // ContentScale.Fit. The text that follows gets an extra 1 dp of start
                        // padding.
                        shownPainter?.let {
                            drawImage(
                                modifier = Modifier.align(Alignment.CenterVertically),
                                painter = it,
                                offset = iconOffset,
                                contentDescription = contentDescription,
                                colorFilter = shownIconColor,
                                size = iconSize,
                                contentScale = ContentScale.Fit
                            )
                        }
                        drawText(
                            modifier = Modifier
                                .absoluteOffset(0.dp, 0.dp)
                                .padding(start = 1.dp),
                            text = textValue,
                            textSize = textSize,
                            textColor = shownTextColor,
                            textPadding = textPadding,
                            fontWeight = fontWeight,
                            textBackgroundColor = textBackgroundColor,
                            textBackgroundShape = textBackgroundShape,
                            textWrap = textWrap
                        )
                    } else {
                        // When the text comes first, it gets no extra start padding; that 1 dp
                        // moves to the icon below.
                        drawText(
                            modifier = Modifier
                                .absoluteOffset(0.dp, 0.dp),
                            text = textValue,
                            textSize = textSize,
                            textColor = shownTextColor,
                            textPadding = textPadding,
                            fontWeight = fontWeight,
                            textBackgroundColor = textBackgroundColor,
                            textBackgroundShape = textBackgroundShape,
                            textWrap = textWrap
                        )
                        // The trailing icon carries the 1 dp start padding and passes
                        // ContentScale.FillHeight instead of the Fit used when the icon leads.
                        shownPainter?.let {
                            drawImage(
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(start = 1.dp),
                                painter = it,
                                offset = iconOffset,
                                contentDescription = contentDescription,
                                colorFilter = shownIconColor,
                                size = iconSize,
                                contentScale = ContentScale.FillHeight
                            )
                        }
                    }
                }
            }
        }
    }
}
