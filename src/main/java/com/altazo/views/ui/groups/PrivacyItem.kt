/*
 * Shows the group visibility control in a lazy list item only when the theme template's
 * showPrivacy flag is set. It passes the view model straight to GroupVisibility, with 16 dp of
 * side padding.
 */
package com.altazo.views.ui.groups

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal class PrivacyItem(private val viewModel: IGroupManagementViewModel) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val template = LocalThemeTemplate.current.groupManagementTemplate()
        if (template.showPrivacy) {
            // This 10 dp spacer sits above the control and is emitted only together with it.
            Spacer(modifier = Modifier.height(10.dp))
            GroupVisibility(viewModel = viewModel, modifier = Modifier.padding(start = 16.dp, end = 16.dp))
        }
    }
}
