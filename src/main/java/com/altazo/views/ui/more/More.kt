/*
 * Builds the "More" screen: a themed grid of navigation tiles, an optional location-picker button
 * above it and a log-out button below it. More fires one-time side effects (a result handler and a
 * load analytic) and then hands off to MoreContent, which stores the collapsable height in pixels
 * on the view model, regenerates the grid items once the screen has loaded, and lays everything
 * out in a column. MoreGrid picks a horizontal grid in landscape and a vertical grid in portrait,
 * both sharing the view model's lazy grid state. DisplayItems turns each grid item into one of the
 * GridItem tile overloads. Every color, shape and icon is read from
 * LocalThemeTemplate.current.moreTemplate().
 */
package com.altazo.views.ui.more

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.templates.views.more.MoreItemDataModel
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.utility.navigation.DefaultLocationSelectionParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.GuestLogoutParameters

/**
 * Entry composable for the screen. It registers the return handler and the analytics effect before
 * drawing, so both are in place on the first frame.
 */
@Composable
fun More(viewModel: IMoreViewModel, appBarComposer: AppBarComposer?)
{
    // Registers a handler with the view model under the key "SELECTED_ACTION". When that handler
    // fires, the action lambda calls onReturnFromOAuthExpired.
    viewModel.GetResult<Any?>("SELECTED_ACTION", action = {
        viewModel.onReturnFromOAuthExpired()
    })
    // Because the key is Unit, this runs once each time More enters composition. It only reads
    // selectedProperty and drops the value.
    LaunchedEffect(key1 = Unit, block = {
       viewModel.selectedProperty
    })

    // Keying on Unit logs the Usage/More/Loaded analytic once per entry into composition rather
    // than on every recomposition.
    LaunchedEffect(key1 = Unit, block = {
        val analytic = Analytic(category = Category.Usage,
            section =  Section.More,
            action = Action.Loaded)

        AppCommonApplication.addAnalytic(analytic = analytic)
    })

    MoreContent(viewModel, appBarComposer)
}

/**
 * Lays out the screen from the view model. PreviewMore calls it directly, without the side effects
 * in More, so appBarComposer defaults to null; the body never reads it.
 */
@Composable
fun MoreContent(viewModel: IMoreViewModel, appBarComposer: AppBarComposer? =null) {

    val density = LocalDensity.current
    // remember has no keys, so the dp-to-px conversion runs only once for this composition. For
    // example, 100.dp at density 2.0 becomes 200f and keeps that value even if density changes
    // later.
    val collapsableHeightPx = remember {
        density.run { viewModel.collapsableHeightDp.toPx() }
    }
    // Written on every recomposition, so the view model always holds the pixel value remembered
    // above.
    viewModel.collapsableHeightPx = collapsableHeightPx

    val logoutPaddingBottom = 20.dp

    // Runs during composition, so GenerateGridItems is called again on every recomposition of
    // MoreContent once hasBeenLoadedOnce is true. Before that it is never called here, and the
    // grid shows whatever gridItems already holds.
    if (viewModel.hasBeenLoadedOnce)
    {
        viewModel.GenerateGridItems()
    }

    Surface(
        color = LocalThemeTemplate.current.moreTemplate().moreBackgroundColor
    ) {
        Box(modifier = Modifier
            .fillMaxSize(),
            contentAlignment = Alignment.TopStart) {
            Column(modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The location row is shown only when the theme enables it. When it is hidden, the
                // grid starts at the top of the column.
                if (LocalThemeTemplate.current.moreTemplate().showLocationPicker)
                {
                    Row(modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top) {
                        // Navigates with default location-selection parameters. The button's look
                        // comes from the theme's location colors.
                        Button(
                            onClick = {
                                viewModel.navigationSettings.toLocationSelection(DefaultLocationSelectionParameters())
                            },
                            colors = ButtonDefaults.buttonColors(
                                containerColor = LocalThemeTemplate.current.moreTemplate().moreLocationContainerColor,
                                contentColor = LocalThemeTemplate.current.moreTemplate().moreLocationContentColor
                            )
                        ) {
                            locationButtonContent(viewModel)
                        }
                    }
                }



                // Column measures its unweighted children first. weight(1f) therefore gives the
                // grid only the height left after the location row and the log-out button, which
                // keeps the button pinned at the bottom.
                MoreGrid(viewModel, Modifier.weight(1f))
                LogOutButton(Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = logoutPaddingBottom),
                    viewModel)
            }
        }
    }
}

