/*
 * Composes an optional pill-shaped button that opens custom list management. Inside
 * AppCommonTheme3 it reads the secondary and onSecondary colors from MaterialTheme. It then asks
 * INewCustomList whether the button should appear, and only in that case draws
 * GenericPillButtonWithText with a single-line localized label.
 */
package com.altazo.views.ui.profile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.views.R
import com.altazo.views.ui.profile.interfaces.INewCustomList

@Composable
fun showNewCustomListButton(newCustomList: INewCustomList) {
    // Colors are read inside AppCommonTheme3, so they come from that theme's color scheme rather
    // than the caller's.
    AppCommonTheme3 {
        val paddingDefault = 5.0.dp
        val minWidth = 100.0.dp
        val backgroundColor = MaterialTheme.colorScheme.secondary
        val textColor = MaterialTheme.colorScheme.onSecondary

        // When this returns false nothing is composed, so the parent layout reserves no space for
        // the button.
        if (newCustomList.showShowNewCustomListButton()) {
            GenericPillButtonWithText(
                modifier = Modifier
                    .defaultMinSize(minWidth = minWidth)
                    .padding(horizontal = paddingDefault),
                text = stringResource(id = R.string.new_custom_list_button),
                fontSize = 14.sp,
                maxLines = 1,
                containerColor = backgroundColor,
                contentColor = textColor,
                padding = PaddingValues(5.dp, 10.dp),
                onClick = { newCustomList.navigateToCustomListManagement() },
            )
        }
    }
}
