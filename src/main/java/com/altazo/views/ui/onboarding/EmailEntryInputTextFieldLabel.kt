/*
 * Draws the email field's label as a function object that takes a composer and an index, though it
 * reads neither.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.altazo.common.compose.ui.theme.appBlack

@Suppress("TestFunctionName")
class EmailEntryInputTextFieldLabel(
    private val labelString: String,
    private val isError: Boolean
) : 
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, index: Int) {
        // Red marks an error; otherwise the theme's black is used, always in semi-bold.
        Text(
            text = labelString,
            color = if (isError) Color.Red else appBlack,
            fontWeight = FontWeight.SemiBold
        )
    }

}
