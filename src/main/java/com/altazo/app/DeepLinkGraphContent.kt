package com.altazo.app

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.altazo.app.ui.main.MainAppBar
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.navigation.MultiNavigationAppState
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.bottombar.LocalBottomBarComposer
import com.altazo.common.compose.ui.systembars.LocalSystemBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.views.navigation.IAppBarsViewModel
import com.altazo.views.navigation.rememberBottomSheetNavigator
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The deep link graph ("deep_link"): the main views in their own navigation state, entered at the
 * placeholder that consumes the pending deep link (ComposeEntryPointNavHostContent), inside the
 * main scaffold of ComposeEntryPointContent.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun DeepLinkGraphContent() {
    val backgroundColor = LocalThemeTemplate.current.mainTemplate().mainBackgroundColor
    val contentColor = LocalThemeTemplate.current.mainTemplate().mainGenericContentColor
    val mainViewModel = hiltViewModel<MainViewModel>()
    val bottomSheetNavigator = rememberBottomSheetNavigator(skipHalfExpanded = true)
    mainViewModel.bottomSheetNavigator = bottomSheetNavigator
    val deepLinkNavigation = localNavigationState.deepLinkNavigation
    deepLinkNavigation.navController = rememberNavController(bottomSheetNavigator)
    deepLinkNavigation.scaffoldState = rememberBottomSheetScaffoldState()
    // What the main graph sets for the main views (ComposeEntryPoint's mainGraph, MainBackgroundContent)
    mainViewModel.initialBottomNavItem =
        LocalThemeTemplate.current.mainTemplate().bottomNavItems.firstOrNull() ?: BottomNavItem.Home
    mainViewModel.navController = deepLinkNavigation.getNavController
    CompositionLocalProvider(
        LocalNavigation provides deepLinkNavigation,
        LocalBottomBarComposer provides mainViewModel.bottomBarComposer,
        LocalAppBarComposer provides mainViewModel.appBarComposer,
        LocalSystemBarComposer provides mainViewModel.systemBarComposer
    ) {
        ComposeEntryPointContent(
            bottomSheetNavigator,
            mainViewModel,
            deepLinkNavigation,
            backgroundColor,
            contentColor
        ).Content()
    }
}

/**
 * The top bar of the deep link scaffold: the main app bar on this graph's controller.
 */
@Composable
internal fun TopBarContent(
    viewModelComposable: MainViewModel,
    navigation: MultiNavigationAppState
) {
    MainAppBar(viewModelComposable as IAppBarsViewModel, navigation.getNavController)
}

/**
 * The body of the deep link scaffold: the deep link host with the main views.
 */
@Composable
internal fun AppShellStateful(
    viewModelComposable: MainViewModel,
    navigation: MultiNavigationAppState,
    masterNavigationSettings: MasterNavigationSettings,
    paddingValues: PaddingValues
) {
    ComposeEntryPointNavHostContent(
        viewModelComposable,
        navigation,
        masterNavigationSettings
    )(paddingValues)
}
