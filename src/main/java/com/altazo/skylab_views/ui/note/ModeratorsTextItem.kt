/*
 * Shows the theme's moderators heading inside a lazy list item, with the text, color and style all
 * coming from the template. The Column is inset 16dp from the start and 10dp from the top. A 10dp
 * spacer on each side of the text then puts the label 20dp below the item's top and 10dp above its
 * bottom.
 */
package com.altazo.skylab_views.ui.note

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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

import com.altazo.common.compose.ui.theme.templates.views.note.INoteManagementTemplate

class ModeratorsTextItem (
    private val viewTheme: INoteManagementTemplate,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val modeTextPadding = PaddingValues(start = 16.dp, top = 10.dp)
        val modTextModifier = Modifier.padding(modeTextPadding)
        Column(
            modifier = modTextModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            // fillMaxWidth lets long text wrap within the item width minus the 16dp start inset.
            Text(
                text = viewTheme.moderatorsText,
                modifier = Modifier.fillMaxWidth(),
                color = viewTheme.moderatorsTextColor,
                style = viewTheme.moderatorsTextStyle
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }


}
