/*
 * Renders a route-map screen with Compose. RouteMap checks location permission and tells the view
 * model when access is denied or no user location is known. It routes the system back button
 * through onBack and wraps RouteMapContent in the theme. RouteMapContent fills the optional app
 * bar first. It then draws the map, a time and distance card and, in edit mode, route buttons, but
 * only once a user location exists and hasBeenLoadedOnce is true. Both the app bar back icon and
 * BackHandler end in navigationSettings.onBack. Start and finish choices follow the view model's
 * routeStatus.
 */
package com.altazo.views.ui.route_map

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.altazo.app_common.ui.permissions.Permissions
import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.map.RouteMapView
import com.altazo.views.ui.route_map.interfaces.IRouteMapAction
import com.altazo.views.ui.route_map.interfaces.IRouteTimeDistance
import com.altazo.views.ui.themed.ThemedFilledButton

/**
 * Shows the content with a demo view model and no composer, so each composer?. assignment in
 * AssignAppBar is skipped and no app bar slot is filled.
 */
@Preview
@Composable
fun PreviewRouteMap(){
    val context = LocalContext.current
    // Hands IThemeTemplate a lambda returning this context's resources before AppCommonTheme3 is
    // composed.
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3{
        RouteMapContent(DemoRouteMapViewModel())
    }
}

@Composable
fun RouteMap(
    viewModel: IRouteMapViewModel,
    appBarComposer: AppBarComposer
){
    // Verify location permissions has been granted
    val context = LocalContext.current
    // The permission is read once, when RouteMap first enters composition. Nothing in this
    // function writes to the state afterwards.
    val isLocationPermissionGranted = remember {
        mutableStateOf(Permissions.checkIfPermissionGranted(context,
            Manifest.permission.ACCESS_FINE_LOCATION))
    }

    // This runs in an effect, so the view model callback fires once while the permission is
    // missing, not on every recomposition.
    LaunchedEffect(isLocationPermissionGranted.value, viewModel.userLocation == null) {
    // The effect restarts whenever either key changes. For example, when userLocation goes from
    // null to a value, the second key turns false and the effect reruns, but with permission
    // granted neither call is made.
    if (!isLocationPermissionGranted.value)  /** Location Permissions Denied */
        viewModel.onLocationRecordPermissionsDenied(context)
    else {
        // The lookup only runs with permission granted. Like the denied branch, it runs once
        // rather than on each recomposition while userLocation stays null.
        if (viewModel.userLocation == null)
            viewModel.onLocationNotFound(context)
    }
    }

    // While RouteMap is composed, the system back press is taken here instead of the default
    // behaviour and goes the same way as the app bar back icon.
    BackHandler { onBack(viewModel) }

    AppCommonTheme3 {
        // Only RouteMap passes a composer, so only this path fills the app bar slots.
        RouteMapContent(viewModel, appBarComposer)
    }
}

/**
 * Handles back navigation triggered by the back button or the app bar back icon.
 */
private fun onBack(viewModel: IRouteMapViewModel) {
    viewModel.navigationSettings.onBack.invoke()
}

@Composable
fun RouteMapContent(
    viewModel: IRouteMapViewModel,
    composer: AppBarComposer? = null
){
    // Called before the location check, so the app bar is set even while the map is still hidden.
    AssignAppBar(viewModel, composer)
    // With no user location, or before the first load, this draws nothing at all.
    if (viewModel.userLocation != null) {
        if (viewModel.hasBeenLoadedOnce) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // The `!!` depends on the null check above, which reads the same property in this
                // composition.
                RouteMapView(
                    mappableItemPager = viewModel.waypointsMappable.itemPager,
                    model = viewModel,
                    userLocation = viewModel.userLocation!!,
                    mappables = viewModel.mappables,
                    drawLinePoints = viewModel.drawLinePoints
                )

                // Box draws later children over earlier ones, so the card sits on top of the map
                // at its top edge.
                TimeDistanceRecordedCard(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 12.dp)
                        .align(Alignment.TopCenter),
                    viewModel
                )

                // Route buttons appear only in EDIT mode and sit over the bottom of the map.
                if (viewModel.routeMapMode == RouteMapMode.EDIT)
                    RouteActions(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp, vertical = 12.dp)
                            .align(Alignment.BottomCenter),
                        viewModel
                    )
            }
        }
    }
}

/**
 * Takes the view model through IRouteTimeDistance and puts its preformatted time and distance into
 * string-resource placeholders. SpaceBetween pushes them to opposite sides of the row.
 */
