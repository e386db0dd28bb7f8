/*
 * Declares the app's Hilt dependency graph as a tree of Dagger components, running from the
 * application-wide SingletonC down to per-fragment and per-view components. Each parent reaches
 * its child through a small builder module, which names the child subcomponent and binds its
 * Builder to the matching Hilt builder interface. Hilt's component managers then fetch that
 * builder through the entry-point interfaces the parent implements. MainActivity, the messaging
 * service and the application are injected by the component that implements their injector
 * interface. ViewModels are built by Hilt's factory, which reads ViewModel keys from
 * ActivityRetainedC and providers from a ViewModelC it creates.
 */
package com.altazo.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.altazo.app.activity.MainActivity_GeneratedInjector;
import com.altazo.app.di.activity.ActivityModule;
import com.altazo.app.di.deeplink.DeeplinkModule;
import com.altazo.app.di.family.FamilyModule;
import com.altazo.app.di.groups.GroupModule;
import com.altazo.app.di.iap.IapModule;
import com.altazo.app.di.more.MoreModule;
import com.altazo.app.di.notifications.NotificationsModule;
import com.altazo.app.di.onboarding.OnboardingModule;
import com.altazo.app.di.purchase.PurchaseModule;
import com.altazo.app.di.stories.StoriesModuleModule;
import com.altazo.app.di.stories.StoriesModuleSingleton;
import com.altazo.app.di.teams.TeamsModule;
import com.altazo.app.di.viewmodels.ViewModuleModule;
import com.altazo.app.navigation.navgraph.builder.SubscriptionsMarketplaceSearchViewModel_HiltModules;
import com.altazo.app.repository.di.UniversalExploreModule;
import com.altazo.app.ui.schedule.GameScheduleViewModel_HiltModules;
import com.altazo.app.ui.scores.ScoresListViewModel_HiltModules;
import com.altazo.app.ui.scores.detail.ScoreDetailViewModel_HiltModules;
import com.altazo.app_common.di.repository.ContentRepositoryModule;
import com.altazo.app_common.services.AppFirebaseMessagingService_GeneratedInjector;
import com.altazo.app_common.services.RegisterFcmWorker_HiltModule;
import com.altazo.app_common.ui.InternalBrowserViewModel_HiltModules;
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel_HiltModules;
import com.altazo.common.compose.BaseComponentViewModel_HiltModules;
import com.altazo.common.compose.ui.ads.carousel.AdCarouselViewModel_HiltModules;
import com.altazo.common.compose.ui.calendar.DatePickerDialogViewModel_HiltModules;
import com.altazo.common.compose.ui.calendar.TimePickerDialogViewModel_HiltModules;
import com.altazo.common.compose.ui.photos.PhotoPickerViewModel_HiltModules;
import com.altazo.skylab_views.di.modules.InterestTagsModule;
import com.altazo.skylab_views.di.modules.PersistenceModule;
import com.altazo.skylab_views.di.view_models.CustomContentCheckModule;
import com.altazo.skylab_views.ui.action.ActionListViewModel_HiltModules;
import com.altazo.skylab_views.ui.action.ActionSelectionViewModel_HiltModules;
import com.altazo.skylab_views.ui.card.ActivityCardCellViewModel_HiltModules;
import com.altazo.skylab_views.ui.card.ContentCardCellViewModel_HiltModules;
import com.altazo.skylab_views.ui.chat.ManageBroadcastChatViewModel_HiltModules;
import com.altazo.skylab_views.ui.chat.SkylabConversationViewModel_HiltModules;
import com.altazo.skylab_views.ui.chat.details.SkylabChatDetailsViewModel_HiltModules;
import com.altazo.skylab_views.ui.comment.CommentsListViewModel_HiltModules;
import com.altazo.skylab_views.ui.content.ContentBrowseTabsViewModel_HiltModules;
import com.altazo.skylab_views.ui.content.ContentBrowseViewModel_HiltModules;
import com.altazo.skylab_views.ui.content_detail.ContentDetailsViewModel_HiltModules;
import com.altazo.skylab_views.ui.content_detail.viewmodel.TeamContentDetailViewModel_HiltModules;
import com.altazo.skylab_views.ui.edit.viewmodels.EditProfileViewModel_HiltModules;
import com.altazo.skylab_views.ui.groups.GroupManagementViewModel_HiltModules;
import com.altazo.skylab_views.ui.groups.GroupSelectionViewModel_HiltModules;
import com.altazo.skylab_views.ui.note.NoteManagementViewModel_HiltModules;
import com.altazo.skylab_views.ui.onboarding.ApplicationSortOrderFilterViewModel_HiltModules;
import com.altazo.skylab_views.ui.onboarding.HubViewModel_HiltModules;
import com.altazo.skylab_views.ui.onboarding.SkylabToSViewModel_HiltModules;
import com.altazo.skylab_views.ui.onboarding.WelcomeViewModel_HiltModules;
import com.altazo.skylab_views.ui.polls.PollsEditableCellViewModel_HiltModules;
import com.altazo.skylab_views.ui.polls.PollsManagementViewModel_HiltModules;
import com.altazo.skylab_views.ui.post.CreatePostViewModel_HiltModules;
import com.altazo.skylab_views.ui.post.SkylabPostDetailViewModel_HiltModules;
import com.altazo.skylab_views.ui.profile.ProfileViewModel_HiltModules;
import com.altazo.skylab_views.ui.splash.SplashViewModel_HiltModules;
import com.altazo.skylab_views.ui.topic.TopicDetailViewModel_HiltModules;
import com.altazo.skylab_views.ui.tournaments.TournamentContentDetailViewModel_HiltModules;
import com.altazo.skylab_views.ui.tournaments.TournamentManagementViewModel_HiltModules;
import com.altazo.skylab_views.ui.widget.ActionsDashboardWidgetViewModel_HiltModules;
import com.altazo.views.di.modules.DispatcherModule;
import com.altazo.views.di.modules.FeedModule;
import com.altazo.views.di.modules.UtilityModule;
import com.altazo.views.navigation.AppBarsViewModel_HiltModules;
import com.altazo.views.ui.account.AccountSettingsViewModel_HiltModules;
import com.altazo.views.ui.achievements.BadgesEarnedViewModel_HiltModules;
import com.altazo.views.ui.activeworlds.WorldListViewModel_HiltModules;
import com.altazo.views.ui.card.CommentCardCellViewModel_HiltModules;
import com.altazo.views.ui.card.TournamentCardCellViewModel_HiltModules;
import com.altazo.views.ui.card.TournamentVotesCardCellViewModel_HiltModules;
import com.altazo.views.ui.category.CategorySelectAndJoinViewModel_HiltModules;
import com.altazo.views.ui.chat.ChatsListViewModel_HiltModules;
import com.altazo.views.ui.chat.ConversationViewModel_HiltModules;
import com.altazo.views.ui.chat.MessageViewModel_HiltModules;
import com.altazo.views.ui.chat.details.ChatDetailsViewModel_HiltModules;
import com.altazo.views.ui.content.selection.ContentSelectionViewModel_HiltModules;
import com.altazo.views.ui.custom_list.CustomListManagementViewModel_HiltModules;
import com.altazo.views.ui.dialog.alert.AlertDialogViewModel_HiltModules;
import com.altazo.views.ui.dialog.alert.BottomAlertDialogViewModel_HiltModules;
import com.altazo.views.ui.dialog.input.TextInputDialogViewModel_HiltModules;
import com.altazo.views.ui.districts.DistrictManagementViewModel_HiltModules;
import com.altazo.views.ui.events.search.EventSearchViewModel_HiltModules;
import com.altazo.views.ui.feed.FeedListViewModel_HiltModules;
import com.altazo.views.ui.feed.MineFeedListViewModel_HiltModules;
import com.altazo.views.ui.filter.interests.InterestsFilterViewModel_HiltModules;
import com.altazo.views.ui.filter.location.LocationSearchViewModel_HiltModules;
import com.altazo.views.ui.filter.sorts.SortsFilterViewModel_HiltModules;
import com.altazo.views.ui.follow.FollowerFollowingViewModel_HiltModules;
import com.altazo.views.ui.friend.FriendsListViewModel_HiltModules;
import com.altazo.views.ui.guestlogout.GuestLogoutViewModel_HiltModules;
import com.altazo.views.ui.home.HomeViewModel_HiltModules;
import com.altazo.views.ui.influencers.InfluencerManagementViewModel_HiltModules;
import com.altazo.views.ui.interests.ContentInterestsViewModel_HiltModules;
import com.altazo.views.ui.leaderboard.LeaderboardListViewModel_HiltModules;
import com.altazo.views.ui.leaderboard.LeaderboardViewModel_HiltModules;
import com.altazo.views.ui.livestream.LiveStreamCreationSettingsViewModel_HiltModules;
import com.altazo.views.ui.livestream.LiveStreamListViewModel_HiltModules;
import com.altazo.views.ui.livestream.LiveStreamViewModel_HiltModules;
import com.altazo.views.ui.main.MainViewModel_HiltModules;
import com.altazo.views.ui.marketplace.search.MarketplaceSearchViewModel_HiltModules;
import com.altazo.views.ui.media.FullScreenMediaViewModel_HiltModules;
import com.altazo.views.ui.members.MembersListViewModel_HiltModules;
import com.altazo.views.ui.more.MoreViewModel_HiltModules;
import com.altazo.views.ui.notes.NotesListViewModel_HiltModules;
import com.altazo.views.ui.notifications.NotificationListViewModel_HiltModules;
import com.altazo.views.ui.offer.OfferDetailViewModel_HiltModules;
import com.altazo.views.ui.onboarding.EmailAndPhoneEntryViewModel_HiltModules;
import com.altazo.views.ui.onboarding.EmailEntryViewModel_HiltModules;
import com.altazo.views.ui.onboarding.LandingViewModel_HiltModules;
import com.altazo.views.ui.onboarding.OnboardingVerificationViewModel_HiltModules;
import com.altazo.views.ui.onboarding.PhoneEntryViewModel_HiltModules;
import com.altazo.views.ui.onboarding.SelectInterestsViewModel_HiltModules;
import com.altazo.views.ui.onboarding.ToSViewModel_HiltModules;
import com.altazo.views.ui.onboarding.WhoAreYouViewModel_HiltModules;
import com.altazo.views.ui.onboarding.locationselection.LocationSelectionViewModel_HiltModules;
import com.altazo.views.ui.post.PostDetailViewModel_HiltModules;
import com.altazo.views.ui.purchase.AttendanceGridViewModel_HiltModules;
import com.altazo.views.ui.purchase.PaymentMethodManagementViewModel_HiltModules;
import com.altazo.views.ui.purchase.PaymentMethodsViewModel_HiltModules;
import com.altazo.views.ui.purchase.PurchaseItemCardCellViewModel_HiltModules;
import com.altazo.views.ui.purchase.PurchaseItemDetailViewModel_HiltModules;
import com.altazo.views.ui.purchase.PurchaseOrderDetailViewModel_HiltModules;
import com.altazo.views.ui.purchase.PurchasesListViewModel_HiltModules;
import com.altazo.views.ui.purchase.ReservationsListViewModel_HiltModules;
import com.altazo.views.ui.purchase.ShoppingCartViewModel_HiltModules;
import com.altazo.views.ui.purchase.SubscriptionsListViewModel_HiltModules;
import com.altazo.views.ui.purchase.TicketListViewModel_HiltModules;
import com.altazo.views.ui.purchase.WalletOffersListViewModel_HiltModules;
import com.altazo.views.ui.purchase.WalletViewModel_HiltModules;
import com.altazo.views.ui.quiz.QuizQuestionViewModel_HiltModules;
import com.altazo.views.ui.rating.RatingViewModel_HiltModules;
import com.altazo.views.ui.retailer.RetailerLocationDetailViewModel_HiltModules;
import com.altazo.views.ui.route_map.RouteMapViewModel_HiltModules;
import com.altazo.views.ui.schedule.ScheduleViewModel_HiltModules;
import com.altazo.views.ui.stories.collaboratorupgrade.StoryCollaboratorUpgradeViewModel_HiltModules;
import com.altazo.views.ui.stories.interstitials.StoryInterstitialViewModel_HiltModules;
import com.altazo.views.ui.stories.interstitials.StoryPrimerInterstitialViewModel_HiltModules;
import com.altazo.views.ui.stories.management.StoryManagementViewModel_HiltModules;
import com.altazo.views.ui.stories.recording.StoryRecordingViewModel_HiltModules;
import com.altazo.views.ui.stories.retakes.StoryRetakesViewModel_HiltModules;
import com.altazo.views.ui.stories.storycreatepost.StoryFinalReviewViewModel_HiltModules;
import com.altazo.views.ui.stories.storyepisodedetail.StoryEpisodeDetailViewModel_HiltModules;
import com.altazo.views.ui.stories.storyphotoset.StoryPhotoSetViewModel_HiltModules;
import com.altazo.views.ui.stories.storyrequestretake.StoryRequestRetakeViewModel_HiltModules;
import com.altazo.views.ui.stories.storyretakelanding.StoryRetakeLandingViewModel_HiltModules;
import com.altazo.views.ui.stories.storyreviewlist.StoryReviewListViewModel_HiltModules;
import com.altazo.views.ui.stories.storysubmissionlist.StorySubmissionListViewModel_HiltModules;
import com.altazo.views.ui.stories.storysubmissionpicker.StorySubmissionPickerViewModel_HiltModules;
import com.altazo.views.ui.stories.storytakepreview.StoryTakePreviewViewModel_HiltModules;
import com.altazo.views.ui.trails.TrailManagementViewModel_HiltModules;
import com.altazo.views.ui.trails.TrailsListViewModel_HiltModules;
import com.altazo.views.ui.upgradeaccount.UpgradeAccountNeededViewModel_HiltModules;
import com.altazo.views.ui.upgradeaccount.UpgradeYourAccountViewModel_HiltModules;
import com.altazo.views.ui.user.search.PeopleSearchViewModel_HiltModules;
import com.altazo.views.ui.user.selection.UserSelectionViewModel_HiltModules;
import com.altazo.views.ui.waypoints.WaypointDetailViewModel_HiltModules;
import com.altazo.views.ui.waypoints.WaypointManagementViewModel_HiltModules;
import com.altazo.views.ui.waypoints.WaypointsListViewModel_HiltModules;
import com.altazo.views.ui.widget.universalmorewidget.UniversalMoreWidgetViewModel_HiltModules;
import com.altazo.views.ui.widget.usergreeting.UserGreetingWidgetViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the component tree. SingletonC parents ActivityRetainedC and ServiceC,
 * ActivityRetainedC parents ActivityC and ViewModelC, ActivityC parents FragmentC and ViewC, and
 * FragmentC parents ViewWithFragmentC. A binding installed at one level is visible to every
 * component below it but never above, so moving a module to a lower component makes it unreachable
 * from its former ancestors, and Dagger reports the missing binding at build time.
 */
