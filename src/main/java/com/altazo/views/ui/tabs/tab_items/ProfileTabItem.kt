/*
 * Defines the fixed set of profile tabs. Each tab pairs a position, a string-resource title and a
 * composable that draws the tab from a tab-info provider and a profile view model. Each lambda
 * passes on only the arguments its screen takes: Posts ignores the provider, and About ignores the
 * view model.
 */
package com.altazo.views.ui.tabs.tab_items

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.altazo.views.ui.profile.BaseProfileViewModel
import com.altazo.views.ui.profile.ProfileAbout
import com.altazo.views.ui.profile.ProfileMyLists
import com.altazo.views.ui.profile.ProfilePosts
import com.altazo.views.ui.profile.interfaces.IProfileTabInfoProvider

/**
 * title and content are var on singleton objects, so reassigning either changes that tab for every
 * user of it.
 */
sealed class ProfileTabItem(
    val index: Int,
    @StringRes var title: Int,
    var content: @Composable (tabInfoProvider: IProfileTabInfoProvider, viewModel: BaseProfileViewModel) -> Unit
) {

    object MyList : ProfileTabItem(0, com.altazo.views.R.string.profile_my_list, { tabInfoProvider: IProfileTabInfoProvider, viewModel: BaseProfileViewModel ->
        ProfileMyLists(
            tabInfoProvider,
            viewModel
        )
    })

    object Posts : ProfileTabItem(
        1,
        com.altazo.views.R.string.profile_posts,
        { _: IProfileTabInfoProvider, viewModel: BaseProfileViewModel -> ProfilePosts(viewModel) }
    )

    object About : ProfileTabItem(
            2, com.altazo.views.R.string.profile_about, { tabInfoProvider: IProfileTabInfoProvider, _: BaseProfileViewModel ->
        ProfileAbout(
            tabInfoProvider
        )
    })

    companion object {
        // A value of 0 matches MyList's index.
        const val DEFAULT_TAB_INDEX = 0
    }
}