@Composable
private fun TimeDistanceRecordedCard(
    modifier: Modifier,
    routeDistanceTime: IRouteTimeDistance
){
    val viewTheme = LocalThemeTemplate.current.routeMapTemplate()
    Surface(
        modifier = modifier,
        shape = viewTheme.cardTimeDistanceShape,
        color = viewTheme.cardTimeDistanceContainerColor,
        contentColor = viewTheme.cardTimeDistanceContentColor
    ){
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.time_route_display, routeDistanceTime.displayedTime),
                style = viewTheme.cardTimeDistanceTextStyle
            )

            Text(
                text = stringResource(id = R.string.distance_route_display, routeDistanceTime.displayedDistance),
                style = viewTheme.cardTimeDistanceTextStyle
            )
        }
    }
}

/**
 * Chooses buttons from routeStatus. NOT_STARTED or FINISHED shows one start button. STARTED shows
 * add-waypoint and end buttons. Any other status shows none. Each click only calls the matching
 * routeAction method.
 */
@Composable
fun RouteActions(
    modifier: Modifier = Modifier,
    routeAction: IRouteMapAction
){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (routeAction.routeStatus == IRouteMapAction.RouteStatus.NOT_STARTED || routeAction.routeStatus == IRouteMapAction.RouteStatus.FINISHED)
            ThemedFilledButton(
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = LocalThemeTemplate.current.genericsTemplate().secondaryButton,
                    contentColor =  LocalThemeTemplate.current.genericsTemplate().inverseText
                ) ,
                contentPadding = PaddingValues(horizontal = 20.dp),
                text = stringResource(id = R.string.start_route),
                onClick = { routeAction.startRouteAction() }
            )

        if (routeAction.routeStatus == IRouteMapAction.RouteStatus.STARTED){
            ThemedFilledButton(
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = LocalThemeTemplate.current.genericsTemplate().secondaryButton,
                    contentColor =  LocalThemeTemplate.current.genericsTemplate().inverseText
                ) ,
                contentPadding = PaddingValues(horizontal = 20.dp),
                text = stringResource(id = R.string.add_waypoint),
                onClick = { routeAction.addWaypointAction() }
            )

            // The Column stacks vertically, so this vertical height gives the gap between the two
            // buttons.
            Spacer(modifier = Modifier.height(4.dp))

            // Uses the theme's text colour as its background, unlike the add-waypoint button
            // above, so ending the route looks different from adding a waypoint.
            ThemedFilledButton(
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = LocalThemeTemplate.current.genericsTemplate().text,
                    contentColor =  LocalThemeTemplate.current.genericsTemplate().inverseText
                ) ,
                contentPadding = PaddingValues(horizontal = 20.dp),
                text = stringResource(id = R.string.end_route),
                onClick = { routeAction.endRouteAction() }
            )
        }
    }
}

/**
 * Fills the three app bar slots of the composer. With a null composer it does nothing.
 */
@Composable
private fun AssignAppBar(viewModel: IRouteMapViewModel, composer: AppBarComposer?) {
    val viewTheme = LocalThemeTemplate.current.routeMapTemplate()

    // Keyed on Unit, so the slots are assigned once each time this enters composition. viewTheme
    // is captured at that moment. The view model fields are read only when the app bar invokes the
    // lambdas.
    LaunchedEffect(Unit) {
        composer?.leftActions = { BackNavigationIcon { onBack(viewModel) } }

        composer?.title = {
            TopAppBarTitleText3(
                Modifier,
                viewTheme.appBarTitle.ifBlank { viewModel.viewTitle.uppercase() },
                style = viewTheme.appBarTitleTextStyle
            )
        }

        // Shows the button only while showStartAction is true. The label and the click both branch
        // on STARTED: it reads as finish and calls onClickFinishButton. Every other status shows
        // the start text and calls onClickStartButton.
        composer?.rightActions = {
            if (viewModel.showStartAction)
                TopAppBarTextButton3(
                    text = if (viewModel.routeStatus == IRouteMapAction.RouteStatus.STARTED)
                        viewTheme.appBarPrimaryFinishActionText
                    else viewTheme.appBarPrimaryStartActionText,
                    buttonColor = viewTheme.appBarPrimaryActionButtonColor,
                    textColor = viewTheme.appBarPrimaryActionTextColor,
                    style = viewTheme.appBarPrimaryActionTextStyle,
                    onClick = {
                        if (viewModel.routeStatus == IRouteMapAction.RouteStatus.STARTED)
                            viewModel.onClickFinishButton()
                        else
                            viewModel.onClickStartButton()
                    }
                )
        }
    }
}
