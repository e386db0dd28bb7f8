/*
 * Builds the main navigation graph by calling a long, fixed sequence of NavGraphBuilder extension
 * functions on one receiver, with one call per screen or group of screens. Every call gets the
 * MainViewModel, NavHostController and MasterNavigationSettings passed into
 * generateDefaultMainViews, and some calls also get the IAppBarsViewModel. The browse and stories
 * builders come from imported subpackages and the two browser builders from the com.altazo.views
 * module. Every unqualified name resolves within this package. The sequence ends with
 * generateCustomMainViews, so anything it adds comes after every default entry.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.altazo.app.navigation.navgraph.builder.browse.generateBrowseGroups
import com.altazo.app.navigation.navgraph.builder.browse.generateBrowseLocations
import com.altazo.app.navigation.navgraph.builder.browse.generateBrowsePeople
import com.altazo.app.navigation.navgraph.builder.browse.generateEventDetail
import com.altazo.app.navigation.navgraph.builder.browse.generateGroupDetail
import com.altazo.app.navigation.navgraph.builder.stories.generateStoryEpisodeDetail
import com.altazo.app.navigation.navgraph.builder.stories.generateStoryFinalReview
import com.altazo.app.navigation.navgraph.builder.stories.generateStoryInterstitial
import com.altazo.app.navigation.navgraph.builder.stories.generateStoryManagement
import com.altazo.app.navigation.navgraph.builder.stories.generateStoryPhotoSet
import com.altazo.app.navigation.navgraph.builder.stories.generateStoryPrimer
import com.altazo.app.navigation.navgraph.builder.stories.generateStoryRecording
import com.altazo.app.navigation.navgraph.builder.stories.generateStoryRequestRetake
import com.altazo.app.navigation.navgraph.builder.stories.generateStoryRetakeLanding
import com.altazo.app.navigation.navgraph.builder.stories.generateStoryRetakes
import com.altazo.app.navigation.navgraph.builder.stories.generateStoryReviewList
import com.altazo.app.navigation.navgraph.builder.stories.generateStorySubmissionList
import com.altazo.app.navigation.navgraph.builder.stories.generateStorySubmissionPicker
import com.altazo.app.navigation.navgraph.builder.stories.generateStoryTakePreview
import com.altazo.views.navigation.IAppBarsViewModel
import com.altazo.views.navigation.navgraph.builder.generateInternetBrowser
import com.altazo.views.navigation.navgraph.builder.generateReadyPlayerMeBrowser
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Holds no state and returns nothing; its only effect is what each builder call adds to the
 * receiver, in source order. Order matters only when two builders register a destination with the
 * same id: NavGraph keeps one destination per id, so a later addition replaces an earlier one.
 * That is how a screen added by generateCustomMainViews at the end would take the place of a
 * default one. To add a screen, call its builder here with the shared arguments.
 */
