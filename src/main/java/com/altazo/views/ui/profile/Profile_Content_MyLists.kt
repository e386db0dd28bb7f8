/*
 * Renders and previews the profile's lists tab. ProfileMyLists passes the profile list content
 * type and the view model's navigation settings to ContentBrowse, which does the browsing. The
 * preview wraps it in the night-mode theme with a stub preview view model. The likes, favorites
 * and custom list row composables take an IProfileTabInfoProvider but emit nothing.
 */
package com.altazo.views.ui.profile

import android.app.Application
import com.altazo.views.ui.utility.PreviewStringResourceProvider
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.datamodel.interfaces.INavigationInstructions
import com.altazo.common.compose.datamodel.interfaces.IPresentsContent
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.views.ui.content.ContentBrowse
import com.altazo.views.ui.profile.interfaces.IProfileTabInfoProvider

@ExperimentalFoundationApi
@ExperimentalMaterial3Api
@Preview(name = "Night mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewProfileMyLists() {
    AppCommonTheme3 {
        // Gives the preview string provider the composition's Context.
        val context = LocalContext.current
        // These members have no override modifier, so they are new members of the anonymous
        // object. ProfileMyLists receives it only as BaseProfileViewModel and cannot reach them.
        ProfileMyLists(PreviewProfileTabInfoProvider(), object : ProfilePreviewViewModel(PreviewStringResourceProvider(context)){
            val itemCount: Int
                get() = 1
            val resourceType: String
                get() = "Posts"

            fun loadContent(context: Context) {
            }

            fun onItemClick(content: IPresentsContent, context: Context) {
            }

            fun onLongClick(content: IPresentsContent, context: Context) {
            }

            val listSpan: Int
                get() = 1
            val emptyResultsDetailVerb: Int
                get() = 1
            val emptyResultsVerb: Int
                get() = 1

            fun navToObject(context: Context, navigationInstructions: INavigationInstructions) {
            }
        })
    }
}

/**
 * Of viewModel only navigationSettings is read, the click lambda passed to ContentBrowse is empty,
 * and its last argument is null.
 */
@ExperimentalFoundationApi
@ExperimentalMaterial3Api
@Composable
fun ProfileMyLists(profileTabInfoProvider: IProfileTabInfoProvider, viewModel: BaseProfileViewModel) {
    // Lists
    ContentBrowse(
        Constants.LIST_CONTENT_TYPE_PROFILE,
        {
        }, viewModel.navigationSettings,
        null
    )
}
@Suppress("FunctionName")
@Composable
fun ProfileLikesRow(profileTabInfoProvider: IProfileTabInfoProvider) {
}
@Suppress("FunctionName")
@Composable
fun ProfileFavoritesRow(profileTabInfoProvider: IProfileTabInfoProvider) {
}
@Suppress("FunctionName")
@Composable
fun ProfileCustomListRow(profileTabInfoProvider: IProfileTabInfoProvider) {
}
