/*
 * Builds the Compose profile screen. Two entry points start a data refresh in a LaunchedEffect and
 * pass a BaseProfileViewModel to ProfileContent, which puts the profile surface inside the model's
 * pull-to-refresh box along with a nested-scroll connection. The other composables draw parts of
 * the profile: the bio, a photo row holding stats and streaks, the follow button, and the impact
 * and action sections. Each takes its colors and shapes from the current theme's profile template.
 * The stats row and the follow button add their measured heights to the collapsable header's
 * additionalCollapsableHeights, and the impact and action sections appear only after the model's
 * visibility checks pass.
 */
package com.altazo.skylab_views.ui.profile

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.appbar.composer.preview.PreviewAppBarComposer
import com.altazo.common.compose.ui.appbar.composer.preview.PreviewScaffold
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.templates.views.profile.ProfileTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.AccountHelp
import com.altazo.skylab_views.R
import com.altazo.skylab_views.ui.profile.utility.ShowProfileUserImpacts
import com.altazo.skylab_views.ui.profile.utility.ShowProfileUserStats
import com.altazo.skylab_views.ui.profile.utility.ShowProfileUserStreaks
import com.altazo.skylab_views.ui.profile.utility.UserRowStats
import com.altazo.views.ui.profile.showFollowButton
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.profile.interfaces.IProfileUserBasicInfo
import com.altazo.views.ui.profile.interfaces.IUserConnectionStatus
import com.altazo.views.ui.profile.interfaces.IUserStatsValues
import com.altazo.views.ui.utility.PreviewStringResourceProvider
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.data_model.SkylabCategory

/**
 * The caller supplies a ready view model, so this function does no setup on it. This differs from
 * ProfileHome, which gets its model from Hilt and configures it.
 */
@Composable
fun Profile(
    viewModel: ProfileViewModel,
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer? = null,
    accountId: Long = AccountHelp.accountIdSafe()
){

    // The key is a constant, so the effect runs once when Profile enters composition and does not
    // restart on recomposition. Each run refreshes the model, then sends the "User Profile"
    // analytics event.
    LaunchedEffect("profile"){
        viewModel.refresh()
        AltazoManager.sendAnalytics("Usage","User Profile","Loaded")
    }
    (viewModel as BaseProfileViewModel).apply{
        // The display name is first and last name joined by one space. "Ada" and "Lovelace" become
        // "Ada Lovelace", and an empty last name leaves a trailing space.
        AssignAppComposer(this,appBarComposer,viewModel.userId,"${viewModel.userFirstName} ${viewModel.userLastName}", viewModel.userHandle, viewModel.userVerified )

        ProfileContent(this,appBarComposer)

    }
}

/**
 * Gets its view model from Hilt instead of the caller and fills in navigation, the back handler, a
 * 1.0 scroll scale factor and the account id before the model is used.
 */
@Composable
fun ProfileHome(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer? = null,
    accountId: Long = AccountHelp.accountIdSafe()){

    // The apply block runs on every recomposition, so these four assignments are made again each
    // time with the current arguments.
    val viewModel = hiltViewModel<ProfileViewModel>().apply{
        this.navigationSettings = navigationSettings
        onBack = navigationSettings.onBack
        scrollScaleFactor = 1.0f
        this.accountId = accountId
    }

    // Same constant key as in Profile, so the refresh runs once per entry into composition. No
    // analytics event is sent from here.
    LaunchedEffect("profile"){
        viewModel.refresh()
    }
    (viewModel as BaseProfileViewModel).apply {
        AssignAppComposerHome(this,appBarComposer)
        ProfileContent(this,appBarComposer)
    }
}

/**
 * Shared body for both entry points. It wraps the profile surface in the model's pull-to-refresh
 * box, uses the template's surface color, and attaches a nested-scroll connection to the scrolling
 * content.
 */