/**
 * Chooses the grid type from the current orientation. Configuration changes recompose this, so
 * rotating switches between the horizontal and vertical grid. Any orientation other than landscape
 * or portrait draws no grid.
 */
@Composable
fun MoreGrid(viewModel: IMoreViewModel, modifier: Modifier) {

    val configuration = LocalConfiguration.current
    val context = LocalContext.current

    // Must run before viewModel.lazyGridState is read below, so that both branches get an
    // initialized state.
    viewModel.InitLazyGridState()

    val columns = viewModel.columnCount

    // Portrait default: as many columns of at least 120dp as fit. For example, on a 411dp-wide
    // screen, minus the 10dp padding on each side, 391dp / 120dp gives 3 columns. Landscape
    // ignores this variable.
    var columnsSetting: GridCells = GridCells.Adaptive(minSize = 120.dp)

    when (configuration.orientation) {

        // Landscape scrolls sideways. Rows are adaptive at 120dp minimum, so the number of rows
        // follows the available height.
        Configuration.ORIENTATION_LANDSCAPE ->{

            LazyHorizontalGrid(
                 modifier = modifier.fillMaxWidth(),
                 rows = GridCells.Adaptive(minSize = 120.dp),
                 contentPadding = PaddingValues(horizontal = 10.dp, vertical = 5.dp),
                 state = viewModel.lazyGridState
            ) {
                // gridItems is a List, so this resolves to the List overload of DisplayItems.
                // `this` is passed both as the receiver and as the scope argument.
                DisplayItems(viewModel.gridItems, this )
            }
        }
        Configuration.ORIENTATION_PORTRAIT -> {

                // A null, zero or negative columnCount keeps the adaptive setting. A value such as
                // 3 forces exactly 3 equal-width columns, whatever the screen width.
                if (columns != null && columns > 0) {
                    columnsSetting = GridCells.Fixed(columns)
                }

            LazyVerticalGrid(
                modifier = modifier.fillMaxWidth(),
                columns = columnsSetting,
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 5.dp),
                state = viewModel.lazyGridState)
            {
                DisplayItems(viewModel.gridItems, this )
            }
        }
    }
}

/**
 * Each item is compared by equality against the appConfig entries in this order, and the first
 * match wins. An item that matches none of them still takes a grid slot but draws nothing in it.
 */
