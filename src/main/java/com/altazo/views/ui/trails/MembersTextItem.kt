/*
 * Draws the members section heading, inset 16dp from the start and framed by 10dp spacers above
 * and below. It appears only when the template's showMembers flag is set. That is the same flag
 * AddMembersButtonItem checks, so the heading and its button show or hide as a pair.
 */
package com.altazo.views.ui.trails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.templates.views.trails.TrailManagementTemplate

@Composable
fun LazyItemScope.MembersTextItem(viewTheme: TrailManagementTemplate) {
    if (viewTheme.showMembers) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // MEMBERS
            Spacer(modifier = Modifier.height(10.dp))
            // With fillMaxWidth the text spans the column's width after the 16dp start inset.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = viewTheme.membersText,
                color = viewTheme.membersTextColor,
                style = viewTheme.membersTextStyle
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