@Composable
fun ProfileContent(viewModel:BaseProfileViewModel,appBarComposer: AppBarComposer? = null,){

    val viewTheme = LocalThemeTemplate.current.profileTemplate()

    val density = LocalDensity.current
    // The remember call has no keys, so the connection is built once with the first viewModel and
    // density. A different model or density passed in later does not reach it.
    val nestedScrollConnection = remember { ProfileNestedScrollConnection(viewModel,density) }

    // DefaultPullRefreshBox is called as an extension on the model, and the model is also passed
    // as an argument.
    viewModel.DefaultPullRefreshBox(Modifier,viewModel) {

        Surface(color = viewTheme.profileSurfaceColor) {

            ProfileContentSurface(nestedScrollConnection,viewModel)
        }
    }
}


@Composable
fun ShowUserBio(viewModel: IProfileUserBasicInfo) {
    // Nothing is drawn when the bio is null or blank. The spacers and the row appear only for a
    // bio with visible characters.
    viewModel.user.bio?.let{
        if(!it.isBlank()){
            val bioFontSize = 12.sp
            val otherFontSize = 16.sp
            val bioLinePadding = 2.dp
            val otherLinePadding = 2.dp
            // The line height is 4/3 of the font size, so 12.sp gives 16.sp. The 16.sp size for
            // other text gives about 21.33.sp.
            val bioLineHeight = remember { bioFontSize * 4 / 3 }
            val otherLineHeight = remember { otherFontSize * 4 / 3 }
            val horizontalPadding = 16.dp
            val density = LocalDensity.current
            // reserve the height of two bio lines
            val minHeight = remember {
                // The minimum height is two bio lines plus two line paddings. At font scale 1,
                // 16.sp × 2 = 32.dp, plus 2.dp × 2, gives 36.dp. Every term that uses "other" is
                // multiplied by zero and adds nothing.
                with(density) { (bioLineHeight * 2).toDp() + (otherLineHeight * 0).toDp() } +
                        bioLinePadding * 2 + otherLinePadding * 0
            }
            // Vertical padding of 8.dp applies above and below, so this empty Spacer takes 16.dp
            // of height. The matching Spacer below does the same.
            Spacer(modifier = Modifier.padding(vertical = 8.dp))
            Row(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding, vertical = 0.dp)
                    .sizeIn(minHeight = minHeight)
                    .fillMaxWidth(),
            ) {
                // The text is cut to two lines and ends with an ellipsis. Together with the row's
                // minHeight, a one-line bio still takes up the same space as two lines.
                Text(
                    text = viewModel.user.bio,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Spacer(modifier = Modifier.padding(vertical = 8.dp))
        }
    }
}

@Composable
fun ProfileAppBar(viewModel: BaseProfileViewModel){

}





@Composable
private fun AssignAppComposer(viewModel: BaseProfileViewModel, appBarComposer: AppBarComposer? = null,accountId: Long,userName:String,userHandle:String, verified: Boolean) {
    val viewTheme = LocalThemeTemplate.current.profileTemplate()
    val navSettings = LocalNavigation.current
}


private fun AssignAppComposerHome(viewModel: BaseProfileViewModel, appBarComposer: AppBarComposer? = null) {
}


/**
 * Draws a full-width column. At the top is the user's image row, with the stats and streak panels
 * passed in as its content, and below it is the follow button aligned to the end. The single view
 * model fills several interface roles.
 */
@Composable
fun ProfilePhotoView(profileInfo: IProfileUserBasicInfo, viewModel: ProfileViewModel) {

    val viewTheme = LocalThemeTemplate.current.profileTemplate()

    val density = LocalDensity.current
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 5.dp, vertical = 5.dp)

    Column(modifier=modifier) {


        // The image URL, icon size and image shape come from the profile template. The content
        // lambda gives UserRowStats the stats panel first, then the streaks panel.
        UserRowStats(
            Modifier,
            profileInfo.userId,
            profileInfo.userImageUrl,
            viewTheme.profileIconSize,
            viewTheme.profileUserImageShape,
            content = {
            ProfileUserStats(viewModel,viewModel,viewModel)
            ProfileUserStreaks(viewModel.userBestStreak, viewModel.userCurrentStreak)
        })

        // The same model is passed as both the connection status and the collapsable header, so
        // the button's height is recorded on this model.
        FollowUserButton(
            viewModel,
            viewModel,
            modifier = Modifier.align(Alignment.End)
        )



    }
}

