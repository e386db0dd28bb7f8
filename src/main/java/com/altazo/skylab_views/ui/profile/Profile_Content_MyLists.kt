/*
 * Renders the profile lists tab by handing all browsing to ContentBrowse, set to the profile list
 * content type and sharing the profile view model's navigation settings.
 */
package com.altazo.skylab_views.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.skylab_views.ui.content.ContentBrowse
import com.altazo.views.ui.profile.interfaces.IProfileTabInfoProvider

@Composable
fun ProfileLists(profileTabInfoProvider: IProfileTabInfoProvider, viewModel: BaseProfileViewModel) {
    // The provider argument is not used here; navigation settings come from the view model so
    // browsing follows the profile screen's navigation, and toMain does nothing.
    ContentBrowse(Constants.LIST_CONTENT_TYPE_PROFILE, toMain = {}, navigationSettings = viewModel.navigationSettings, composer = null)
}

@Composable
fun ProfileLikesRow(profileTabInfoProvider: IProfileTabInfoProvider) {

}

@Composable
fun ProfileFavoritesRow(profileTabInfoProvider: IProfileTabInfoProvider) {

}

@Composable
fun ProfileCustomListRow(profileTabInfoProvider: IProfileTabInfoProvider) {

}


@Preview(showSystemUi = true)
@Composable
fun PreviewProfileMyLists() {
    AppCommonTheme3 {
    }
}
