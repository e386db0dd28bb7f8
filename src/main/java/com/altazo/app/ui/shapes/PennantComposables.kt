/*
 * Builds a two-colored pennant as a column of two equal-height boxes, the upper clipped by
 * PennantTopShape and filled with color1, the lower clipped by PennantBottomShape and filled with
 * color2, leaving a notch cut into the right edge. Public overloads take either explicit colors or
 * a ParticipantResponse whose color strings are parsed first; the Right variants mirror the same
 * drawing horizontally so the notch faces left.
 */
package com.altazo.app.ui.shapes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.Utility
import com.altazo.sdk.responses.ParticipantResponse

@Composable
fun Pennant(
    modifier: Modifier,
    participant: ParticipantResponse
) {
    val color1 = Utility.parseColorString(participant.color1)
    val color2 = Utility.parseColorString(participant.color2)
    Pennant(modifier,color1,color2)

}

@Composable
fun LeftPennant(
    modifier: Modifier,
    participant: ParticipantResponse
) {
    val color1: Color = Utility.parseColorString(participant.color1)
    val color2: Color = Utility.parseColorString(participant.color2)
    Pennant(modifier=modifier,color1=color1,color2=color2)
}

@Composable
fun RightPennant(
    modifier: Modifier,
    participant: ParticipantResponse
) {
    val color1: Color = Utility.parseColorString(participant.color1)
    val color2: Color = Utility.parseColorString(participant.color2)
    // Scaling X by -1 flips the drawn pennant around its center without changing its layout size,
    // so the notch ends up on the left side.
    Pennant(modifier = modifier.scale(
        scaleX = -1f,
        scaleY = 1f
    ),color1=color1,color2=color2)
}

@Composable
fun LeftPennant(
    modifier: Modifier,
    color1: Color,
    color2: Color) {
    Pennant(modifier=modifier,color1=color1,color2=color2)
}

@Composable
fun RightPennant(
    modifier: Modifier,
    color1:Color,
    color2:Color) {
    Pennant(modifier = modifier.scale(
        scaleX = -1f,
        scaleY = 1f
    ),color1=color1,color2=color2)
}

@Composable
private fun Pennant(
    modifier: Modifier,
    color1: Color,
    color2: Color
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Both boxes take weight 1f, so each gets half the column's height; clip comes before
        // background so the fill is painted only inside the shape.
        Box(modifier=Modifier
            .fillMaxWidth()
            .weight(1f)
            .clip(PennantTopShape())
            .background(color1)
        )
        Box(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .clip(PennantBottomShape())
            .background(color2)
        )
    }
}
