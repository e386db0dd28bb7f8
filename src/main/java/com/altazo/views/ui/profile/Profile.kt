/*
 * Compose screens and header pieces for a user profile. Profile and ProfileHome get a Hilt
 * ProfileViewModel and copy the navigation settings, back handler, scroll scale and account id
 * onto it. They start one refresh, then render ProfileContent, which wraps the body in the view
 * model's pull-to-refresh box with a nested scroll connection. Profile also installs app bar
 * actions, while ProfileHome's hook leaves the composer alone. The photo-view button area and the
 * stats row write their measured heights into the shared additionalCollapsableHeights map of an
 * ICollapsableHeader under fixed keys. Previews use a ProfilePreviewViewModel that plays every
 * interface role at once.
 */
package com.altazo.views.ui.profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.appbar.composer.preview.PreviewAppBarComposer
import com.altazo.common.compose.ui.appbar.composer.preview.PreviewScaffold
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.AccountHelp
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.profile.interfaces.INewCustomList
import com.altazo.views.ui.profile.interfaces.IProfileUserBasicInfo
import com.altazo.views.ui.profile.interfaces.IUserConnectionStatus
import com.altazo.views.ui.profile.interfaces.IUserStatsValues
import com.altazo.views.ui.profile.utility.getFullDisplayName
import com.altazo.views.ui.utility.BlurTransformation
import com.altazo.views.ui.utility.PreviewStringResourceProvider
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun PreviewUserStatsLocal() {
    val context = LocalContext.current
    // Registers a lambda that supplies this context's resources with the theme template before any
    // themed content below is composed.
    IThemeTemplate.setResources {
        context.resources
    }

    val stringResourceProvider =
        PreviewStringResourceProvider(LocalContext.current)
    // The one preview model is passed as the stats values, the collapsable header and the basic
    // info, since it implements all three interfaces through BaseProfileViewModel.
    val model = ProfilePreviewViewModel(stringResourceProvider) as BaseProfileViewModel
    // remember keeps one empty lambda instance, so each recomposition assigns the same object to
    // onBack.
    val onBack = remember { { } }
    model.onBack = onBack
    AppCommonTheme3 {
        Box(
            modifier = Modifier.background(Color.Yellow),
            contentAlignment = Alignment.TopStart
        ) {
            ProfileUserStats(
                userStatsValues = model,
                collapsableHeader = model, info = model
            )


        }
    }
}

@Composable
fun Profile(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer? = null,
    accountId: Long = AccountHelp.accountIdSafe()
) {
    // hiltViewModel returns the same instance across recompositions, so the assignments below
    // simply rewrite the same values on each recomposition.
    val model = hiltViewModel<ProfileViewModel>()
    model.navigationSettings = navigationSettings
    model.onBack = navigationSettings.onBack
    model.scrollScaleFactor = 1f
    model.accountId = accountId

    // Keyed on a constant string, this effect runs refresh once when Profile enters composition. A
    // later change of accountId updates the model but does not start another refresh.
    LaunchedEffect("profile") {
        model.refresh()
    }

    AssignAppComposer(model, appBarComposer)

    // Call ProfileContent to display the profile UI

    ProfileContent(model, appBarComposer)
}


@Composable
fun ProfileHome(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer? = null,
    accountId: Long = AccountHelp.accountIdSafe()
) {
    // Identical to Profile except for AssignAppComposerHome, whose body is empty, so the app bar's
    // left and right actions are left as they were.
    val model = hiltViewModel<ProfileViewModel>()
    model.navigationSettings = navigationSettings
    model.onBack = navigationSettings.onBack
    model.scrollScaleFactor = 1f
    model.accountId = accountId

    LaunchedEffect("profile") {
        model.refresh()
    }

    AssignAppComposerHome(model, appBarComposer)

    // Call ProfileContent to display the profile UI

    ProfileContent(model, appBarComposer)
}

@Composable
private fun AssignAppComposer(model: BaseProfileViewModel, composer: AppBarComposer?) {
    // The theme template and navigation state are read at composition and captured by the one-shot
    // effect below. Later changes to either are not seen by the installed actions.
    val viewTheme = LocalThemeTemplate.current.profileTemplate() // Theme-based settings for the profile
    val state = LocalNavigation.current

    // Keyed on Unit, so the actions are installed once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        // Handle left action setup
        if (state.isAtRoot && state != LocalNavigationState.mainInnerNavigation) {
            (composer as MainAppBarComposer).setLeftActionAsBackOnly()
        } else {
            composer?.leftActions = {
                AssignAppComposerBackIcon(viewModel = model) // Custom left actions for Profile
            }
        }

        // Set the right actions (custom actions for the app bar)
        composer?.rightActions = {
            AssignAppComposerActions(viewModel = model, viewTheme = viewTheme) // Custom right actions
        }
    }
}

/**
 * Not a composable and has no body, so calling it has no effect on the composer.
 */
