/*
 * Registers three profile destinations in a Compose navigation graph. Each builder works out an
 * account id, sets up a ProfileViewModel from Hilt, and defines local callbacks for the app bar,
 * bottom bar and screen orientation. It then hands those callbacks to InitializeViewFrom before
 * emitting the screen content. The app bar title and right-side actions are lambdas that read the
 * view model when they run, so they show its state at that moment rather than at setup.
 * drawUserInfo is the title renderer that all three destinations share.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.AccountHelp
import com.altazo.skylab_views.ui.profile.Profile
import com.altazo.skylab_views.ui.profile.ProfileViewModel
import com.altazo.skylab_views.ui.profile.utility.UserTitleRow
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.app_bar.icon.EditButtonIcon
import com.altazo.views.ui.app_bar.icon.HeyyepChatButtonIcon
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.profile.ProfileHome
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.common.compose.ui.view.main.BottomNavItem

/**
 * Registers the Screen.Profile route, with its arguments and deep links, as a destination that
 * shows another user's or one's own profile chosen by the route's user id.
 */
fun NavGraphBuilder.generateProfile(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    composable(
        route = Screen.Profile.routeFormat(),
        arguments = Screen.Profile.arguments(),
        deepLinks = Screen.Profile.deepLinks()
    ) { navBackStackEntry ->
        val id = navBackStackEntry.arguments?.getLong("profile_user_id") ?: -1L
        // hiltViewModel scopes the instance to this back stack entry, so the assignments below run
        // again on every recomposition and keep setting the same values on the same object.
        val viewModel = hiltViewModel<ProfileViewModel>()
        viewModel.navigationSettings = navigationSettings
        viewModel.onBack = navigationSettings.onBack
        viewModel.scrollScaleFactor = 1.0f
        // id is -1L only when the entry has no arguments bundle at all; a bundle that lacks the
        // key gives 0L from Bundle.getLong.
        viewModel.accountId = id
        val templateContext = LocalThemeTemplate.current
        val tox = templateContext.profileTemplate()
        val nc = LocalNavigation.current
        // Back action, title and right actions are only installed when the composer is a
        // MainAppBarComposer; the floating action button is hidden for any composer.
        fun initAppBar(initView: ViewInitAppBarObject) {
            val composer = initView.appBarComposer as? MainAppBarComposer
            if(composer != null){
                composer.setLeftActionAsBackOnly()
                composer.title = {
                    drawUserInfo(viewModel.user)
                }
                composer.rightActions = {
                    if(viewModel.isLoggedInUserProfile){
                        EditButtonIcon(painter = painterResource(tox.profileEditProfileIcon), onClick = viewModel.navigationSettings.toEditProfile)
                    }
                    if(!viewModel.isLoggedInUserProfile && ((viewModel.iAmAFollowerOfUser && viewModel.userIsFollowingMe) || (viewModel.friendState == FriendState.Friended))){
                        // The context is read here in composable scope because onClick is not
                        // composable and cannot read LocalContext itself; the lambda captures this
                        // value.
                        val context = LocalContext.current
                        HeyyepChatButtonIcon(painter = painterResource(tox.profileHeyYepChatIcon), onClick = {
                            viewModel.startChat(context,viewModel.loggedInUserId, viewModel.userId, true)
                        })
                    }
                }
            }
            initView.appBarComposer.showFloatingActionButton = false
        }

        fun initBottomBar(initView: ViewInitBottomBarObject) {
            initView.bottomBarComposer.visible = true
        }


        fun initView(initScreen: ViewInitScreenOrientationObject) {
            Utility.setScreenOrientation(initScreen.context)
        }

        // The local functions are passed as references, so InitializeViewFrom decides when each
        // part of the surrounding chrome gets configured.
        val initParams = ViewInitObject(appBar = ::initAppBar, bottomBar = ::initBottomBar, screenOrientation = ::initView)
        InitializeViewFrom(initParams)

        // The screen receives the same view model instance that the app bar lambdas read, so both
        // show one shared state.
        Profile(
            viewModel,
            navigationSettings = navigationSettings,
            appBarComposer = LocalAppBarComposer.current,
            accountId = id
        )
    }

}

/**
 * Same setup as generateProfile, but registered under the Screen.OtherProfile route, arguments and
 * deep links. Both routes therefore render the same Profile screen with identical app bar rules.
 */
