/*
 * Builds the main screen in Jetpack Compose: Main resolves a MainViewModel, hands it the
 * navigation objects, starts its auto refresh and installs back handling before drawing inside the
 * theme. The view model holds the state shared with BottomNavBar. Main's scroll callback writes
 * collapsableBottomNavOffsetHeightPx, and BottomNavBar reads it as its vertical offset while
 * writing back its measured bottomNavBarHeightPx, which bounds that offset. BottomNavBar also
 * keeps selectedNavItemIndex, seeded from the theme template's initial index. MainAppBar and its
 * helpers render whatever the view model's appBarComposer holds.
 */
package com.altazo.app.ui.main

import android.app.Application
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.navigation.localNavigation
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.views.R
import com.altazo.views.navigation.IAppBarsViewModel
import com.altazo.views.ui.main.MainNavigationSettings
import com.altazo.views.ui.main.MainTopAppBar
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.GroupManagementParameters
import com.altazo.views.utility.navigation.defaults.NeedToUpgradeAccountParameters
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@Composable
fun Main(
	model: MainViewModel? = null,
	navController: NavController,
	localNavController: NavHostController,
	mainNavigationSettings: MainNavigationSettings,
	navigationSettings: MasterNavigationSettings
) {
	// A model passed in is used as it is; otherwise a Hilt view model gets the navigation objects
	// assigned here on every recomposition.
	val viewModel: MainViewModel = if (model != null) {
		model
	} else {
		hiltViewModel<MainViewModel>().apply {
			this.navController = navController
			this.mainNavigationSettings = mainNavigationSettings
			this.masterNavigationSettings = navigationSettings
		}
	}
	val mainTemplate = localThemeTemplate.current.mainTemplate()
	// The template's initial index may fall outside bottomNavItems, and indexing then throws, so
	// the first item is used instead, or BottomNavItem.Home if the list is empty; for example,
	// with three items and an index of 5 the first item is chosen.
	val initialBottomNavItem: BottomNavItem = try {
		mainTemplate.bottomNavItems[mainTemplate.initialSelectedNavItemIndex]
	} catch (_: Throwable) {
		mainTemplate.bottomNavItems.firstOrNull() ?: BottomNavItem.Home
	}
	viewModel.initialBottomNavItem = initialBottomNavItem
	with(viewModel) {
		// with makes viewModel the implicit receiver for this call and the GetResult call below.
		viewModel.initialBottomNavItem.PregenerateDestinationRoute()

		// The lambda given for the "SELECTED_ACTION" result calls onReturnFromOAuthExpired on the
		// view model.
		GetResult<Nothing>("SELECTED_ACTION") {
			viewModel.onReturnFromOAuthExpired()
		}
	}
	// Keyed on refreshIntervalMillis: when the interval changes, Compose disposes the old effect,
	// which stops auto refresh through mainDisposeEffect, and then runs this one again, refreshing
	// at once and restarting auto refresh at the new interval.
	DisposableEffect(viewModel.refreshIntervalMillis) {
		viewModel.updateRefreshFrequency(
			viewModel.refreshIntervalMillis,
			refreshNow = true,
			startAutoRefresh = true
		)
		onDispose {
			mainDisposeEffect(viewModel)
		}
	}
	val context = LocalContext.current
	BackHandler {
		// The view model's onBack is read first, and any exception falls back to the onBack of the
		// parameter; the chosen action runs only as the dialog's confirm action.
		val onBack = try {
			viewModel.mainNavigationSettings.onBack
		} catch (_: Exception) {
			mainNavigationSettings.onBack
		}
		showQuitConfirmDialog(context, onBack)
	}
	// Collapses the bottom bar by the scroll delta, clamped between its full height and zero
	viewModel.onScrollDeltaChanged = remember {
		{ delta: Float ->
			val newOffset = viewModel.collapsableBottomNavOffsetHeightPx + delta
			// With a bar height of 150 px, an offset of -100 and a delta of -80 give -180, which
			// is clamped to -150; a delta of +120 from -100 gives 20, which is clamped to 0.
			// remember keeps one lambda instance across recompositions.
			viewModel.collapsableBottomNavOffsetHeightPx = newOffset.coerceIn(-viewModel.bottomNavBarHeightPx.toFloat(), 0f)
		}
	}
	
	// Everything below sees localNavigation as the main inner navigation state.
	CompositionLocalProvider(
		localNavigation provides localNavigationState.mainInnerNavigation
	) {
		AppCommonTheme3 {
			mainContent(
				mainViewModel = viewModel,
				localNavController = localNavController,
				navigationSettings = navigationSettings
			)
		}
	}
}