private fun AssignAppComposerHome(
    viewModel: BaseProfileViewModel,
    appBarComposer: AppBarComposer? = null
) {
}

@Composable
fun ProfileContent(viewModel: BaseProfileViewModel, composer: AppBarComposer? = null) {
    val viewTheme = LocalThemeTemplate.current.profileTemplate()
    val density = LocalDensity.current
    // remember has no keys, so the connection keeps the first viewModel and density it was built
    // with, even if either changes later.
    val nestedScrollConnection = remember {
        ProfileNestedScrollConnection(viewModel, density) // Handle scrolling behavior
    }
    // Display main UI content
    viewModel.DefaultPullRefreshBox(Modifier, viewModel) {
        Surface(color = viewTheme.profileSurfaceColor) {
            ProfileContentBody(nestedScrollConnection, viewModel)
        }
    }
}


@Composable
fun ShowUserBio(viewModel: IProfileUserBasicInfo) {
    // Return early if bio is null or blank
    val bio = viewModel.user.bio
    // A null or whitespace-only bio returns before anything is emitted, so neither spacer is shown
    // either.
    if (bio == null || bio.isBlank()) {
        return
    }

    // Define text sizes in sp units and convert to dp
    val textSizeSp = 12.sp
    val titleSizeSp = 16.sp

    // Use remember to compute the scaled sizes only once
    val textSize = remember { textSizeSp * 4 / 3 }
    val titleSize = remember { titleSizeSp * 4 / 3 }

    // Get density for conversion outside of remember
    val density = LocalDensity.current

    // Compute the height once in remember block
    val height = remember {
        with(density) {
            val textHeight = textSize * (2f)
            val imageHeight = titleSize * 0f
            val textPadding = 2.dp * 2f
            val imagePadding = 2.dp * 0f
            textHeight.toDp() + imageHeight.toDp() + textPadding + imagePadding
        }
    }

    // Spacer for margin
    Spacer(modifier = Modifier.padding(vertical = 5.dp))

    // Text display logic
    Row(
        modifier = Modifier
            .padding(0.dp, 0.dp)
            .sizeIn(minHeight = height)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // maxLines 2 with ellipsis matches the two-line height reserved above, so a longer bio is
        // cut instead of growing the row.
        Text(
            viewModel.user.bio,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    // Another Spacer after content
    Spacer(modifier = Modifier.padding(vertical = 5.dp))
}

@Composable
fun ProfileAppBar(viewModel: BaseProfileViewModel) {
}

@Composable
fun ProfilePhotoView(
    info: IProfileUserBasicInfo,
    viewModel: IUserConnectionStatus,
    collapsableHeader: ICollapsableHeader
) {
    val viewTheme = LocalThemeTemplate.current.profileTemplate()
    val density = LocalDensity.current

    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 5.dp)
            .background(viewTheme.profilePhotoViewBGColor),
        contentAlignment = Alignment.TopStart
    ) {
        // Name is first and last name joined by one space, so an empty last name leaves a trailing
        // space.
        UserRow(
            userId = info.userId,
            photoUrl = info.userImageUrl,
            userName = info.userFirstName + " " + info.userLastName,
            userHandle = info.userHandle,
            isVerified = info.userVerified,
            iconSize = viewTheme.profileIconSize,
            shape = viewTheme.profileUserImageShape,
            nameColor = viewTheme.profileUserNameColor,
            handleColor = viewTheme.profileUserHandleColor,
            contentLocation = UserRowContentLocation.UnderTextNoHeightConstrait,
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // onGloballyPositioned fires on every layout or position change. Map plus a
                    // pair replaces the existing "FollowButton" entry, so repeated callbacks
                    // overwrite the height rather than add entries, but each call assigns a new
                    // map to the header.
                    Box(Modifier.onGloballyPositioned {
                        collapsableHeader.additionalCollapsableHeights = collapsableHeader.additionalCollapsableHeights + ("FollowButton" to
                            with(density) { it.size.height.toDp() })
                    }) {
                        ProfileStackedButtons(Modifier, viewModel)
                    }
                }

            })
    }
}