fun LazyGridScope.DisplayItems(viewModel: MoreViewModel, lazyGridScope: LazyGridScope ) {

    val moreItems = viewModel.activeMoreItems
    lazyGridScope.items(
        count = moreItems.size
    )
    { index ->

        val item = moreItems[index]
        // The context is read inside each item's content, because only shareTheAppClick needs it
        // to start its action.
        val context = LocalContext.current

        // Comparisons use ==, that is, equals on the item and the appConfig value. If two
        // appConfig entries are equal, the earlier branch always wins.
        if (item == viewModel.appConfig.moreShareTheApp)
        {
            GridItem(
                LocalThemeTemplate.current.moreTemplate().moreShareTheAppIcon,
                stringResource(id = R.string.share_the_app))
            {
                shareTheAppClick(viewModel, context)
            }
        }
        else if (item == viewModel.appConfig.browseNews)
        {
            GridItem(
                LocalThemeTemplate.current.moreTemplate().moreNewsIcon,
                stringResource(id = R.string.news))
            {
               newsClick(viewModel)
            }
        }
        else if (item == viewModel.appConfig.browseQuizzes)
        {
            GridItem(
                LocalThemeTemplate.current.moreTemplate().moreQuizIcon,
                stringResource(id = R.string.quizzes))
            {
                quizzesClick(viewModel)
            }
        }
        else if (item == viewModel.appConfig.moreChat)
        {
            GridItem(
                LocalThemeTemplate.current.moreTemplate().moreChatIcon,
                stringResource(id = R.string.chat))
            {
               chatClick(viewModel)
            }
        }
        else if (item == viewModel.appConfig.browseGroups)
        {
            GridItem(
                LocalThemeTemplate.current.moreTemplate().moreGroupsIcon,
                stringResource(id = R.string.groups))
            {
                groupsClick(viewModel)
            }
        }
        else if (item == viewModel.appConfig.browseCustomLists)
        {
            GridItem(
                LocalThemeTemplate.current.moreTemplate().moreListsIcon,
                stringResource(id = R.string.lists))
            {
                customListsClick(viewModel)
            }
        }
        else if (item == viewModel.appConfig.moreLeaderboard)
        {
            GridItem(
                LocalThemeTemplate.current.moreTemplate().moreLeaderboardIcon,
                stringResource(id = R.string.leaderboard))
            {
                leaderboardClick(viewModel)
            }
        }
        else if (item == viewModel.appConfig.moreSettings)
        {
            GridItem(
                LocalThemeTemplate.current.moreTemplate().moreSettingsIcon,
                stringResource(id = R.string.account_settings))
            {
               settingsClick(viewModel)
            }
        }
        else if (item == viewModel.appConfig.moreWallet)
        {
            GridItem(
                LocalThemeTemplate.current.moreTemplate().moreWalletIcon,
                stringResource(id = R.string.wallet))
            {
                walletClick(viewModel)
            }
        }
        else if (item == viewModel.appConfig.morePayment)
        {
            GridItem(
                LocalThemeTemplate.current.moreTemplate().morePaymentIcon,
                stringResource(id = R.string.payment))
            {
                paymentClick(viewModel)
            }
        }
        else if (item == viewModel.appConfig.morePeople)
        {
            GridItem(
                LocalThemeTemplate.current.moreTemplate().morePeopleIcon,
                stringResource(id = R.string.people))
            {
                peopleClick(viewModel)
            }
        }
        else if (item == viewModel.appConfig.browseTopics)
        {
            GridItem(
                LocalThemeTemplate.current.moreTemplate().moreTopicsIcon,
                stringResource(id = R.string.topics))
            {
                topicsClick(viewModel)
            }
        }
        else if (item == viewModel.appConfig.moreAchievements)
        {
            GridItem(
                LocalThemeTemplate.current.moreTemplate().moreAchievementsIcon,
                stringResource(id = R.string.achievements))
            {
                achievementsClick(viewModel)
            }
        }
        else if (item == viewModel.appConfig.events)
        {
            GridItem(
                LocalThemeTemplate.current.moreTemplate().moreEventsIcon,
                stringResource(id = R.string.events))
            {
                eventsClick(viewModel)
            }
        }
        else if (item == viewModel.appConfig.marketplace)
        {
            GridItem(
                LocalThemeTemplate.current.moreTemplate().moreMarketplaceIcon,
                stringResource(id = R.string.marketplace))
            {
                marketplaceClick(viewModel)
            }
        }
        else if (item == viewModel.appConfig.moreCourses)
        {
            GridItem(
                LocalThemeTemplate.current.moreTemplate().moreCoursesIcon,
                stringResource(id = R.string.courses))
            {
                coursesClick()
            }
        }
        else if (item == viewModel.appConfig.browsePerks)
        {
            GridItem(
                LocalThemeTemplate.current.moreTemplate().morePerksIcon,
                stringResource(id = R.string.courses))
            {
                perksClick()
            }
        }
        else if (item == viewModel.appConfig.moreTransactions)
        {
            GridItem(
                LocalThemeTemplate.current.moreTemplate().moreTransactionsIcon,
                stringResource(id = R.string.transactions))
            {
                transactionsClick()
            }
        }
        else if (item == viewModel.appConfig.moreUpgradeAccount)
        {
            GridItem(
                LocalThemeTemplate.current.moreTemplate().moreUpgradeAccountIcon,
                stringResource(id = R.string.upgrade_account))
            {
                upgradeAccountClick(viewModel)
            }
        }
        else if (item == viewModel.appConfig.moreSchedule)
        {
            GridItem(
                LocalThemeTemplate.current.moreTemplate().moreScheduleIcon,
                stringResource(id = R.string.schedule))
            {
                scheduleClick(viewModel)
            }
        }


    }
}

/**
 * Resolves a drawable resource id to a Painter and delegates to the Painter overload, so both
 * paths render identical tiles.
 */
@Composable
fun GridItem(
    icon: Int,
    text: String,
    onClickGridItem: () -> Unit,)
{
    GridItem(painterResource(id = icon), text, onClickGridItem)
}

