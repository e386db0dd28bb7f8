/*
 * Draws an outlined pill-shaped button whose label is plain or annotated text, with an optional
 * painter icon and an optional URL-loaded icon placed before or after the label. The composable
 * first reduces its many alias parameters to one value per setting, taking the first non-null
 * alias in a fixed order. It then works out container, content and border colours from the
 * pressed, enabled and selected state. One remembered interaction source feeds both the
 * pressed-state read and the button, which ties the pressed colour to real touches. The preview
 * renders a single configured instance inside the app theme.
 */
package com.altazo.app_common.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Generic Pill Button: an outlined pill-shaped button with text and an optional icon.
 *
 * @param iconUrl Url to an image shown as the icon
 */
@Composable
fun GenericPillButtonWithText(
    modifier: Modifier = Modifier,
    text: String = "",
    annotatedText: AnnotatedString? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = 1,
    icon: Painter? = null,
    iconUrl: String? = null,
    iconSize: Dp = Dp.Unspecified,
    iconPadding: PaddingValues = PaddingValues(0.dp),
    iconPlacement: Alignment.Horizontal = Alignment.Start,
    gradientStart: Color = Color.Unspecified,
    gradientEnd: Color = gradientStart,
    strokeWidth: Dp = 2.dp,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    iconColor: Color? = null,
    fillMaxWidth: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    shape: Shape = LocalThemeTemplate.current.genericsTemplate().genericPillButtonShape,
    textStyle: TextStyle = LocalThemeTemplate.current.genericsTemplate().genericButtonContentTextStyle,
    enabled: Boolean = true,
    colors: ButtonColors? = null,
    onClick: () -> Unit = { },
    onComposed: () -> Unit = {},
    // The names the calling screens use for the same settings: one border colour for both ends of
    // the gradient, the container ("button"/"background") colour, the text colour, the label.
    borderColor: Color? = null,
    strokeColor: Color? = null,
    outlineColor: Color? = null,
    borderWidth: Dp? = null,
    showBorder: Boolean = true,
    buttonColor: Color? = null,
    backgroundColor: Color? = null,
    color: Color? = null,
    pressedBackgroundColor: Color? = null,
    textColor: Color? = null,
    disabledBorderColor: Color? = null,
    disabledContentColor: Color? = null,
    padding: PaddingValues? = null,
    buttonText: String? = null,
    labelText: String? = null,
    iconAlignment: Alignment.Horizontal? = null,
    clicked: (() -> Unit)? = null,
    singleTap: (() -> Unit)? = null,
    buttonModifier: Modifier? = null,
    buttonShape: Shape? = null,
    borderSize: Dp? = null,
    startColor: Color? = null,
    tint: Color? = null,
    disabledText: Color? = null,
    disabledBackground: Color? = null,
    disabledBorder: Color? = null,
    content: String? = null,
    label: String? = null,
    title: String? = null,
    textSize: TextUnit? = null,
    style: TextStyle? = null,
    iconPainter: Painter? = null,
    paddingValues: PaddingValues? = null,
    buttonPadding: PaddingValues? = null,
    containerShape: Shape? = null,
    outlinedBorderColor: Color? = null,
    gradientStartColor: Color? = null,
    gradientEndColor: Color? = null,
    action: (() -> Unit)? = null,
    onButtonClicked: (() -> Unit)? = null,
    // the selected (toggled) look: its content colour and the one when not selected; softWrap
    // lets the label break at soft line breaks
    isSelected: Boolean = false,
    selectedContentColor: Color? = null,
    unselectedContentColor: Color? = null,
    softWrap: Boolean = true,
) {
    // Each local val here shadows the parameter of the same name, so all code below sees only the
    // resolved value; the alias listed first wins, so buttonModifier overrides modifier.
    val modifier = buttonModifier ?: modifier
    val shape = buttonShape ?: containerShape ?: shape
    val iconColor = iconColor ?: tint
    val fontSize = textSize ?: fontSize
    val textStyle = style ?: textStyle
    val icon = iconPainter ?: icon
    val gradientStart = gradientStartColor ?: gradientStart
    // gradientStartColor is tried before the gradientEnd parameter. So passing only
    // gradientStartColor = Red gives Red at both ends and a solid red border.
    val gradientEnd = gradientEndColor ?: gradientStartColor ?: gradientEnd
    // The label is chosen in this order: labelText, buttonText, content, label, title, then text.
    // With every alias null and text left at its default, the label is empty.
    val text = labelText ?: buttonText ?: content ?: label ?: title ?: text
    val iconPlacement = iconAlignment ?: iconPlacement
    // This padding goes on the Box inside the button, not on the button itself; the button's own
    // padding is fixed further down.
    val contentPadding = padding ?: paddingValues ?: buttonPadding ?: contentPadding
    // Only one click handler is used. If both clicked and onClick are given, onClick is ignored.
    val onClick = clicked ?: singleTap ?: action ?: onButtonClicked ?: onClick
    // remember keeps one source across recompositions, and the same instance goes to
    // OutlinedButton. Without that sharing, the pressed state read here would never see a press.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // Worked case: enabled, pressedBackgroundColor = Blue, buttonColor = White gives Blue while
    // the finger is down and White on release. A null pressed or disabled colour falls through to
    // the aliases and then to containerColor.
    val containerColor = (if (pressed) pressedBackgroundColor else null)
        ?: (if (!enabled) disabledBackground else null)
        ?: buttonColor ?: backgroundColor ?: color ?: containerColor
    // Disabled colours win first. Next, isSelected chooses between the selected and unselected
    // colours; if the chosen one is null, the value falls through to textColor and then to
    // contentColor.
    val contentColor = (if (!enabled) disabledContentColor ?: disabledText else null)
        ?: (if (isSelected) selectedContentColor else unselectedContentColor) ?: textColor ?: contentColor
    // When any of these resolves to non-null, it overrides both gradient ends below, so the border
    // is a single solid colour and the gradient inputs are ignored.
    val oneBorderColor = (if (!enabled) disabledBorderColor ?: disabledBorder else null)
        ?: borderColor ?: strokeColor ?: outlineColor ?: outlinedBorderColor ?: startColor
    // With showBorder false the width is 0.dp, which hides the border without changing the shape.
    // Otherwise the width is borderWidth, then borderSize, then strokeWidth, which defaults to
    // 2.dp.
    val stroke = BorderStroke(
        if (showBorder) borderWidth ?: borderSize ?: strokeWidth else 0.dp,
        Brush.horizontalGradient(
            listOf(oneBorderColor ?: gradientStart, oneBorderColor ?: gradientEnd)
        ),
    )

    // This local shadows the buttonPadding parameter, which was already consumed on the
    // contentPadding line above. The button always gets 5.dp of horizontal padding and none
    // vertically.
    val buttonPadding =
        PaddingValues(horizontal = 5.dp, vertical = 0.dp)

    // A non-null colors overrides every colour worked out above. Otherwise the resolved colours
    // fill both the enabled and the disabled slots, so the disabled look comes only from the
    // disabled-aware choices above.
    val buttonColors = colors ?: ButtonDefaults.outlinedButtonColors(
        containerColor,
        contentColor,
        containerColor,
        contentColor
    )

    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = buttonColors,
        border = stroke,
        contentPadding = buttonPadding,
        interactionSource = interactionSource
    ) {
        // When fillMaxWidth is true, the Box stretches across the button before padding is
        // applied, and Center alignment keeps the icon-and-label row in the middle. When it is
        // false, the Box wraps the row.
        Box(
            modifier =
            if (fillMaxWidth) {
                Modifier
                    .fillMaxWidth()
                    .padding(contentPadding)
            } else {
                Modifier.padding(paddingValues = contentPadding)
            },
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only Start and End place an icon. Any other horizontal alignment, such as
                // CenterHorizontally, shows the label with no icon at all. If both a painter and a
                // URL are set, both icons show, painter first.
                if (iconPlacement == Alignment.Start) {
                    if (icon != null) {
                        // The tint falls back to LocalContentColor, which inside the Material3
                        // button is the resolved content colour. An untinted painter therefore
                        // follows the text colour.
                        Icon(
                            painter = icon,
                            contentDescription = "Generic Pill Button Icon",
                            modifier = Modifier
                                .size(iconSize)
                                .padding(iconPadding),
                            tint = iconColor ?: LocalContentColor.current
                        )
                    }

                    // A new Coil request is built on each composition of this branch. The colour
                    // filter tints the loaded image with one colour, and ContentScale.Inside only
                    // scales images down to fit iconSize.
                    if (iconUrl != null) {
                        val context = LocalContext.current
                        val imageRequest = ImageRequest.Builder(context)
                            .data(iconUrl)
                            .crossfade(true)
                            .build()

                        AsyncImage(
                            model = imageRequest,
                            contentDescription = "Generic Pill Button Icon",
                            modifier = Modifier
                                .size(iconSize)
                                .padding(iconPadding)
                                .onGloballyPositioned {
                                },
                            colorFilter = ColorFilter.tint(iconColor ?: LocalContentColor.current),
                            contentScale = ContentScale.Inside
                        )
                    }
                }
                // A non-null annotatedText replaces the resolved text entirely. Both branches
                // share the same size, alignment, line limit and style.
                if (annotatedText != null) {
                    Text(
                        text = annotatedText,
                        modifier = Modifier
                            .padding(0.dp)
                            .height(IntrinsicSize.Min),
                        fontSize = fontSize,
                        textAlign = TextAlign.Center,
                        maxLines = maxLines,
                        softWrap = softWrap,
                        style = textStyle
                    )
                } else {
                    // fontSize, when specified, takes precedence over the size in textStyle; with
                    // Unspecified, the style's size is used.
                    Text(
                        text = text,
                        modifier = Modifier
                            .padding(0.dp)
                            .height(IntrinsicSize.Min),
                        fontSize = fontSize,
                        textAlign = TextAlign.Center,
                        maxLines = maxLines,
                        softWrap = softWrap,
                        style = textStyle
                    )
                }
                // This mirrors the Start branch but places the icons after the label.
                if (iconPlacement == Alignment.End) {
                    if (icon != null) {
                        Icon(
                            painter = icon,
                            contentDescription = "Generic Pill Button Icon",
                            modifier = Modifier
                                .size(iconSize)
                                .padding(iconPadding),
                            tint = iconColor ?: LocalContentColor.current
                        )
                    }

                    // Unlike the Start branch, this image has no position callback; it is
                    // otherwise configured the same way.
                    if (iconUrl != null) {
                        val context = LocalContext.current
                        val imageRequest = ImageRequest.Builder(context)
                            .data(iconUrl)
                            .crossfade(true)
                            .build()

                        AsyncImage(
                            model = imageRequest,
                            contentDescription = "Generic Pill Button Icon",
                            modifier = Modifier
                                .size(iconSize)
                                .padding(iconPadding),
                            colorFilter = ColorFilter.tint(iconColor ?: LocalContentColor.current),
                            contentScale = ContentScale.Inside
                        )
                    }
                }
            }
        }
    }

    // This runs each time this function body executes, after the button's content is emitted, so
    // it can fire more than once rather than just once.
    onComposed()
}

/**
 * Renders one button in the IDE preview with a white background behind it.
 */
@Composable
@Preview(showBackground = true)
fun PreviewGenericPillButtonWithText() {
    AppCommonTheme3 {
        // Equal gradient ends give a solid border. Since no icon or iconUrl is passed, End
        // placement and the 72.dp iconSize do not change what is drawn.
        GenericPillButtonWithText(
            text = "Discover more",
            fontSize = 36.sp,
            iconSize = 72.dp,
            iconPlacement = Alignment.End,
            gradientStart = Color(0xFF6F6879),
            gradientEnd = Color(0xFF6F6879),
            strokeWidth = 3.dp,
            containerColor = Color(0xFF6F6879),
            contentColor = Color(0xFF6F6879)
        )
    }
}
