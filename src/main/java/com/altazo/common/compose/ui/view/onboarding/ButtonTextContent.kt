package com.altazo.common.compose.ui.view.onboarding

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The label of an onboarding button, centred in the button's box: name, or nameAlternative while
 * showAlternate is set (the button cross-fades between the two).
 */
@Composable
fun ButtonTextContent(
    name: String,
    nameAlternative: String,
    boxScope: BoxScope,
    color: Color,
    showAlternate: Boolean = false,
) {
    with(boxScope) {
        Text(
            text = if (showAlternate) nameAlternative else name,
            color = color,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 40.dp, vertical = 12.dp),
        )
    }
}
