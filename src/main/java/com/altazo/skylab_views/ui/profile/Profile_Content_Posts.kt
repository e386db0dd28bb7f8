/*
 * Sets up the Hilt-provided feed view model for the profile screen by copying the profile's
 * navigation settings into it and turning off row headers.
 */
package com.altazo.skylab_views.ui.profile

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.views.ui.feed.MineFeedListViewModel

@Composable
@Deprecated("Use/Create a sub view that uses ContentRowDetailContent")
fun ProfilePostsContent(viewModelIn: BaseProfileViewModel) {
    val model = hiltViewModel<MineFeedListViewModel>()
    model.navigationSettings = viewModelIn.navigationSettings
    model.showRowHeaders = false
}