public final class AppApplication_HiltComponents {
  /**
   * Private and empty so the holder cannot be instantiated; only its nested types are ever used.
   */
  private AppApplication_HiltComponents() {
  }

  /**
   * Leaf component for views created with fragment bindings. It lists no modules of its own, so
   * everything it injects comes from FragmentC and the components above it. A dependency requested
   * here can be satisfied from up to five levels: this component, FragmentC, ActivityC,
   * ActivityRetainedC and SingletonC.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder, and FragmentCBuilderModule's sibling
     * ViewWithFragmentCBuilderModule exposes it under the generic ViewWithFragmentComponentBuilder
     * type. Hilt's view component manager obtains it from a fragment's component through the
     * builder entry point and supplies the view instance before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-fragment component, made a child of ActivityC by FragmentCBuilderModule. Its one module
   * makes ViewWithFragmentC its own child, and ViewWithFragmentComponentBuilderEntryPoint lets
   * Hilt pull that child's builder out of a fragment's component. FragmentEntryPoint exposes the
   * default ViewModel factory pieces a fragment uses to obtain Hilt ViewModels. Dropping either
   * interface breaks the lookup at run time rather than at build time, because Hilt reaches these
   * methods by casting the component to the entry-point type.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule, so the fragment component
     * manager receives this builder when it asks ActivityC for the generic type. The fragment
     * instance is supplied through the inherited builder method before build().
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views injected without fragment bindings. ViewCBuilderModule makes it a child of
   * ActivityC, and it has no modules or entry points of its own. It therefore sees activity-level,
   * retained and singleton bindings but nothing fragment-level.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Exposed to Hilt as ViewComponentBuilder through ViewCBuilderModule and fetched through
     * ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component in which ViewModels are constructed. Each listed BindsModule adds one ViewModel's
   * provider to the map that Hilt's factory reads through ViewModelFactoriesEntryPoint. The plain
   * modules here, such as IapModule, OnboardingModule and UtilityModule, are visible only inside
   * this component, so ViewModels can inject their bindings while activities, fragments and
   * singletons cannot. Where two ViewModels share a simple name, the unqualified entry is the
   * imported class and the other is written out in full. Module order has no effect, because
   * Dagger treats the list as a set.
   */
  @Subcomponent(
      modules = {
          AccountSettingsViewModel_HiltModules.BindsModule.class,
          ActionListViewModel_HiltModules.BindsModule.class,
          ActionSelectionViewModel_HiltModules.BindsModule.class,
          ActionsDashboardWidgetViewModel_HiltModules.BindsModule.class,
          ActivityCardCellViewModel_HiltModules.BindsModule.class,
          AdCarouselViewModel_HiltModules.BindsModule.class,
          AlertDialogViewModel_HiltModules.BindsModule.class,
          AppBarsViewModel_HiltModules.BindsModule.class,
          ApplicationSortOrderFilterViewModel_HiltModules.BindsModule.class,
          AttendanceGridViewModel_HiltModules.BindsModule.class,
          BadgesEarnedViewModel_HiltModules.BindsModule.class,
          BaseComponentViewModel_HiltModules.BindsModule.class,
          BottomAlertDialogViewModel_HiltModules.BindsModule.class,
          CategorySelectAndJoinViewModel_HiltModules.BindsModule.class,
          ChatDetailsViewModel_HiltModules.BindsModule.class,
          ChatsListViewModel_HiltModules.BindsModule.class,
          CommentCardCellViewModel_HiltModules.BindsModule.class,
          CommentsListViewModel_HiltModules.BindsModule.class,
          com.altazo.views.ui.comment.CommentsListViewModel_HiltModules.BindsModule.class,
          ContentBrowseTabsViewModel_HiltModules.BindsModule.class,
          com.altazo.views.ui.content.ContentBrowseTabsViewModel_HiltModules.BindsModule.class,
          ContentBrowseViewModel_HiltModules.BindsModule.class,
          com.altazo.views.ui.content.ContentBrowseViewModel_HiltModules.BindsModule.class,
          ContentCardCellViewModel_HiltModules.BindsModule.class,
          com.altazo.views.ui.card.ContentCardCellViewModel_HiltModules.BindsModule.class,
          ContentDetailsViewModel_HiltModules.BindsModule.class,
          com.altazo.views.ui.content_detail.ContentDetailsViewModel_HiltModules.BindsModule.class,
          ContentInterestsViewModel_HiltModules.BindsModule.class,
          ContentSelectionViewModel_HiltModules.BindsModule.class,
          ConversationViewModel_HiltModules.BindsModule.class,
          CreatePostViewModel_HiltModules.BindsModule.class,
          com.altazo.views.ui.post.CreatePostViewModel_HiltModules.BindsModule.class,
          CustomContentCheckModule.class,
          CustomListManagementViewModel_HiltModules.BindsModule.class,
          DatePickerDialogViewModel_HiltModules.BindsModule.class,
          DistrictManagementViewModel_HiltModules.BindsModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          com.altazo.views.ui.profile.edit.viewmodels.EditProfileViewModel_HiltModules.BindsModule.class,
          EmailAndPhoneEntryViewModel_HiltModules.BindsModule.class,
          EmailEntryViewModel_HiltModules.BindsModule.class,
          EventSearchViewModel_HiltModules.BindsModule.class,
          FeedListViewModel_HiltModules.BindsModule.class,
          FollowerFollowingViewModel_HiltModules.BindsModule.class,
          FriendsListViewModel_HiltModules.BindsModule.class,
          FullScreenMediaViewModel_HiltModules.BindsModule.class,
          GameScheduleViewModel_HiltModules.BindsModule.class,
          GroupManagementViewModel_HiltModules.BindsModule.class,
          com.altazo.views.ui.groups.GroupManagementViewModel_HiltModules.BindsModule.class,
          GroupSelectionViewModel_HiltModules.BindsModule.class,
          GuestLogoutViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          HubViewModel_HiltModules.BindsModule.class,
          IapModule.class,
          InfluencerManagementViewModel_HiltModules.BindsModule.class,
          InterestTagsModule.class,
          InterestsFilterViewModel_HiltModules.BindsModule.class,
          InternalBrowserViewModel_HiltModules.BindsModule.class,
          LandingViewModel_HiltModules.BindsModule.class,
          LeaderboardListViewModel_HiltModules.BindsModule.class,
          LeaderboardViewModel_HiltModules.BindsModule.class,
          LiveStreamCreationSettingsViewModel_HiltModules.BindsModule.class,
          LiveStreamListViewModel_HiltModules.BindsModule.class,
          LiveStreamViewModel_HiltModules.BindsModule.class,
          LocationSearchViewModel_HiltModules.BindsModule.class,
          LocationSelectionViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          ManageBroadcastChatViewModel_HiltModules.BindsModule.class,
          MarketplaceSearchViewModel_HiltModules.BindsModule.class,
          MembersListViewModel_HiltModules.BindsModule.class,
          MessageViewModel_HiltModules.BindsModule.class,
          MineFeedListViewModel_HiltModules.BindsModule.class,
          ModalBottomSheetViewModel_HiltModules.BindsModule.class,
          MoreModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          NoteManagementViewModel_HiltModules.BindsModule.class,
          NotesListViewModel_HiltModules.BindsModule.class,
          NotificationListViewModel_HiltModules.BindsModule.class,
          OfferDetailViewModel_HiltModules.BindsModule.class,
          OnboardingModule.class,
          OnboardingVerificationViewModel_HiltModules.BindsModule.class,
          PaymentMethodManagementViewModel_HiltModules.BindsModule.class,
          PaymentMethodsViewModel_HiltModules.BindsModule.class,
          PeopleSearchViewModel_HiltModules.BindsModule.class,
          PhoneEntryViewModel_HiltModules.BindsModule.class,
          PhotoPickerViewModel_HiltModules.BindsModule.class,
          PollsEditableCellViewModel_HiltModules.BindsModule.class,
          PollsManagementViewModel_HiltModules.BindsModule.class,
          PostDetailViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          com.altazo.views.ui.profile.ProfileViewModel_HiltModules.BindsModule.class,
          PurchaseItemCardCellViewModel_HiltModules.BindsModule.class,
          PurchaseItemDetailViewModel_HiltModules.BindsModule.class,
          PurchaseOrderDetailViewModel_HiltModules.BindsModule.class,
          PurchasesListViewModel_HiltModules.BindsModule.class,
          QuizQuestionViewModel_HiltModules.BindsModule.class,
          RatingViewModel_HiltModules.BindsModule.class,
          ReservationsListViewModel_HiltModules.BindsModule.class,
          RetailerLocationDetailViewModel_HiltModules.BindsModule.class,
          RouteMapViewModel_HiltModules.BindsModule.class,
          ScheduleViewModel_HiltModules.BindsModule.class,
          ScoreDetailViewModel_HiltModules.BindsModule.class,
          ScoresListViewModel_HiltModules.BindsModule.class,
          SelectInterestsViewModel_HiltModules.BindsModule.class,
          ShoppingCartViewModel_HiltModules.BindsModule.class,
          SkylabChatDetailsViewModel_HiltModules.BindsModule.class,
          SkylabConversationViewModel_HiltModules.BindsModule.class,
          SkylabPostDetailViewModel_HiltModules.BindsModule.class,
          SkylabToSViewModel_HiltModules.BindsModule.class,
          SortsFilterViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          com.altazo.views.ui.splash.SplashViewModel_HiltModules.BindsModule.class,
          StoriesModuleModule.class,
          StoryCollaboratorUpgradeViewModel_HiltModules.BindsModule.class,
          StoryEpisodeDetailViewModel_HiltModules.BindsModule.class,
          StoryFinalReviewViewModel_HiltModules.BindsModule.class,
          StoryInterstitialViewModel_HiltModules.BindsModule.class,
          StoryManagementViewModel_HiltModules.BindsModule.class,
          StoryPhotoSetViewModel_HiltModules.BindsModule.class,
          StoryPrimerInterstitialViewModel_HiltModules.BindsModule.class,
          StoryRecordingViewModel_HiltModules.BindsModule.class,
          StoryRequestRetakeViewModel_HiltModules.BindsModule.class,
          StoryRetakeLandingViewModel_HiltModules.BindsModule.class,
          StoryRetakesViewModel_HiltModules.BindsModule.class,
          StoryReviewListViewModel_HiltModules.BindsModule.class,
          StorySubmissionListViewModel_HiltModules.BindsModule.class,
          StorySubmissionPickerViewModel_HiltModules.BindsModule.class,
          StoryTakePreviewViewModel_HiltModules.BindsModule.class,
          SubscriptionsListViewModel_HiltModules.BindsModule.class,
          SubscriptionsMarketplaceSearchViewModel_HiltModules.BindsModule.class,
          TeamContentDetailViewModel_HiltModules.BindsModule.class,
          com.altazo.views.ui.content_detail.viewmodel.TeamContentDetailViewModel_HiltModules.BindsModule.class,
          TextInputDialogViewModel_HiltModules.BindsModule.class,
          TicketListViewModel_HiltModules.BindsModule.class,
          TimePickerDialogViewModel_HiltModules.BindsModule.class,
          ToSViewModel_HiltModules.BindsModule.class,
          TopicDetailViewModel_HiltModules.BindsModule.class,
          com.altazo.views.ui.topic.TopicDetailViewModel_HiltModules.BindsModule.class,
          TournamentCardCellViewModel_HiltModules.BindsModule.class,
          TournamentContentDetailViewModel_HiltModules.BindsModule.class,
          TournamentManagementViewModel_HiltModules.BindsModule.class,
          TournamentVotesCardCellViewModel_HiltModules.BindsModule.class,
          TrailManagementViewModel_HiltModules.BindsModule.class,
          TrailsListViewModel_HiltModules.BindsModule.class,
          UniversalMoreWidgetViewModel_HiltModules.BindsModule.class,
          UpgradeAccountNeededViewModel_HiltModules.BindsModule.class,
          UpgradeYourAccountViewModel_HiltModules.BindsModule.class,
          UserGreetingWidgetViewModel_HiltModules.BindsModule.class,
          UserSelectionViewModel_HiltModules.BindsModule.class,
          UtilityModule.class,
          ViewModuleModule.class,
          WalletOffersListViewModel_HiltModules.BindsModule.class,
          WalletViewModel_HiltModules.BindsModule.class,
          WaypointDetailViewModel_HiltModules.BindsModule.class,
          WaypointManagementViewModel_HiltModules.BindsModule.class,
          WaypointsListViewModel_HiltModules.BindsModule.class,
          WelcomeViewModel_HiltModules.BindsModule.class,
          com.altazo.views.ui.onboarding.WelcomeViewModel_HiltModules.BindsModule.class,
          WhoAreYouViewModel_HiltModules.BindsModule.class,
          WorldListViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Hilt's ViewModel factory builds a separate ViewModelC through this builder for each
    // ViewModel it creates, seeding it with that ViewModel's SavedStateHandle. Two ViewModels on
    // the same screen therefore never share one ViewModelC instance.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component, made a child of ActivityRetainedC by ActivityCBuilderModule. Its two
   * builder modules make FragmentC and ViewC its children, and the matching builder entry points
   * let Hilt's managers fetch those builders from an activity's component. Implementing
   * MainActivity_GeneratedInjector is what lets MainActivity receive field injection here.
   * ActivityEntryPoint and the ActivityCreatorEntryPoint supply what the activity's default
   * ViewModel factory needs. The two HiltWrapper modules carry Hilt's own activity-level bindings.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Bound to ActivityComponentBuilder in ActivityCBuilderModule. ActivityComponentManager gets
    // it from ActivityRetainedC through ActivityComponentBuilderEntryPoint, supplies the activity
    // and builds a separate ActivityC for each activity instance.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AccountSettingsViewModel_HiltModules.KeyModule.class,
          ActionListViewModel_HiltModules.KeyModule.class,
          ActionSelectionViewModel_HiltModules.KeyModule.class,
          ActionsDashboardWidgetViewModel_HiltModules.KeyModule.class,
          ActivityCardCellViewModel_HiltModules.KeyModule.class,
          AdCarouselViewModel_HiltModules.KeyModule.class,
          AlertDialogViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AppBarsViewModel_HiltModules.KeyModule.class,
          ApplicationSortOrderFilterViewModel_HiltModules.KeyModule.class,
          AttendanceGridViewModel_HiltModules.KeyModule.class,
          BadgesEarnedViewModel_HiltModules.KeyModule.class,
          BaseComponentViewModel_HiltModules.KeyModule.class,
          BottomAlertDialogViewModel_HiltModules.KeyModule.class,
          CategorySelectAndJoinViewModel_HiltModules.KeyModule.class,
          ChatDetailsViewModel_HiltModules.KeyModule.class,
          ChatsListViewModel_HiltModules.KeyModule.class,
          CommentCardCellViewModel_HiltModules.KeyModule.class,
          CommentsListViewModel_HiltModules.KeyModule.class,
          com.altazo.views.ui.comment.CommentsListViewModel_HiltModules.KeyModule.class,
          ContentBrowseTabsViewModel_HiltModules.KeyModule.class,
          com.altazo.views.ui.content.ContentBrowseTabsViewModel_HiltModules.KeyModule.class,
          ContentBrowseViewModel_HiltModules.KeyModule.class,
          com.altazo.views.ui.content.ContentBrowseViewModel_HiltModules.KeyModule.class,
          ContentCardCellViewModel_HiltModules.KeyModule.class,
          com.altazo.views.ui.card.ContentCardCellViewModel_HiltModules.KeyModule.class,
          ContentDetailsViewModel_HiltModules.KeyModule.class,
          com.altazo.views.ui.content_detail.ContentDetailsViewModel_HiltModules.KeyModule.class,
          ContentInterestsViewModel_HiltModules.KeyModule.class,
          ContentSelectionViewModel_HiltModules.KeyModule.class,
          ConversationViewModel_HiltModules.KeyModule.class,
          CreatePostViewModel_HiltModules.KeyModule.class,
          com.altazo.views.ui.post.CreatePostViewModel_HiltModules.KeyModule.class,
          CustomListManagementViewModel_HiltModules.KeyModule.class,
          DatePickerDialogViewModel_HiltModules.KeyModule.class,
          DistrictManagementViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          com.altazo.views.ui.profile.edit.viewmodels.EditProfileViewModel_HiltModules.KeyModule.class,
          EmailAndPhoneEntryViewModel_HiltModules.KeyModule.class,
          EmailEntryViewModel_HiltModules.KeyModule.class,
          EventSearchViewModel_HiltModules.KeyModule.class,
          FeedListViewModel_HiltModules.KeyModule.class,
          FollowerFollowingViewModel_HiltModules.KeyModule.class,
          FriendsListViewModel_HiltModules.KeyModule.class,
          FullScreenMediaViewModel_HiltModules.KeyModule.class,
          GameScheduleViewModel_HiltModules.KeyModule.class,
          GroupManagementViewModel_HiltModules.KeyModule.class,
          com.altazo.views.ui.groups.GroupManagementViewModel_HiltModules.KeyModule.class,
          GroupSelectionViewModel_HiltModules.KeyModule.class,
          GuestLogoutViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          HubViewModel_HiltModules.KeyModule.class,
          InfluencerManagementViewModel_HiltModules.KeyModule.class,
          InterestsFilterViewModel_HiltModules.KeyModule.class,
          InternalBrowserViewModel_HiltModules.KeyModule.class,
          LandingViewModel_HiltModules.KeyModule.class,
          LeaderboardListViewModel_HiltModules.KeyModule.class,
          LeaderboardViewModel_HiltModules.KeyModule.class,
          LiveStreamCreationSettingsViewModel_HiltModules.KeyModule.class,
          LiveStreamListViewModel_HiltModules.KeyModule.class,
          LiveStreamViewModel_HiltModules.KeyModule.class,
          LocationSearchViewModel_HiltModules.KeyModule.class,
          LocationSelectionViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ManageBroadcastChatViewModel_HiltModules.KeyModule.class,
          MarketplaceSearchViewModel_HiltModules.KeyModule.class,
          MembersListViewModel_HiltModules.KeyModule.class,
          MessageViewModel_HiltModules.KeyModule.class,
          MineFeedListViewModel_HiltModules.KeyModule.class,
          ModalBottomSheetViewModel_HiltModules.KeyModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          NoteManagementViewModel_HiltModules.KeyModule.class,
          NotesListViewModel_HiltModules.KeyModule.class,
          NotificationListViewModel_HiltModules.KeyModule.class,
          OfferDetailViewModel_HiltModules.KeyModule.class,
          OnboardingVerificationViewModel_HiltModules.KeyModule.class,
          PaymentMethodManagementViewModel_HiltModules.KeyModule.class,
          PaymentMethodsViewModel_HiltModules.KeyModule.class,
          PeopleSearchViewModel_HiltModules.KeyModule.class,
          PhoneEntryViewModel_HiltModules.KeyModule.class,
          PhotoPickerViewModel_HiltModules.KeyModule.class,
          PollsEditableCellViewModel_HiltModules.KeyModule.class,
          PollsManagementViewModel_HiltModules.KeyModule.class,
          PostDetailViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          com.altazo.views.ui.profile.ProfileViewModel_HiltModules.KeyModule.class,
          PurchaseItemCardCellViewModel_HiltModules.KeyModule.class,
          PurchaseItemDetailViewModel_HiltModules.KeyModule.class,
          PurchaseOrderDetailViewModel_HiltModules.KeyModule.class,
          PurchasesListViewModel_HiltModules.KeyModule.class,
          QuizQuestionViewModel_HiltModules.KeyModule.class,
          RatingViewModel_HiltModules.KeyModule.class,
          ReservationsListViewModel_HiltModules.KeyModule.class,
          RetailerLocationDetailViewModel_HiltModules.KeyModule.class,
          RouteMapViewModel_HiltModules.KeyModule.class,
          ScheduleViewModel_HiltModules.KeyModule.class,
          ScoreDetailViewModel_HiltModules.KeyModule.class,
          ScoresListViewModel_HiltModules.KeyModule.class,
          SelectInterestsViewModel_HiltModules.KeyModule.class,
          ShoppingCartViewModel_HiltModules.KeyModule.class,
          SkylabChatDetailsViewModel_HiltModules.KeyModule.class,
          SkylabConversationViewModel_HiltModules.KeyModule.class,
          SkylabPostDetailViewModel_HiltModules.KeyModule.class,
          SkylabToSViewModel_HiltModules.KeyModule.class,
          SortsFilterViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          com.altazo.views.ui.splash.SplashViewModel_HiltModules.KeyModule.class,
          StoryCollaboratorUpgradeViewModel_HiltModules.KeyModule.class,
          StoryEpisodeDetailViewModel_HiltModules.KeyModule.class,
          StoryFinalReviewViewModel_HiltModules.KeyModule.class,
          StoryInterstitialViewModel_HiltModules.KeyModule.class,
          StoryManagementViewModel_HiltModules.KeyModule.class,
          StoryPhotoSetViewModel_HiltModules.KeyModule.class,
          StoryPrimerInterstitialViewModel_HiltModules.KeyModule.class,
          StoryRecordingViewModel_HiltModules.KeyModule.class,
          StoryRequestRetakeViewModel_HiltModules.KeyModule.class,
          StoryRetakeLandingViewModel_HiltModules.KeyModule.class,
          StoryRetakesViewModel_HiltModules.KeyModule.class,
          StoryReviewListViewModel_HiltModules.KeyModule.class,
          StorySubmissionListViewModel_HiltModules.KeyModule.class,
          StorySubmissionPickerViewModel_HiltModules.KeyModule.class,
          StoryTakePreviewViewModel_HiltModules.KeyModule.class,
          SubscriptionsListViewModel_HiltModules.KeyModule.class,
          SubscriptionsMarketplaceSearchViewModel_HiltModules.KeyModule.class,
          TeamContentDetailViewModel_HiltModules.KeyModule.class,
          com.altazo.views.ui.content_detail.viewmodel.TeamContentDetailViewModel_HiltModules.KeyModule.class,
          TextInputDialogViewModel_HiltModules.KeyModule.class,
          TicketListViewModel_HiltModules.KeyModule.class,
          TimePickerDialogViewModel_HiltModules.KeyModule.class,
          ToSViewModel_HiltModules.KeyModule.class,
          TopicDetailViewModel_HiltModules.KeyModule.class,
          com.altazo.views.ui.topic.TopicDetailViewModel_HiltModules.KeyModule.class,
          TournamentCardCellViewModel_HiltModules.KeyModule.class,
          TournamentContentDetailViewModel_HiltModules.KeyModule.class,
          TournamentManagementViewModel_HiltModules.KeyModule.class,
          TournamentVotesCardCellViewModel_HiltModules.KeyModule.class,
          TrailManagementViewModel_HiltModules.KeyModule.class,
          TrailsListViewModel_HiltModules.KeyModule.class,
          UniversalMoreWidgetViewModel_HiltModules.KeyModule.class,
          UpgradeAccountNeededViewModel_HiltModules.KeyModule.class,
          UpgradeYourAccountViewModel_HiltModules.KeyModule.class,
          UserGreetingWidgetViewModel_HiltModules.KeyModule.class,
          UserSelectionViewModel_HiltModules.KeyModule.class,
          WalletOffersListViewModel_HiltModules.KeyModule.class,
          WalletViewModel_HiltModules.KeyModule.class,
          WaypointDetailViewModel_HiltModules.KeyModule.class,
          WaypointManagementViewModel_HiltModules.KeyModule.class,
          WaypointsListViewModel_HiltModules.KeyModule.class,
          WelcomeViewModel_HiltModules.KeyModule.class,
          com.altazo.views.ui.onboarding.WelcomeViewModel_HiltModules.KeyModule.class,
          WhoAreYouViewModel_HiltModules.KeyModule.class,
          WorldListViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Obtained from SingletonC through ActivityRetainedComponentBuilderEntryPoint. Hilt's
    // retained-component manager builds one of these per activity and keeps it across
    // configuration changes. The lifecycle exposed through ActivityRetainedLifecycleEntryPoint is
    // how the manager signals that the retained scope has ended.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service component, made a child of SingletonC by ServiceCBuilderModule. Implementing
   * AppFirebaseMessagingService_GeneratedInjector is what lets that service receive injection. The
   * component has no modules of its own, so the service sees only singleton-level bindings and
   * nothing from the activity branch.
   */
  @Subcomponent
  public abstract static class ServiceC implements AppFirebaseMessagingService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentManager fetches this builder from SingletonC through
     * ServiceComponentBuilderEntryPoint and passes in the service instance before build().
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          ContentRepositoryModule.class,
          DeeplinkModule.class,
          DispatcherModule.class,
          FamilyModule.class,
          FeedModule.class,
          GroupModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          NotificationsModule.class,
          PersistenceModule.class,
          com.altazo.views.di.modules.PersistenceModule.class,
          com.altazo.white_label.di.modules.PersistenceModule.class,
          PurchaseModule.class,
          RegisterFcmWorker_HiltModule.class,
          StoriesModuleSingleton.class,
          TeamsModule.class,
          UniversalExploreModule.class,
          com.altazo.views.di.explore.UniversalExploreModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AppApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Answers a request for ViewWithFragmentComponentBuilder with Dagger's
     * ViewWithFragmentC.Builder. This is how Hilt's view manager, which knows only the generic
     * interface, ends up building this app's component.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC a child of the activity component. FragmentC
   * therefore sees every activity, retained and singleton binding.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager request the generic FragmentComponentBuilder through
     * ActivityC's FragmentComponentBuilderEntryPoint and receive FragmentC's builder. Without this
     * binding, the entry-point method would have nothing to return and Dagger would reject the
     * graph.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC, which makes ViewC a sibling of FragmentC rather than its child. A
   * view injected from ViewC therefore cannot reach fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Answers ActivityC's ViewComponentBuilderEntryPoint with ViewC's builder, which
     * ViewComponentManager uses to build a component for a view attached to an activity.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not ActivityC, so each ViewModel's component hangs off the
   * retained component and survives activity recreation along with it. ViewModels can therefore
   * use retained and singleton bindings but not activity-level or fragment-level ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Supplies the ViewModelComponentBuilder that Hilt's factory uses. For example, when a
     * fragment asks for a Hilt ViewModel, the factory is reached through FragmentEntryPoint on
     * FragmentC and checks the key contributed in ActivityRetainedC. It then builds a new
     * ViewModelC through this builder and takes the ViewModel's provider from that component's
     * map.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC. One retained component can therefore parent several successive
   * ActivityC instances as the same activity is recreated.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Answers ActivityRetainedC's ActivityComponentBuilderEntryPoint with ActivityC's builder,
     * which ActivityComponentManager uses to build each activity's component.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC the root of the activity branch and
   * gives it access to every singleton binding.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Backs the ActivityRetainedComponentBuilderEntryPoint that SingletonC implements, so the
     * retained-component manager can build ActivityRetainedC from the application component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC alongside the retained-component builder module. Services therefore
   * branch directly off the application component and share no bindings with the activity branch.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Backs SingletonC's ServiceComponentBuilderEntryPoint, which ServiceComponentManager uses to
     * build a ServiceC for a service that requests injection.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
