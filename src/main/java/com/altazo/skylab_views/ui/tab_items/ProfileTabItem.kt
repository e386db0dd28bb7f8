/*
 * Defines the fixed set of profile tabs, each pairing a position index, a title string resource
 * and a composable that draws the tab from a tab info provider and a profile view model.
 */
package com.altazo.skylab_views.ui.tab_items

import androidx.compose.runtime.Composable
import com.altazo.skylab_views.ui.profile.BaseProfileViewModel
import com.altazo.skylab_views.ui.profile.ProfileLists
import com.altazo.skylab_views.ui.profile.ProfilePostsContent
import com.altazo.views.R
import com.altazo.views.ui.profile.ProfileAbout
import com.altazo.views.ui.profile.interfaces.IProfileTabInfoProvider

sealed class ProfileTabItem(
    val index: Int,
    var title: Int,
    var content: @Composable (IProfileTabInfoProvider, BaseProfileViewModel) -> Unit
) {
    companion object {
        /**
         * MyList takes this index, so it comes first, ahead of Posts at 1 and About at 2.
         */
        const val DEFAULT_TAB_INDEX = 0
    }

    object Posts : ProfileTabItem(
        index = 1,
        R.string.profile_posts,
        content = { _, viewModel -> ProfilePostsContent(viewModel) }
    )

    object MyList : ProfileTabItem(
        index = DEFAULT_TAB_INDEX,
        R.string.profile_my_list,
        content = { profileInfoProvider, viewModel -> ProfileLists(profileInfoProvider, viewModel = viewModel) }
    )

    object About : ProfileTabItem(
        index = 2,
        R.string.profile_about,
        content = { profileInfoProvider, _ -> ProfileAbout(profileInfo = profileInfoProvider) }
    )
}