/**
 * Square, bordered, clickable tile showing an icon with an optional label underneath.
 */
@Composable
fun GridItem(
    icon: Painter,
    text: String?,
    onClickGridItem: () -> Unit,)
{
    // Modifier order matters here. aspectRatio(1f) makes the tile's height equal to the cell
    // width, and padding comes before border, so the outline sits 5dp inside the cell. The border
    // uses the same shape as the Surface, so the outline follows the clipped corners.
    Surface(
        onClick = onClickGridItem,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(5.dp)
            .border(BorderStroke(1.dp,
                                LocalThemeTemplate.current.moreTemplate().moreGridItemBorderColor),
                                LocalThemeTemplate.current.moreTemplate().moreGridItemShape),
        shape = LocalThemeTemplate.current.moreTemplate().moreGridItemShape,
        color = LocalThemeTemplate.current.moreTemplate().moreGridItemContainerColor,
        contentColor = LocalThemeTemplate.current.moreTemplate().moreGridItemContentColor) {

        Column(modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center) {

            // The text also serves as the icon's content description. When the text is null, the
            // icon has no accessibility label.
            Icon(painter = icon,
                contentDescription = text,
                modifier = Modifier
                    .size(60.dp)
                    .padding(5.dp))

            // A null text gives an icon-only tile. The icon stays centered because the column is
            // vertically centered.
            if (text != null) {
                Text(
                    modifier = Modifier.padding(5.dp),
                    text = text,
                    textAlign = TextAlign.Center,
                    style = LocalThemeTemplate.current.moreTemplate().moreGridItemContentTextStyle
                )
            }
        }
    }
}

/**
 * Same tile layout as the Painter overload, but the icon is loaded from the icon string by Coil
 * instead of from a resource.
 */
@Composable
fun GridItem(
    icon: String?,
    text: String?,
    onClickGridItem: () -> Unit) {

    val context = LocalContext.current

    Surface(
        onClick = onClickGridItem,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(5.dp)
            .border(
                BorderStroke(
                    1.dp,
                    LocalThemeTemplate.current.moreTemplate().moreGridItemBorderColor
                ), LocalThemeTemplate.current.moreTemplate().moreGridItemShape
            ),
        shape = LocalThemeTemplate.current.moreTemplate().moreGridItemShape,
        color = LocalThemeTemplate.current.moreTemplate().moreGridItemContainerColor,
        contentColor = LocalThemeTemplate.current.moreTemplate().moreGridItemContentColor
    )
    {

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        )
        {
            // crossfade(true) fades the loaded image in over the placeholder instead of swapping
            // it abruptly.
            val request = ImageRequest.Builder(context)
                .data(icon)
                .crossfade(true)
                .build()

            // The theme's generic link image fills three roles: placeholder while loading, error
            // image when loading fails, and fallback when icon is null.
            AsyncImage(
                model = request,
                contentDescription = text,
                modifier = Modifier
                    .size(60.dp)
                    .padding(5.dp)
                    .background(Color.Transparent),
                placeholder = LocalThemeTemplate.current.moreTemplate().moreGenericLinkImage,
                error = LocalThemeTemplate.current.moreTemplate().moreGenericLinkImage,
                fallback = LocalThemeTemplate.current.moreTemplate().moreGenericLinkImage,
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center
            )

            if (text != null) {
                Text(
                    modifier = Modifier.padding(5.dp),
                    text = text,
                    textAlign = TextAlign.Center,
                    style = LocalThemeTemplate.current.moreTemplate().moreGridItemContentTextStyle
                )
            }
        }
    }
}

/**
 * Tile made only of an image: it has no border and no label, and the image fills the whole square.
 */
@Composable
fun GridItem(
    override: String?,
    onClickGridItem: () -> Unit) {

    val context = LocalContext.current

    Surface(
        onClick = onClickGridItem,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(5.dp),
        shape = LocalThemeTemplate.current.moreTemplate().moreGridItemShape,
        color = LocalThemeTemplate.current.moreTemplate().moreGridItemContainerColor,
        contentColor = LocalThemeTemplate.current.moreTemplate().moreGridItemContentColor
    )
    {

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        )
        {
            val request = ImageRequest.Builder(context)
                .data(override)
                .crossfade(true)
                .build()

            // fillMaxSize with ContentScale.Fit scales the image to fit inside the tile without
            // cropping. Its content description is always the literal "Image Override".
            AsyncImage(
                model = request,
                contentDescription = "Image Override",
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent),
                placeholder = LocalThemeTemplate.current.moreTemplate().moreGenericLinkImage,
                error = LocalThemeTemplate.current.moreTemplate().moreGenericLinkImage,
                fallback = LocalThemeTemplate.current.moreTemplate().moreGenericLinkImage,
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center

            )
        }
    }
}