/**
 * Draws the bordered stats panel and reports its height to the collapsable header. It takes the
 * values, the header and the basic info as separate interfaces, which all refer to one object in
 * this file's callers.
 */
@Composable
fun ProfileUserStats(userStatsValues: IUserStatsValues, collapsableHeader: ICollapsableHeader, profileInfo: IProfileUserBasicInfo) {
    val viewTheme = LocalThemeTemplate.current.profileTemplate()
    val density = LocalDensity.current
    Surface(
        modifier = Modifier.padding(horizontal = 0.dp ,vertical = 0.dp,),
        shape = viewTheme.profileUserStatsShape,
        contentColor = viewTheme.profileUserStatsContentColor,
        border = BorderStroke(1.dp,viewTheme.profileUserStatsBorderColor)
    )
    {
        Row(modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                // This runs after each layout pass that changes the row's position or size. It
                // converts pixels to dp with the current density, so 120 px at density 2.0 is
                // recorded as 60.dp under "UserStats".
                collapsableHeader.additionalCollapsableHeights += ("UserStats" to with(density) { it.size.height.toDp() })
            }) {

                // weight(1f) stretches the stats content across the remaining width of the row.
                ShowProfileUserStats(
                    userStatsValues,
                    viewTheme.profileUserStatsValueColor,
                    viewTheme.profileUserStatsNameColor,
                    Modifier
                        .weight(1f)
                )
            }
    }

}

/**
 * Profile atomic components
 */

@Composable
fun ProfileUserStreaks(userBestStreak: String, userCurrentStreak: String) {
    // The streaks panel uses the same shape, border and colors as the stats panel. Unlike the
    // stats panel, it has 16.dp of horizontal padding.
    val viewTheme = LocalThemeTemplate.current.profileTemplate()
    Surface(
        modifier = Modifier.padding(horizontal = 16.dp ,vertical = 0.dp),
        shape = viewTheme.profileUserStatsShape,
        contentColor = viewTheme.profileUserStatsContentColor,
        border = BorderStroke(1.dp,viewTheme.profileUserStatsBorderColor)
    )
    {
        Row(modifier = Modifier
            .fillMaxWidth()) {

            // The modifier comes before the two streak strings. It gives equal weight, 4.dp of
            // side padding and a 0.3.dp shadow.
            ShowProfileUserStreaks(
                viewTheme.profileUserStatsValueColor,
                viewTheme.profileUserStatsNameColor,
                Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp)
                    .shadow(
                        elevation = 0.3.dp,
                    ),userBestStreak,userCurrentStreak
            )

        }
    }


}

