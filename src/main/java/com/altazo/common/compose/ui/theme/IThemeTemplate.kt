package com.altazo.common.compose.ui.theme

import android.content.res.Resources
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.GenericsTemplate
import com.altazo.common.compose.ui.theme.templates.ad.AdCardTemplate
import com.altazo.common.compose.ui.theme.templates.category.CategorySelectAndJoinTemplate
import com.altazo.common.compose.ui.theme.templates.chat.ChatDetailsTemplate
import com.altazo.common.compose.ui.theme.templates.chat.ChatListTemplate
import com.altazo.common.compose.ui.theme.templates.chat.ConversationTemplate
import com.altazo.common.compose.ui.theme.templates.common.CalendarTemplate
import com.altazo.common.compose.ui.theme.templates.common.CheckboxTemplate
import com.altazo.common.compose.ui.theme.templates.common.IconTextButtonTemplate
import com.altazo.common.compose.ui.theme.templates.common.StringTemplate
import com.altazo.common.compose.ui.theme.templates.common.UtilDividerTemplate
import com.altazo.common.compose.ui.theme.templates.common.app_common.AppBarTemplate
import com.altazo.common.compose.ui.theme.templates.common.draggablecard.DraggableCardTemplate
import com.altazo.common.compose.ui.theme.templates.contentcard.BadgeCardTemplate
import com.altazo.common.compose.ui.theme.templates.contentcard.CommentCardTemplate
import com.altazo.common.compose.ui.theme.templates.contentcard.ContentCardTemplate
import com.altazo.common.compose.ui.theme.templates.contentcard.EventItemTemplate
import com.altazo.common.compose.ui.theme.templates.contentcard.PostCardTemplate
import com.altazo.common.compose.ui.theme.templates.contentcard.RetailerLocationCardTemplate
import com.altazo.common.compose.ui.theme.templates.contentcard.TopicCardTemplate
import com.altazo.common.compose.ui.theme.templates.contentcard.TournamentCardTemplate
import com.altazo.common.compose.ui.theme.templates.dialog.DatePickerDialogTemplate
import com.altazo.common.compose.ui.theme.templates.dialog.DialogTemplate
import com.altazo.common.compose.ui.theme.templates.dialog.TimePickerDialogTemplate
import com.altazo.common.compose.ui.theme.templates.mainappbar.MainAppBarTemplate
import com.altazo.common.compose.ui.theme.templates.navbar.BottomNavTemplate
import com.altazo.common.compose.ui.theme.templates.photo.PhotoPickerDialogTemplate
import com.altazo.common.compose.ui.theme.templates.searchbar.SearchBarTemplate
import com.altazo.common.compose.ui.theme.templates.shared.AttachmentsTemplate
import com.altazo.common.compose.ui.theme.templates.shared.availability.AvailabilityWidgetTemplate
import com.altazo.common.compose.ui.theme.templates.shared.commentui.CommentWidgetTemplate
import com.altazo.common.compose.ui.theme.templates.shared.contentrow.ContentRowTemplate
import com.altazo.common.compose.ui.theme.templates.shared.expandabletext.ExpandableTextTemplate
import com.altazo.common.compose.ui.theme.templates.shared.filter.FilterTemplate
import com.altazo.common.compose.ui.theme.templates.shared.filter.LocationFilterTemplate
import com.altazo.common.compose.ui.theme.templates.shared.interests.InterestsWidgetTemplate
import com.altazo.common.compose.ui.theme.templates.shared.map.MarketplaceMapTemplate
import com.altazo.common.compose.ui.theme.templates.shared.player.AudioPlayerTemplate
import com.altazo.common.compose.ui.theme.templates.shared.rating.RatingTemplate
import com.altazo.common.compose.ui.theme.templates.shared.socialbuttons.SocialButtonsTemplate
import com.altazo.common.compose.ui.theme.templates.shared.stepper.StepperWidgetTemplate
import com.altazo.common.compose.ui.theme.templates.shared.timestamp.TimestampTemplate
import com.altazo.common.compose.ui.theme.templates.shared.usergreeting.UserGreetingWidgetTemplate
import com.altazo.common.compose.ui.theme.templates.tag.TagSpotterTemplate
import com.altazo.common.compose.ui.theme.templates.userrow.UserRowTemplate
import com.altazo.common.compose.ui.theme.templates.views.achievements.BadgesEarnedTemplate
import com.altazo.common.compose.ui.theme.templates.views.browser.InternalBrowserTemplate
import com.altazo.common.compose.ui.theme.templates.views.comment.CommentListTemplate
import com.altazo.common.compose.ui.theme.templates.views.connections.MembersListTemplate
import com.altazo.common.compose.ui.theme.templates.views.contentbrowse.ContentBrowseTemplate
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.ContentDetailTemplate
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.CustomListDetailTemplate
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.GroupDetailTemplate
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.QuizQuestionTemplate
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.TextPostDetailTemplate
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.TopicDetailTemplate
import com.altazo.common.compose.ui.theme.templates.views.createpost.CreatePostTemplate
import com.altazo.common.compose.ui.theme.templates.views.follow.FollowListTemplate
import com.altazo.common.compose.ui.theme.templates.views.friends.FriendsListTemplate
import com.altazo.common.compose.ui.theme.templates.views.fullscreen.FullScreenMediaTemplate
import com.altazo.common.compose.ui.theme.templates.views.group.GroupManagementTemplate
import com.altazo.common.compose.ui.theme.templates.views.group.GroupSelectionTemplate
import com.altazo.common.compose.ui.theme.templates.views.group.MultiverseProviderTemplate
import com.altazo.common.compose.ui.theme.templates.views.influencers.InfluencerManagementTemplate
import com.altazo.common.compose.ui.theme.templates.views.interests.InterestsTemplate
import com.altazo.common.compose.ui.theme.templates.views.leaderboard.LeaderboardTemplate
import com.altazo.common.compose.ui.theme.templates.views.leaderboard.LiveStreamCreationSettingsTemplate
import com.altazo.common.compose.ui.theme.templates.views.livestream.LiveStreamCameraViewTemplate
import com.altazo.common.compose.ui.theme.templates.views.main.MainTemplate
import com.altazo.common.compose.ui.theme.templates.views.more.MoreTemplate
import com.altazo.common.compose.ui.theme.templates.views.note.INoteListTemplate
import com.altazo.common.compose.ui.theme.templates.views.note.INoteManagementTemplate
import com.altazo.common.compose.ui.theme.templates.views.notifications.NotificationTemplate
import com.altazo.common.compose.ui.theme.templates.views.offerdetail.EventDetailTemplate
import com.altazo.common.compose.ui.theme.templates.views.onboarding.OnboardingTemplate
import com.altazo.common.compose.ui.theme.templates.views.onboarding.landing.LandingThemeTemplate
import com.altazo.common.compose.ui.theme.templates.views.onboarding.tos.ToSTemplate
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate
import com.altazo.common.compose.ui.theme.templates.views.payments.PaymentMethodManagementTemplate
import com.altazo.common.compose.ui.theme.templates.views.polls.PollEditCellTemplate
import com.altazo.common.compose.ui.theme.templates.views.polls.PollsManagementTemplate
import com.altazo.common.compose.ui.theme.templates.views.profile.EditProfileTemplate
import com.altazo.common.compose.ui.theme.templates.views.profile.ProfileInterestsTemplate
import com.altazo.common.compose.ui.theme.templates.views.profile.ProfileTemplate
import com.altazo.common.compose.ui.theme.templates.views.retailer.RetailerLocationDetailTemplate
import com.altazo.common.compose.ui.theme.templates.views.route_map.RouteMapTemplate
import com.altazo.common.compose.ui.theme.templates.views.schedule.ScheduleTemplate
import com.altazo.common.compose.ui.theme.templates.views.search.MarketplaceSearchTemplate
import com.altazo.common.compose.ui.theme.templates.views.splash.SplashTemplate
import com.altazo.common.compose.ui.theme.templates.views.stories.StoryCollaboratorUpgradeThemeTemplate
import com.altazo.common.compose.ui.theme.templates.views.stories.StoryEpisodeThemeTemplate
import com.altazo.common.compose.ui.theme.templates.views.stories.StoryInterstitialThemeTemplate
import com.altazo.common.compose.ui.theme.templates.views.stories.StoryManagementThemeTemplate
import com.altazo.common.compose.ui.theme.templates.views.stories.StoryPhotoSetThemeTemplate
import com.altazo.common.compose.ui.theme.templates.views.stories.StoryPrimerThemeTemplate
import com.altazo.common.compose.ui.theme.templates.views.stories.StoryRetakeThemeTemplate
import com.altazo.common.compose.ui.theme.templates.views.tournament.TournamentManagementTemplate
import com.altazo.common.compose.ui.theme.templates.views.trails.TrailManagementTemplate
import com.altazo.common.compose.ui.theme.templates.views.trails.TrailsListTemplate
import com.altazo.common.compose.ui.theme.templates.views.userselection.UserSelectionTemplate
import com.altazo.common.compose.ui.theme.templates.views.wallet.WalletThemeTemplate
import com.altazo.common.compose.ui.theme.templates.views.waypoint.WaypointDetailTemplate
import com.altazo.common.compose.ui.theme.templates.views.waypoint.WaypointManagementTemplate
import com.altazo.common.compose.ui.theme.templates.views.waypoint.WaypointsListTemplate

