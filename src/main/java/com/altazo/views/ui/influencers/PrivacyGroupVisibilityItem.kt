/*
 * Adds the group visibility control to a lazy list item, only when the theme's group management
 * template enables showPrivacy. The control sits 10dp below the earlier content, is inset 16dp on
 * both sides, and gets the view model unchanged.
 */
package com.altazo.views.ui.influencers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal class PrivacyGroupVisibilityItem(private val viewModel: IInfluencerManagementViewModel) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        if (LocalThemeTemplate.current.groupManagementTemplate().showPrivacy) {

            Spacer(modifier = Modifier.height(10.dp))

            GroupVisibility(
                viewModel, Modifier.padding(
                    start = 16.dp,
                    end = 16.dp
                )
            )
        }
    }
}
