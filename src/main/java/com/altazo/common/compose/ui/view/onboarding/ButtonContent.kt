package com.altazo.common.compose.ui.view.onboarding

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/**
 * Button label that shows [text] when the state is true and [textAlternate] otherwise,
 * centered in the enclosing box.
 */
internal fun buttonContent(text: String, textAlternate: String, thisBox: BoxScope, textColor: Color): @Composable (Boolean) -> Unit = { state: Boolean ->
    Text(text = when (state) {
        // A true state shows the main text, and false shows the alternate text.
        true -> text
        // Passing the same string for both keeps the label fixed whatever the state is.
        false -> textAlternate
    }
    ,
        modifier = with(thisBox) { Modifier.fillMaxWidth().align(Alignment.Center) },
        color = textColor, textAlign = TextAlign.Center)
}