fun NavGraphBuilder.generateDefaultMainViews(
    viewModel: MainViewModel,
    appBarManager: IAppBarsViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // ================ ROOT VIEWS ======================================================
    generateHome(viewModel, navController, navigationSettings)
    // The root views take only the three shared arguments; none of them receives appBarManager,
    // unlike the badge, payment, retailer and management builders further down.
    generateFeed(viewModel, navController, navigationSettings)
    generateBrowse(viewModel, navController, navigationSettings)
    generateMore(viewModel, navController, navigationSettings)
    // generateProfileHome is added with the root views; generateProfile in the profile group below
    // is a separate builder with its own name and its own call.
    generateProfileHome(viewModel, navController, navigationSettings)

    // ================ FEED VIEWS ======================================================
    generateFeedHome(viewModel, navController, navigationSettings)

    // ================ BROWSE VIEWS ======================================================
    generateBrowseHome(viewModel, navController, navigationSettings)

    // ================ HOME VIEWS ======================================================
    // Schedule
    generateSchedule(viewModel, navController, navigationSettings)
    // generateSchedule and generateScheduleHome are separate calls; if both ever registered the
    // same route, the one called later, generateScheduleHome, would be the one left in the graph.
    generateScheduleHome(viewModel, navController, navigationSettings)

    // ================ CONTENT DETAIL VIEWS ======================================================
    // Content Detail
    generateContentDetail(viewModel, navController, navigationSettings)
    // Group Detail
    generateGroupDetail(viewModel, navController, navigationSettings)
    // Internet Browser
    generateInternetBrowser(navController)
    // Ready Player Me
    generateReadyPlayerMeBrowser(
        viewModel,
        navController = navController,
        navigationSettings = navigationSettings
    )

    // ================ PROFILE VIEWS ======================================================
    generateProfile(viewModel, navController, navigationSettings)
    // Every profile builder gets the same MainViewModel instance as the rest of this function, so
    // any state one screen stores there is visible to the other screens built from it.
    generateProfileOther(viewModel, navController, navigationSettings)
    generateConnections(viewModel, navController, navigationSettings)
    generateFriends(viewModel, navController, navigationSettings)
    // generateLeaderboardList and generateLeaderboard take identical arguments and are added to
    // the graph independently of each other.
    generateLeaderboardList(viewModel, navController, navigationSettings)
    generateLeaderboard(viewModel, navController, navigationSettings)
    // generateEditProfile, generateProfileInterests and generateAccountSettings get no
    // appBarManager; builders that need the app bar model take it as their second argument, as
    // generateRetailerDetail and the manage builders do.
    generateEditProfile(viewModel, navController, navigationSettings)
    generateProfileInterests(viewModel, navController, navigationSettings)
    generateAccountSettings(viewModel, navController, navigationSettings)

    // Custom Lists
    generateCustomLists(viewModel, navController, navigationSettings)
    // Content Browse
    generateContentBrowse(viewModel, navController, navigationSettings)
    // Ratings
    generateRatings(viewModel, navController, navigationSettings)

    // ================ GROUP DETAIL VIEWS ======================================================
    // Members List
    generateMembersList(viewModel, navController, navigationSettings)
    // Create Post
    generateCreatePost(viewModel, navController, navigationSettings)
    // Post Detail
    generatePostDetail(viewModel, navController, navigationSettings)
    // Note Detail
    generateNoteDetail(viewModel, navController, navigationSettings)

    // ================ REPEATABLE VIEWS ======================================================
    // Quiz
    generateQuiz(viewModel, navController, navigationSettings)
    // Game Complete
    generateGameComplete(viewModel, navController, navigationSettings)
    // People Search
    generatePeopleSearch(viewModel, navController, navigationSettings)
    // Full Screen Media
    generateFullScreenMedia(viewModel, navController, navigationSettings)

    // ================ CHATS VIEWS ======================================================
    // Chats List
    generateChatsList(viewModel, navController, navigationSettings)
    // Conversation
    generateConversation(viewModel, navController, navigationSettings)
    // Single Chat
    generateSingleChat(viewModel, navController, navigationSettings)
    // Group Chat
    generateGroupChat(viewModel, navController, navigationSettings)
    // Topic Detail
    generateTopicDetail(viewModel, navController, navigationSettings)
    // Comments
    generateComments(viewModel, navController, navigationSettings)

    // ================ BADGE VIEWS ======================================================
    // Badges Earned
    generateBadgesEarned(viewModel, appBarManager, navController, navigationSettings, true)

    // ================ EVENT VIEWS ======================================================
    generateEventSearch(viewModel, navController, navigationSettings)

    // ================ OFFER VIEWS ======================================================
    generateOfferDetail(viewModel, navController, navigationSettings)

    // Event Detail
    generateEventDetail(viewModel, navController, navigationSettings)

    // ================ NOTIFICATION VIEWS ======================================================
    generateNotificationCenter(viewModel, navController, navigationSettings)

    // ================ PAYMENT METHOD VIEWS ======================================================
    generatePaymentMethods(viewModel, appBarManager, navController, navigationSettings)

    // ================ PAYMENT METHOD MANAGEMENT VIEWS ================================================
    generatePaymentMethodManagement(viewModel, appBarManager, navController, navigationSettings)

    // ================ TICKET VIEWS ================================================
    generateTicketList(viewModel, appBarManager, navController, navigationSettings)

    // ================ MARKETPLACE VIEWS ================================================
    generateMarketplace(viewModel, navController, navigationSettings)

    // ================ LOCATION VIEWS ================================================
    // Browse Locations (Location Based Content)
    generateBrowseLocations(viewModel, navController, navigationSettings)
    // Retailer Detail
    generateRetailerDetail(viewModel, appBarManager, navController, navigationSettings)
    // Generic Location Detail
    generateLocationDetail(viewModel, navController, navigationSettings)

    // ================ GROUP MANAGEMENT VIEWS ================================================
    generateChatDetails(viewModel, appBarManager, navController, navigationSettings)
    // Generic Location Selection - Your Current Location or on Map
    generateLocationSelection(viewModel, navController, navigationSettings)
    // Manage Group
    generateManageGroup(viewModel, appBarManager, navController, navigationSettings)
    // Manage Tournament
    generateManageTournament(viewModel, appBarManager, navController, navigationSettings)
    // Manage Note
    generateManageNote(viewModel, appBarManager, navController, navigationSettings)
    // Notes List
    generateNotesList(viewModel, navController, navigationSettings)
    // Manage Polls
    generateManagePolls(viewModel, appBarManager, navController, navigationSettings)
    // Manage Influencer
    generateManageInfluencer(viewModel, appBarManager, navController, navigationSettings)

    // ================ CONTENT INTERESTS VIEWS ================================================
    generateContentInterests(viewModel, appBarManager, navController, navigationSettings)

    // ================ USER SELECTION VIEWS ================================================
    generateUserSelection(viewModel, appBarManager, navigationSettings, navController)

    // ================ SHOPPING CART VIEWS ================================================
    generateShoppingCart(viewModel, appBarManager, navController, navigationSettings)

    // ================ PURCHASE ORDER VIEWS ================================================
    generatePurchaseOrderDetail(viewModel, navController, navigationSettings)

    // ================ PURCHASE ITEM DETAIL VIEWS ==========================================
    generatePurchaseItemDetail(viewModel, navController, navigationSettings)

    // ================ WALLET VIEWS ========================================================
    generateWallet(viewModel, navController, navigationSettings)

    // ================ MANAGE CUSTOM LIST VIEWS ================================================
    generateManageCustomLists(viewModel, navController, navigationSettings)

    // ================ CONTENT SELECTION VIEWS =============================================
    generateContentSelection(viewModel, navController, navigationSettings)

    // ================ ACTION SELECTION NAVIGATION VIEWS ========================
    generateActionSelectionNavigation(navigationSettings)
    // generateActionSelectionNavigation above receives only navigationSettings, while this
    // bottom-sheet variant also gets the controller; both arguments are passed by name, so
    // reordering this builder's parameters would not break this call.
    generateActionSelectionNavigationBottomSheet(
        navController = navController,
        navigationSettings = navigationSettings
    )

    // ================ ACTIONS LIST VIEW NAVIGATION ============================
    generateActionsListViewNavigation(navController, navigationSettings)

    // ================ BROADCAST CHAT MANAGEMENT VIEWS ================================================
    generateManageBroadcastChat(viewModel, viewModel, navController, navigationSettings)

    // ================ CREATE GROUP VIEWS ================================================
    generateCreateGroup(viewModel, navController, navigationSettings)

    // ================ BOTTOM SHEET VIEWS ================================================
    generateWorldListBottomSheet(
        viewModel,
        navController,
        navigationSettings
    )
    // The same MainViewModel fills both of the first two parameters, as it also does for
    // generateManageBroadcastChat and generateGroupSelection, so one object serves whatever two
    // roles the builder declares for them; generateBadgesEarned above passes appBarManager in
    // second place instead.
    generateBadgesEarnedBottomSheet(
        viewModel,
        viewModel,
        navController,
        navigationSettings
    )
    // Unlike generateShoppingCart in the cart group, this bottom-sheet variant is called without
    // appBarManager.
    generateShoppingCartBottomSheet(
        viewModel,
        navController,
        navigationSettings
    )

    // ================ AUTHENTICATION VIEWS ================================================
    generateUpgradeYourAccount(
        viewModel,
        navController,
        navigationSettings,
        viewModel.masterNavigationSettings
    )
    // Like generateUpgradeYourAccount and generateGuestLogout, this builder gets two settings
    // arguments: this function's navigationSettings parameter and the masterNavigationSettings
    // property read from the view model. Nothing here ties the two together; they are the same
    // object only if the caller passed that instance in.
    generateNeedToUpgradeAccount(
        viewModel,
        navController,
        navigationSettings,
        viewModel.masterNavigationSettings
    )

    // ================ LIVE STREAM VIEWS ================================================
    generateLiveStreamCreationSettings(viewModel, navController, navigationSettings)
    generateLiveStreamList(viewModel, navController, navigationSettings)

    // Guest Logout
    generateGuestLogout(
        viewModel,
        navController,
        navigationSettings,
        viewModel.masterNavigationSettings
    )

    // ================ CATEGORY SELECTION VIEWS ================================================
    generateCategorySelectAndJoin(
        viewModel,
        appBarManager,
        navController,
        navigationSettings
    )
    // generateBrowseGroups and generateBrowsePeople come from the browse subpackage import, not
    // this package, although they sit under the category selection heading.
    generateBrowseGroups(
        viewModel,
        navController,
        navigationSettings
    )
    generateBrowsePeople(
        viewModel,
        navController,
        navigationSettings
    )

    // ================ DIALOG VIEWS ================================================
    generateAlertDialog(navController)
    // From generateAlertDialog through generateBottomAlertDialog, each builder takes only
    // navController. A builder of the same name, generateAlertDialog, is also called by the
    // onboarding graph, so each graph that calls it gets its own entry.
    generateDatePickerDialog(navController)
    generateTimePickerDialog(navController)
    generatePhotoPickerBottomSheet(navController)
    generatePhotoPicker(navController)
    // generateBottomAlertDialog is the last controller-only builder; the group selection call
    // after it passes the MainViewModel for both of its first two parameters and puts
    // navigationSettings before navController, the same order generateUserSelection uses.
    generateBottomAlertDialog(navController)
    
    // ================ GROUP SELECTION VIEWS ================================================
    generateGroupSelection(
        viewModel,
        viewModel,
        navigationSettings,
        navController
    )

    // ================ TRAIL VIEWS ================================================
    generateTrailsList(viewModel, navController, navigationSettings)
    generateWaypointsList(viewModel, navController, navigationSettings)
    // From here through generateRouteMap the trail builders also take appBarManager as their
    // second argument, unlike the two list builders above.
    generateManageTrail(viewModel, appBarManager, navController, navigationSettings)
    generateManageWaypoint(viewModel, appBarManager, navController, navigationSettings)
    generateWaypointDetail(viewModel, appBarManager, navController, navigationSettings)
    generateRouteMap(viewModel, appBarManager, navController, navigationSettings)

    // ================ STORIES VIEWS ================================================
    // Pre-recording preparation views
    generateStoryPrimer(viewModel, navController, navigationSettings)
    // Every story builder comes from the stories subpackage import and takes the same three
    // arguments; the headings group them by stage, but each call is independent, so their order
    // has no effect unless two register the same route.
    generateStoryManagement(viewModel, navController, navigationSettings)
    generateStoryEpisodeDetail(viewModel, navController, navigationSettings)
    generateStoryInterstitial(viewModel, navController, navigationSettings)
    generateStoryPhotoSet(viewModel, navController, navigationSettings)
    
    // Post-recording review & management views
    generateStorySubmissionList(viewModel, navController, navigationSettings)
    generateStoryRecording(viewModel, navController, navigationSettings)
    generateStoryRetakes(viewModel, navController, navigationSettings)
    generateStoryTakePreview(viewModel, navController, navigationSettings)
    
    // Retake request views
    generateStoryRequestRetake(viewModel, navController, navigationSettings)
    generateStoryRetakeLanding(viewModel, navController, navigationSettings)

    // Story publishing flow
    generateStorySubmissionPicker(viewModel, navController, navigationSettings)
    generateStoryReviewList(viewModel, navController, navigationSettings)
    // generateStoryFinalReview is the last default builder; the generateCustomMainViews call after
    // it receives the same three arguments, so custom screens work with the same view model,
    // controller and settings as the defaults.
    generateStoryFinalReview(viewModel, navController, navigationSettings)

    // Call upon custom views
    generateCustomMainViews(viewModel, navController, navigationSettings)
}
