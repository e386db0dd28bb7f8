/*
 * Draws the members section heading in a lazy list item, taking its text, color and style from the
 * note management template.
 */
package com.altazo.skylab_views.ui.note

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.templates.views.note.INoteManagementTemplate

internal class MembersTextItem(
    private val viewTheme: INoteManagementTemplate
) {
    /**************************************************
     * Public Functions
     *************************************************/
    @Composable
    fun LazyItemScope.invoke() {
        // The 16 dp start padding matches the 16 dp start content padding of the add-members
        // button.
        Column(
            modifier = Modifier
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With the matching spacer below, the heading gets 20 dp of vertical space on top of
            // its text height.
            Spacer(modifier = Modifier.height(10.dp))
            // fillMaxWidth fills only the width left after the 16 dp start padding, so long text
            // wraps within that.
            Text(
                text = viewTheme.membersText,
                modifier = Modifier.fillMaxWidth(),
                color = viewTheme.membersTextColor,
                style = viewTheme.membersTextStyle
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
