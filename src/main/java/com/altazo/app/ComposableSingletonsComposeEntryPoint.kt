/*
 * Holds composable lambdas as shared read-only values, each of which renders one screen, mostly
 * passing a no-op trailing lambda and fixed arguments. Some lambdas take an
 * AnimatedVisibilityScope or AnimatedContentScope receiver, and some also take a
 * NavBackStackEntry, so they can be handed to animation or navigation builders that expect those
 * shapes. The only lambda with real setup is lambda_14. It resolves the MainViewModel, wires a
 * bottom-sheet navigator and nav controller into the deep-link navigation state, and provides
 * navigation and bar composers to the main view through composition locals.
 */
package com.altazo.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.rememberNavController
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.bottombar.LocalBottomBarComposer
import com.altazo.common.compose.ui.systembars.LocalSystemBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.views.navigation.rememberBottomSheetNavigator
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.video.AudioPlayerScaffoldBottom

// Static singletons for composable lambdas that capture no variables.
@Suppress("ktlint")
object ComposableSingletonsComposeEntryPoint {

    /**
     * Because the lambda is stored in a val, every caller reuses the same instance instead of
     * allocating a new one per composition.
     */
    internal val lambda_1: @Composable () -> Unit = @Composable {
        ProfileScreen { }
    }

    internal val lambda_2: @Composable () -> Unit = @Composable {
        ComposeSecondEntryPointViewSecondFragment { }
    }

    internal val lambda_3: @Composable () -> Unit = @Composable {
        ZoomSignupFragmentContent("seconds" ) { }
    }

    internal val lambda_4: @Composable () -> Unit = @Composable {
        EntryPointCallScreen {  }
    }

    internal val lambda_5: @Composable () -> Unit = @Composable {
        ComposeThirdEntryPointView {  }
    }

    internal val lambda_6: @Composable () -> Unit = @Composable {
        AboutFragmentContent {  }
    }

    internal val lambda_7: @Composable () -> Unit = @Composable {
        EntryPointOthersAllVideoDataView(true){  }
    }

    internal val lambda_8: @Composable () -> Unit = @Composable {
        JitsiCallFragmentPreview {  }
    }

    internal val lambda_9: @Composable () -> Unit = @Composable {
        UserNewsQuestionDetailComposeFragmentContent()
    }

    internal val lambda_10: @Composable () -> Unit = @Composable {
        ContactUsScreen { }
    }

    internal val lambda_11: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        VodHome { }
    }

    internal val lambda_12: @Composable () -> Unit = @Composable {
        ComposeFirstEntryPointView {  }
    }

    internal val lambda_13: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        // Passes its own AnimatedVisibilityScope receiver on to the screen, so the screen can use
        // the surrounding visibility animation.
        EntryPointRoomDetailScreen(this){  }
    }

    /**
     * Runs its setup on every recomposition. The remember calls below keep the navigator,
     * controller, scaffold state and flag stable, while the plain assignments are simply repeated.
     */
    internal val lambda_14: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = @Composable {navbackentry->
        val mainTemplate = LocalThemeTemplate.current.mainTemplate
        val backgroundColor = mainTemplate().mainBackgroundColor
        val genericContentColor =
            LocalThemeTemplate.current.mainTemplate()
                .mainGenericContentColor
        // Fails with an IllegalStateException carrying this message if no ViewModelStoreOwner is
        // in scope, before any view model lookup is attempted.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Returns the MainViewModel already stored in the owner if there is one; only on the first
        // lookup does the Hilt factory create it.
        val viewModel: MainViewModel = viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = createHiltViewModelFactory(viewModelStoreOwner),
        )

        // Uses the first item of the theme's bottom nav list. If that list is empty, firstOrNull
        // gives null and the value falls back to BottomNavItem.Home.
        val firstBottomItem: BottomNavItem =
            LocalThemeTemplate.current.mainTemplate().bottomNavItems.firstOrNull() ?: BottomNavItem.Home
        viewModel.initialBottomNavItem = firstBottomItem
        val bottomSheetNavigator =
            rememberBottomSheetNavigator(
                skipHalfExpanded = true,
            )

        // The same navigator instance is also handed to rememberNavController below, so the view
        // model and the nav controller share one bottom-sheet navigator.
        viewModel.bottomSheetNavigator = bottomSheetNavigator
        val navigation = localNavigationState.deepLinkNavigation
        // The controller is built around the bottom-sheet navigator so that sheet destinations can
        // be navigated to through it.
        navigation.navController = rememberNavController(bottomSheetNavigator)
        navigation.scaffoldState = rememberBottomSheetScaffoldState()

        // Remembered across recompositions, so the app bar is made visible only on the first
        // composition of this lambda and not again on later ones.
        var isInitialized by remember {
            mutableStateOf(false)
        }

        if (!isInitialized) {
            isInitialized = true
            (viewModel.appBarComposer as MainAppBarComposer).visible = true
        }
        // Everything composed inside this block reads the navigation and the bar composers from
        // these locals, so the values must be provided before the main view is composed.
        CompositionLocalProvider(
            LocalNavigation provides navigation,
            LocalBottomBarComposer provides viewModel.bottomBarComposer,
            LocalAppBarComposer provides viewModel.appBarComposer,
            LocalSystemBarComposer provides viewModel.systemBarComposer,
        ) {
            // Both colors are read once from the theme above and passed down, so the wrapper and
            // the inner view use the same pair.
            LanguageProjectMainView(backgroundColor, genericContentColor) {
                MainHomePortraitPreviewView(
                    bottomSheetNavigator = bottomSheetNavigator,
                    viewModel = viewModel,
                    navigation = navigation,
                    backgroundColor = backgroundColor,
                    genericContentColor = genericContentColor,
                )
            }
        }
    }

    /**
     * Empty body, so invoking it emits no UI.
     */
    internal val lambda_15: @Composable () -> Unit = @Composable {  }

    internal val lambda_16: @Composable () -> Unit = @Composable {  }

    internal val lambda_17: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        // Uses fixed arguments: a newly built String as the title and 10 dp of padding on every
        // side.
        AudioPlayerScaffoldBottom(title = String(), contentPadding = PaddingValues(10.dp))
    }

    internal val lambda_18: @Composable () -> Unit = @Composable {
        NotificationPermissionSingle {  }
    }

    /**
     * Has the navigation destination content shape, receiving the back stack entry, but the screen
     * is composed without reading that entry.
     */
    internal val lambda_19: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = @Composable {
        ZoomDataSignupQuestionScreen {  }
    }

    internal val lambda_20: @Composable () -> Unit = @Composable {
        Other3DotAllVideoDataView(true) {  }
    }

    internal val lambda_21: @Composable () -> Unit = @Composable {
        Other3DotImagesVideoDataView(true) {  }
    }

    internal val lambda_22: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        ComposeSecondEntryPointView {  }
    }

    /**
     * Passes fixed empty arguments: two empty strings and an empty list.
     */
    internal val lambda_23: @Composable () -> Unit = @Composable {
        ContactUsFragmentContent(
            "",emptyList(), ""
        ) { }
    }

    internal val lambda_24: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = @Composable {
        NewsAndQuestionScreen {  }
    }

}
