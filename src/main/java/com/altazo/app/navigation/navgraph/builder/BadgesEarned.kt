/*
 * Registers the badges-earned screen in a navigation graph, either as an ordinary destination or
 * inside a modal bottom sheet that hosts its own nested graph. The sheet variant reads the badge
 * JSON from its route argument and starts its inner graph on an empty placeholder. That
 * placeholder then navigates to the badges route carrying the same JSON. The shared builder
 * decodes the JSON with the SDK's Gson into badge models and hands them to a Hilt view model.
 * Inside the sheet, the navigation settings built here make leaving the badges navigate the outer
 * controller up.
 */
package com.altazo.app.navigation.navgraph.builder

import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.bottomSheet
import com.google.gson.reflect.TypeToken
import com.altazo.app_common.ui.dialogs.modalbottomsheet.BottomSheetAppBarWithNavHost
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.bottombar.LocalBottomBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.Altazo
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.achievements.BadgesEarned
import com.altazo.views.ui.achievements.BadgesEarnedViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * asDetailView is copied onto the view model; mainViewModel and navController are not read in this
 * function.
 */
fun NavGraphBuilder.generateBadgesEarned(
  mainViewModel: MainViewModel,
  appBarManager: IAppBarComposerManager,
  navController: NavHostController,
  navigationSettings: MasterNavigationSettings,
  asDetailView: Boolean=false
) {
  composable(
    route = Screen.BadgesEarned.routeFormat(),
    arguments = Screen.BadgesEarned.arguments(),
    deepLinks = Screen.BadgesEarned.deepLinks(),
  ) {
    // The anonymous TypeToken subclass keeps the generic List element type at runtime, so Gson
    // builds AchievementBadgeDataModel instances rather than untyped maps.
    val type = object : TypeToken<List<AchievementBadgeDataModel>>() {}.type
    
    // Malformed JSON or any other thrown error falls back to an empty list, so the screen still
    // renders with no badges.
    val list: List<AchievementBadgeDataModel> = try {
      val gson = Altazo.getInstance().gson
      gson.fromJson(it.arguments?.getString("badges_earned"), type)
    } catch (ex: Throwable) {
      emptyList()
    }
    
    val viewModel = hiltViewModel<BadgesEarnedViewModel>()

    // These assignments run on every recomposition of this destination, so the view model's list
    // is replaced with the decoded argument each time.
    viewModel.isDetailView = asDetailView
    viewModel.navigationSettings = navigationSettings
    viewModel.updateBadgesEarnedList(list)
    
    val bottomBarComposer = LocalBottomBarComposer.current
    
    // The as? cast yields null for an app bar composer that is not a MainAppBarComposer, so that
    // composer skips setAsBackOnly but still has its floating action button hidden.
    val appBar: (ViewInitAppBarObject) -> Unit = {
      val appBarComposer = appBarManager.appBarComposer as? MainAppBarComposer
      appBarComposer?.setAsBackOnly()

      appBarManager.appBarComposer.showFloatingActionButton = false
    }
    
    // The bottom bar is hidden and orientation is locked to portrait while badges are shown; in a sheet (closed
    // through bottomSheetBack) the main screen's bar stays as it is, as the other sheets leave it.
    val bottomBar: (ViewInitBottomBarObject) -> Unit = {
      if (navigationSettings.bottomSheetBack == null) it.bottomBarComposer.visible = false
    }
    // Portrait is forced in both the full-screen and the sheet variant.
    val orientation: (ViewInitScreenOrientationObject) -> Unit = {
      com.altazo.common.compose.Utility.setScreenOrientation(
        it.context,
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
      )
    }
    
    InitializeViewFrom(
      ViewInitObject(
        appBar, bottomBar, null, orientation,
      )
      
    )
    // Back leaves the badges through the settings, as the other sheets' screens do: in the sheet it closes the
    // sheet (the sheet's first screen would only open the badges again).
    BackHandler { navigationSettings.bottomSheetBack?.invoke() ?: navigationSettings.onBack() }
    
    
    // The screen receives the view model filled above and whichever app bar composer the given
    // manager currently holds.
    BadgesEarned(
      viewModel,
      appBarManager.appBarComposer,
    )
  }
  
}
/**
 * viewModel is passed through as mainViewModel, and navController is the outer controller that the
 * sheet's back action moves up.
 */
fun NavGraphBuilder.generateBadgesEarnedBottomSheet(
  viewModel: MainViewModel,
  appBarManager: IAppBarComposerManager,
  navController: NavHostController,
  navigationSettings: MasterNavigationSettings,
) {
  bottomSheet(
    route = Screen.BadgesEarnedBottomSheet.routeFormat(),
    arguments = Screen.BadgesEarnedBottomSheet.arguments(),
    deepLinks = Screen.BadgesEarnedBottomSheet.deepLinks(),
  ) {
    
    // A missing or null argument becomes an empty string, which is forwarded unchanged to the
    // badges route.
    val badgesEarnedJson = it.arguments?.getString("badges_earned", "") ?: ""
    
    // The inner graph gets its own controller, so navigation inside the sheet stays off the outer
    // back stack.
    val localNavController = rememberNavController()
    
    val localNavigationState = com.altazo.common.compose.navigation.localNavigationState
    
    val context = LocalContext.current
    
    // Scroll deltas from the sheet are ignored.
    val genPropertiesBlock: (Float) -> Unit = {
    
    }
    
    // The trailing lambda calls navigateUp on the outer controller, which leaves the sheet's
    // destination.
    val navigationSettings = MasterNavigationSettings.generateMasterNavigationSettings(
      navigationStates = localNavigationState,
      navController = localNavController,
      context = context,
      onScrollDeltaChanged = genPropertiesBlock,
    ) {
      navController.navigateUp()
    
    }
    // This sheet view model is also the app bar manager for the inner badges screen below.
    val bottomViewModel = hiltViewModel<ModalBottomSheetViewModel>()
    
    MainFullScreenImageBackground {
      BottomSheetAppBarWithNavHost(
        modifier = Modifier
          .clip(LocalThemeTemplate.current.genericsTemplate().genericRectangleShape)
          .background(LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor),
        viewModel = bottomViewModel,
        localNavController = localNavController,
        startDestination = "empty",
        
      ) {
        
        // Placeholder start destination that immediately forwards to the badges screen
        composable(
          route = "empty",
        ) {
          Box(modifier = Modifier.fillMaxSize())
          
          // With Unit as the key, the redirect runs once each time the placeholder enters
          // composition, not on every recomposition.
          LaunchedEffect(key1 = Unit) {
            localNavController.navigateTo(Screen.BadgesEarned.createRoute(badgesEarnedJson))
          }
          
        }
        
        
        // The explicit receiver adds the badges destination to the sheet's inner graph, where
        // asDetailView keeps its default of false.
        this@BottomSheetAppBarWithNavHost.generateBadgesEarned(
          mainViewModel = viewModel,
          appBarManager = bottomViewModel,
          navController = localNavController,
          navigationSettings = navigationSettings,
        )
        
      }
    }
    
  }
  
}
