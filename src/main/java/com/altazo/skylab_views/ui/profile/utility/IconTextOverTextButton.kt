/*
 * Draws a tappable Material 3 text button whose content is stacked vertically: an icon, a bold
 * one-line title, then a smaller one-line caption, all centred horizontally. The caller supplies
 * the drawable resource, both strings, colours and sizes, and onClick goes straight to TextButton.
 * Outer padding is applied before the caller's modifier.
 */
package com.altazo.skylab_views.ui.profile.utility

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Defaults are 20.sp for the title, 14.sp for the caption, zero padding and a no-op click;
 * unspecified text colours let Text use the inherited content colour.
 */
@Composable
fun IconTextOverTextButton(
    modifier: Modifier = Modifier,
    textTopValue: String,
    textBottomValue: String,
    onClick: () -> Unit = {},
    contentDescription: String? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    textTopColor: Color = Color.Unspecified,
    textBottomColor: Color = Color.Unspecified,
    textTopSize: TextUnit = 20.sp,
    textBottomSize: TextUnit = 14.sp,
    @DrawableRes icon: Int,
    iconColor: Color = Color.Unspecified

    ) {
    // The button keeps the surrounding LocalContentColor; each text applies its own color when
    // one is given.
    val contentColor = LocalContentColor.current

    // Padding comes first, so with contentPadding of 8.dp a background from the caller's modifier
    // is drawn 8.dp inside the button's allotted edge.
    TextButton(
        onClick = onClick,
        modifier = Modifier.padding(contentPadding).then(modifier),

        colors = ButtonDefaults.textButtonColors(
            contentColor = contentColor
        )
    ) {
        // The Column aligns children to the start by default, so each child centres itself.
        Column(){
            // The 4.dp padding separates the icon from the title below it.
            Image(
                painter = painterResource(id = icon),
                contentDescription = contentDescription,
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(4.dp),
                // A given icon colour tints the icon; unspecified keeps its own colours.
                colorFilter = if (iconColor == Color.Unspecified) null else ColorFilter.tint(iconColor)
            )

            // A title wider than the button stays on one line and may draw past its bounds.
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(0.dp),
                text = textTopValue,
                color = textTopColor,
                fontSize = textTopSize,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Visible,
                maxLines = 1,
            )

            // A caption that is too long is cut at its edge, with no ellipsis.
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(0.dp),
                text = textBottomValue,
                color = textBottomColor,
                fontSize = textBottomSize,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Clip,
                maxLines = 1,
            )
        }


    }
}