/**
 * The app's full theme: one factory for each screen or widget template. Each member is a
 * composable factory, so an implementation can read composition locals while building, and
 * callers write `LocalThemeTemplate.current.xTemplate()`.
 *
 * The companion holds the app-wide hooks: the Resources provider used to read colour resources,
 * and the factories the app replaces (from white-label settings) to build the generic template
 * and the full theme.
 */
interface IThemeTemplate : IThemeTemplateInternal {
    override val genericsTemplate: @Composable () -> GenericsTemplate
    val adCardTemplate: @Composable () -> AdCardTemplate
    val appBarTemplate: @Composable () -> AppBarTemplate
    val attachmentsTemplate: @Composable () -> AttachmentsTemplate
    val audioPlayerTemplate: @Composable () -> AudioPlayerTemplate
    val availabilityWidgetTemplate: @Composable () -> AvailabilityWidgetTemplate
    val badgeCardTemplate: @Composable () -> BadgeCardTemplate
    val badgesEarnedTemplate: @Composable () -> BadgesEarnedTemplate
    val bottomNavTemplate: @Composable () -> BottomNavTemplate
    val calendarTemplate: @Composable () -> CalendarTemplate
    val categorySelectAndJoinTemplate: @Composable () -> CategorySelectAndJoinTemplate
    val chatConversationTemplate: @Composable () -> ConversationTemplate
    val chatDetailsTemplate: @Composable () -> ChatDetailsTemplate
    val chatListTemplate: @Composable () -> ChatListTemplate
    val checkboxTemplate: @Composable () -> CheckboxTemplate
    val commentCardTemplate: @Composable () -> CommentCardTemplate
    val commentListTemplate: @Composable () -> CommentListTemplate
    val commentWidgetTemplate: @Composable () -> CommentWidgetTemplate
    val contentBrowseTemplate: @Composable () -> ContentBrowseTemplate
    val contentCardTemplate: @Composable () -> ContentCardTemplate
    val contentDetailTemplate: @Composable () -> ContentDetailTemplate
    val contentRowTemplate: @Composable () -> ContentRowTemplate
    val createPostTemplate: @Composable () -> CreatePostTemplate
    val customListDetailTemplate: @Composable () -> CustomListDetailTemplate
    val datePickerDialogTemplate: @Composable () -> DatePickerDialogTemplate
    val dialogTemplate: @Composable () -> DialogTemplate
    val draggableCardTemplate: @Composable () -> DraggableCardTemplate
    val editProfileTemplate: @Composable () -> EditProfileTemplate
    val eventDetailTemplate: @Composable () -> EventDetailTemplate
    val eventItemTemplate: @Composable () -> EventItemTemplate
    val expandableTextTemplate: @Composable () -> ExpandableTextTemplate
    val filterTemplate: @Composable () -> FilterTemplate
    val followListTemplate: @Composable () -> FollowListTemplate
    val friendsListTemplate: @Composable () -> FriendsListTemplate
    val fullScreenMediaTemplate: @Composable () -> FullScreenMediaTemplate
    val groupDetailTemplate: @Composable () -> GroupDetailTemplate
    val groupManagementTemplate: @Composable () -> GroupManagementTemplate
    val groupSelectionTemplate: @Composable () -> GroupSelectionTemplate
    val iconTextButtonTemplate: @Composable () -> IconTextButtonTemplate
    val influencerManagementTemplate: @Composable () -> InfluencerManagementTemplate
    val interestsWidgetTemplate: @Composable () -> InterestsWidgetTemplate
    val internalBrowserTemplate: @Composable () -> InternalBrowserTemplate
    val landingThemeTemplate: @Composable () -> LandingThemeTemplate
    val leaderboardTemplate: @Composable () -> LeaderboardTemplate
    val liveStreamCameraViewTemplate: @Composable () -> LiveStreamCameraViewTemplate
    val liveStreamCreationSettingsTemplate: @Composable () -> LiveStreamCreationSettingsTemplate
    val locationFilterTemplate: @Composable () -> LocationFilterTemplate
    val mainAppBarTemplate: @Composable () -> MainAppBarTemplate
    val mainTemplate: @Composable () -> MainTemplate
    val mapTemplate: @Composable () -> MarketplaceMapTemplate
    val marketplaceSearchTemplate: @Composable () -> MarketplaceSearchTemplate
    val membersListTemplate: @Composable () -> MembersListTemplate
    val moreTemplate: @Composable () -> MoreTemplate
    val multiverseProviderTemplate: @Composable () -> MultiverseProviderTemplate
    val noteListTemplate: @Composable () -> INoteListTemplate
    val noteManagementTemplate: @Composable () -> INoteManagementTemplate
    val notificationTemplate: @Composable () -> NotificationTemplate
    val onboardingInterestsTemplate: @Composable () -> InterestsTemplate
    val onboardingTemplate: @Composable () -> OnboardingTemplate
    val paymentMethodManagementTemplate: @Composable () -> PaymentMethodManagementTemplate
    val photoPickerDialogTemplate: @Composable () -> PhotoPickerDialogTemplate
    val pollEditCellTemplate: @Composable () -> PollEditCellTemplate
    val pollsManagementTemplate: @Composable () -> PollsManagementTemplate
    val postCardTemplate: @Composable () -> PostCardTemplate
    val profileInterestsTemplate: @Composable () -> ProfileInterestsTemplate
    val profileTemplate: @Composable () -> ProfileTemplate
    val quizQuestionTemplate: @Composable () -> QuizQuestionTemplate
    val ratingTemplate: @Composable () -> RatingTemplate
    val readyPlayerMeBrowserTemplate: @Composable () -> InternalBrowserTemplate
    val retailerLocationCardTemplate: @Composable () -> RetailerLocationCardTemplate
    val retailerLocationDetailTemplate: @Composable () -> RetailerLocationDetailTemplate
    val routeMapTemplate: @Composable () -> RouteMapTemplate
    val scheduleTemplate: @Composable () -> ScheduleTemplate
    val searchBarTemplate: @Composable () -> SearchBarTemplate
    val socialButtonsTemplate: @Composable () -> SocialButtonsTemplate
    val splashTemplate: @Composable () -> SplashTemplate
    val stepperWidgetTemplate: @Composable () -> StepperWidgetTemplate
    val storyCollaboratorUpgradeTemplate: @Composable () -> StoryCollaboratorUpgradeThemeTemplate
    val storyEpisodeTemplate: @Composable () -> StoryEpisodeThemeTemplate
    val storyInterstitialTemplate: @Composable () -> StoryInterstitialThemeTemplate
    val storyManagementTemplate: @Composable () -> StoryManagementThemeTemplate
    val storyPhotoSetTemplate: @Composable () -> StoryPhotoSetThemeTemplate
    val storyPrimerTemplate: @Composable () -> StoryPrimerThemeTemplate
    val storyRetakeTemplate: @Composable () -> StoryRetakeThemeTemplate
    val stringTemplate: @Composable () -> StringTemplate
    val tagSpotterTemplate: @Composable () -> TagSpotterTemplate
    val textPostDetailTemplate: @Composable () -> TextPostDetailTemplate
    val timePickerDialogTemplate: @Composable () -> TimePickerDialogTemplate
    val timestampTemplate: @Composable () -> TimestampTemplate
    val topicCardTemplate: @Composable () -> TopicCardTemplate
    val topicDetailTemplate: @Composable () -> TopicDetailTemplate
    val tosTemplate: @Composable () -> ToSTemplate
    val tournamentCardTemplate: @Composable () -> TournamentCardTemplate
    val tournamentManagementTemplate: @Composable () -> TournamentManagementTemplate
    val trailManagementTemplate: @Composable () -> TrailManagementTemplate
    val trailsListTemplate: @Composable () -> TrailsListTemplate
    val userGreetingWidgetTemplate: @Composable () -> UserGreetingWidgetTemplate
    val userRowTemplate: @Composable () -> UserRowTemplate
    val userSelectionTemplate: @Composable () -> UserSelectionTemplate
    val utilDividerTemplate: @Composable () -> UtilDividerTemplate
    val walletTemplate: @Composable () -> WalletThemeTemplate
    val waypointDetailTemplate: @Composable () -> WaypointDetailTemplate
    val waypointManagementTemplate: @Composable () -> WaypointManagementTemplate
    val waypointsListTemplate: @Composable () -> WaypointsListTemplate
    val welcomeTemplate: @Composable () -> WelcomeTemplate

    companion object {
        /**
         * Gives access to the app's Resources (colour resources of the theme are read through
         * it). Null until the app or a preview sets it.
         */
        var resources: (() -> Resources)? = null

        @JvmName("setResourcesProvider")
        fun setResources(getResources: () -> Resources) {
            resources = getResources
        }

        /**
         * Builds the generic template; the app replaces it with one built from its branding.
         */
        var createGenericThemeTemplate: @Composable () -> GenericsTemplate = {
            GenericsTemplate.generate()
        }

        /**
         * Builds the full theme template that MainActivity provides as LocalThemeTemplate; the
         * app replaces it with one built from its white-label settings.
         */
        var createIThemeTemplate: @Composable () -> IThemeTemplate = {
            DefaultThemeTemplate()
        }
    }
}
