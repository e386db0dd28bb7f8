package com.altazo.app.ui.main

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.altazo.app.navigation.navgraph.builder.generateDefaultMainViews
import com.altazo.common.compose.navigation.NavHost
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The inside of the main screen: the main inner NavHost, which opens on the route of the initial
 * bottom navigation item and holds every main view, in the main screen's colours.
 */
@Composable
fun mainContent(
	mainViewModel: MainViewModel,
	localNavController: NavHostController,
	navigationSettings: MasterNavigationSettings
) {
	// The main views navigate on the inner controller that holds them; the outer settings serve
	// what leaves the main screen.
	val context = LocalContext.current
	val innerNavigationSettings = remember(localNavController) {
		MasterNavigationSettings.generateMasterNavigationSettings(localNavigationState, localNavController, navigationSettings, context)
			// the main views read them from the main view model too (account settings, the bottom bar's items)
			.also { mainViewModel.internalNavigationSettings = it }
	}
	MainContent(
		mainViewModel = mainViewModel,
		localNavController = localNavController,
		navigationSettings = navigationSettings,
		containerColor = localThemeTemplate.current.mainTemplate().mainBackgroundColor,
		contentColor = localThemeTemplate.current.mainTemplate().mainGenericContentColor
	) { paddingValues ->
		NavHost(
			navController = localNavController,
			startDestination = mainViewModel.initialBottomNavItem.route,
			modifier = Modifier.padding(paddingValues),
			route = "main_inner"
		) {
			generateDefaultMainViews(mainViewModel, mainViewModel, localNavController, innerNavigationSettings)
		}
	}
}