@Composable
fun ShowBlurredProfileImage(info: IProfileUserBasicInfo) {
    Box(
        Modifier,

        ) {
        val context = LocalContext.current
        // The image is blurred with BlurTransformation at a radius argument of 20f before display
        // and cross-fades in once loaded.
        val model = ImageRequest.Builder(context)
            .data(info.user.photoUrl)
            .transformations(BlurTransformation(context, 20f))

            .crossfade(true)
            .build()

        AsyncImage(
            model = model,
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 1.dp, vertical = 0.dp)
                .fillMaxSize() // fills the size allocated by the parent
                .height(234.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun ShowProfileImage(info: IProfileUserBasicInfo) {
    val context = LocalContext.current
    val model = ImageRequest.Builder(context)
        .data(info.user.photoUrl)
        .crossfade(true)
        .build()


    AsyncImage(
        model = model,
        contentDescription = null,

        modifier = Modifier
            .fillMaxWidth()
            .size(159.dp),

        alignment = Alignment.Center,
        contentScale = ContentScale.FillHeight
    )
}

@Composable
fun ShowProfileName(info: IProfileUserBasicInfo) {
    val textSize = 18.sp
    val textColor = Color.White

    // Unverified users get plain centered text. Verified users get the same text with an inline
    // verified icon appended.
    if (!info.userVerified)
        Text(
            text = getFullDisplayName(info),
            modifier = Modifier.fillMaxWidth(1f),
            color = textColor,
            fontSize = textSize,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    else {

        val string = buildAnnotatedString {
            append(getFullDisplayName(info))
            // The id "inlineContent" must match the key in the map below for the icon to render. "
            // [icon]" is the alternate text for that span.
            appendInlineContent("inlineContent", " [icon]")
        }

        // The placeholder reserves a 20sp-by-20sp slot that is vertically centered on the text
        // line. The Icon composable is drawn into that slot.
        val inlineContent = mapOf(
            Pair(
                "inlineContent",
                InlineTextContent(
                    // Placeholder allows you to set the size of the icon,
                    // PlaceholderVerticalAlign sets the alignment of the icon
                    Placeholder(
                        width = 20.sp,
                        height = 20.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                    ),
                    // Set the composable to render the icon
                    {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = com.altazo.common.compose.R.drawable.ic_verified_light),
                            contentDescription = null
                        )
                    }
                )
            )
        )
        // With maxLines 1, a long name is cut to one line, and the inline icon at the end can be
        // the part that is cut.
        Text(
            text = string, // Compose the name with icon

            modifier = Modifier.fillMaxWidth(1f),
            color = textColor,
            fontSize = textSize,
            textAlign = TextAlign.Center,
            maxLines = 1,
            inlineContent = inlineContent
        )
    }
}

@Composable
fun NewCustomListButton(newCustomList: INewCustomList, collapsableHeader: ICollapsableHeader) {
    // Delegates rendering to showNewCustomListButton with the same list source.
    showNewCustomListButton(newCustomList = newCustomList)
}

@Composable
fun FollowUserButton(viewModel: IUserConnectionStatus, collapsableHeader: ICollapsableHeader) {
}

@Composable
fun ProfileUserStats(
    userStatsValues: IUserStatsValues,
    collapsableHeader: ICollapsableHeader,
    info: IProfileUserBasicInfo
) {
    val viewTheme = LocalThemeTemplate.current.profileTemplate()
    val density = LocalDensity.current

    // Padding is applied outside the bordered surface, so the 1dp border sits 14dp in from the
    // sides and 15dp from top and bottom.
    Surface(
        modifier = Modifier.padding(
            horizontal = 14.dp,
            vertical = 15.dp
        ),
        shape = viewTheme.profileUserStatsShape,
        color = viewTheme.profileUserStatsSurfaceColor,
        contentColor = viewTheme.profileUserStatsContentColor,
        border = BorderStroke(1.dp, viewTheme.profileUserStatsBorderColor)
    ) {

        // The measured height is recorded under the "UserStats" key, next to "FollowButton" from
        // ProfilePhotoView. Repeated layouts overwrite the entry in the same way.
        Row(Modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                collapsableHeader.additionalCollapsableHeights = collapsableHeader.additionalCollapsableHeights + ("UserStats" to
                    with(density) { it.size.height.toDp() })
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Modifier.weight(1F) comes from this Row's scope and is passed in, so the stats
            // content takes all row width left after its siblings.
            showProfileUserStats(
                userStatsValues,
                viewTheme.profileUserStatsValueColor,
                viewTheme.profileUserStatsNameColor,
                Modifier.weight(1F)
            )

        }
    }
}


@Preview
@Composable
fun PreviewProfile() {
    val context = LocalContext.current
    val stringResourceProvider =
        PreviewStringResourceProvider(context)
    // As in PreviewUserStatsLocal, a single preview model stands in for every profile interface.
    val model = ProfilePreviewViewModel(stringResourceProvider) as BaseProfileViewModel

    val onBack = remember { { } }
    model.onBack = onBack
    val navController = rememberNavController()
    // Navigation settings are built from a preview NavController so that code reading
    // model.navigationSettings has a value.
    model.navigationSettings = MasterNavigationSettings.generateMasterNavigationSettings(
        navController = navController,
        context = LocalContext.current
    )
    AppCommonTheme3 {
        val composer = PreviewAppBarComposer()
        // Actions are assigned to the same PreviewAppBarComposer instance that PreviewScaffold
        // renders, so the preview shows the profile's app bar actions.
        AssignAppComposer(model, composer)
        PreviewScaffold(appBarComposer = composer) {
            PreviewProfileContent(viewModel = model, appBarComposer = composer)
        }
    }
}
