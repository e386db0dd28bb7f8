/*
 * Draws a clickable text button that shows a bold one-line text above a smaller one-line text,
 * both centred in a column. Most inputs can be given under two sets of names. When a nullable one
 * is given, it replaces its defaulted twin before anything is drawn. Setting any custom text
 * colour also changes the button's content colour.
 */
package com.altazo.app_common.ui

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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.ui.theme.AppCommonTheme3

@Composable
fun TextOverTextButton(
    modifier: Modifier = Modifier,
    textTopValue: String = "",
    textBottomValue : String = "",
    onClick: () -> Unit = {},
    extraValue: String? = null,
    contentPadding: PaddingValues =PaddingValues( 0.dp),
    textTopColor : Color = Color.Unspecified,
    textBottomColor : Color = Color.Unspecified,
    textTopSize : TextUnit= 20.sp,
    textBottomSize : TextUnit= 14.sp,
    // The names screens give the two texts, their colours and sizes.
    topLabel: String? = null,
    bottomLabel: String? = null,
    topText: String? = null,
    bottomText: String? = null,
    topFontColor: Color? = null,
    bottomFontColor: Color? = null,
    topFontSize: TextUnit? = null,
    bottomFontSize: TextUnit? = null,
) {
    // topLabel wins, then topText, then textTopValue. For example, with topLabel null, topText
    // "Go" and textTopValue "Start", the button shows "Go".
    val textTopValue = topLabel ?: topText ?: textTopValue
    val textBottomValue = bottomLabel ?: bottomText ?: textBottomValue
    // These locals shadow the parameters, so the rest of the body reads only the resolved values.
    val textTopColor = topFontColor ?: textTopColor
    val textBottomColor = bottomFontColor ?: textBottomColor
    val textTopSize = topFontSize ?: textTopSize
    val textBottomSize = bottomFontSize ?: textBottomSize

    // Custom text colours switch the button content colour to cyan
    val contentColor = if (textTopColor!=Color.Unspecified || textBottomColor!= Color.Unspecified) Color.Cyan else LocalContentColor.current
    // contentPadding is applied twice: outside the button before the caller's modifier, and again
    // as the button's inner padding. The content colour reaches only a text whose own colour is
    // Unspecified. For example, a custom top colour with the bottom colour left Unspecified turns
    // the bottom text cyan.
    TextButton(
        onClick = onClick,
        modifier = Modifier
            .padding(contentPadding)
            .then(modifier),
        colors = ButtonDefaults.textButtonColors(
            contentColor = contentColor
        ),
        contentPadding = contentPadding
        ) {

        Column() {
            // With Visible overflow, a long top value draws past its one-line bounds instead of
            // being cut.
            Text(modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(0.dp), text =textTopValue, color =textTopColor, fontSize = textTopSize, fontWeight = FontWeight.Companion.Bold, textAlign = TextAlign.Companion.Center, overflow = TextOverflow.Companion.Visible, maxLines=1
            )
            // The bottom text is clipped at one line instead.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(0.dp),
                text = textBottomValue,
                color = textBottomColor,
                fontSize = textBottomSize,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Clip,
                maxLines = 1
            )

    }


}
}

@Preview
@Composable
fun PreviewTextOverTextButton(){
    AppCommonTheme3 {
        // This passes only the defaulted names, so both colours stay Unspecified and the theme's
        // content colour is used.
        TextOverTextButton(textTopValue ="Top", textBottomValue = "Bottom", onClick = {})

    }
}