/**
 * On each click, the analytic is sent first. The branch then chooses between guest navigation and
 * a regular log-out.
 */
@Composable
fun LogOutButton(modifier: Modifier = Modifier, viewModel: IMoreViewModel) {

    Button(
        onClick =
        {
            AltazoManager.sendAnalytics("Logout", "", "Clicked")

            if (viewModel.isLoggedInUserAGuestAccount())
            {
                // Guest accounts go to a separate guest-logout destination and do not reach
                // onLogOut.
                viewModel.navigationSettings.toGuestLogout(GuestLogoutParameters())
            }
            else
            {
                // Every non-guest account logs out through the view model.
                viewModel.onLogOut()
            }
        },
        shape = LocalThemeTemplate.current.moreTemplate().moreLogoutButtonShape,
        modifier = modifier.border(
            BorderStroke(
                1.dp,
                LocalThemeTemplate.current.moreTemplate().moreLogoutBorderColor
            ), LocalThemeTemplate.current.moreTemplate().moreLogoutButtonShape
        ),
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalThemeTemplate.current.moreTemplate().moreLogoutContainerColor,
            contentColor = LocalThemeTemplate.current.moreTemplate().moreLogoutContentColor
        ),
    ) {

       logOutLabel()

    }

}

//for testing in Android Studio compose previews
@Preview(showBackground = true, showSystemUi = true, device = "spec:width=411dp,height=891dp")
@Composable
fun PreviewMore()
{
    // Theme resources must be set before AppCommonTheme3 and the template read them. Otherwise the
    // preview cannot resolve its colors or icons.
    val context = LocalContext.current
    IThemeTemplate.setResources { context.getResources() }

    val viewModel = PlaceholderIMoreViewModel
    val navController = rememberNavController()
    // Real navigation settings are built from a preview nav controller, so the button handlers
    // have a navigationSettings object to call.
    viewModel.navigationSettings =
        MasterNavigationSettings.generateMasterNavigationSettings(navController = navController, context = LocalContext.current)

    AppCommonTheme3 {
        MoreContent(viewModel)
    }
}

/**
 * Turns each MoreItemDataModel into tiles. Up to three checks can each emit a tile inside the same
 * grid item. For example, an item with icon set and imageOverrideUrl set emits both a resource
 * tile and an override tile, while an item with only iconUrl emits just the URL tile.
 */
fun LazyGridScope.DisplayItems(gridItems: List<MoreItemDataModel>, lazyGridScope: LazyGridScope) {

    lazyGridScope.itemsIndexed(gridItems) { index, item ->

        if (item.icon != null) {
            // The GridItem overload is chosen by the declared type of icon.
            GridItem(item.icon!!, item.text, item.onClick)
        }

        // The URL tile appears only when iconUrl is non-null and non-blank and no override is set.
        // A blank or null iconUrl emits no URL tile.
        item.iconUrl?.let {
            // an override image replaces the icon URL
            if (it.isNotBlank() && item.imageOverrideUrl.isNullOrBlank()) {
                // iconUrl is typed String?, so this resolves to the URL overload that also shows
                // the label.
                GridItem(item.iconUrl, item.text, item.onClick)
            }
        }

        // This checks only for null, while the check above uses isNullOrBlank. A whitespace-only
        // override still emits an override tile here, even though it also suppresses the URL tile.
        if (item.imageOverrideUrl != null) {
            // With two arguments, this resolves to the override overload, which drops the label
            // and the border.
            GridItem(item.imageOverrideUrl, item.onClick)
        }
    }
}

/** The log-out button's label. */
@Composable
internal fun logOutLabel() {
    // The label comes from a string resource, so it follows the device locale.
    Text(text = stringResource(id = R.string.log_out))
}
