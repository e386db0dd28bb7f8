package com.altazo.common.compose.ui.theme

import androidx.compose.ui.graphics.Color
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
 * The theme template built from the default of each template. Any factory can be replaced by
 * passing it by name; the white-label settings (guest user, registration, login options...) are
 * kept as given, each as a factory read in composition.
 */
open class DefaultThemeTemplate(
    override val genericsTemplate: @Composable () -> GenericsTemplate = defaultGenericsTemplate,
    override val adCardTemplate: @Composable () -> AdCardTemplate = { AdCardTemplate.generate() },
    override val appBarTemplate: @Composable () -> AppBarTemplate = { AppBarTemplate.generate() },
    override val attachmentsTemplate: @Composable () -> AttachmentsTemplate = { AttachmentsTemplate.generate() },
    override val audioPlayerTemplate: @Composable () -> AudioPlayerTemplate = { AudioPlayerTemplate.generate() },
    override val availabilityWidgetTemplate: @Composable () -> AvailabilityWidgetTemplate = { AvailabilityWidgetTemplate.generate() },
    override val badgeCardTemplate: @Composable () -> BadgeCardTemplate = { BadgeCardTemplate.generate() },
    override val badgesEarnedTemplate: @Composable () -> BadgesEarnedTemplate = { BadgesEarnedTemplate.generate() },
    override val bottomNavTemplate: @Composable () -> BottomNavTemplate = { BottomNavTemplate.generate() },
    override val calendarTemplate: @Composable () -> CalendarTemplate = { CalendarTemplate.generate() },
    override val categorySelectAndJoinTemplate: @Composable () -> CategorySelectAndJoinTemplate = { CategorySelectAndJoinTemplate.generate() },
    override val chatConversationTemplate: @Composable () -> ConversationTemplate = { ConversationTemplate.generate() },
    override val chatDetailsTemplate: @Composable () -> ChatDetailsTemplate = defaultChatDetailsTemplate,
    override val chatListTemplate: @Composable () -> ChatListTemplate = { ChatListTemplate.generate() },
    override val checkboxTemplate: @Composable () -> CheckboxTemplate = { CheckboxTemplate.generate() },
    override val commentCardTemplate: @Composable () -> CommentCardTemplate = { CommentCardTemplate.generate() },
    override val commentListTemplate: @Composable () -> CommentListTemplate = { CommentListTemplate.generate() },
    override val commentWidgetTemplate: @Composable () -> CommentWidgetTemplate = { CommentWidgetTemplate.generate() },
    override val contentBrowseTemplate: @Composable () -> ContentBrowseTemplate = { ContentBrowseTemplate.generate() },
    override val contentCardTemplate: @Composable () -> ContentCardTemplate = { ContentCardTemplate.generate() },
    override val contentDetailTemplate: @Composable () -> ContentDetailTemplate = { ContentDetailTemplate.generate() },
    override val contentRowTemplate: @Composable () -> ContentRowTemplate = { ContentRowTemplate.generate() },
    override val createPostTemplate: @Composable () -> CreatePostTemplate = { CreatePostTemplate.generate() },
    override val customListDetailTemplate: @Composable () -> CustomListDetailTemplate = { CustomListDetailTemplate.generate() },
    override val datePickerDialogTemplate: @Composable () -> DatePickerDialogTemplate = { DatePickerDialogTemplate.generate() },
    override val draggableCardTemplate: @Composable () -> DraggableCardTemplate = { DraggableCardTemplate.generate() },
    override val eventDetailTemplate: @Composable () -> EventDetailTemplate = { EventDetailTemplate.generate() },
    override val eventItemTemplate: @Composable () -> EventItemTemplate = { EventItemTemplate.generate() },
    override val expandableTextTemplate: @Composable () -> ExpandableTextTemplate = defaultExpandableTextTemplate,
    override val filterTemplate: @Composable () -> FilterTemplate = { FilterTemplate.generate() },
    override val followListTemplate: @Composable () -> FollowListTemplate = { FollowListTemplate.generate() },
    override val friendsListTemplate: @Composable () -> FriendsListTemplate = { FriendsListTemplate.generate() },
    override val fullScreenMediaTemplate: @Composable () -> FullScreenMediaTemplate = defaultFullScreenMediaTemplate,
    override val groupDetailTemplate: @Composable () -> GroupDetailTemplate = { GroupDetailTemplate.generate() },
    override val groupManagementTemplate: @Composable () -> GroupManagementTemplate = { GroupManagementTemplate.generate() },
    override val groupSelectionTemplate: @Composable () -> GroupSelectionTemplate = { GroupSelectionTemplate.generate() },
    override val iconTextButtonTemplate: @Composable () -> IconTextButtonTemplate = { IconTextButtonTemplate.generate() },
    override val influencerManagementTemplate: @Composable () -> InfluencerManagementTemplate = { InfluencerManagementTemplate.generate() },
    override val interestsWidgetTemplate: @Composable () -> InterestsWidgetTemplate = { InterestsWidgetTemplate.generate() },
    override val internalBrowserTemplate: @Composable () -> InternalBrowserTemplate = { InternalBrowserTemplate.generate() },
    override val landingThemeTemplate: @Composable () -> LandingThemeTemplate = { LandingThemeTemplate.generate() },
    override val leaderboardTemplate: @Composable () -> LeaderboardTemplate = { LeaderboardTemplate.generate() },
    override val liveStreamCameraViewTemplate: @Composable () -> LiveStreamCameraViewTemplate = { LiveStreamCameraViewTemplate.generate() },
    override val liveStreamCreationSettingsTemplate: @Composable () -> LiveStreamCreationSettingsTemplate = { LiveStreamCreationSettingsTemplate.generate() },
    override val locationFilterTemplate: @Composable () -> LocationFilterTemplate = { LocationFilterTemplate.generate() },
    override val mainAppBarTemplate: @Composable () -> MainAppBarTemplate = defaultMainAppBarTemplate,
    override val mainTemplate: @Composable () -> MainTemplate = { MainTemplate.generate() },
    override val mapTemplate: @Composable () -> MarketplaceMapTemplate = { MarketplaceMapTemplate.generate() },
    override val marketplaceSearchTemplate: @Composable () -> MarketplaceSearchTemplate = { MarketplaceSearchTemplate.generate() },
    override val membersListTemplate: @Composable () -> MembersListTemplate = { MembersListTemplate.generate() },
    override val moreTemplate: @Composable () -> MoreTemplate = { MoreTemplate.generate() },
    override val multiverseProviderTemplate: @Composable () -> MultiverseProviderTemplate = { MultiverseProviderTemplate.generate() },
    override val noteListTemplate: @Composable () -> INoteListTemplate = { INoteListTemplate.generate() },
    override val noteManagementTemplate: @Composable () -> INoteManagementTemplate = { INoteManagementTemplate.generate() },
    override val notificationTemplate: @Composable () -> NotificationTemplate = { NotificationTemplate.generate() },
    override val onboardingInterestsTemplate: @Composable () -> InterestsTemplate = { InterestsTemplate.generate() },
    override val onboardingTemplate: @Composable () -> OnboardingTemplate = { OnboardingTemplate.generate() },
    override val paymentMethodManagementTemplate: @Composable () -> PaymentMethodManagementTemplate = defaultPaymentMethodManagementTemplate,
    override val photoPickerDialogTemplate: @Composable () -> PhotoPickerDialogTemplate = { PhotoPickerDialogTemplate.generate() },
    override val pollEditCellTemplate: @Composable () -> PollEditCellTemplate = { PollEditCellTemplate.generate() },
    override val pollsManagementTemplate: @Composable () -> PollsManagementTemplate = { PollsManagementTemplate.generate() },
    override val postCardTemplate: @Composable () -> PostCardTemplate = { PostCardTemplate.generate() },
    override val profileInterestsTemplate: @Composable () -> ProfileInterestsTemplate = { ProfileInterestsTemplate.generate() },
    override val profileTemplate: @Composable () -> ProfileTemplate = { ProfileTemplate.generate() },
    override val quizQuestionTemplate: @Composable () -> QuizQuestionTemplate = { QuizQuestionTemplate.generate() },
    override val ratingTemplate: @Composable () -> RatingTemplate = { RatingTemplate.generate() },
    override val readyPlayerMeBrowserTemplate: @Composable () -> InternalBrowserTemplate = { InternalBrowserTemplate.generate() },
    override val retailerLocationCardTemplate: @Composable () -> RetailerLocationCardTemplate = { RetailerLocationCardTemplate.generate() },
    override val retailerLocationDetailTemplate: @Composable () -> RetailerLocationDetailTemplate = { RetailerLocationDetailTemplate.generate() },
    override val routeMapTemplate: @Composable () -> RouteMapTemplate = { RouteMapTemplate.generate() },
    override val scheduleTemplate: @Composable () -> ScheduleTemplate = { ScheduleTemplate.generate() },
    override val searchBarTemplate: @Composable () -> SearchBarTemplate = { SearchBarTemplate.generate() },
    override val socialButtonsTemplate: @Composable () -> SocialButtonsTemplate = { SocialButtonsTemplate.generate() },
    override val splashTemplate: @Composable () -> SplashTemplate = { SplashTemplate.generate() },
    override val stepperWidgetTemplate: @Composable () -> StepperWidgetTemplate = defaultStepperWidgetTemplate,
    override val storyCollaboratorUpgradeTemplate: @Composable () -> StoryCollaboratorUpgradeThemeTemplate = defaultStoryCollaboratorUpgradeTemplate,
    override val storyEpisodeTemplate: @Composable () -> StoryEpisodeThemeTemplate = defaultStoryEpisodeTemplate,
    override val storyInterstitialTemplate: @Composable () -> StoryInterstitialThemeTemplate = defaultStoryInterstitialTemplate,
    override val storyManagementTemplate: @Composable () -> StoryManagementThemeTemplate = defaultStoryManagementTemplate,
    override val storyPhotoSetTemplate: @Composable () -> StoryPhotoSetThemeTemplate = defaultStoryPhotoSetTemplate,
    override val storyPrimerTemplate: @Composable () -> StoryPrimerThemeTemplate = defaultStoryPrimerTemplate,
    override val storyRetakeTemplate: @Composable () -> StoryRetakeThemeTemplate = defaultStoryRetakeTemplate,
    override val stringTemplate: @Composable () -> StringTemplate = { StringTemplate.generate() },
    override val tagSpotterTemplate: @Composable () -> TagSpotterTemplate = { TagSpotterTemplate.generate() },
    override val textPostDetailTemplate: @Composable () -> TextPostDetailTemplate = { TextPostDetailTemplate.generate() },
    override val timePickerDialogTemplate: @Composable () -> TimePickerDialogTemplate = { TimePickerDialogTemplate.generate() },
    override val timestampTemplate: @Composable () -> TimestampTemplate = { TimestampTemplate.generate() },
    override val topicCardTemplate: @Composable () -> TopicCardTemplate = { TopicCardTemplate.generate() },
    override val topicDetailTemplate: @Composable () -> TopicDetailTemplate = { TopicDetailTemplate.generate() },
    override val tosTemplate: @Composable () -> ToSTemplate = { ToSTemplate.generate() },
    override val tournamentCardTemplate: @Composable () -> TournamentCardTemplate = defaultTournamentCardTemplate,
    override val tournamentManagementTemplate: @Composable () -> TournamentManagementTemplate = { TournamentManagementTemplate.generate() },
    override val trailManagementTemplate: @Composable () -> TrailManagementTemplate = { TrailManagementTemplate.generate() },
    override val trailsListTemplate: @Composable () -> TrailsListTemplate = defaultTrailsListTemplate,
    override val userGreetingWidgetTemplate: @Composable () -> UserGreetingWidgetTemplate = defaultUserGreetingWidgetTemplate,
    override val userRowTemplate: @Composable () -> UserRowTemplate = { UserRowTemplate.generate() },
    override val userSelectionTemplate: @Composable () -> UserSelectionTemplate = { UserSelectionTemplate.generate() },
    override val utilDividerTemplate: @Composable () -> UtilDividerTemplate = { UtilDividerTemplate.generate() },
    override val walletTemplate: @Composable () -> WalletThemeTemplate = defaultWalletTemplate,
    override val waypointDetailTemplate: @Composable () -> WaypointDetailTemplate = { WaypointDetailTemplate.generate() },
    override val waypointManagementTemplate: @Composable () -> WaypointManagementTemplate = { WaypointManagementTemplate.generate() },
    override val waypointsListTemplate: @Composable () -> WaypointsListTemplate = defaultWaypointsListTemplate,
    override val welcomeTemplate: @Composable () -> WelcomeTemplate = { WelcomeTemplate.generate() },
    /** Replaces the dialog template; the default one is built when this gives null. */
    dialogTemplate: @Composable () -> DialogTemplate? = { null },
    /** Replaces the edit-profile template; the default one is built when this gives null. */
    editProfileTemplate: @Composable () -> EditProfileTemplate? = { null },

    // White-label settings.
    val networkHandlingTemplate: @Composable () -> Any? = { null },
    val responseCodeTemplate: @Composable () -> Any? = { null },
    val sharePointSetupTemplate: @Composable () -> Any? = { null },
    val watsonTabBarTemplate: @Composable () -> Any? = { null },
    val uiConfig: @Composable () -> Any? = { null },
    val confirmSeeAllMembersVisible: @Composable () -> Boolean = { false },
    val confirmLogOutVisible: @Composable () -> Boolean = { true },
    val confirmRemoveLink: @Composable () -> Boolean = { DefaultVisibleRemove },
    val phoneLoginEnabled: @Composable () -> Boolean = { false },
    val skipPasswordEnabledForPhoneLogin: @Composable () -> Boolean = { false },
    val skipPasswordMessage: @Composable () -> String? = { null },
    val skipPasswordButtonLabel: @Composable () -> String? = { null },
    val contentBrowseMode: @Composable () -> ContentBrowseMode = { ContentBrowseMode.Vertical },
    val showGuestUserButton: @Composable () -> Boolean = { false },
    val showGuestUserSignUpPrompt: @Composable () -> Boolean = { false },
    val guestUserButtonLabel: @Composable () -> String? = { null },
    val allowGuestUserFeedAccess: @Composable () -> Boolean = { false },
    val guestUserRequiredActionsEnabled: @Composable () -> Boolean = { false },
    val guestUserActionsPoints: @Composable () -> Any? = { null },
    val guestUserSignUpPoints: @Composable () -> Any? = { null },
    val shouldGuestCheckEmailForActiveAccount: @Composable () -> Boolean = { false },
    val rateTheAppCommentEnabled: @Composable () -> Boolean = { false },
    val shouldShareWatsonUsersCall: @Composable () -> Boolean = { false },
    val shouldForceUserCodeRegistrationCall: @Composable () -> Boolean = { false },
    val allowSameContentUserTaggingEnabled: @Composable () -> Boolean = { true },
    val biometricLoginEnabled: @Composable () -> Boolean = { false },
    val allowBiometricLoginForGuestUser: @Composable () -> Boolean = { false },
    val skipInterstitialScreensOnLogin: @Composable () -> Boolean = { false },
    val forceContentBrowseTreeScrollEnabled: @Composable () -> Boolean = { false },
    val shouldCloseRateAppOnReviewListViewTap: @Composable () -> Boolean = { false },
    val isRedesignPhase2Enabled: @Composable () -> Boolean = { false },
    val toggleTrackCheckedColor: @Composable () -> Color? = { null },
    val toggleThumbCheckedColor: @Composable () -> Color? = { null },
    val backgroundColor: @Composable () -> Color? = { null },
    val removeTechRegistrationBarControlItems: @Composable () -> Boolean = { false },
    val showRegistrationStageReferralCodeInputField: @Composable () -> Boolean = { false },
    val showRegistrationStageReferralCodeInputFieldLabel: @Composable () -> String? = { null },
    val allowBackFromRegistrationReferralCodeInputField: @Composable () -> Boolean = { true },
    val showRegistrationStageReferralCodeInputFieldPromptTitle: @Composable () -> String? = { null },
    val showRegistrationStageReferralCodeInputFieldPromptButtonTitle: @Composable () -> String? = { null },
    val showRegistrationStageReferralCodeInputFieldPromptMessage: @Composable () -> String? = { null },
    val showRegistrationStageReferralCodeInputFieldHint: @Composable () -> String? = { null },
    val showRegistrationStageSkipSignupButton: @Composable () -> Boolean = { false },
    val showRegistrationStageSkipSignupButtonLabel: @Composable () -> String? = { null },
    val logoutIfOnSettingsScreenEnabled: @Composable () -> Boolean = { false },
    val enableFollowPerson: @Composable () -> Boolean = { false },
    val paginatedListMinimumLimitEnabled: @Composable () -> Boolean = { false },
    val phoneFilteringEnabled: @Composable () -> Boolean = { false },
    val allowPasswordReset: @Composable () -> Boolean? = { null },
    val showNumericPhoneFormat: @Composable () -> Boolean = { false },
    val showFeedPostActionHighlightColorForTextFields: @Composable () -> Boolean = { false },
    val displayGuestIngestMethod: @Composable () -> Boolean = { true },
    val enableGuestLikeActionOnGuestPost: @Composable () -> Boolean = { true },
) : IThemeTemplate {

    override val dialogTemplate: @Composable () -> DialogTemplate = {
        dialogTemplate() ?: DialogTemplate.generate()
    }

    override val editProfileTemplate: @Composable () -> EditProfileTemplate = {
        editProfileTemplate() ?: EditProfileTemplate.generate()
    }

    /** How the content browse screen lays out its rows. */
    enum class ContentBrowseMode {
        Vertical,
        Horizontal,
    }

    companion object {
        /** The remove link is shown by default. */
        const val DefaultVisibleRemove: Boolean = true

        /**
         * The default dialog template with the confirm button's colours replaced.
         */
        @Composable
        fun DialogTemplate(
            confirmButtonBackgroundColor: Color,
            confirmButtonContentColor: Color,
        ): DialogTemplate = DialogTemplate.generate(
            basicAlertConfirmationButtonContainerColor = confirmButtonBackgroundColor,
            basicAlertConfirmationButtonContentColor = confirmButtonContentColor,
        )
    }
}