fun NavGraphBuilder.generateProfileOther(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    composable(
        route = Screen.OtherProfile.routeFormat(),
        arguments = Screen.OtherProfile.arguments(),
        deepLinks = Screen.OtherProfile.deepLinks()
    ) { navBackStackEntry ->
        val id = navBackStackEntry.arguments?.getLong("profile_user_id") ?: -1L
        // Scoped to this route's back stack entry, so this instance is separate from the one used
        // by the Screen.Profile destination.
        val viewModel = hiltViewModel<ProfileViewModel>()
        viewModel.navigationSettings = navigationSettings
        viewModel.onBack = navigationSettings.onBack
        viewModel.scrollScaleFactor = 1.0f
        viewModel.accountId = id
        val templateContext = LocalThemeTemplate.current
        val tox = templateContext.profileTemplate()
        val nc = LocalNavigation.current
        fun initAppBar(initView: ViewInitAppBarObject) {
            val composer = initView.appBarComposer as? MainAppBarComposer
            if(composer != null){
                composer.setLeftActionAsBackOnly()
                composer.title = {
                    drawUserInfo(viewModel.user)
                }
                composer.rightActions = {
                    if(viewModel.isLoggedInUserProfile){
                        EditButtonIcon(painter = painterResource(tox.profileEditProfileIcon), onClick = viewModel.navigationSettings.toEditProfile)
                    }
                    if(!viewModel.isLoggedInUserProfile && ((viewModel.iAmAFollowerOfUser && viewModel.userIsFollowingMe) || (viewModel.friendState == FriendState.Friended))){
                        val context = LocalContext.current
                        HeyyepChatButtonIcon(painter = painterResource(tox.profileHeyYepChatIcon), onClick = {
                            viewModel.startChat(context,viewModel.loggedInUserId, viewModel.userId, true)
                        })
                    }
                }
            }
            initView.appBarComposer.showFloatingActionButton = false
        }

        fun initBottomBar(initView: ViewInitBottomBarObject) {
            initView.bottomBarComposer.visible = true
        }


        fun initView(initScreen: ViewInitScreenOrientationObject) {
            Utility.setScreenOrientation(initScreen.context)
        }

        val initParams = ViewInitObject(appBar = ::initAppBar, bottomBar = ::initBottomBar, screenOrientation = ::initView)
        InitializeViewFrom(initParams)

        Profile(
            viewModel,
            navigationSettings = navigationSettings,
            appBarComposer = LocalAppBarComposer.current,
            accountId = id
        )
    }

}

/**
 * Registers the bottom-navigation profile tab. This route has no arguments or deep links, so the
 * account comes from the signed-in account instead of the route.
 */
fun NavGraphBuilder.generateProfileHome(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    composable(
        route = BottomNavItem.Profile.route
    ) { navBackStackEntry ->
        val id = AccountHelp.accountIdSafe()
        // This local shadows the MainViewModel parameter of the same name, so every later
        // viewModel reference in this lambda means the ProfileViewModel.
        val viewModel = hiltViewModel<com.altazo.skylab_views.ui.profile.ProfileViewModel>()
        viewModel.navigationSettings = navigationSettings
        viewModel.onBack = navigationSettings.onBack
        viewModel.scrollScaleFactor = 1.0f
        viewModel.accountId = id
        val templateContext = LocalThemeTemplate.current
        val tox = templateContext.profileTemplate()
        val nc = LocalNavigation.current
        fun initAppBar(initView: ViewInitAppBarObject) {
            val composer = initView.appBarComposer as? MainAppBarComposer
            if(composer != null){
                // As a tab root this screen clears the left actions instead of showing a back
                // button.
                composer.setEmptyLeftActions()
                composer.title = {
                    drawUserInfo(viewModel.user)
                }
                composer.rightActions = {
                    if(viewModel.isLoggedInUserProfile){
                        EditButtonIcon(painter = painterResource(tox.profileEditProfileIcon), onClick = viewModel.navigationSettings.toEditProfile)
                    }
                    if(!viewModel.isLoggedInUserProfile && ((viewModel.iAmAFollowerOfUser && viewModel.userIsFollowingMe) || (viewModel.friendState == FriendState.Friended))){
                        val context = LocalContext.current
                        HeyyepChatButtonIcon(painter = painterResource(tox.profileHeyYepChatIcon), onClick = {
                            viewModel.startChat(context,viewModel.loggedInUserId, viewModel.userId, true)
                        })
                    }
                }
            }
            initView.appBarComposer.showFloatingActionButton = false
        }

        fun initBottomBar(initView: ViewInitBottomBarObject) {
            initView.bottomBarComposer.visible = true
        }


        fun initView(initScreen: ViewInitScreenOrientationObject) {
            Utility.setScreenOrientation(initScreen.context)
        }

        val initParams = ViewInitObject(appBar = ::initAppBar, bottomBar = ::initBottomBar, screenOrientation = ::initView)
        InitializeViewFrom(initParams)

        // ProfileHome gets no view model argument; the ProfileViewModel set up above is read here
        // only by the app bar title and actions.
        ProfileHome(
            navigationSettings = navigationSettings,
            appBarComposer = LocalAppBarComposer.current,
            accountId = id
        )
    }

}

/**
 * Renders the app bar title by passing the user's id, full name, handle and verified flag to
 * UserTitleRow with a default Modifier.
 */
@Composable
private fun drawUserInfo(user: User){
    UserTitleRow(
        Modifier, user.id, user.fullname(), user.handle, user.isVerified
    )
}
