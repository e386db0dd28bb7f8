/*
 * Renders a tappable profile row: a remote icon followed by a one-line action label on the left,
 * and a bold one-line value on the right. The whole row is a TextButton that calls onClick when
 * tapped. Colours, sizes, padding and icon height come from parameters, and the button's content
 * colour changes depending on whether either text colour was supplied.
 */
package com.altazo.skylab_views.ui.profile.utility

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun AddProfileUserAction(
    modifier: Modifier = Modifier,
    textAction: String,
    textValue: String,
    imgUrl: String,
    errorIcon: Int,
    onClick: () -> Unit = {},
    label: String? = null,
    verticalPadding: Dp = 4.dp,
    textActionColor: Color = Color.Unspecified,
    textValueColor: Color = Color.Unspecified,
    textActionSize: TextUnit = 16.sp,
    textValueSize: TextUnit = 16.sp,
    iconHeight: Dp = 50.dp,
) {
    // The vertical padding is applied before the caller's modifier, so it sits outside whatever
    // size, background or click area the caller adds.
    TextButton(
        onClick = onClick,
        modifier = Modifier
            .padding(
                vertical = verticalPadding,
                horizontal = 0.dp
            )
            .then(modifier),
        colors =
            ButtonDefaults.textButtonColors(
                // Cyan marks that a custom text colour was supplied
                contentColor = if (textActionColor == Color.Unspecified && textValueColor == Color.Unspecified) {
                    LocalContentColor.current
                } else {
                    // The texts fall back to this content colour whenever their own colour is
                    // unspecified. For example, if only textActionColor is set, the value text
                    // also renders Cyan, because it is still unspecified and inherits from the
                    // button.
                    Color.Cyan
                }
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Weights 6 and 1 split the width between this row and the value text in a 6:1 ratio.
            // For example, 350dp of space gives about 300dp to the icon and label and 50dp to the
            // value.
            Row(
                modifier = Modifier
                    .weight(6F),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // One drawable serves as the loading placeholder, the error image and the
                // null-data fallback, so the slot never renders empty. The 2dp padding falls
                // inside the size, so the default 50dp box draws a 46dp image, cropped to fill.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imgUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconHeight)
                        .padding(
                            horizontal = 2.dp,
                            vertical = 2.dp
                        ),
                    placeholder = painterResource(
                        id = errorIcon
                    ),
                    error = painterResource(
                        id = errorIcon
                    ),
                    fallback = painterResource(
                        id = errorIcon
                    ),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
                // A long label is kept to one line and cut with an ellipsis, and it is centred
                // vertically against the icon's height.
                Text(
                    text = textAction,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(
                            horizontal = 8.dp
                        ),
                    color = textActionColor,
                    fontSize = textActionSize,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            }
            // The value is clipped rather than ellipsised, so text wider than its one-seventh
            // share loses its trailing characters without any marker.
            Text(
                text = textValue,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(0.dp)
                    .weight(1F),
                color = textValueColor,
                fontSize = textValueSize,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Clip,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}