@Composable
fun MainContent(
	mainViewModel: MainViewModel,
	localNavController: NavHostController,
	navigationSettings: MasterNavigationSettings,
	containerColor: Color,
	contentColor: Color = Color.Unspecified,
	content: @Composable (PaddingValues) -> Unit
) {
	// Only calls content with zero padding; the other parameters are not read here.
	content(PaddingValues())
}

@Composable
fun MainAppBar(
	viewModel: IAppBarsViewModel,
	localNavController: NavHostController
) {
	Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
		// The bar animates in and out with the composer's visible flag, and the navigation icon
		// cross-fades whenever leftActions changes.
		AnimatedVisibility(visible = viewModel.appBarComposer.visible) {
			MainTopAppBar(
				modifier = Modifier,
				behavior = viewModel.appBarComposer.scrollBehavior,
				navigationIcon = {
					AnimatedContent(
						targetState = viewModel.appBarComposer.leftActions,
						transitionSpec = {
							fadeIn() togetherWith fadeOut()
						},
						label = "Navigation Icon"
					) { navIcon ->
						Row { navIcon() }
					}
				},
				actions = {
					mainAppBarActions(viewModel = viewModel)
				},
				title = {
					mainAppBarTitle(viewModel = viewModel)
				},
				containerColor = localThemeTemplate.current.mainAppBarTemplate().mainAppBarBackgroundColor
			)
		}
	}
}

@Composable
fun BottomNavBar(
	viewModel: MainViewModel,
	localNavController: NavController,
	containerColor: Color = localThemeTemplate.current.bottomNavTemplate().bottomNavBarContainerColor
) {
	val context = LocalContext.current
	val mainTemplate = localThemeTemplate.current.mainTemplate()
	val bottomNavItems = mainTemplate.bottomNavItems
	// On each recomposition every item is stamped with its position in the template list and its
	// route is pregenerated, so item.index matches the list order.
	bottomNavItems.forEachIndexed { index, item ->
		item.index = index
		item.PregenerateDestinationRoute()
	}
	val scope = rememberCoroutineScope()
	
	// A value of -1 means nothing is selected yet, and only then is the template's initial index
	// taken, so a later selection is kept across recompositions.
	if (viewModel.selectedNavItemIndex == -1) {
		viewModel.selectedNavItemIndex = mainTemplate.initialSelectedNavItemIndex
	}
	
	BottomNavigation(
		backgroundColor = containerColor,
		modifier = Modifier
			.offset {
				// The offset is the negated collapse value, so a value of -150 moves the bar 150
				// px down.
				IntOffset(x = 0, y = -viewModel.collapsableBottomNavOffsetHeightPx.roundToInt())
			}
			.onGloballyPositioned {
				// This measured height is the bound for the clamp in Main's scroll callback.
				viewModel.bottomNavBarHeightPx = it.size.height
			}
	) {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.wrapContentHeight()
				.background(Color.Transparent),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top
		) {
			bottomNavItems.forEachIndexed { index, navItem ->
				val selected = index == viewModel.selectedNavItemIndex
				// Either parameter value is null when the item has no destinationParameters
				// lambda.
				val parameters = navItem.destinationParameters?.invoke()
				// The viewed item is the one currently selected; selectedNavItemIndex must be a
				// valid index at this point, which the -1 replacement above relies on.
				val viewedNavItem = bottomNavItems[viewModel.selectedNavItemIndex]
				val viewedNavItemParameters = viewedNavItem.destinationParameters?.invoke()
				// Every click resets the collapse values before choosing a branch and calls
				// verifyOAuthSession afterwards, whichever item was tapped.
				BottomNavigationItem(
					selected = selected,
					onClick = {
						viewModel.resetCollapsableValues(scope)
						if (navItem == BottomNavItem.CreateHub) {
							// CreateHub opens group creation with id -1 in CREATE mode instead of
							// following a route.
							viewModel.internalNavigationSettings.toCreateGroup(GroupManagementParameters(-1L, ContentManagementMode.CREATE))
						} else if (navItem == BottomNavItem.CenterIconButton) {
							// A guest account tapping a center button that requires member access
							// is sent to the upgrade screen instead of the route.
							if (navItem.requiresMemberAccess && viewModel.isLoggedInUserAGuestAccount()) {
								viewModel.internalNavigationSettings.toNeedToUpgradeAccount(NeedToUpgradeAccountParameters())
							} else {
								localNavController.navigateTo(navItem.route)
							}
						} else {
							// Other items navigate in a coroutine from the remembered scope, while
							// the analytic tag is recorded at once without waiting for the
							// navigation.
							scope.launch {
								navigateToBottomNavItem(parameters, navItem, context, viewedNavItemParameters, viewedNavItem, viewModel, localNavController, bottomNavItems)
							}
							AppCommonApplication.addAnalytic(navItem.viewedAnalyticTag)
						}
						viewModel.verifyOAuthSession()
					},
					icon = {
						BottomNavIcon(selected = selected, navItem = navItem)
					},
					label = if (navItem.displayText) {
						{
							// A label is shown only when displayText is set; alwaysShowLabel makes
							// it appear on unselected items as well.
							BottomNavLabel(selected = selected, navItem = navItem)
						}
					} else null,
					alwaysShowLabel = true,
					selectedContentColor = navItem.selectedContentColor ?: localThemeTemplate.current.bottomNavTemplate().defaultSelectedItemColor,
					unselectedContentColor = navItem.unselectedContentColor ?: localThemeTemplate.current.bottomNavTemplate().defaultUnselectedItemColor
				)
			}
		}
	}
}

