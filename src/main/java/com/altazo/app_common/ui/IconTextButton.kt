package com.altazo.app_common.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.theme.templates.common.IconTextButtonTemplate

/**
 * An icon with a text beside (or under) it, clickable as one button, with an optional checked
 * (pressed) look.
 *
 * The screens call it under many names for the same few settings, so every name is an optional
 * parameter: the icons (a Painter, a drawable resource Int or an ImageVector), the checked flag, the
 * colours, sizes and paddings. Where several names mean one setting, the first one given wins.
 * The click action is the last parameter, so it may be passed as a trailing lambda.
 */
@Composable
fun IconTextButton(
    modifier: Modifier = Modifier,
    // text (texts: its lines, shown one under the other)
    text: String? = null,
    texts: List<String>? = null,
    buttonText: String? = null,
    statText: String? = null,
    iconButtonText: String? = null,
    displayText: String? = null,
    title: String? = null,
    label: String? = null,
    description: String? = null,
    contentDescription: String? = null,
    // unchecked icon: Painter, drawable resource id or ImageVector
    icon: Any? = null,
    icons: List<Any?>? = null,
    iconUnpressed: Any? = null,
    unpressedIcon: Any? = null,
    drawableResource: Any? = null,
    buttonIcon: Any? = null,
    iconResUnpressed: Any? = null,
    iconMaterial: Any? = null,
    iconDrawableId: Any? = null,
    imageUnpressed: Any? = null,
    iconDrawableResourceId: Any? = null,
    unselectedImageVector: Any? = null,
    leadingIcon: Any? = null,
    kIcon: Any? = null,
    imageVector: Any? = null,
    imagePainter: Any? = null,
    imageIcon: Any? = null,
    drawableResId: Any? = null,
    drawableId: Any? = null,
    type: Any? = null,
    resourceIcon: Any? = null,
    iconPainterResource: Any? = null,
    // checked icon (iconPressed may also be the checked flag itself)
    iconPressed: Any? = null,
    pressedIcon: Any? = null,
    iconResPressed: Any? = null,
    pressedIconDrawableId: Any? = null,
    drawableResourceChecked: Any? = null,
    highlightIcon: Any? = null,
    iconTapped: Any? = null,
    imagePressed: Any? = null,
    selectedImageVector: Any? = null,
    iconMaterialPressed: Any? = null,
    alternateCheckedIcon: Any? = null,
    iconToggled: Any? = null,
    activatedIconDrawableResourceId: Any? = null,
    // checked flag
    isPressed: Boolean? = null,
    pressed: Boolean? = null,
    isSelected: Boolean? = null,
    isHighlighted: Boolean? = null,
    checked: Boolean? = null,
    isTapped: Boolean? = null,
    isIconToggle: Boolean? = null,
    isChecked: Boolean? = null,
    toggled: Boolean? = null,
    isActivated: Boolean? = null,
    // icon tint
    iconColor: Color? = null,
    unpressedIconColor: Color? = null,
    iconTint: Color? = null,
    iconUnpressedTint: Color? = null,
    unpressedColor: Color? = null,
    drawableColor: Color? = null,
    iconUnpressedColor: Color? = null,
    tintColor: Color? = null,
    iconUnCheckedColor: Color? = null,
    highlightUnpressedColor: Color? = null,
    unselectedImageColor: Color? = null,
    tint: Color? = null,
    imageTint: Color? = null,
    iconTintColor: Color? = null,
    iconImageTint: Color? = null,
    // checked icon tint
    pressedIconColor: Color? = null,
    pressedColor: Color? = null,
    iconPressedTint: Color? = null,
    iconPressedColor: Color? = null,
    highlightPressedColor: Color? = null,
    iconTappedColor: Color? = null,
    selectedImageColor: Color? = null,
    drawableCheckedColor: Color? = null,
    tintPressedColor: Color? = null,
    iconCheckedColor: Color? = null,
    activatedIconColor: Color? = null,
    toggledIconTint: Color? = null,
    // text colour
    textColor: Color? = null,
    color: Color? = null,
    textTintColor: Color? = null,
    unpressedTextColor: Color? = null,
    iconTextColor: Color? = null,
    contentColor: Color? = null,
    titleColor: Color? = null,
    fontColor: Color? = null,
    textToggledColor: Color? = null,
    // backgrounds
    backgroundColor: Color? = null,
    containerColor: Color? = null,
    buttonColor: Color? = null,
    background: Color? = null,
    textBackgroundColor: Color? = null,
    textBackground: Color? = null,
    // sizes
    iconSize: Dp? = null,
    drawableSize: Dp? = null,
    imageSize: Dp? = null,
    height: Dp? = null,
    buttonHeight: Dp? = null,
    minWidth: Dp? = null,
    minHeight: Dp? = null,
    textSize: TextUnit? = null,
    textFontSize: TextUnit? = null,
    fontSize: TextUnit? = null,
    descriptionTextSize: TextUnit? = null,
    textFontWeight: FontWeight? = null,
    fontWeight: FontWeight? = null,
    textWeight: FontWeight? = null,
    // paddings and spacing
    padding: PaddingValues? = null,
    contentPadding: PaddingValues? = null,
    paddingValues: PaddingValues? = null,
    buttonPadding: PaddingValues? = null,
    textPadding: PaddingValues? = null,
    textContentPadding: PaddingValues? = null,
    defaultTextPadding: PaddingValues? = null,
    imageTextSpacing: PaddingValues? = null,
    textIconPadding: Dp? = null,
    // layout
    horizontalAlignment: Alignment.Horizontal? = null,
    textAlignment: Alignment.Horizontal? = null,
    alignment: Alignment.Horizontal? = null,
    horizontalArrangement: Alignment.Horizontal? = null,
    buttonAlignment: Alignment.Horizontal? = null,
    contentAlignment: Alignment.Horizontal? = null,
    vertical: Boolean = false,
    isIconLeading: Boolean = true,
    drawIcon: Boolean = true,
    isIcon: Boolean = true,
    isText: Boolean = true,
    fillWidth: Boolean = false,
    fillMaxWidth: Boolean = false,
    largeButton: Boolean = false,
    showBorder: Boolean = false,
    borderStrokeWidth: Dp = 1.dp,
    cornerRadius: Dp = 0.dp,
    showShadow: Boolean = false,
    singleLine: Boolean = true,
    allCaps: Boolean = false,
    linked: Boolean = false,
    isLoading: Boolean = false,
    hideIfNotActive: Boolean = false,
    enabled: Boolean = true,
    isEnabled: Boolean = true,
    // the template to use in place of the theme's; applyNoBackground drops the click and text
    // backgrounds; iconOffset moves the icon; textOverlayWrap lets the text wrap over several lines
    // and textOverlayPadding pads it
    template: IconTextButtonTemplate? = null,
    applyNoBackground: Boolean = false,
    iconOffset: DpOffset = DpOffset.Zero,
    textOverlayWrap: Boolean = false,
    textOverlayPadding: PaddingValues? = null,
    onTap: (() -> Unit)? = null,
    onPress: (() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    val template = template ?: LocalThemeTemplate.current.iconTextButtonTemplate()

    val checkedFlag = listOf(isPressed, pressed, isSelected, isHighlighted, checked, isTapped, isIconToggle,
        isChecked, toggled, isActivated, iconPressed as? Boolean).firstOrNull { it != null } ?: false
    if (hideIfNotActive && !checkedFlag) return

    val uncheckedIcon = listOf(icon, icons?.firstOrNull(), iconUnpressed, unpressedIcon, drawableResource, buttonIcon, iconResUnpressed,
        iconMaterial, iconDrawableId, imageUnpressed, iconDrawableResourceId, unselectedImageVector, leadingIcon, kIcon,
        imageVector, imagePainter, imageIcon, drawableResId, drawableId, type, resourceIcon, iconPainterResource)
        .firstOrNull { it != null }
    val checkedIcon = listOf(iconPressed.takeIf { it !is Boolean }, pressedIcon, iconResPressed, pressedIconDrawableId,
        drawableResourceChecked, highlightIcon, iconTapped, imagePressed, selectedImageVector, iconMaterialPressed,
        alternateCheckedIcon, iconToggled, activatedIconDrawableResourceId)
        .firstOrNull { it != null }

    val painter = if (drawIcon && isIcon) painterOf(uncheckedIcon) else null
    val checkedPainter = if (drawIcon && isIcon) painterOf(checkedIcon) else null

    val shownText = listOf(text, texts?.joinToString("\n"), buttonText, statText, iconButtonText, displayText, title, label, description)
        .firstOrNull { it != null } ?: ""
    val textValue = if (!isText) "" else if (allCaps) shownText.uppercase() else shownText

    val iconTintColorValue = listOf(iconColor, unpressedIconColor, iconTint, iconUnpressedTint, unpressedColor,
        drawableColor, iconUnpressedColor, tintColor, iconUnCheckedColor, highlightUnpressedColor, unselectedImageColor,
        tint, imageTint, iconTintColor, iconImageTint).firstOrNull { it != null } ?: template.iconTextButtonDefaultTintColor
    val checkedIconTint = listOf(pressedIconColor, pressedColor, iconPressedTint, iconPressedColor,
        highlightPressedColor, iconTappedColor, selectedImageColor, drawableCheckedColor, tintPressedColor,
        iconCheckedColor, activatedIconColor, toggledIconTint).firstOrNull { it != null }
    val textColorValue = listOf(textColor, color, textTintColor, unpressedTextColor, iconTextColor, contentColor,
        titleColor, fontColor).firstOrNull { it != null } ?: template.iconTextButtonDefaultTextColor

    val clickBackground = if (applyNoBackground) Color.Transparent
        else listOf(backgroundColor, containerColor, buttonColor, background).firstOrNull { it != null }
        ?: template.iconTextButtonClickBackgroundColor
    val textBackgroundValue = if (applyNoBackground) Color.Transparent
        else listOf(textBackgroundColor, textBackground).firstOrNull { it != null }
        ?: template.iconTextButtonTextBackgroundColor

    val spacing = textIconPadding
        ?: imageTextSpacing?.calculateLeftPadding(LayoutDirection.Ltr)
        ?: template.iconTextButtonDefaultIconTextSpacing
    val horizontal = listOf(horizontalAlignment, textAlignment, alignment, horizontalArrangement, buttonAlignment,
        contentAlignment).firstOrNull { it != null } ?: Alignment.CenterHorizontally

    val shape: Shape = if (cornerRadius > 0.dp) RoundedCornerShape(cornerRadius) else template.iconTextButtonClickShape
    var contentModifier = modifier
    if (fillWidth || fillMaxWidth) contentModifier = contentModifier.fillMaxWidth()
    if (showBorder) contentModifier = contentModifier.border(borderStrokeWidth, textColorValue, shape)

    val minHeightValue = minHeight ?: buttonHeight ?: height
    val click = onTap ?: onPress ?: onClick

    IconTextButtonContent(
        minHeight = if (minHeightValue != null || minWidth != null) minHeightValue ?: 0.dp else null,
        minWidth = if (minHeightValue != null || minWidth != null) minWidth ?: 0.dp else null,
        modifier = contentModifier,
        clickShape = shape,
        clickBackgroundColor = clickBackground,
        clickEnabled = enabled && isEnabled && !isLoading,
        onClick = click,
        paddingValues = listOf(padding, contentPadding, paddingValues, buttonPadding, imageTextSpacing).firstOrNull { it != null }
            ?: template.iconTextButtonPadding,
        isChecked = checkedFlag,
        checkedPainter = checkedPainter,
        painter = painter,
        checkedIconTintColor = checkedIconTint,
        iconTintColor = iconTintColorValue,
        checkedTextColor = textToggledColor,
        textColor = textColorValue,
        isLayoutVertical = vertical || largeButton,
        iconTextSpacing = spacing,
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = horizontal,
        drawIconFirst = isIconLeading,
        textValue = textValue,
        textSize = listOf(textSize, textFontSize, fontSize, descriptionTextSize).firstOrNull { it != null }
            ?: template.iconTextButtonDefaultTextSize,
        textPadding = listOf(textOverlayPadding, textPadding, textContentPadding, defaultTextPadding).firstOrNull { it != null }
            ?: template.iconTextButtonTextPadding,
        fontWeight = listOf(textFontWeight, fontWeight, textWeight).firstOrNull { it != null },
        textBackgroundColor = textBackgroundValue,
        textBackgroundShape = template.iconTextButtonTextBackgroundShape,
        contentDescription = contentDescription ?: shownText,
        iconSize = iconSize ?: drawableSize ?: imageSize ?: template.iconTextButtonDefaultIconSize,
        iconOffset = iconOffset,
        textWrap = textOverlayWrap,
    )()
}

/**
 * The icons come as a Painter, a drawable resource id or an ImageVector.
 */
@Composable
internal fun painterOf(icon: Any?): Painter? = when (icon) {
    is Painter -> icon
    is ImageVector -> rememberVectorPainter(icon)
    is Int -> painterResource(icon)
    else -> null
}

/**
 * The button's icon, tinted with colorFilter unless that is Color.Unspecified.
 */
@Composable
internal fun drawImage(
    modifier: Modifier,
    painter: Painter,
    contentDescription: String?,
    colorFilter: Color,
    size: Dp,
    contentScale: ContentScale = ContentScale.Fit,
    offset: DpOffset = DpOffset.Zero
) {
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier.offset(offset.x, offset.y).size(size),
        contentScale = contentScale,
        colorFilter = if (colorFilter == Color.Unspecified) null else ColorFilter.tint(colorFilter)
    )
}

/**
 * The button's text; an empty text takes no room.
 */
@Composable
internal fun drawText(
    modifier: Modifier,
    text: String,
    textSize: TextUnit,
    textColor: Color,
    textPadding: PaddingValues,
    fontWeight: FontWeight?,
    textBackgroundColor: Color,
    textBackgroundShape: Shape,
    textWrap: Boolean = false
) {
    val content = DrawTextContent(modifier, textBackgroundColor, textBackgroundShape, textPadding, text, textColor, textSize, fontWeight, textWrap)
    AnimatedVisibility(visible = text.isNotEmpty()) {
        with(content) { invoke() }
    }
}
