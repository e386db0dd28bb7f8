/*
 * Renders one dropdown menu item per string in a list, each showing its string in the given text
 * colour. The class is called as a composable inside a ColumnScope. An empty list renders no
 * items.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class DropdownItemsContent(
    private val list: List<String>,
    private val request: (Boolean) -> Unit,
    private val selectedCountryCode: (String) -> Unit,
    private val textColorDropdownItems: Color
) {
    @Composable
    internal operator fun ColumnScope.invoke() {
        list.forEach { countryCode ->

            val modifier = Modifier.wrapContentSize()

            // A click first calls request with false and then passes the clicked item's string to
            // selectedCountryCode, so both callbacks fire on every selection.
            DropdownMenuItem(
                text = {
                    Text(
                        text = countryCode,
                        modifier = Modifier.wrapContentSize(),
                        color = textColorDropdownItems,
                    )
                },
                onClick = {
                    request(false)
                    selectedCountryCode(countryCode)
                },
                modifier = modifier
            )
        }
    }
}
