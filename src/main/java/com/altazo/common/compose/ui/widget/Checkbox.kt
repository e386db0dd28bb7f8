/*
 * Wraps the Material 3 Checkbox and IconButton in several checkbox styles, whose colors mostly
 * default to values from the theme template read through LocalThemeTemplate. None of these
 * composables keeps its own checked state. The caller owns the checked flag and must write back
 * the value delivered to onCheckedChange, or the checkbox never changes. The square variant hands
 * its colors straight to CheckboxDefaults.colors. The circle variants draw their own round border
 * and clip, and then recolor the stock box to fit inside it. The custom variant draws painters
 * instead of the Material box.
 */
package com.altazo.common.compose.ui.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Each default parameter calls checkboxTemplate() on the current theme template at the call site.
 * All six colors go to CheckboxDefaults.colors unchanged.
 */
@Composable
fun SquareCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    checkedColor: Color = LocalThemeTemplate.current.checkboxTemplate().checkedColor,
    uncheckedColor: Color = LocalThemeTemplate.current.checkboxTemplate().uncheckedColor,
    checkmarkColor: Color = LocalThemeTemplate.current.checkboxTemplate().checkmarkColor,
    disabledCheckedColor: Color = LocalThemeTemplate.current.checkboxTemplate().disabledCheckedColor,
    disabledUncheckedColor: Color = LocalThemeTemplate.current.checkboxTemplate().disabledUncheckedColor,
    disabledIndeterminateColor: Color = LocalThemeTemplate.current.checkboxTemplate().disabledIndeterminateColor,
) = Checkbox(
    modifier = modifier,
    checked = checked,
    onCheckedChange = onCheckedChange,
    colors = CheckboxDefaults.colors(
        checkedColor = checkedColor,
        uncheckedColor = uncheckedColor,
        checkmarkColor = checkmarkColor,
        disabledCheckedColor = disabledCheckedColor,
        disabledUncheckedColor = disabledUncheckedColor,
        disabledIndeterminateColor = disabledIndeterminateColor
    )
)

/**
 * The stock box and its outline are made transparent, so only the checkmark shows, tinted with
 * checkedColor. The visible ring comes from the border modifier, which switches between
 * checkedColor and uncheckedColor on each recomposition. disabledUncheckedColor is not passed, so
 * it keeps the CheckboxDefaults value.
 */
@Composable
fun CircleCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    checkedColor: Color = LocalThemeTemplate.current.checkboxTemplate().circleCheckboxCheckedColor,
    uncheckedColor: Color = LocalThemeTemplate.current.checkboxTemplate().circleCheckboxUncheckedColor,
    disabledColor: Color = LocalThemeTemplate.current.checkboxTemplate().circleCheckboxDisabledColor,
    borderWidth: Dp = 2.dp,
) = Checkbox(
    modifier = modifier.then(
        Modifier
            .border(
                width = borderWidth,
                color = if (checked) checkedColor else uncheckedColor,
                shape = CircleShape
            )
            .clip(shape = CircleShape)
    ),
    checked = checked,
    onCheckedChange = onCheckedChange,
    colors = CheckboxDefaults.colors(
        checkedColor = Color.Transparent,
        uncheckedColor = Color.Transparent,
        checkmarkColor = checkedColor,
        disabledCheckedColor = disabledColor,
        disabledIndeterminateColor = disabledColor
    )
)

/**
 * Unlike CircleCheckbox, this variant has no theme defaults, so every color must be supplied. The
 * background is applied after the clip, so the checkedColor fill stays inside the circle. When
 * unchecked, the fill is transparent.
 */
@Composable
fun CircleFilledCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    checkmarkColor: Color,
    disabledColor: Color,
    checkedColor: Color,
    uncheckedColor: Color,
    borderCheckedColor: Color,
    borderUncheckedColor: Color,
    borderWidth: Dp = 2.dp,
) = Checkbox(
    modifier = modifier.then(
        Modifier
            .border(
                width = borderWidth,
                color = if (checked) borderCheckedColor else borderUncheckedColor,
                shape = CircleShape
            )
            .clip(shape = CircleShape)
            .background(color = if (checked) checkedColor else Color.Transparent)
    ),
    checked = checked,
    onCheckedChange = onCheckedChange,
    colors = CheckboxDefaults.colors(
        checkedColor = checkedColor,
        uncheckedColor = uncheckedColor,
        checkmarkColor = checkmarkColor,
        disabledCheckedColor = disabledColor,
        disabledIndeterminateColor = disabledColor
    )
)

@Composable
fun CustomCheckbox(
    modifier: Modifier,
    enabled: Boolean = true,
    disableTouchTargetEnforcement: Boolean = false,
    checkPainter: Painter,
    uncheckedPainter: Painter?,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) = CompositionLocalProvider(
    // Optionally drops the minimum touch target size around the button
    LocalMinimumInteractiveComponentEnforcement provides !disableTouchTargetEnforcement
) {
    // onClick sends the negated state. For example, when checked is false it calls
    // onCheckedChange(true). The icon only changes once the caller recomposes with the new value.
    IconButton(
        modifier = modifier.fillMaxSize(),
        onClick = { onCheckedChange(checked.not()) },
        enabled = enabled
    ) {
        // The unchecked painter is drawn whenever it is given, even while checked, and the checked
        // icon sits on top of it. When it is null, the unchecked state shows nothing.
        if (uncheckedPainter != null)
            Icon(
                painter = uncheckedPainter,
                contentDescription = "Unchecked state",
                tint = Color.Unspecified
            )
        // The enter animation uses the AnimatedVisibility default. The exit animation shrinks the
        // icon toward the top-start corner while fading it out.
        AnimatedVisibility(
            modifier = Modifier.fillMaxSize(),
            visible = checked,
            exit = shrinkOut(shrinkTowards = Alignment.TopStart) + fadeOut()
        ) {
            // Color.Unspecified leaves the painter's own colors as they are, instead of tinting
            // them with the content color.
            Icon(
                modifier = Modifier.fillMaxSize(),
                painter = checkPainter,
                contentDescription = "Checked State",
                tint = Color.Unspecified
            )
        }
    }
}
