/*
 * Registers the edit-profile destination in the navigation graph. The screen reads its 3D avatar
 * values and the photo picker's result from the back stack entry's saved state, sets up the app
 * bar and bottom bar, and then passes everything to EditProfile. The picker result is collected as
 * a state flow, so a later write under that key recomposes the screen with the new avatar.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.skylab_views.ui.edit.EditProfile
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.net.URLDecoder

fun NavGraphBuilder.generateEditProfile(viewModel: MainViewModel, navController: NavHostController, navigationSettings: MasterNavigationSettings) {
    composable(Screen.EditProfile.routeFormat(), arguments = Screen.EditProfile.arguments(), deepLinks = Screen.EditProfile.deepLinks()) { backStackEntry ->
        val avatar3dUrl = backStackEntry.savedStateHandle.get<String>("avatar_3d_url") ?: ""
        // Both avatar values fall back to an empty string when the key was never set, so
        // EditProfile gets non-null strings.
        val avatar3dUserId = backStackEntry.savedStateHandle.get<String>("avatar_3d_user_id") ?: ""
        // The avatar picked in the photo picker, handed back (URL-encoded) under the key it was opened with.
        val pickedAvatar by backStackEntry.savedStateHandle.getStateFlow<String?>("PHOTO_PICKER_RESULT_KEY", null).collectAsState()

        InitializeViewFrom(ViewInitObject(appBar = { appBarObject->
            (appBarObject.appBarComposer as? MainAppBarComposer)?.let {
                // At the root of the back stack the app bar takes its bottom-navigation form, and
                // elsewhere its standard form. For any other composer type this step is skipped,
                // but the two settings below still apply.
                if(appBarObject.isAtRoot) it.onBottomNav() else it.standard()
            }

            appBarObject.appBarComposer.visible = true
            appBarObject.appBarComposer.showFloatingActionButton = false
        },
            bottomBar = { bottomBarObject->
                bottomBarObject.bottomBarComposer.visible = true
            }) { initScreenOrientationObject->  Utility.setScreenOrientation(initScreenOrientationObject.context)})
        // The picker result arrives URL-encoded and is decoded here. While nothing has been
        // picked, an empty string is passed instead.
        EditProfile(navigationSettings,
            navMenuComposer = LocalAppBarComposer.current, avatar3dUrl = avatar3dUrl,  avatar3dUserId = avatar3dUserId, navController = navController,
            pickedAvatarUrl = pickedAvatar?.let { URLDecoder.decode(it, "UTF-8") } ?: "")
    }
}
