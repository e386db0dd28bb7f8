package com.altazo.common.compose.ui.appbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Button with a text label whose colour defaults come from the LocalThemeTemplate in effect where
 * it is called. The disabled background defaults to the button colour, so disabling changes only the
 * text colour unless a disabled container colour is passed.
 */
@Composable
fun TopAppBarTextButton3(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    containerColor: Color = Color.Transparent,
    contentColor: Color = LocalThemeTemplate.current.genericsTemplate().text,
    disabledContainerColor: Color = containerColor,
    disabledContentColor: Color = LocalThemeTemplate.current.genericsTemplate().disabledText,
    shape: Shape = ButtonDefaults.shape,
    style: TextStyle = MaterialTheme.typography.titleMedium,
    // Other names callers give the colours and the text style.
    textColor: Color = contentColor,
    buttonColor: Color = containerColor,
    textStyle: TextStyle = style,
    onClick: () -> Unit = {}
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .then(Modifier.padding(0.dp)),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonColor,
            contentColor = textColor,
            disabledContainerColor = if (disabledContainerColor == containerColor) buttonColor else disabledContainerColor,
            disabledContentColor = disabledContentColor
        )
    ) {
        // No colour is passed here, so the label takes the Button's content colour and follows the
        // enabled or disabled state.
        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