@Composable
fun ProfileUserImpacts(viewModel: ProfileViewModel, collapsableHeader: ICollapsableHeader) {
    // The section is found by its localized "my impact" title. If the lookup returns null or the
    // section's active flag is false, takeIf returns null and nothing is drawn.
    viewModel.getSectionCategoryForTitle(stringResource(R.string.my_impact))?.apply {
        active.takeIf { it }?.let {
            val viewTheme = LocalThemeTemplate.current.profileTemplate()

            val density = LocalDensity.current

            // Your own profile gets the plain title. For anyone else, the first name is joined to
            // the someone_impact text with no separator added, so that string must supply any
            // spacing or possessive.
            val title = if(viewModel.isLoggedInUserProfile) stringResource(R.string.my_impact) else "${viewModel.userFirstName}${stringResource(R.string.someone_impact)}"
            // First gate: the section shows unless it is disabled for the public, and even then it
            // shows when isProfileMine_Or_TheirsAndPublic returns true.
            if(!viewModel.isSectionDisableForPublic(stringResource(R.string.my_impact)) || viewModel.isProfileMine_Or_TheirsAndPublic()){
                // Second gate: the section shows if it is not restricted to connections, or if the
                // viewer follows the user (null counts as false), owns the profile, or is
                // friended.
                if(!viewModel.isSectionDisableForNonConnections(stringResource(R.string.my_impact)) || (viewModel?.iAmAFollowerOfUser ?: false) || viewModel.isLoggedInUserProfile || viewModel.isLoggedInUserProfile || viewModel.friendState == FriendState.Friended){
                    Spacer(modifier = Modifier.padding(vertical = 8.dp))

                    Text(
                        text = title,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Visible,
                        maxLines = 1,
                    )
                    Surface(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 4.dp)
                            .shadow(
                                elevation = 0.4.dp,
                            ),
                        shape = viewTheme.profileUserStatsShape,
                        contentColor = viewTheme.profileUserStatsContentColor,
                        border = BorderStroke(1.dp,viewTheme.profileUserStatsBorderColor)
                    )
                    {
                        Row(modifier = Modifier

                            .fillMaxWidth()
                            .padding(vertical = 4.dp)) {

                            // The three counts are passed by position in the order shares,
                            // sign-ups, ripples, so the order must match the parameters of
                            // ShowProfileUserImpacts.
                            ShowProfileUserImpacts(
                                viewModel.userShares, // number of shares
                                viewModel.userSignUps, // number of sign ups
                                viewModel.userRipples, // number of ripple generated
                                viewTheme.profileUserStatsValueColor,
                                viewTheme.profileUserStatsNameColor,
                                Modifier
                                    .weight(1f)
                            )
                        }
                    }

                    Spacer(modifier = Modifier.padding(vertical = 8.dp))
                }
            }
        }
    }
}

/**
 * Shows the actions heading, a "see all" link and a short action list. It uses the same two
 * visibility gates as the impact section, keyed by the "my actions" string, but it does not look
 * up whether the section is active.
 */
@Composable
fun ProfileUserActions(
    viewModel: ProfileViewModel
) {
    val viewTheme = LocalThemeTemplate.current.profileTemplate()

    // The title is built the same way as the impact title. It is also passed on when "see all" is
    // tapped, so the list view gets the same wording.
    val title = if(viewModel.isLoggedInUserProfile) stringResource(R.string.my_actions) else "${viewModel.userFirstName}${stringResource(R.string.someone_actions)}"
    val suffix = SkylabCategory()
    if(!viewModel.isSectionDisableForPublic(stringResource(R.string.my_actions)) || viewModel.isProfileMine_Or_TheirsAndPublic()){
        if(!viewModel.isSectionDisableForNonConnections(stringResource(R.string.my_actions)) || (viewModel?.iAmAFollowerOfUser ?: false) || viewModel.isLoggedInUserProfile || viewModel.friendState == FriendState.Friended ){
            Spacer(modifier = Modifier.padding(vertical = 8.dp))

            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween )
            {
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Visible,
                    maxLines = 1,
                )

                val seellAll = stringResource(R.string.see_all)
                // Tapping "see all" calls toActionListView with the title computed above. The link
                // takes its color from the template's message-button container color.
                Text(
                    text = seellAll,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .clickable { viewModel.toActionListView(title) },
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Visible,
                    maxLines = 1,
                    color = viewTheme.profileMessageButtonContainerColor
                )
            }

            // Uses the default itemCount, so at most three actions appear here.
            UserActionList(viewModel, viewTheme)
            Spacer(modifier = Modifier.padding(vertical = 8.dp))
        }
    }
}

/**
 * Draws up to itemCount of the user's actions, choosing a composable for each action by its
 * rankType.
 */