/**
 * Shows a yes/no alert with localized exit texts; confirmAction may be null.
 */
fun showQuitConfirmDialog(
	context: Context,
	confirmAction: (() -> Unit)?
) {
	Utility.showBasicAlertDialog(
		context = context,
		titleText = context.getString(R.string.exit_app_title),
		msgText = context.getString(R.string.exit_app_msg),
		confirmText = context.getString(R.string.yes),
		confirmAction = confirmAction,
		dismissText = context.getString(R.string.no)
	)
}

/**
 * The preview builds the view model directly, with a preview user provider, an empty
 * SavedStateHandle and a new Application instead of Hilt, and passes empty content.
 */
@Preview(showBackground = true)
@Composable
fun PreviewMainContent(
) {
	val context = LocalContext.current
	// Theme template resources are set before AppCommonTheme3 and the template reads below.
	IThemeTemplate.setResources { context.resources }
	val viewModel = MainViewModel(PreviewLoggedInUserProvider(), savedStateHandle = SavedStateHandle(), application = Application())
	val localNavController = rememberNavController()
	AppCommonTheme3 {
		MainContent(
			mainViewModel = viewModel,
			localNavController = localNavController,
			navigationSettings = MasterNavigationSettings.generateMasterNavigationSettings(
				localNavigationState,
				localNavController,
				context = LocalContext.current
			),
			containerColor = localThemeTemplate.current.mainTemplate().mainBackgroundColor,
			contentColor = localThemeTemplate.current.mainTemplate().mainGenericContentColor
		) {
		
		}
	}
}

/**
 * What the main screen undoes when it leaves the composition: the auto refresh stops.
 */
fun mainDisposeEffect(viewModel: MainViewModel) {
	viewModel.stopAutoRefresh()
}

/**
 * The right-hand actions of the main app bar, as its composer sets them.
 */
@Composable
fun mainAppBarActions(viewModel: IAppBarsViewModel) {
	Row(verticalAlignment = Alignment.CenterVertically) {
		// rightActions receives this RowScope, so the actions are laid out in one vertically
		// centered row.
		viewModel.appBarComposer.rightActions(this)
	}
}

/**
 * The title of the main app bar, as its composer sets it.
 */
@Composable
fun mainAppBarTitle(viewModel: IAppBarsViewModel) {
	viewModel.appBarComposer.title()
}
