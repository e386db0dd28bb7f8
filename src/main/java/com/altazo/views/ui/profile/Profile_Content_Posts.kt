/*
 * Sets up the Hilt-provided MineFeedListViewModel for the profile by copying navigationSettings
 * from the given profile view model and hiding row headers. It emits no UI itself.
 */
package com.altazo.views.ui.profile

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.views.ui.feed.MineFeedListViewModel

@Composable
@Suppress("FunctionName")
@Deprecated("Use/Create a sub view that uses ContentRowDetailContent")
fun ProfilePosts(viewModelIn: BaseProfileViewModel) {
    val model = hiltViewModel<MineFeedListViewModel>()

    model.navigationSettings = viewModelIn.navigationSettings
    model.showRowHeaders = false
}