@Composable
fun UserActionList(
    viewModel: ProfileViewModel,
    viewTheme: ProfileTemplate,
    itemCount: Int = 3
) {
    Surface(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
        ,
        shape = viewTheme.profileUserStatsShape,
        contentColor = viewTheme.profileUserStatsContentColor,
    )
    {
        LazyColumn(modifier = Modifier
            .fillMaxWidth()) {
            // take returns the whole list when it has fewer than itemCount entries, so a list of
            // two shows two rows and an empty list shows none.
            items(viewModel.userActionsList.take(itemCount))
            {

                // The Crossfade is keyed on the action object, so replacing an item with a
                // different action fades between the old row and the new one.
                Crossfade(targetState = it,label = "") { newUserAction ->
                    when(newUserAction.rankType){
                        EventType.ApprovedEvent.value -> {
                            ActionSuccess(action = newUserAction)
                        }
                        EventType.PendingEvent.value -> {
                            ActionPending(action = newUserAction)
                        }
                        EventType.Declined.value -> {
                            ActionDecline(action = newUserAction)
                        }
                        EventType.ActionSignAddIntent.value -> {
                            ActionSignAddIntent(action = newUserAction)
                        }
                        EventType.ActionSignAddFinished.value -> {
                            ActionSignAddFinished(action = newUserAction)
                        }
                        EventType.ActionSignReadFinished.value -> {
                            ActionSignReadFinished(action = newUserAction)
                        }
                        EventType.ActionSignReadIntent.value -> {
                            ActionSignReadIntent(action = newUserAction)
                        }
                        EventType.ActionRipple.value -> {
                            ActionRipple(action = newUserAction)
                        }
                        EventType.ActionUploadFileIntent.value -> {
                            ActionUploadFileIntent(action = newUserAction)
                        }
                        // A cancelled action reuses the pending row with isCanceled set to true,
                        // not a separate composable.
                        EventType.Canceled.value -> {
                            ActionPending(action = newUserAction,isCanceled = true)
                        }
                        EventType.ActionScheduleIntent.value -> {
                            ActionScheduleIntent(action = newUserAction)
                        }
                        EventType.ActionFormSubmitted.value -> {
                            ActionFormSubmitted(action = newUserAction)
                        }

                    }
                }

            }
        }
    }
}

/**
 * Wraps the follow button in a Box that carries the caller's modifier, so alignment set by the
 * parent, such as Alignment.End, applies to the whole button.
 */
@Composable
fun FollowUserButton(viewModel: IUserConnectionStatus, collapsableHeader: ICollapsableHeader,modifier: Modifier) {
    val density = LocalDensity.current
    Box(modifier = modifier.onGloballyPositioned {
        // Records the measured height in dp under "FollowButton" after each layout change, like
        // the "UserStats" entry. At density 3.0, 144 px is recorded as 48.dp.
        collapsableHeader.additionalCollapsableHeights += ("FollowButton" to density.run { it.size.height.toDp() })
    }){
        Row( horizontalArrangement = Arrangement.SpaceBetween) {
            showFollowButton(viewModel)
        }
    }
}


/**
 * Design-time preview. It builds a preview view model from the current context, gives it a no-op
 * back action, and builds navigation settings from a remembered nav controller.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PreviewProfile(){
    val context = LocalContext.current
    val viewModel = ProfilePreviewViewModel(PreviewStringResourceProvider(context)).apply{
        onBack = {}
    }
    val controller = rememberNavController()
    viewModel.navigationSettings =
        MasterNavigationSettings.generateMasterNavigationSettings(
            navController = controller,
            context = LocalContext.current
        )
    AppCommonTheme3 {
        // AssignAppComposer runs against the preview composer before the scaffold is drawn. The
        // body uses PreviewProfileContent, not ProfileContent.
        PreviewAppBarComposer().also { composer ->
            AssignAppComposer(viewModel,composer,viewModel.userId,"${viewModel.userFirstName} ${viewModel.userLastName}", viewModel.userHandle,viewModel.userVerified)
            PreviewScaffold(composer) {
                PreviewProfileContent(viewModel,composer)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewUserStatsLocal(){
    val context = LocalContext.current
    // Resources are set on the theme template before the preview model and theme are built, so the
    // template can read them while the preview draws.
    IThemeTemplate.setResources {
        context.resources
    }
    val viewModel = ProfilePreviewViewModel(PreviewStringResourceProvider(LocalContext.current)).apply{
        onBack = {}
    }
    AppCommonTheme3 {
        // The yellow background makes the stats panel's border and bounds easy to see. The one
        // preview model fills all three roles.
        Box(modifier = Modifier.background(Color.Yellow)){
            ProfileUserStats(viewModel,viewModel, viewModel)
        }
    }

}
