/*
 * Shows the group visibility control inside a lazy list item, preceded by a 10dp spacer. It
 * appears only when the theme's group management template sets showPrivacy; otherwise the item
 * renders nothing.
 */
package com.altazo.views.ui.districts

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal class PrivacyItem(private val viewModel: IDistrictManagementViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (LocalThemeTemplate.current.groupManagementTemplate().showPrivacy) {

            Spacer(modifier = Modifier.height(10.dp))
            // The view model is passed straight through, and the control is inset by 16dp on each
            // side.
            GroupVisibility(
                viewModel,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp)
            )
        }
    }
}
