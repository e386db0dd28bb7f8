/*
 * Wires the app's object graph with Dagger. A Builder collects the modules, the constructor keeps
 * three of them, and initialize() creates memoized providers for the context, database, chat
 * repository, chat interactor, language provider, white label repository and SMS limiter. Each
 * get...Component method returns a fresh inner subcomponent. Each subcomponent owns its own module
 * instances and reads the outer providers and helper methods directly. Each inject method fills an
 * activity, fragment, view, view holder or presenter field by field, setting BaseActivity members
 * before subclass members where both apply. Values from DoubleCheck providers are shared for the
 * life of this component; helper-method values are requested anew on every call.
 */
package com.belredex.allysian.di.component;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.homedata.tagsv2.interfaces.ITagsV2SaverForProfile;
import com.belredex.allysian.data.db.SkylabDatabase;
import com.belredex.allysian.di.component.subcomponent.audience.AudienceComponent;
import com.belredex.allysian.di.component.subcomponent.chat.HomeChatComponent;
import com.belredex.allysian.di.component.subcomponent.chat.SingleChatInfoComponent;
import com.belredex.allysian.di.component.subcomponent.contacts.AllContactsComponent;
import com.belredex.allysian.di.component.subcomponent.content_post.ContentPostComponent;
import com.belredex.allysian.di.component.subcomponent.groups.GroupMembersComponent;
import com.belredex.allysian.di.component.subcomponent.groups.PageMembersComponent;
import com.belredex.allysian.di.component.subcomponent.groups.ProfileGroupsComponent;
import com.belredex.allysian.di.component.subcomponent.groups.ProfilePagesComponent;
import com.belredex.allysian.di.component.subcomponent.layout.LayoutComponent;
import com.belredex.allysian.di.component.subcomponent.liker.LikerComponent;
import com.belredex.allysian.di.component.subcomponent.live_stream.LiveStreamComponent;
import com.belredex.allysian.di.component.subcomponent.login.LoginComponent;
import com.belredex.allysian.di.component.subcomponent.main.BaseActivityComponent;
import com.belredex.allysian.di.component.subcomponent.main.CardComponent;
import com.belredex.allysian.di.component.subcomponent.main.MainSubComponent;
import com.belredex.allysian.di.component.subcomponent.onboarding.OnboardingFlowComponent;
import com.belredex.allysian.di.component.subcomponent.participant.EditParticipantsComponent;
import com.belredex.allysian.di.component.subcomponent.participant.ParticipantListComponent;
import com.belredex.allysian.di.component.subcomponent.profile.ProfileComponent;
import com.belredex.allysian.di.component.subcomponent.share.BranchShareComponent;
import com.belredex.allysian.di.component.subcomponent.sign_up.ReferredToMeComponent;
import com.belredex.allysian.di.component.subcomponent.splash.SplashComponent;
import com.belredex.allysian.di.component.subcomponent.splash.WelcomeSubcomponent;
import com.belredex.allysian.di.component.subcomponent.tags.CategoryTagsComponent;
import com.belredex.allysian.di.component.subcomponent.tags.ParticipantTagComponent;
import com.belredex.allysian.di.component.subcomponent.tags.TagDetailsComponent;
import com.belredex.allysian.di.component.subcomponent.tags.TagMenuComponent;
import com.belredex.allysian.di.component.subcomponent.verification_email.VerificationEmailSubComponent;
import com.belredex.allysian.di.component.subcomponent.wl.WLComponent;
import com.belredex.allysian.di.module.LiveStreamModule;
import com.belredex.allysian.di.module.LiveStreamModule_ProvideLiveStreamNotifierFactory;
import com.belredex.allysian.di.module.LiveStreamModule_ProvideLiveStreamPresenterFactory;
import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.di.module.app.AppModule_GetLanguageSelectedProviderFactory;
import com.belredex.allysian.di.module.app.AppModule_GetSMSLimiterFactory;
import com.belredex.allysian.di.module.app.AppModule_ProvideAppStringResourceManagerFactory;
import com.belredex.allysian.di.module.app.AppModule_ProvideContextFactory;
import com.belredex.allysian.di.module.app.AppModule_ProvideLoggerFactory;
import com.belredex.allysian.di.module.app.AppModule_ProvideServerApiFactory;
import com.belredex.allysian.di.module.app.AppModule_ProvideUserLogoutFactory;
import com.belredex.allysian.di.module.app.BaseActivityModule;
import com.belredex.allysian.di.module.app.BaseActivityModule_GetOAuthSessionIdentifierProviderFactory;
import com.belredex.allysian.di.module.app.BaseActivityModule_GetOAuthSessionVerifierFactory;
import com.belredex.allysian.di.module.audience.AudienceModule;
import com.belredex.allysian.di.module.audience.AudienceModule_ProvideSearchAdapterFactory;
import com.belredex.allysian.di.module.audience.AudienceModule_ProvideSearchDataModelConverterFactory;
import com.belredex.allysian.di.module.audience.AudienceModule_ProvideSearchPresenterFactory;
import com.belredex.allysian.di.module.audience.AudienceModule_ProvideSearchStringResourceManagerFactory;
import com.belredex.allysian.di.module.contacts.AllContactsModule;
import com.belredex.allysian.di.module.contacts.AllContactsModule_ProvideAllContactsPresenterFactory;
import com.belredex.allysian.di.module.content_post.ContentPostModule;
import com.belredex.allysian.di.module.content_post.ContentPostModule_ProvideMissionWidgetLayoutPresenterFactory;
import com.belredex.allysian.di.module.content_post.ContentPostModule_ProvideMissionWidgetMetadataGeneratorFactory;
import com.belredex.allysian.di.module.content_post.ContentPostModule_ProvideMissionWidgetViewGeneratorFactory;
import com.belredex.allysian.di.module.database.DatabaseModule;
import com.belredex.allysian.di.module.database.DatabaseModule_ProvideSkylabDatabaseFactory;
import com.belredex.allysian.di.module.groups.GroupMembersModule;
import com.belredex.allysian.di.module.groups.GroupMembersModule_ProvideGroupMembersPresenterFactory;
import com.belredex.allysian.di.module.groups.PageMembersModule;
import com.belredex.allysian.di.module.groups.PageMembersModule_ProvidePageMembersPresenterFactory;
import com.belredex.allysian.di.module.groups.ProfileGroupsModule;
import com.belredex.allysian.di.module.groups.ProfileGroupsModule_ProvideProfileGroupsPresenterFactory;
import com.belredex.allysian.di.module.groups.ProfilePagesModule;
import com.belredex.allysian.di.module.groups.ProfilePagesModule_ProvidePageHandleUpdatorFactory;
import com.belredex.allysian.di.module.groups.ProfilePagesModule_ProvideProfilePagesPresenterFactory;
import com.belredex.allysian.di.module.groups.ProfilePagesModule_ProvideTextWithUrlManipulatorFactory;
import com.belredex.allysian.di.module.interactor.InteractorModule;
import com.belredex.allysian.di.module.interactor.InteractorModule_ProvideChatInteractorFactory;
import com.belredex.allysian.di.module.layout.LayoutModule;
import com.belredex.allysian.di.module.layout.LayoutModule_ProvideUserNameFormatterFactory;
import com.belredex.allysian.di.module.layout.LayoutModule_ProvideVerifiedUserLayoutPresenterFactory;
import com.belredex.allysian.di.module.liker.LikerModule;
import com.belredex.allysian.di.module.liker.LikerModule_ProvideLikerPresenterFactory;
import com.belredex.allysian.di.module.login.LoginModule;
import com.belredex.allysian.di.module.login.LoginModule_ProvideLoginPresenterFactory;
import com.belredex.allysian.di.module.main.CardModule;
import com.belredex.allysian.di.module.main.CardModule_ProvideActivityItemNameFormatterFactory;
import com.belredex.allysian.di.module.main.CardModule_ProvideActivityItemPageNameFormatterFactory;
import com.belredex.allysian.di.module.main.MainModule;
import com.belredex.allysian.di.module.main.MainModule_ProvideMainPresenterFactory;
import com.belredex.allysian.di.module.main.MainModule_ProvideSyncAddressPresenterFactory;
import com.belredex.allysian.di.module.participant.EditParticipantsModule;
import com.belredex.allysian.di.module.participant.EditParticipantsModule_ProvideParticipantListPresenterFactory;
import com.belredex.allysian.di.module.participant.ParticipantListModule;
import com.belredex.allysian.di.module.participant.ParticipantListModule_ProvideParticipantListPresenterFactory;
import com.belredex.allysian.di.module.profile.ProfileModule;
import com.belredex.allysian.di.module.profile.ProfileModule_GetIdentityTagsProviderFactory;
import com.belredex.allysian.di.module.profile.ProfileModule_GetTagCategoryValidatorFactory;
import com.belredex.allysian.di.module.profile.ProfileModule_GetTagSearchProviderFactory;
import com.belredex.allysian.di.module.profile.ProfileModule_GetTagValidatorFactory;
import com.belredex.allysian.di.module.profile.ProfileModule_ProvideEditHandleTextWatcherFactory;
import com.belredex.allysian.di.module.profile.ProfileModule_ProvideEditProfileTagsPresenterFactory;
import com.belredex.allysian.di.module.profile.ProfileModule_ProvideProfilePresenterFactory;
import com.belredex.allysian.di.module.repository.RepositoryModule;
import com.belredex.allysian.di.module.repository.RepositoryModule_BadgesRepositoryFactory;
import com.belredex.allysian.di.module.repository.RepositoryModule_ContactsRepositoryFactory;
import com.belredex.allysian.di.module.repository.RepositoryModule_ProvideChatRepositoryFactory;
import com.belredex.allysian.di.module.repository.RepositoryModule_ProvideChatRoomsRepositoryFactory;
import com.belredex.allysian.di.module.repository.RepositoryModule_ProvideWhiteLabelRepositoryFactory;
import com.belredex.allysian.di.module.share.BranchShareModule;
import com.belredex.allysian.di.module.share.BranchShareModule_GetBranchAppShareImplFactory;
import com.belredex.allysian.di.module.tags.CategoryTagsModule;
import com.belredex.allysian.di.module.tags.CategoryTagsModule_ProvideCategoryTagsAdapterFactory;
import com.belredex.allysian.di.module.tags.CategoryTagsModule_ProvideCategoryTagsPresenterFactory;
import com.belredex.allysian.di.module.tags.CategoryTagsModule_ProvideDataModelConverterFactory;
import com.belredex.allysian.di.module.tags.CategoryTagsModule_ProvideLayoutManagerFactory;
import com.belredex.allysian.di.module.tags.CategoryTagsModule_ProvideUserProfiderFactory;
import com.belredex.allysian.di.module.tags.ParticipantTagModule;
import com.belredex.allysian.di.module.tags.ParticipantTagModule_ProvideParticipantOfTagPresenterFactory;
import com.belredex.allysian.di.module.tags.TagDetailsModule;
import com.belredex.allysian.di.module.tags.TagDetailsModule_ProvideTagDetailsPresenterFactory;
import com.belredex.allysian.di.module.tags.TagMenuModule;
import com.belredex.allysian.di.module.tags.TagMenuModule_GetProfileTagsV2SaverFactory;
import com.belredex.allysian.di.module.tags.TagMenuModule_ProvideTagPresenterFactory;
import com.belredex.allysian.di.module.verification_email.VerificationEmailModule;
import com.belredex.allysian.di.module.verification_email.VerificationEmailModule_ProvideMainPresenterFactory;
import com.belredex.allysian.domain.interactor.chat.ChatInteractor;
import com.belredex.allysian.domain.repository.BadgesRepository;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.domain.repository.IChatRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.live_stream.YoutubeLiveStreamActivity;
import com.belredex.allysian.live_stream.YoutubeLiveStreamActivity_MembersInjector;
import com.belredex.allysian.live_stream.implementations.DefaultLiveStreamDLHelper;
import com.belredex.allysian.live_stream.implementations.DefaultLiveStreamDLHelper_MembersInjector;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamNotifier;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.presentation.auth.PhoneTwoFactorAuthActivity;
import com.belredex.allysian.presentation.auth.PhoneTwoFactorAuthActivity_MembersInjector;
import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;
import com.belredex.allysian.presentation.auth.login.LoginActivity;
import com.belredex.allysian.presentation.auth.login.LoginActivity_MembersInjector;
import com.belredex.allysian.presentation.auth.login.LoginPresenter;
import com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred.FindReferActivity;
import com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred.ReferredActivity;
import com.belredex.allysian.presentation.auth.newsignup.whereareyou.LocationActivity;
import com.belredex.allysian.presentation.auth.newsignup.whereareyou.LocationActivity_MembersInjector;
import com.belredex.allysian.presentation.auth.newsignup.whoareyou.UserProfileActivity;
import com.belredex.allysian.presentation.auth.newsignup.whoareyou.UserProfileActivity_MembersInjector;
import com.belredex.allysian.presentation.auth.newsignup.whoareyou.UserProfileFragment;
import com.belredex.allysian.presentation.auth.newsignup.whoareyou.UserProfileFragment_MembersInjector;
import com.belredex.allysian.presentation.auth.signup.SignUpActivity;
import com.belredex.allysian.presentation.auth.signup.SignUpActivity_MembersInjector;
import com.belredex.allysian.share.IBranchAppShareImpl;
import com.belredex.allysian.ui.audience.search.AudienceSearchActivity;
import com.belredex.allysian.ui.audience.search.AudienceSearchActivity_MembersInjector;
import com.belredex.allysian.ui.audience.search.AudienceSearchContract;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.BaseActivity_MembersInjector;
import com.belredex.allysian.ui.base.BasePostActivity;
import com.belredex.allysian.ui.card.CardDetailsActivity;
import com.belredex.allysian.ui.card.CardDetailsActivity_MembersInjector;
import com.belredex.allysian.ui.card.CardStackedDetailsActivity;
import com.belredex.allysian.ui.card.CardStackedDetailsActivity_MembersInjector;
import com.belredex.allysian.ui.card.CardStackedItemPresenter;
import com.belredex.allysian.ui.card.CardStackedItemPresenter_ViewHolder_MembersInjector;
import com.belredex.allysian.ui.challenges.post.ChallengePostDetailsActivity;
import com.belredex.allysian.ui.challenges.post.ChallengePostDetailsActivity_MembersInjector;
import com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity;
import com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity_MembersInjector;
import com.belredex.allysian.ui.chat.compose.ContactsAdapter;
import com.belredex.allysian.ui.chat.compose.ContactsAdapter_ViewHolder_MembersInjector;
import com.belredex.allysian.ui.chat.compose.list_participant.ListParticipantOfTagActivity;
import com.belredex.allysian.ui.chat.compose.list_participant.ListParticipantOfTagActivity_MembersInjector;
import com.belredex.allysian.ui.chat.details.group.EditParticipantActivity;
import com.belredex.allysian.ui.chat.details.group.EditParticipantActivity_MembersInjector;
import com.belredex.allysian.ui.chat.details.group.ParticipantListAvtivity;
import com.belredex.allysian.ui.chat.details.group.ParticipantListAvtivity_MembersInjector;
import com.belredex.allysian.ui.chat_v2.CreateChatActivity;
import com.belredex.allysian.ui.chat_v2.CreateChatActivity_MembersInjector;
import com.belredex.allysian.ui.chat_v2.CreateChatPresenter;
import com.belredex.allysian.ui.chat_v2.MainChatActivity;
import com.belredex.allysian.ui.chat_v2.MainChatActivity_MembersInjector;
import com.belredex.allysian.ui.chat_v2.MainChatPresenter;
import com.belredex.allysian.ui.chat_v2.group_info.ISingleChatInforPresenter;
import com.belredex.allysian.ui.chat_v2.group_info.SingleChatInfoActivity;
import com.belredex.allysian.ui.chat_v2.group_info.SingleChatInfoActivity_MembersInjector;
import com.belredex.allysian.ui.chat_v2.group_info.SingleChatInfoPresenter_Factory;
import com.belredex.allysian.ui.chat_v3.ChatMembersActivity;
import com.belredex.allysian.ui.chat_v3.ChatMembersActivity_MembersInjector;
import com.belredex.allysian.ui.chat_v3.ChatMembersPresenter;
import com.belredex.allysian.ui.chat_v3.ChatMembersPresenter_Factory;
import com.belredex.allysian.ui.chat_v3.ChatRoomItemPresenter;
import com.belredex.allysian.ui.chat_v3.ChatRoomItemPresenter_ViewHolder_MembersInjector;
import com.belredex.allysian.ui.common.comment.CommentAdapter;
import com.belredex.allysian.ui.common.comment.CommentAdapter_CommentHolder_MembersInjector;
import com.belredex.allysian.ui.common.liker.LikerActivity;
import com.belredex.allysian.ui.common.liker.LikerActivity_MembersInjector;
import com.belredex.allysian.ui.contacts.AllContactsPresenter;
import com.belredex.allysian.ui.contacts.ContactsActivity;
import com.belredex.allysian.ui.contacts.ContactsActivity_MembersInjector;
import com.belredex.allysian.ui.createpost.PostSettingsActivity;
import com.belredex.allysian.ui.createpost.PostSettingsActivity_MembersInjector;
import com.belredex.allysian.ui.discover.trending.adaptermodels.GroupTrendingSearchAdapterModel;
import com.belredex.allysian.ui.discover.trending.adaptermodels.GroupTrendingSearchAdapterModel_TrendingSearchResult_MembersInjector;
import com.belredex.allysian.ui.discover.trending.adaptermodels.PageTrendingSearchAdapterModel;
import com.belredex.allysian.ui.discover.trending.adaptermodels.PageTrendingSearchAdapterModel_TrendingSearchResult_MembersInjector;
import com.belredex.allysian.ui.discover.trending.adaptermodels.PeopleTrendingSearchAdapterModel;
import com.belredex.allysian.ui.discover.trending.adaptermodels.PostTrendingSearchAdapterModel;
import com.belredex.allysian.ui.discover.trending.adaptermodels.PostTrendingSearchAdapterModel_ActivityItemTrendingSearchResult_MembersInjector;
import com.belredex.allysian.ui.discover.trending.viewholders.PostTrendingSearchViewHolder;
import com.belredex.allysian.ui.discover.trending.viewholders.PostTrendingSearchViewHolder_MembersInjector;
import com.belredex.allysian.ui.groups.CreatePagePresenter;
import com.belredex.allysian.ui.groups.CreatePagePresenter_MembersInjector;
import com.belredex.allysian.ui.groups.GroupMembersActivity;
import com.belredex.allysian.ui.groups.GroupMembersActivity_MembersInjector;
import com.belredex.allysian.ui.groups.GroupMembersPresenter;
import com.belredex.allysian.ui.groups.PageMembersActivity;
import com.belredex.allysian.ui.groups.PageMembersActivity_MembersInjector;
import com.belredex.allysian.ui.groups.PageMembersPresenter;
import com.belredex.allysian.ui.groups.injectables.interfaces.IPageHandleUpdater;
import com.belredex.allysian.ui.groups.profile.ProfileGroupsActivity;
import com.belredex.allysian.ui.groups.profile.ProfileGroupsActivity_MembersInjector;
import com.belredex.allysian.ui.groups.profile.ProfileGroupsPresenter;
import com.belredex.allysian.ui.groups.profile.ProfilePagesActivity;
import com.belredex.allysian.ui.groups.profile.ProfilePagesActivity_MembersInjector;
import com.belredex.allysian.ui.groups.profile.ProfilePagesContract;
import com.belredex.allysian.ui.groups.profile.ProfilePagesPresenter;
import com.belredex.allysian.ui.home.activitycard.ActivityViewHolder;
import com.belredex.allysian.ui.home.activitycard.ActivityViewHolder_MembersInjector;
import com.belredex.allysian.ui.home.activitycard.ActivityViewHolder_v2;
import com.belredex.allysian.ui.home.activitycard.ActivityViewHolder_v2_MembersInjector;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutPresenter;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout_MembersInjector;
import com.belredex.allysian.ui.livestream.ILiveStreamListContract;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainActivity_MembersInjector;
import com.belredex.allysian.ui.main.MainPresenter;
import com.belredex.allysian.ui.nearby.NearbyGroupAdapter;
import com.belredex.allysian.ui.nearby.NearbyPagesAdapter;
import com.belredex.allysian.ui.nearby.NearbyPagesAdapterModel;
import com.belredex.allysian.ui.nearby.NearbyPagesAdapterModel_MembersInjector;
import com.belredex.allysian.ui.post.IMissionWidgetMetadataGenerator;
import com.belredex.allysian.ui.post.IMissionWidgetViewGenerator;
import com.belredex.allysian.ui.post.MissionWidgetLayout;
import com.belredex.allysian.ui.post.MissionWidgetLayoutContract;
import com.belredex.allysian.ui.post.MissionWidgetLayout_MembersInjector;
import com.belredex.allysian.ui.rankings.adapter.UsersRankingAdapter;
import com.belredex.allysian.ui.rankings.adapter.UsersRankingAdapter_ItemViewHolder_MembersInjector;
import com.belredex.allysian.ui.tags.TagMenuActivity;
import com.belredex.allysian.ui.tags.TagMenuActivity_MembersInjector;
import com.belredex.allysian.ui.tags.TagsPresenter;
import com.belredex.allysian.ui.tags.categories.CategoryTagsContract;
import com.belredex.allysian.ui.tags.categories.CategoryTagsSelectFragment;
import com.belredex.allysian.ui.tags.categories.CategoryTagsSelectFragment_MembersInjector;
import com.belredex.allysian.ui.tags.details.TagDetailsActivity;
import com.belredex.allysian.ui.tags.details.TagDetailsActivity_MembersInjector;
import com.belredex.allysian.ui.tags.interfaces.IIdentityTagsProvider;
import com.belredex.allysian.ui.tags.interfaces.ITagSearchProvider;
import com.belredex.allysian.ui.tags.interfaces.ITagValidator;
import com.belredex.allysian.ui.tags.interfaces.ITagsCategoryValidator;
import com.belredex.allysian.ui.tags.v2.TagsV2FragmentStateAdapter;
import com.belredex.allysian.ui.tags.v2.TagsV2FragmentStateAdapter_MembersInjector;
import com.belredex.allysian.ui.tags.v2.TagsV2MenuSelectActivity;
import com.belredex.allysian.ui.tags.v2.TagsV2MenuSelectActivity_MembersInjector;
import com.belredex.allysian.ui.tags.v2.TagsV2MenuSelectFragment;
import com.belredex.allysian.ui.tags.v2.TagsV2MenuSelectFragment_MembersInjector;
import com.belredex.allysian.ui.tournament.SubmissionDetailActivity;
import com.belredex.allysian.ui.tournament.SubmissionDetailActivity_MembersInjector;
import com.belredex.allysian.ui.tournament.SubmissionStackedDetailsActivity;
import com.belredex.allysian.ui.tournament.SubmissionStackedDetailsActivity_MembersInjector;
import com.belredex.allysian.ui.tournament.tournaments.post.TournamentPostDetailsActivity;
import com.belredex.allysian.ui.tournament.tournaments.post.TournamentPostDetailsActivity_MembersInjector;
import com.belredex.allysian.ui.training.post.TrainingPostDetailActivity;
import com.belredex.allysian.ui.training.post.TrainingPostDetailActivity_MembersInjector;
import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.ui.user.profile.ProfileActivity;
import com.belredex.allysian.ui.user.profile.ProfileActivity_MembersInjector;
import com.belredex.allysian.ui.user.profile.ProfilePresenter;
import com.belredex.allysian.ui.user.profile.friends.FriendsActivity;
import com.belredex.allysian.ui.user.profile.friends.FriendsActivity_MembersInjector;
import com.belredex.allysian.ui.user.setting.user_edit.EditProfileActivity;
import com.belredex.allysian.ui.user.setting.user_edit.EditProfileActivity_MembersInjector;
import com.belredex.allysian.ui.user.tags.EditProfileTagsContract;
import com.belredex.allysian.ui.verification_email.VerificationEmailActivity;
import com.belredex.allysian.ui.verification_email.VerificationEmailActivity_MembersInjector;
import com.belredex.allysian.ui.verification_email.presenter.IVerificationEmailPresenter;
import com.belredex.allysian.ui.welcome.SignUpSignInActivity;
import com.belredex.allysian.ui.welcome.SignUpSignInActivity_MembersInjector;
import com.belredex.allysian.ui.welcome.SplashActivity;
import com.belredex.allysian.ui.welcome.SplashActivity_MembersInjector;
import com.belredex.allysian.ui.welcome.SplashPresenter;
import com.belredex.allysian.ui.welcome.TermsOfServiceGDPRActivity;
import com.belredex.allysian.ui.welcome.WelcomeActivity;
import com.belredex.allysian.ui.welcome.WelcomeActivity_MembersInjector;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.HandleTextValidator;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;
import com.belredex.allysian.utils.sms.ISMSLimiter;
import com.altazo.fragments.SkylabConversationV3Fragment;
import com.altazo.fragments.SkylabConversationV3Fragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component behind AppComponent. The subcomponent classes below are non-static inner classes,
 * so they read this object's modules, providers and helper methods without having them passed in.
 * Everything scoped here lives as long as the DaggerAppComponent instance that holds it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept after construction because the OAuth helpers call its factory methods on every request
   * and cache nothing.
   */
  private final BaseActivityModule baseActivityModule;

  /**
   * Read by the helpers and the subcomponents for the logout object, server API, logger and string
   * resource manager. It is the only module the Builder refuses to default, so it is never null
   * here.
   */
  private final AppModule appModule;

  /**
   * Needed after construction because contactsRepository(), badgesRepository() and
   * chatRoomsRepository() build their repositories from it on demand rather than through a stored
   * provider.
   */
  private final RepositoryModule repositoryModule;

  /**
   * Self reference used by the inner subcomponents as appComponent.x. It is the same object as the
   * outer this, so prefixed and unprefixed accesses such as appComponent.userLogOut() and
   * provideContextProvider reach identical state.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Wrapped in DoubleCheck by initialize(), so every get() on this component returns the same
   * ChatInteractor. MainChatPresenter and TagsPresenter therefore work against one shared
   * interactor.
   */
  private Provider<ChatInteractor> provideChatInteractorProvider;

  /**
   * Memoized chat repository built over the memoized database. MainPresenter reads it through
   * get(), while the chat interactor factory receives the provider itself.
   */
  private Provider<IChatRepository> provideChatRepositoryProvider;

  /**
   * One database per component, created lazily on the first get() of the chat repository or chat
   * interactor; nothing else in this component reads it.
   */
  private Provider<SkylabDatabase> provideSkylabDatabaseProvider;

  /**
   * Memoized Context from AppModule. Almost every helper and subcomponent calls get() on it, and
   * every later line of initialize() captures this field, so it has to be assigned first.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Memoized language provider. Screens that ask for it more than once see one object; for
   * example, EditProfileActivity gets it directly, and its tags presenter is built with a second
   * get() of the same instance.
   */
  private Provider<ILanguageSelectedProvider> getLanguageSelectedProvider;

  /**
   * Memoized white label repository. Many presenters and screens use it, and the SMS limiter
   * factory captures this provider, so it is assigned before getSMSLimiterProvider.
   */
  private Provider<WhiteLabelRepository> provideWhiteLabelRepositoryProvider;

  /**
   * Memoized SMS limiter; in the shown code only PhoneTwoFactorAuthActivity receives it.
   */
  private Provider<ISMSLimiter> getSMSLimiterProvider;

  /**
   * Private, so the only route in is Builder.build(), which guarantees every module argument is
   * non-null. InteractorModule and DatabaseModule are not stored in fields because only
   * initialize() needs them.
   */
  private DaggerAppComponent(AppModule appModuleParam, RepositoryModule repositoryModuleParam,
      InteractorModule interactorModuleParam, DatabaseModule databaseModuleParam,
      BaseActivityModule baseActivityModuleParam) {
    // Assigned before initialize() runs; the helpers that read these fields are only reached later
    // through subcomponents.
    this.baseActivityModule = baseActivityModuleParam;
    this.appModule = appModuleParam;
    this.repositoryModule = repositoryModuleParam;
    // Creates the scoped providers. Provider creation is cheap and lazy, so no database,
    // repository or interactor is built until a subcomponent first calls get().
    initialize(appModuleParam, repositoryModuleParam, interactorModuleParam, databaseModuleParam, baseActivityModuleParam);

  }

  /**
   * Callers must pass an AppModule before build(); the other four modules fall back to fresh
   * instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unscoped. Each call re-invokes the module method with the shared Context, so two calls can
   * yield two objects unless the module itself reuses one.
   */
  private IOAuthSessionIdentifierProvider iOAuthSessionIdentifierProvider() {
    // The Context comes from the memoized provider, so every identifier provider is built over the
    // same Context.
    return BaseActivityModule_GetOAuthSessionIdentifierProviderFactory.getOAuthSessionIdentifierProvider(baseActivityModule, provideContextProvider.get());
  }

  /**
   * Builds the verifier over the shared Context and a newly requested identifier provider.
   */
  private IOAuthSessionVerifier iOAuthSessionVerifier() {
    // Calls iOAuthSessionIdentifierProvider() again rather than reusing an earlier value. A
    // typical BaseActivity injection therefore asks for the identifier provider twice: once for
    // the activity's own field and once inside the verifier.
    return BaseActivityModule_GetOAuthSessionVerifierFactory.getOAuthSessionVerifier(baseActivityModule, provideContextProvider.get(), iOAuthSessionIdentifierProvider());
  }

  /**
   * Unscoped logout helper. Nearly every BaseActivity injection calls it, and so do
   * SplashPresenter, MainPresenter and the email verification presenter, each with a separate
   * call.
   */
  private UserLogOut userLogOut() {
    return AppModule_ProvideUserLogoutFactory.provideUserLogout(appModule, provideContextProvider.get());
  }

  /**
   * Not cached. CreateChatPresenter, AllContactsPresenter, GroupMembersPresenter,
   * PageMembersPresenter and SyncAddressBookPresenter each trigger their own call.
   */
  private ContactsRepository contactsRepository() {
    // The server API is fetched through the static factory with appModule on each call, not
    // through a stored provider, before it is handed to the repository module.
    return RepositoryModule_ContactsRepositoryFactory.contactsRepository(repositoryModule, AppModule_ProvideServerApiFactory.provideServerApi(appModule));
  }

  /**
   * Requested only by MainPresenter and built over the shared Context.
   */
  private BadgesRepository badgesRepository() {
    return RepositoryModule_BadgesRepositoryFactory.badgesRepository(repositoryModule, provideContextProvider.get());
  }

  /**
   * Requested only by MainPresenter. It uses the same static server API path as
   * contactsRepository().
   */
  private ChatRoomsRepository chatRoomsRepository() {
    return RepositoryModule_ProvideChatRoomsRepositoryFactory.provideChatRoomsRepository(repositoryModule, AppModule_ProvideServerApiFactory.provideServerApi(appModule));
  }

  /**
   * Used only inside the content post subcomponent. There, a single activity or layout injection
   * can call it several times, and each call goes back to the module with the shared Context.
   */
  private AppModule.AppStringResourceManager appStringResourceManager() {
    return AppModule_ProvideAppStringResourceManagerFactory.provideAppStringResourceManager(appModule, provideContextProvider.get());
  }

  /**
   * Builds the scoped providers in dependency order. DoubleCheck wraps each factory so that the
   * first get() creates the value under double-checked locking and later calls return it; this
   * holds across threads as well.
   */
  private void initialize(final AppModule appModuleParam, final RepositoryModule repositoryModuleParam,
      final InteractorModule interactorModuleParam, final DatabaseModule databaseModuleParam,
      final BaseActivityModule baseActivityModuleParam) {
    // The nested assignments run innermost first: the context provider, then the database over it,
    // then the chat repository over the database, then the chat interactor over the repository and
    // the context provider. Passing provideContextProvider as the last argument works only because
    // Java evaluates the earlier argument, assignment included, before it.
    this.provideChatInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideChatInteractorFactory.create(interactorModuleParam, provideChatRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideChatRepositoryFactory.create(repositoryModuleParam, provideSkylabDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideSkylabDatabaseFactory.create(databaseModuleParam, provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam)))))), provideContextProvider));
    // Captures provideContextProvider, which the line above has already assigned. Moving this line
    // before that one would hand the factory a null provider.
    this.getLanguageSelectedProvider = DoubleCheck.provider(AppModule_GetLanguageSelectedProviderFactory.create(appModuleParam, provideContextProvider));
    // Same ordering rule as the language provider: it relies on the context provider assigned
    // above.
    this.provideWhiteLabelRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideWhiteLabelRepositoryFactory.create(repositoryModuleParam, provideContextProvider));
    // Must come after the white label line, because the SMS limiter factory captures that provider
    // object at this point; running it earlier would capture null.
    this.getSMSLimiterProvider = DoubleCheck.provider(AppModule_GetSMSLimiterFactory.create(appModuleParam, provideContextProvider, provideWhiteLabelRepositoryProvider));
  }

  /**
   * Empty: this component sets nothing on SkylabApplication.
   */
  @Override
  public void inject(SkylabApplication application) {
  }

  /**
   * Each call builds a new subcomponent, and none of the get...Component methods cache their
   * result. State kept inside a subcomponent, such as a module instance or a memoized presenter,
   * therefore lasts only as long as the caller holds that object.
   */
  @Override
  public HomeChatComponent getHomeChatComponent() {
    return new HomeChatComponentImpl();
  }

  @Override
  public SplashComponent getSplashComponent() {
    // New SplashComponentImpl per call, each with its own BranchShareModule.
    return new SplashComponentImpl();
  }

  @Override
  public LoginComponent getLoginComponent() {
    return new LoginComponentImpl();
  }

  @Override
  public MainSubComponent getMainSubComponent() {
    // New MainSubComponentImpl per call, with a fresh MainModule; the chat repository it reads is
    // still the shared one.
    return new MainSubComponentImpl();
  }

  @Override
  public BaseActivityComponent getBaseActivityComponent() {
    // Offers only the three BaseActivity members, for activities that need nothing more.
    return new BaseActivityComponentImpl();
  }

  @Override
  public WelcomeSubcomponent getWelcomeSubcomponent() {
    return new WelcomeSubcomponentImpl();
  }

  @Override
  public ReferredToMeComponent getReferredToMeSubcomponent() {
    // The returned subcomponent injects nothing; both of its methods are empty.
    return new ReferredToMeComponentImpl();
  }

  @Override
  public AllContactsComponent getAllContactsComponent() {
    return new AllContactsComponentImpl();
  }

  @Override
  public GroupMembersComponent getGroupMembersComponent() {
    return new GroupMembersComponentImpl();
  }

  @Override
  public PageMembersComponent getPageMembersComponent() {
    return new PageMembersComponentImpl();
  }

  @Override
  public ProfileComponent getProfileComponent() {
    // A fresh ProfileModule per call. All tag helpers built inside depend on that module instance.
    return new ProfileComponentImpl();
  }

  @Override
  public ProfileGroupsComponent getProfileGroupsComponent() {
    return new ProfileGroupsComponentImpl();
  }

  @Override
  public ProfilePagesComponent getProfilePagesComponent() {
    return new ProfilePagesComponentImpl();
  }

  @Override
  public ParticipantTagComponent getParticipantTagComponent() {
    return new ParticipantTagComponentImpl();
  }

  @Override
  public ParticipantListComponent getParticipantListComponent() {
    return new ParticipantListComponentImpl();
  }

  @Override
  public TagDetailsComponent getTagDetailsComponent() {
    return new TagDetailsComponentImpl();
  }

  @Override
  public TagMenuComponent getTagMenuComponent() {
    return new TagMenuComponentImpl();
  }

  @Override
  public EditParticipantsComponent getEditParticipantsComponent() {
    return new EditParticipantsComponentImpl();
  }

  @Override
  public SingleChatInfoComponent getSingleChatInfoComponent() {
    // A new SingleChatInfoComponentImpl also means a new memoized presenter provider, so two calls
    // here produce two different presenters.
    return new SingleChatInfoComponentImpl();
  }

  @Override
  public LikerComponent getLikerComponent() {
    return new LikerComponentImpl();
  }

  @Override
  public WLComponent getWlComponent() {
    // Returns the subcomponent that sets the white label repository on PostSettingsActivity and
    // nothing on WhiteLabelSettingPresenter.
    return new WLComponentImpl();
  }

  @Override
  public VerificationEmailSubComponent getVerificationEmailComponent() {
    return new VerificationEmailSubComponentImpl();
  }

  @Override
  public ChatMembersComponent getChatMembersComponent() {
    // As with single chat info, each call creates its own memoized ChatMembersPresenter provider.
    return new ChatMembersComponentImpl();
  }

  @Override
  public CategoryTagsComponent getCategoryTagsComponent() {
    return new CategoryTagsComponentImpl();
  }

  @Override
  public LayoutComponent getLayoutComponent() {
    return new LayoutComponentImpl();
  }

  @Override
  public CardComponent getCardComponent() {
    // Card subcomponents hold no memoized state, so keeping one or requesting new ones makes no
    // difference to what gets injected.
    return new CardComponentImpl();
  }

  @Override
  public AudienceComponent getAudienceComponent() {
    return new AudienceComponentImpl();
  }

  @Override
  public LiveStreamComponent getLiveStreamComponent() {
    return new LiveStreamComponentImpl();
  }

  @Override
  public BranchShareComponent getBranchShareComponent() {
    // Returns a subcomponent with no inject methods and no state of its own.
    return new BranchShareComponentImpl();
  }

  @Override
  public OnboardingFlowComponent getOnboardingFlowComponent() {
    return new OnboardingFlowComponentImpl();
  }

  @Override
  public ContentPostComponent getPostComponent() {
    // Returned under the name getPostComponent, but the type is ContentPostComponent.
    return new ContentPostComponentImpl();
  }

  /**
   * Collects modules before construction. Each setter overwrites any earlier value, and build()
   * writes its defaults into the builder's own fields, so a second build() reuses those default
   * module objects.
   */
  public static final class Builder {
    private AppModule appModule;

    private RepositoryModule repositoryModule;

    private InteractorModule interactorModule;

    private DatabaseModule databaseModule;

    private BaseActivityModule baseActivityModule;

    /**
     * Private, so a Builder is obtained only through DaggerAppComponent.builder().
     */
    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once with a NullPointerException, so a null module can never reach
      // build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // Optional; if it is never called, build() supplies a new RepositoryModule.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder interactorModule(InteractorModule interactorModule) {
      // Optional; build() defaults to a new InteractorModule.
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      // Optional; build() defaults to a new DatabaseModule, which then backs the single memoized
      // database.
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      // Optional; build() defaults to a new BaseActivityModule, which the OAuth helpers then read
      // on every call.
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public AppComponent build() {
      // Throws an IllegalStateException naming AppModule if appModule was never set. It is the
      // only module with no default.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Fills in the missing modules. For example, builder().appModule(m).build() creates fresh
      // RepositoryModule, InteractorModule, DatabaseModule and BaseActivityModule instances
      // alongside m.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (baseActivityModule == null) {
        this.baseActivityModule = new BaseActivityModule();
      }
      // All five arguments are non-null here, so the constructor can store and use them without
      // checks.
      return new DaggerAppComponent(appModule, repositoryModule, interactorModule, databaseModule, baseActivityModule);
    }
  }

  /**
   * Serves the chat list and chat creation screens. It has no module and no state; both presenters
   * are built on demand from outer objects.
   */
  private final class HomeChatComponentImpl implements HomeChatComponent {
    private final HomeChatComponentImpl homeChatComponentImpl = this;

    private HomeChatComponentImpl() {


    }

    /**
     * New presenter per call, built around the component-wide ChatInteractor, so every
     * MainChatActivity shares one interactor even though presenters differ.
     */
    private MainChatPresenter mainChatPresenter() {
      return new MainChatPresenter(appComponent.provideChatInteractorProvider.get());
    }

    /**
     * Each presenter gets a repository from its own contactsRepository() call, so two
     * CreateChatActivity injections use two repository requests.
     */
    private CreateChatPresenter createChatPresenter() {
      return new CreateChatPresenter(appComponent.contactsRepository());
    }

    @Override
    public void inject(MainChatActivity mainChatActivity) {
      // The return value of the helper is not used; injection works by mutating the passed
      // activity.
      injectMainChatActivity(mainChatActivity);
    }

    @Override
    public void inject(CreateChatActivity createChatActivity) {
      injectCreateChatActivity(createChatActivity);
    }

    private MainChatActivity injectMainChatActivity(MainChatActivity instance) {
      // MainChatActivity receives only its presenter from this component; no BaseActivity members
      // are set on this path.
      MainChatActivity_MembersInjector.injectPresenter(instance, mainChatPresenter());
      return instance;
    }

    /**
     * Base members first, then the presenter. Per injection, the Context provider's get() is
     * called four times (identifier provider, verifier, the verifier's inner identifier provider,
     * logout), and all four return the one memoized Context.
     */
    private CreateChatActivity injectCreateChatActivity(CreateChatActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      // The presenter is built last, after the base members are in place.
      CreateChatActivity_MembersInjector.injectComposeChatPresenter(instance, createChatPresenter());
      return instance;
    }
  }

  /**
   * Serves SplashActivity with a presenter and a share helper. The BranchShareModule is created
   * once per subcomponent and reused by every iBranchAppShareImpl() call on it.
   */
  private final class SplashComponentImpl implements SplashComponent {
    private final BranchShareModule branchShareModule;

    private final SplashComponentImpl splashComponentImpl = this;

    private SplashComponentImpl() {
      // Module created in the constructor rather than in the Builder, so each getSplashComponent()
      // call has its own.
      this.branchShareModule = new BranchShareModule();


    }

    /**
     * The presenter receives its own identifier provider, verifier and logout. These are separate
     * helper calls from those used for the activity's BaseActivity fields, so the activity and its
     * presenter can hold different objects.
     */
    private SplashPresenter splashPresenter() {
      return new SplashPresenter(appComponent.provideContextProvider.get(), appComponent.iOAuthSessionIdentifierProvider(), appComponent.iOAuthSessionVerifier(), appComponent.userLogOut());
    }

    private IBranchAppShareImpl iBranchAppShareImpl() {
      // Reads the outer provideContextProvider and appModule directly. The logger comes from the
      // static factory on every call.
      return BranchShareModule_GetBranchAppShareImplFactory.getBranchAppShareImpl(branchShareModule, provideContextProvider.get(), AppModule_ProvideLoggerFactory.provideLogger(appModule));
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    /**
     * Base members first, then presenter, then share helper. Both the presenter and the share
     * helper are built fresh for each injection.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      SplashActivity_MembersInjector.injectSplashPresenter(instance, splashPresenter());
      SplashActivity_MembersInjector.injectBranchAppShareImpl(instance, iBranchAppShareImpl());
      return instance;
    }
  }

  /**
   * Covers the login screen and two sign-up steps. Only LoginActivity receives the BaseActivity
   * members here.
   */
  private final class LoginComponentImpl implements LoginComponent {
    private final LoginModule loginModule;

    private final LoginComponentImpl loginComponentImpl = this;

    private LoginComponentImpl() {
      // One LoginModule per subcomponent, used for every loginPresenter() call on it.
      this.loginModule = new LoginModule();


    }

    private LoginPresenter loginPresenter() {
      // New presenter per injection, built over the shared Context and a freshly requested
      // identifier provider.
      return LoginModule_ProvideLoginPresenterFactory.provideLoginPresenter(loginModule, provideContextProvider.get(), appComponent.iOAuthSessionIdentifierProvider());
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(LocationActivity locationActivity) {
      injectLocationActivity(locationActivity);
    }

    @Override
    public void inject(UserProfileActivity userProfileActivity) {
      injectUserProfileActivity(userProfileActivity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      LoginActivity_MembersInjector.injectLoginPresenter(instance, loginPresenter());
      // Same memoized language provider that the welcome, sign-up and profile screens receive.
      LoginActivity_MembersInjector.injectLanguageSelectedProvider(instance, getLanguageSelectedProvider.get());
      return instance;
    }

    private LocationActivity injectLocationActivity(LocationActivity instance) {
      // LocationActivity gets only its own logout field from this component; no BaseActivity
      // members are set.
      LocationActivity_MembersInjector.injectUserLogOut(instance, appComponent.userLogOut());
      return instance;
    }

    private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
      // UserProfileActivity receives only the shared white label repository.
      UserProfileActivity_MembersInjector.injectWhiteLabelRepository(instance, provideWhiteLabelRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Serves MainActivity with its main presenter and the address book sync presenter.
   */
  private final class MainSubComponentImpl implements MainSubComponent {
    private final MainModule mainModule;

    private final MainSubComponentImpl mainSubComponentImpl = this;

    private MainSubComponentImpl() {
      this.mainModule = new MainModule();


    }

    private MainPresenter mainPresenter() {
      // Combines five inputs: a server API from the static factory, new badges, logout and chat
      // rooms objects from the outer helpers, and the shared chat repository, whose provider
      // creates the database on first use.
      return MainModule_ProvideMainPresenterFactory.provideMainPresenter(mainModule, AppModule_ProvideServerApiFactory.provideServerApi(appModule), appComponent.badgesRepository(), appComponent.userLogOut(), appComponent.chatRoomsRepository(), provideChatRepositoryProvider.get());
    }

    private SyncAddressBookPresenter syncAddressBookPresenter() {
      // New presenter per call, over a newly requested contacts repository.
      return MainModule_ProvideSyncAddressPresenterFactory.provideSyncAddressPresenter(mainModule, appComponent.contactsRepository());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // MainActivity receives only these two presenters from this component, with no BaseActivity
      // members on this path.
      MainActivity_MembersInjector.injectMainPresenter(instance, mainPresenter());
      MainActivity_MembersInjector.injectSyncAddressBookPresenter(instance, syncAddressBookPresenter());
      return instance;
    }
  }

  /**
   * Sets only the three BaseActivity members, on any BaseActivity passed in.
   */
  private final class BaseActivityComponentImpl implements BaseActivityComponent {
    private final BaseActivityComponentImpl baseActivityComponentImpl = this;

    private BaseActivityComponentImpl() {


    }

    /**
     * Repeats the outer helper's call, with the same module and the same shared Context, instead
     * of delegating to it.
     */
    private IOAuthSessionIdentifierProvider iOAuthSessionIdentifierProvider() {
      return BaseActivityModule_GetOAuthSessionIdentifierProviderFactory.getOAuthSessionIdentifierProvider(baseActivityModule, provideContextProvider.get());
    }

    /**
     * Like the outer verifier helper, this requests a second identifier provider rather than
     * reusing one.
     */
    private IOAuthSessionVerifier iOAuthSessionVerifier() {
      return BaseActivityModule_GetOAuthSessionVerifierFactory.getOAuthSessionVerifier(baseActivityModule, provideContextProvider.get(), iOAuthSessionIdentifierProvider());
    }

    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    private BaseActivity injectBaseActivity(BaseActivity instance) {
      // The two OAuth members come from the local copies and logout from the outer helper; all
      // three go through the same modules either way.
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      return instance;
    }
  }

  /**
   * Serves the welcome and terms screens; neither needs a module of its own.
   */
  private final class WelcomeSubcomponentImpl implements WelcomeSubcomponent {
    private final WelcomeSubcomponentImpl welcomeSubcomponentImpl = this;

    private WelcomeSubcomponentImpl() {


    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }

    @Override
    public void inject(TermsOfServiceGDPRActivity activity) {
      injectTermsOfServiceGDPRActivity(activity);
    }

    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      // Logout is requested twice, once for the BaseActivity field and once for WelcomeActivity's
      // own field. The two values come from separate module calls.
      WelcomeActivity_MembersInjector.injectUserLogOut(instance, appComponent.userLogOut());
      // The memoized language provider, the same object other screens receive.
      WelcomeActivity_MembersInjector.injectLanguageSelectedProvider(instance, getLanguageSelectedProvider.get());
      return instance;
    }

    private TermsOfServiceGDPRActivity injectTermsOfServiceGDPRActivity(
        TermsOfServiceGDPRActivity instance) {
      // The terms screen receives only the BaseActivity members.
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      return instance;
    }
  }

  /**
   * Both inject methods are empty, so neither referral activity gets anything from this component.
   */
  private final class ReferredToMeComponentImpl implements ReferredToMeComponent {
    private final ReferredToMeComponentImpl referredToMeComponentImpl = this;

    private ReferredToMeComponentImpl() {


    }

    @Override
    public void inject(ReferredActivity activity) {
    }

    @Override
    public void inject(FindReferActivity activity) {
    }
  }

  /**
   * Serves the contacts and friends screens from one AllContactsModule per subcomponent.
   */
  private final class AllContactsComponentImpl implements AllContactsComponent {
    private final AllContactsModule allContactsModule;

    private final AllContactsComponentImpl allContactsComponentImpl = this;

    private AllContactsComponentImpl() {
      this.allContactsModule = new AllContactsModule();


    }

    private AllContactsPresenter allContactsPresenter() {
      // Shared white label repository plus a newly requested contacts repository; each injection
      // builds a new presenter.
      return AllContactsModule_ProvideAllContactsPresenterFactory.provideAllContactsPresenter(allContactsModule, provideWhiteLabelRepositoryProvider.get(), appComponent.contactsRepository());
    }

    @Override
    public void inject(ContactsActivity contactsActivity) {
      injectContactsActivity(contactsActivity);
    }

    @Override
    public void inject(FriendsActivity friendsActivity) {
      injectFriendsActivity(friendsActivity);
    }

    private ContactsActivity injectContactsActivity(ContactsActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      // Presenter set after the base members, like the other activity injections.
      ContactsActivity_MembersInjector.injectAllContactsPresenter(instance, allContactsPresenter());
      return instance;
    }

    private FriendsActivity injectFriendsActivity(FriendsActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      // Unlike ContactsActivity, FriendsActivity receives no presenter, only the shared white
      // label repository.
      FriendsActivity_MembersInjector.injectWhiteLabelRepository(instance, provideWhiteLabelRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Serves the group member list with its own GroupMembersModule.
   */
  private final class GroupMembersComponentImpl implements GroupMembersComponent {
    private final GroupMembersModule groupMembersModule;

    private final GroupMembersComponentImpl groupMembersComponentImpl = this;

    private GroupMembersComponentImpl() {
      this.groupMembersModule = new GroupMembersModule();


    }

    private GroupMembersPresenter groupMembersPresenter() {
      // Same inputs as the contacts presenter: the shared white label repository and a fresh
      // contacts repository request.
      return GroupMembersModule_ProvideGroupMembersPresenterFactory.provideGroupMembersPresenter(groupMembersModule, provideWhiteLabelRepositoryProvider.get(), appComponent.contactsRepository());
    }

    @Override
    public void inject(GroupMembersActivity membersActivity) {
      injectGroupMembersActivity(membersActivity);
    }

    private GroupMembersActivity injectGroupMembersActivity(GroupMembersActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      // Presenter set after the base members.
      GroupMembersActivity_MembersInjector.injectGroupMembersPresenter(instance, groupMembersPresenter());
      return instance;
    }
  }

  /**
   * Serves the page member list and also the nearby pages adapter model.
   */
  private final class PageMembersComponentImpl implements PageMembersComponent {
    private final PageMembersModule pageMembersModule;

    private final PageMembersComponentImpl pageMembersComponentImpl = this;

    private PageMembersComponentImpl() {
      this.pageMembersModule = new PageMembersModule();


    }

    private PageMembersPresenter pageMembersPresenter() {
      // New presenter per injection, built over the shared white label repository and a fresh
      // contacts repository request.
      return PageMembersModule_ProvidePageMembersPresenterFactory.providePageMembersPresenter(pageMembersModule, provideWhiteLabelRepositoryProvider.get(), appComponent.contactsRepository());
    }

    @Override
    public void inject(PageMembersActivity membersActivity) {
      injectPageMembersActivity(membersActivity);
    }

    @Override
    public void inject(NearbyPagesAdapterModel nearbyPagesAdapterModel) {
      // Not an activity, so the helper below sets only the repository.
      injectNearbyPagesAdapterModel(nearbyPagesAdapterModel);
    }

    private PageMembersActivity injectPageMembersActivity(PageMembersActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      PageMembersActivity_MembersInjector.injectPageMembersPresenter(instance, pageMembersPresenter());
      return instance;
    }

    private NearbyPagesAdapterModel injectNearbyPagesAdapterModel(
        NearbyPagesAdapterModel instance) {
      // Only the shared white label repository is set; there are no BaseActivity members on this
      // type.
      NearbyPagesAdapterModel_MembersInjector.injectWhiteLabelRepository(instance, provideWhiteLabelRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Serves the profile, profile editing and tag selection screens. Tag helpers are rebuilt on
   * every request, and presenter() chains them into an identity tags provider.
   */
  private final class ProfileComponentImpl implements ProfileComponent {
    private final ProfileModule profileModule;

    private final ProfileComponentImpl profileComponentImpl = this;

    private ProfileComponentImpl() {
      // One ProfileModule per subcomponent; every helper below reads it.
      this.profileModule = new ProfileModule();


    }

    private HandleTextValidator handleTextValidator() {
      // Handle validator over the shared Context, built anew for each injection.
      return ProfileModule_ProvideEditHandleTextWatcherFactory.provideEditHandleTextWatcher(profileModule, provideContextProvider.get());
    }

    private ITagSearchProvider iTagSearchProvider() {
      // The tag search provider needs the shared white label repository and a logger from the
      // static factory.
      return ProfileModule_GetTagSearchProviderFactory.getTagSearchProvider(profileModule, provideWhiteLabelRepositoryProvider.get(), AppModule_ProvideLoggerFactory.provideLogger(appModule));
    }

    private ITagsCategoryValidator iTagsCategoryValidator() {
      // Category validator needs only a logger; a new one is built every time
      // iIdentityTagsProvider() runs.
      return ProfileModule_GetTagCategoryValidatorFactory.getTagCategoryValidator(profileModule, AppModule_ProvideLoggerFactory.provideLogger(appModule));
    }

    private ITagValidator iTagValidator() {
      return ProfileModule_GetTagValidatorFactory.getTagValidator(profileModule, AppModule_ProvideLoggerFactory.provideLogger(appModule));
    }

    private IIdentityTagsProvider iIdentityTagsProvider() {
      // Assembles a new identity tags provider from three freshly built tag helpers and the shared
      // white label and language providers. Each presenter() call therefore creates a complete new
      // helper chain.
      return ProfileModule_GetIdentityTagsProviderFactory.getIdentityTagsProvider(profileModule, provideWhiteLabelRepositoryProvider.get(), iTagSearchProvider(), iTagsCategoryValidator(), iTagValidator(), getLanguageSelectedProvider.get());
    }

    private EditProfileTagsContract.Presenter presenter() {
      // One call requests four loggers: three through the search provider and the two validators
      // inside iIdentityTagsProvider(), and one passed directly here.
      return ProfileModule_ProvideEditProfileTagsPresenterFactory.provideEditProfileTagsPresenter(profileModule, provideWhiteLabelRepositoryProvider.get(), iIdentityTagsProvider(), getLanguageSelectedProvider.get(), AppModule_ProvideLoggerFactory.provideLogger(appModule));
    }

    private ProfilePresenter profilePresenter() {
      // Profile presenter needs only the shared white label repository.
      return ProfileModule_ProvideProfilePresenterFactory.provideProfilePresenter(profileModule, provideWhiteLabelRepositoryProvider.get());
    }

    @Override
    public void inject(UserProfileFragment userProfileFragment) {
      injectUserProfileFragment(userProfileFragment);
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
      injectProfileActivity(profileActivity);
    }

    @Override
    public void inject(EditProfileActivity editProfileActivity) {
      injectEditProfileActivity(editProfileActivity);
    }

    @Override
    public void inject(TagsV2MenuSelectFragment tagsV2MenuSelectFragment) {
      injectTagsV2MenuSelectFragment(tagsV2MenuSelectFragment);
    }

    private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
      // A fragment, so there are no BaseActivity members. It receives a validator, the tags
      // presenter and the language provider.
      UserProfileFragment_MembersInjector.injectHandleTextValidator(instance, handleTextValidator());
      UserProfileFragment_MembersInjector.injectTagsPresenter(instance, presenter());
      UserProfileFragment_MembersInjector.injectLanguageSelectedProvider(instance, getLanguageSelectedProvider.get());
      return instance;
    }

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      // ProfileActivity gets only the profile presenter beyond the base members; it receives no
      // tag helpers.
      ProfileActivity_MembersInjector.injectProfilePresenter(instance, profilePresenter());
      return instance;
    }

    /**
     * Same three non-base fields as UserProfileFragment, set after the BaseActivity members. The
     * tags presenter here is separate from any presenter given to another screen.
     */
    private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      EditProfileActivity_MembersInjector.injectHandleTextValidator(instance, handleTextValidator());
      EditProfileActivity_MembersInjector.injectTagsPresenter(instance, presenter());
      EditProfileActivity_MembersInjector.injectLanguageSelectedProvider(instance, getLanguageSelectedProvider.get());
      return instance;
    }

    private TagsV2MenuSelectFragment injectTagsV2MenuSelectFragment(
        TagsV2MenuSelectFragment instance) {
      // The tag selection fragment gets the tags presenter and language provider, but no handle
      // validator.
      TagsV2MenuSelectFragment_MembersInjector.injectTagsPresenter(instance, presenter());
      TagsV2MenuSelectFragment_MembersInjector.injectLanguageSelectedProvider(instance, getLanguageSelectedProvider.get());
      return instance;
    }
  }

  /**
   * Serves the profile groups screen and also BasePostActivity.
   */
  private final class ProfileGroupsComponentImpl implements ProfileGroupsComponent {
    private final ProfileGroupsModule profileGroupsModule;

    private final ProfileGroupsComponentImpl profileGroupsComponentImpl = this;

    private ProfileGroupsComponentImpl() {
      this.profileGroupsModule = new ProfileGroupsModule();


    }

    private ProfileGroupsPresenter profileGroupsPresenter() {
      // Presenter built from the shared Context alone.
      return ProfileGroupsModule_ProvideProfileGroupsPresenterFactory.provideProfileGroupsPresenter(profileGroupsModule, provideContextProvider.get());
    }

    @Override
    public void inject(ProfileGroupsActivity profileGroupsActivity) {
      injectProfileGroupsActivity(profileGroupsActivity);
    }

    @Override
    public void inject(BasePostActivity basePostActivity) {
      // BasePostActivity is injected through this subcomponent.
      injectBasePostActivity(basePostActivity);
    }

    private ProfileGroupsActivity injectProfileGroupsActivity(ProfileGroupsActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      ProfileGroupsActivity_MembersInjector.injectProfileGroupsPresenter(instance, profileGroupsPresenter());
      return instance;
    }

    /**
     * BasePostActivity receives only the three BaseActivity members.
     */
    private BasePostActivity injectBasePostActivity(BasePostActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      return instance;
    }
  }

  /**
   * Serves the profile pages screen and the page creation presenter. Each subcomponent owns one
   * ProfilePagesModule.
   */
  private final class ProfilePagesComponentImpl implements ProfilePagesComponent {
    private final ProfilePagesModule profilePagesModule;

    private final ProfilePagesComponentImpl profilePagesComponentImpl = this;

    private ProfilePagesComponentImpl() {
      this.profilePagesModule = new ProfilePagesModule();


    }

    private ProfilePagesPresenter profilePagesPresenter() {
      // Presenter built from the shared Context alone.
      return ProfilePagesModule_ProvideProfilePagesPresenterFactory.provideProfilePagesPresenter(profilePagesModule, provideContextProvider.get());
    }

    private ProfilePagesContract.TextWithUrlManipulator textWithUrlManipulator() {
      // Builds a new text manipulator over the shared Context on every call; only
      // CreatePagePresenter receives one.
      return ProfilePagesModule_ProvideTextWithUrlManipulatorFactory.provideTextWithUrlManipulator(profilePagesModule, provideContextProvider.get());
    }

    private IPageHandleUpdater iPageHandleUpdater() {
      // Page handle updater over the shared Context; a new one is built for each presenter
      // injection.
      return ProfilePagesModule_ProvidePageHandleUpdatorFactory.providePageHandleUpdator(profilePagesModule, provideContextProvider.get());
    }

    @Override
    public void inject(ProfilePagesActivity profilePagesActivity) {
      injectProfilePagesActivity(profilePagesActivity);
    }

    /**
     * Injects into an existing presenter, which is created elsewhere.
     */
    @Override
    public void inject(CreatePagePresenter createPagePresenter) {
      injectCreatePagePresenter(createPagePresenter);
    }

    private ProfilePagesActivity injectProfilePagesActivity(ProfilePagesActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      ProfilePagesActivity_MembersInjector.injectProfilePagesPresenter(instance, profilePagesPresenter());
      return instance;
    }

    private CreatePagePresenter injectCreatePagePresenter(CreatePagePresenter instance) {
      // The three members are independent: a manipulator, the shared white label repository and an
      // updater, with no ordering constraint among them.
      CreatePagePresenter_MembersInjector.injectTextWithUrlManipulator(instance, textWithUrlManipulator());
      CreatePagePresenter_MembersInjector.injectWhiteLabelRepository(instance, provideWhiteLabelRepositoryProvider.get());
      CreatePagePresenter_MembersInjector.injectPageHandleUpdater(instance, iPageHandleUpdater());
      return instance;
    }
  }

  /**
   * Serves the tag participant list.
   */
  private final class ParticipantTagComponentImpl implements ParticipantTagComponent {
    private final ParticipantTagModule participantTagModule;

    private final ParticipantTagComponentImpl participantTagComponentImpl = this;

    private ParticipantTagComponentImpl() {
      this.participantTagModule = new ParticipantTagModule();


    }

    @Override
    public void inject(ListParticipantOfTagActivity activity) {
      injectListParticipantOfTagActivity(activity);
    }

    private ListParticipantOfTagActivity injectListParticipantOfTagActivity(
        ListParticipantOfTagActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      // The presenter comes from the module alone, with no outer dependencies.
      ListParticipantOfTagActivity_MembersInjector.injectPresenter(instance, ParticipantTagModule_ProvideParticipantOfTagPresenterFactory.provideParticipantOfTagPresenter(participantTagModule));
      return instance;
    }
  }

  /**
   * Serves the participant list screen.
   */
  private final class ParticipantListComponentImpl implements ParticipantListComponent {
    private final ParticipantListModule participantListModule;

    private final ParticipantListComponentImpl participantListComponentImpl = this;

    private ParticipantListComponentImpl() {
      this.participantListModule = new ParticipantListModule();


    }

    @Override
    public void inject(ParticipantListAvtivity participantListAvtivity) {
      injectParticipantListAvtivity(participantListAvtivity);
    }

    private ParticipantListAvtivity injectParticipantListAvtivity(
        ParticipantListAvtivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      // The presenter is built from the module with no outer inputs, and a new one is made per
      // injection.
      ParticipantListAvtivity_MembersInjector.injectParticipantListPresenter(instance, ParticipantListModule_ProvideParticipantListPresenterFactory.provideParticipantListPresenter(participantListModule));
      return instance;
    }
  }

  /**
   * Serves the tag details screen.
   */
  private final class TagDetailsComponentImpl implements TagDetailsComponent {
    private final TagDetailsModule tagDetailsModule;

    private final TagDetailsComponentImpl tagDetailsComponentImpl = this;

    private TagDetailsComponentImpl() {
      this.tagDetailsModule = new TagDetailsModule();


    }

    @Override
    public void inject(TagDetailsActivity activity) {
      injectTagDetailsActivity(activity);
    }

    private TagDetailsActivity injectTagDetailsActivity(TagDetailsActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      // The presenter depends only on the module, and a new one is built each time.
      TagDetailsActivity_MembersInjector.injectTagDetailsPresenter(instance, TagDetailsModule_ProvideTagDetailsPresenterFactory.provideTagDetailsPresenter(tagDetailsModule));
      return instance;
    }
  }

  /**
   * Serves the older tag menu and the v2 tag selection screens and adapter.
   */
  private final class TagMenuComponentImpl implements TagMenuComponent {
    private final TagMenuModule tagMenuModule;

    private final TagMenuComponentImpl tagMenuComponentImpl = this;

    private TagMenuComponentImpl() {
      this.tagMenuModule = new TagMenuModule();


    }

    private TagsPresenter tagsPresenter() {
      // Combines the shared white label repository and the component-wide ChatInteractor, the same
      // interactor MainChatPresenter uses.
      return TagMenuModule_ProvideTagPresenterFactory.provideTagPresenter(tagMenuModule, provideWhiteLabelRepositoryProvider.get(), provideChatInteractorProvider.get());
    }

    private ITagsV2SaverForProfile iTagsV2SaverForProfile() {
      // A profile tags saver that needs only a logger; one is built for each
      // TagsV2MenuSelectActivity injection.
      return TagMenuModule_GetProfileTagsV2SaverFactory.getProfileTagsV2Saver(tagMenuModule, AppModule_ProvideLoggerFactory.provideLogger(appModule));
    }

    @Override
    public void inject(TagMenuActivity tagMenuActivity) {
      injectTagMenuActivity(tagMenuActivity);
    }

    @Override
    public void inject(TagsV2FragmentStateAdapter tagMenuActivity) {
      // Receives a TagsV2FragmentStateAdapter, despite the parameter's name.
      injectTagsV2FragmentStateAdapter(tagMenuActivity);
    }

    @Override
    public void inject(TagsV2MenuSelectActivity tagsV2MenuSelectActivity) {
      injectTagsV2MenuSelectActivity(tagsV2MenuSelectActivity);
    }

    private TagMenuActivity injectTagMenuActivity(TagMenuActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      TagMenuActivity_MembersInjector.injectTagsPresenter(instance, tagsPresenter());
      return instance;
    }

    private TagsV2FragmentStateAdapter injectTagsV2FragmentStateAdapter(
        TagsV2FragmentStateAdapter instance) {
      // An adapter, so there are no BaseActivity members. It gets the shared repository, the
      // language provider and a new logger.
      TagsV2FragmentStateAdapter_MembersInjector.injectWhiteLabelDataRepository(instance, provideWhiteLabelRepositoryProvider.get());
      TagsV2FragmentStateAdapter_MembersInjector.injectLanguageSelectedProvider(instance, getLanguageSelectedProvider.get());
      TagsV2FragmentStateAdapter_MembersInjector.injectLogger(instance, AppModule_ProvideLoggerFactory.provideLogger(appModule));
      return instance;
    }

    private TagsV2MenuSelectActivity injectTagsV2MenuSelectActivity(
        TagsV2MenuSelectActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      // Beyond the base members, this activity receives only the profile saver.
      TagsV2MenuSelectActivity_MembersInjector.injectProfileSaver(instance, iTagsV2SaverForProfile());
      return instance;
    }
  }

  /**
   * Serves the participant editing screen.
   */
  private final class EditParticipantsComponentImpl implements EditParticipantsComponent {
    private final EditParticipantsModule editParticipantsModule;

    private final EditParticipantsComponentImpl editParticipantsComponentImpl = this;

    private EditParticipantsComponentImpl() {
      this.editParticipantsModule = new EditParticipantsModule();


    }

    @Override
    public void inject(EditParticipantActivity activity) {
      injectEditParticipantActivity(activity);
    }

    private EditParticipantActivity injectEditParticipantActivity(
        EditParticipantActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      // The presenter comes from the module's participant list factory with no outer inputs.
      EditParticipantActivity_MembersInjector.injectEditParticipantPresenter(instance, EditParticipantsModule_ProvideParticipantListPresenterFactory.provideParticipantListPresenter(editParticipantsModule));
      return instance;
    }
  }

  /**
   * Serves the single chat info screen with a presenter memoized per subcomponent instance.
   */
  private final class SingleChatInfoComponentImpl implements SingleChatInfoComponent {
    /**
     * Memoized per subcomponent instance, not per component. Every SingleChatInfoActivity injected
     * through the same instance gets the same presenter; a new getSingleChatInfoComponent() call
     * starts over.
     */
    private Provider<ISingleChatInforPresenter> provideSingleChatInforPresenterProvider;

    private final SingleChatInfoComponentImpl singleChatInfoComponentImpl = this;

    private SingleChatInfoComponentImpl() {

      // Must run in the constructor so the provider exists before any inject call.
      initialize();

    }

    private void initialize() {
      // The presenter factory takes no arguments, so the presenter depends on nothing from the
      // outer component.
      this.provideSingleChatInforPresenterProvider = DoubleCheck.provider(SingleChatInfoPresenter_Factory.create());
    }

    @Override
    public void inject(SingleChatInfoActivity singleChatInfoActivity) {
      injectSingleChatInfoActivity(singleChatInfoActivity);
    }

    private SingleChatInfoActivity injectSingleChatInfoActivity(
        SingleChatInfoActivity instance) {
      // This activity receives only the presenter, with no BaseActivity members.
      SingleChatInfoActivity_MembersInjector.injectPresenter(instance, provideSingleChatInforPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Serves the liker screen.
   */
  private final class LikerComponentImpl implements LikerComponent {
    private final LikerModule likerModule;

    private final LikerComponentImpl likerComponentImpl = this;

    private LikerComponentImpl() {
      this.likerModule = new LikerModule();


    }

    @Override
    public void inject(LikerActivity likerActivity) {
      injectLikerActivity(likerActivity);
    }

    private LikerActivity injectLikerActivity(LikerActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      // The presenter comes from LikerModule alone; a new one is made per injection.
      LikerActivity_MembersInjector.injectLikerPresenter(instance, LikerModule_ProvideLikerPresenterFactory.provideLikerPresenter(likerModule));
      return instance;
    }
  }

  /**
   * Serves PostSettingsActivity. Its other inject method is empty.
   */
  private final class WLComponentImpl implements WLComponent {
    private final WLComponentImpl wLComponentImpl = this;

    private WLComponentImpl() {


    }

    @Override
    public void inject(PostSettingsActivity postSettingsActivity) {
      injectPostSettingsActivity(postSettingsActivity);
    }

    /**
     * Empty, so WhiteLabelSettingPresenter receives nothing from this component.
     */
    @Override
    public void inject(WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
    }

    private PostSettingsActivity injectPostSettingsActivity(PostSettingsActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      // The shared white label repository is the only non-base member.
      PostSettingsActivity_MembersInjector.injectWhiteLabelRepository(instance, provideWhiteLabelRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Serves the chat members screen with a presenter memoized per subcomponent.
   */
  private final class ChatMembersComponentImpl implements ChatMembersComponent {
    /**
     * Shared by every ChatMembersActivity injected through this subcomponent instance; separate
     * getChatMembersComponent() calls give separate presenters.
     */
    private Provider<ChatMembersPresenter> chatMembersPresenterProvider;

    private final ChatMembersComponentImpl chatMembersComponentImpl = this;

    private ChatMembersComponentImpl() {

      initialize();

    }

    private void initialize() {
      // The presenter factory takes no inputs, so the presenter depends on nothing outside.
      this.chatMembersPresenterProvider = DoubleCheck.provider(ChatMembersPresenter_Factory.create());
    }

    @Override
    public void inject(ChatMembersActivity membersActivity) {
      injectChatMembersActivity(membersActivity);
    }

    private ChatMembersActivity injectChatMembersActivity(ChatMembersActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      ChatMembersActivity_MembersInjector.injectChatMembersPresenter(instance, chatMembersPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Serves the email verification screen.
   */
  private final class VerificationEmailSubComponentImpl implements VerificationEmailSubComponent {
    private final VerificationEmailModule verificationEmailModule;

    private final VerificationEmailSubComponentImpl verificationEmailSubComponentImpl = this;

    private VerificationEmailSubComponentImpl() {
      this.verificationEmailModule = new VerificationEmailModule();


    }

    private IVerificationEmailPresenter iVerificationEmailPresenter() {
      // New presenter per injection, built over a server API from the static factory and a fresh
      // logout object.
      return VerificationEmailModule_ProvideMainPresenterFactory.provideMainPresenter(verificationEmailModule, AppModule_ProvideServerApiFactory.provideServerApi(appModule), appComponent.userLogOut());
    }

    @Override
    public void inject(VerificationEmailActivity activity) {
      injectVerificationEmailActivity(activity);
    }

    private VerificationEmailActivity injectVerificationEmailActivity(
        VerificationEmailActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      VerificationEmailActivity_MembersInjector.injectPresenter(instance, iVerificationEmailPresenter());
      // A third logout request for the same activity: one for the BaseActivity field, one inside
      // the presenter, and one for this field.
      VerificationEmailActivity_MembersInjector.injectUserLogOut(instance, appComponent.userLogOut());
      return instance;
    }
  }

  /**
   * Serves the category tag selection fragment with a presenter, an adapter and a layout manager.
   */
  private final class CategoryTagsComponentImpl implements CategoryTagsComponent {
    private final CategoryTagsModule categoryTagsModule;

    private final CategoryTagsComponentImpl categoryTagsComponentImpl = this;

    private CategoryTagsComponentImpl() {
      this.categoryTagsModule = new CategoryTagsModule();


    }

    private CategoryTagsContract.Presenter presenter() {
      // Five inputs: the module, the shared Context and white label repository, and a user
      // provider and converter built from the module on each call.
      return CategoryTagsModule_ProvideCategoryTagsPresenterFactory.provideCategoryTagsPresenter(categoryTagsModule, provideContextProvider.get(), provideWhiteLabelRepositoryProvider.get(), CategoryTagsModule_ProvideUserProfiderFactory.provideUserProfider(categoryTagsModule), CategoryTagsModule_ProvideDataModelConverterFactory.provideDataModelConverter(categoryTagsModule));
    }

    private LinearLayoutManager linearLayoutManager() {
      // A new LinearLayoutManager over the shared Context per injection; a RecyclerView keeps its
      // own layout manager, so each fragment gets its own instance.
      return CategoryTagsModule_ProvideLayoutManagerFactory.provideLayoutManager(categoryTagsModule, provideContextProvider.get());
    }

    @Override
    public void inject(CategoryTagsSelectFragment categoryTagsSelectFragment) {
      injectCategoryTagsSelectFragment(categoryTagsSelectFragment);
    }

    private CategoryTagsSelectFragment injectCategoryTagsSelectFragment(
        CategoryTagsSelectFragment instance) {
      CategoryTagsSelectFragment_MembersInjector.injectPresenter(instance, presenter());
      // The adapter comes from the module with no outer inputs.
      CategoryTagsSelectFragment_MembersInjector.injectAdapter(instance, CategoryTagsModule_ProvideCategoryTagsAdapterFactory.provideCategoryTagsAdapter(categoryTagsModule));
      CategoryTagsSelectFragment_MembersInjector.injectLinearLayoutManager(instance, linearLayoutManager());
      return instance;
    }
  }

  /**
   * Serves VerifiedUserLayout.
   */
  private final class LayoutComponentImpl implements LayoutComponent {
    private final LayoutModule layoutModule;

    private final LayoutComponentImpl layoutComponentImpl = this;

    private LayoutComponentImpl() {
      this.layoutModule = new LayoutModule();


    }

    private VerifiedUserLayoutContract.UserNameFormatter userNameFormatter() {
      // Formatter over the shared Context; a new one is made per presenter.
      return LayoutModule_ProvideUserNameFormatterFactory.provideUserNameFormatter(layoutModule, provideContextProvider.get());
    }

    private VerifiedUserLayoutPresenter verifiedUserLayoutPresenter() {
      // Built from the shared white label repository and a freshly requested formatter.
      return LayoutModule_ProvideVerifiedUserLayoutPresenterFactory.provideVerifiedUserLayoutPresenter(layoutModule, provideWhiteLabelRepositoryProvider.get(), userNameFormatter());
    }

    @Override
    public void inject(VerifiedUserLayout verifiedUserLayout) {
      injectVerifiedUserLayout(verifiedUserLayout);
    }

    private VerifiedUserLayout injectVerifiedUserLayout(VerifiedUserLayout instance) {
      // A view, so it receives only its presenter.
      VerifiedUserLayout_MembersInjector.injectPresenter(instance, verifiedUserLayoutPresenter());
      return instance;
    }
  }

  /**
   * Supplies name formatters to card screens, feed view holders, comment and ranking holders, chat
   * items, a conversation fragment and trending search results. Every injection requests new
   * formatters.
   */
  private final class CardComponentImpl implements CardComponent {
    private final CardModule cardModule;

    private final CardComponentImpl cardComponentImpl = this;

    private CardComponentImpl() {
      this.cardModule = new CardModule();


    }

    private VerifiedUserLayoutContract.IActivityItemUserNameFormatter iActivityItemUserNameFormatter() {
      // User name formatter over the shared Context and white label repository. Each call builds a
      // new one, so every view holder injection makes its own.
      return CardModule_ProvideActivityItemNameFormatterFactory.provideActivityItemNameFormatter(cardModule, provideContextProvider.get(), provideWhiteLabelRepositoryProvider.get());
    }

    private VerifiedUserLayoutContract.IActivityItemPageNameFormatter iActivityItemPageNameFormatter() {
      // Page name formatter with the same inputs. Only the feed holders, the card and submission
      // detail screens, stacked card details and the post trending holder request it.
      return CardModule_ProvideActivityItemPageNameFormatterFactory.provideActivityItemPageNameFormatter(cardModule, provideContextProvider.get(), provideWhiteLabelRepositoryProvider.get());
    }

    @Override
    public void inject(ActivityViewHolder activityViewHolder) {
      injectActivityViewHolder(activityViewHolder);
    }

    @Override
    public void inject(ActivityViewHolder_v2 activityViewHolder_v2) {
      injectActivityViewHolder_v2(activityViewHolder_v2);
    }

    @Override
    public void inject(CardDetailsActivity cardDetailsActivity) {
      injectCardDetailsActivity(cardDetailsActivity);
    }

    @Override
    public void inject(SubmissionDetailActivity submissionDetailActivity) {
      injectSubmissionDetailActivity(submissionDetailActivity);
    }

    @Override
    public void inject(CardStackedDetailsActivity cardStackedDetailsActivity) {
      injectCardStackedDetailsActivity(cardStackedDetailsActivity);
    }

    @Override
    public void inject(SubmissionStackedDetailsActivity submissionStackedDetailsActivity) {
      injectSubmissionStackedDetailsActivity(submissionStackedDetailsActivity);
    }

    @Override
    public void inject(CardStackedItemPresenter.ViewHolder cardStackedItemPresenter) {
      injectViewHolder(cardStackedItemPresenter);
    }

    @Override
    public void inject(CommentAdapter.CommentHolder commentHolder) {
      injectCommentHolder(commentHolder);
    }

    @Override
    public void inject(UsersRankingAdapter.ItemViewHolder rankUserViewHolder) {
      injectItemViewHolder(rankUserViewHolder);
    }

    @Override
    public void inject(ChatRoomItemPresenter.ViewHolder chatViewHolder) {
      injectViewHolder2(chatViewHolder);
    }

    @Override
    public void inject(SkylabConversationV3Fragment chatViewHolder) {
      injectSkylabConversationV3Fragment(chatViewHolder);
    }

    @Override
    public void inject(ContactsAdapter.ViewHolder viewHolder) {
      injectViewHolder3(viewHolder);
    }

    @Override
    public void inject(PostTrendingSearchAdapterModel.ActivityItemTrendingSearchResult activityItemTrendingSearchResult) {
      injectActivityItemTrendingSearchResult(activityItemTrendingSearchResult);
    }

    /**
     * Empty, like the nearby pages holder and people trending result below, so these types receive
     * nothing from this component.
     */
    @Override
    public void inject(NearbyGroupAdapter.ViewHolder groupViewHolder) {
    }

    @Override
    public void inject(NearbyPagesAdapter.ViewHolder pageViewHolder) {
    }

    @Override
    public void inject(PeopleTrendingSearchAdapterModel.TrendingSearchResult trendingSearchResult) {
    }

    @Override
    public void inject(PostTrendingSearchViewHolder postTrendingSearchViewHolder) {
      injectPostTrendingSearchViewHolder(postTrendingSearchViewHolder);
    }

    @Override
    public void inject(GroupTrendingSearchAdapterModel.TrendingSearchResult trendingSearchResult) {
      injectTrendingSearchResult(trendingSearchResult);
    }

    @Override
    public void inject(PageTrendingSearchAdapterModel.TrendingSearchResult trendingSearchResult) {
      injectTrendingSearchResult2(trendingSearchResult);
    }

    private ActivityViewHolder injectActivityViewHolder(ActivityViewHolder instance) {
      // View holders get no BaseActivity members, only the two formatters.
      ActivityViewHolder_MembersInjector.injectActivityItemUserNameFormatter(instance, iActivityItemUserNameFormatter());
      ActivityViewHolder_MembersInjector.injectActivityItemPageNameFormatter(instance, iActivityItemPageNameFormatter());
      return instance;
    }

    private ActivityViewHolder_v2 injectActivityViewHolder_v2(ActivityViewHolder_v2 instance) {
      ActivityViewHolder_v2_MembersInjector.injectActivityItemUserNameFormatter(instance, iActivityItemUserNameFormatter());
      ActivityViewHolder_v2_MembersInjector.injectActivityItemPageNameFormatter(instance, iActivityItemPageNameFormatter());
      return instance;
    }

    private CardDetailsActivity injectCardDetailsActivity(CardDetailsActivity instance) {
      // Base members first, then both formatters.
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      CardDetailsActivity_MembersInjector.injectActivityItemUserNameFormatter(instance, iActivityItemUserNameFormatter());
      CardDetailsActivity_MembersInjector.injectActivityItemPageNameFormatter(instance, iActivityItemPageNameFormatter());
      return instance;
    }

    private SubmissionDetailActivity injectSubmissionDetailActivity(
        SubmissionDetailActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      SubmissionDetailActivity_MembersInjector.injectActivityItemUserNameFormatter(instance, iActivityItemUserNameFormatter());
      SubmissionDetailActivity_MembersInjector.injectActivityItemPageNameFormatter(instance, iActivityItemPageNameFormatter());
      return instance;
    }

    private CardStackedDetailsActivity injectCardStackedDetailsActivity(
        CardStackedDetailsActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      CardStackedDetailsActivity_MembersInjector.injectActivityItemUserNameFormatter(instance, iActivityItemUserNameFormatter());
      CardStackedDetailsActivity_MembersInjector.injectActivityItemPageNameFormatter(instance, iActivityItemPageNameFormatter());
      return instance;
    }

    private SubmissionStackedDetailsActivity injectSubmissionStackedDetailsActivity(
        SubmissionStackedDetailsActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      // Receives only the user name formatter, while CardStackedDetailsActivity also gets the page
      // formatter.
      SubmissionStackedDetailsActivity_MembersInjector.injectActivityItemUserNameFormatter(instance, iActivityItemUserNameFormatter());
      return instance;
    }

    private CardStackedItemPresenter.ViewHolder injectViewHolder(CardStackedItemPresenter.ViewHolder instance) {
      // This holder and the comment, ranking, chat item, contacts and conversation injections
      // below each set only the user name formatter.
      CardStackedItemPresenter_ViewHolder_MembersInjector.injectActivityItemUserNameFormatter(instance, iActivityItemUserNameFormatter());
      return instance;
    }

    private CommentAdapter.CommentHolder injectCommentHolder(CommentAdapter.CommentHolder instance) {
      CommentAdapter_CommentHolder_MembersInjector.injectActivityItemUserNameFormatter(instance, iActivityItemUserNameFormatter());
      return instance;
    }

    private UsersRankingAdapter.ItemViewHolder injectItemViewHolder(UsersRankingAdapter.ItemViewHolder instance) {
      UsersRankingAdapter_ItemViewHolder_MembersInjector.injectActivityItemUserNameFormatter(instance, iActivityItemUserNameFormatter());
      return instance;
    }

    private ChatRoomItemPresenter.ViewHolder injectViewHolder2(ChatRoomItemPresenter.ViewHolder instance) {
      ChatRoomItemPresenter_ViewHolder_MembersInjector.injectActivityItemUserNameFormatter(instance, iActivityItemUserNameFormatter());
      return instance;
    }

    private SkylabConversationV3Fragment injectSkylabConversationV3Fragment(
        SkylabConversationV3Fragment instance) {
      // A fragment that receives only the user name formatter.
      SkylabConversationV3Fragment_MembersInjector.injectActivityItemUserNameFormatter(instance, iActivityItemUserNameFormatter());
      return instance;
    }

    private ContactsAdapter.ViewHolder injectViewHolder3(ContactsAdapter.ViewHolder instance) {
      ContactsAdapter_ViewHolder_MembersInjector.injectActivityItemUserNameFormatter(instance, iActivityItemUserNameFormatter());
      return instance;
    }

    private PostTrendingSearchAdapterModel.ActivityItemTrendingSearchResult injectActivityItemTrendingSearchResult(
        PostTrendingSearchAdapterModel.ActivityItemTrendingSearchResult instance) {
      // The setter is named injectUserNameFormatter, but the value passed is the activity item
      // user name formatter, as for the other trending results.
      PostTrendingSearchAdapterModel_ActivityItemTrendingSearchResult_MembersInjector.injectUserNameFormatter(instance, iActivityItemUserNameFormatter());
      return instance;
    }

    private PostTrendingSearchViewHolder injectPostTrendingSearchViewHolder(
        PostTrendingSearchViewHolder instance) {
      // The only trending search type that receives both formatters.
      PostTrendingSearchViewHolder_MembersInjector.injectActivityItemUserNameFormatter(instance, iActivityItemUserNameFormatter());
      PostTrendingSearchViewHolder_MembersInjector.injectActivityItemPageNameFormatter(instance, iActivityItemPageNameFormatter());
      return instance;
    }

    private GroupTrendingSearchAdapterModel.TrendingSearchResult injectTrendingSearchResult(GroupTrendingSearchAdapterModel.TrendingSearchResult instance) {
      GroupTrendingSearchAdapterModel_TrendingSearchResult_MembersInjector.injectUserNameFormatter(instance, iActivityItemUserNameFormatter());
      return instance;
    }

    private PageTrendingSearchAdapterModel.TrendingSearchResult injectTrendingSearchResult2(PageTrendingSearchAdapterModel.TrendingSearchResult instance) {
      PageTrendingSearchAdapterModel_TrendingSearchResult_MembersInjector.injectUserNameFormatter(instance, iActivityItemUserNameFormatter());
      return instance;
    }
  }

  /**
   * Serves the audience search screen.
   */
  private final class AudienceComponentImpl implements AudienceComponent {
    private final AudienceModule audienceModule;

    private final AudienceComponentImpl audienceComponentImpl = this;

    private AudienceComponentImpl() {
      this.audienceModule = new AudienceModule();


    }

    private AudienceSearchContract.StringResourceManager stringResourceManager() {
      // String resource manager over the shared Context, built anew for each presenter.
      return AudienceModule_ProvideSearchStringResourceManagerFactory.provideSearchStringResourceManager(audienceModule, provideContextProvider.get());
    }

    private AudienceSearchContract.Presenter presenter() {
      // New presenter per injection, combining the shared white label repository, a converter from
      // the module and a fresh string resource manager.
      return AudienceModule_ProvideSearchPresenterFactory.provideSearchPresenter(audienceModule, provideWhiteLabelRepositoryProvider.get(), AudienceModule_ProvideSearchDataModelConverterFactory.provideSearchDataModelConverter(audienceModule), stringResourceManager());
    }

    @Override
    public void inject(AudienceSearchActivity audienceSearchActivity) {
      injectAudienceSearchActivity(audienceSearchActivity);
    }

    private AudienceSearchActivity injectAudienceSearchActivity(AudienceSearchActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      AudienceSearchActivity_MembersInjector.injectPresenter(instance, presenter());
      // The adapter comes from the module alone.
      AudienceSearchActivity_MembersInjector.injectAdapter(instance, AudienceModule_ProvideSearchAdapterFactory.provideSearchAdapter(audienceModule));
      return instance;
    }
  }

  /**
   * Serves the live stream activity and the default live stream helper.
   */
  private final class LiveStreamComponentImpl implements LiveStreamComponent {
    private final LiveStreamModule liveStreamModule;

    private final LiveStreamComponentImpl liveStreamComponentImpl = this;

    private LiveStreamComponentImpl() {
      this.liveStreamModule = new LiveStreamModule();


    }

    private ILiveStreamNotifier iLiveStreamNotifier() {
      // Notifier over the shared Context, built per activity injection.
      return LiveStreamModule_ProvideLiveStreamNotifierFactory.provideLiveStreamNotifier(liveStreamModule, provideContextProvider.get());
    }

    private ILiveStreamListContract.Presenter presenter() {
      // Presenter over the shared Context, built per helper injection.
      return LiveStreamModule_ProvideLiveStreamPresenterFactory.provideLiveStreamPresenter(liveStreamModule, provideContextProvider.get());
    }

    @Override
    public void inject(YoutubeLiveStreamActivity youtubeLiveStreamActivity) {
      injectYoutubeLiveStreamActivity(youtubeLiveStreamActivity);
    }

    @Override
    public void inject(DefaultLiveStreamDLHelper defaultLiveStreamDLHelper) {
      injectDefaultLiveStreamDLHelper(defaultLiveStreamDLHelper);
    }

    private YoutubeLiveStreamActivity injectYoutubeLiveStreamActivity(
        YoutubeLiveStreamActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      // The activity receives the notifier only, and the helper receives the presenter.
      YoutubeLiveStreamActivity_MembersInjector.injectLiveStreamNotifier(instance, iLiveStreamNotifier());
      return instance;
    }

    private DefaultLiveStreamDLHelper injectDefaultLiveStreamDLHelper(
        DefaultLiveStreamDLHelper instance) {
      // The helper gets no BaseActivity members, just its presenter and the shared white label
      // repository.
      DefaultLiveStreamDLHelper_MembersInjector.injectPresenter(instance, presenter());
      DefaultLiveStreamDLHelper_MembersInjector.injectWhiteLabelRepository(instance, provideWhiteLabelRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * No module, no inject methods, no state; this subcomponent provides nothing.
   */
  private final class BranchShareComponentImpl implements BranchShareComponent {
    private final BranchShareComponentImpl branchShareComponentImpl = this;

    private BranchShareComponentImpl() {


    }
  }

  /**
   * Serves the sign-up, sign-up/sign-in and phone two-factor screens.
   */
  private final class OnboardingFlowComponentImpl implements OnboardingFlowComponent {
    private final OnboardingFlowComponentImpl onboardingFlowComponentImpl = this;

    private OnboardingFlowComponentImpl() {


    }

    @Override
    public void inject(SignUpActivity signUpActivity) {
      injectSignUpActivity(signUpActivity);
    }

    @Override
    public void inject(SignUpSignInActivity signUpSignInActivity) {
      injectSignUpSignInActivity(signUpSignInActivity);
    }

    @Override
    public void inject(PhoneTwoFactorAuthActivity phoneTwoFactorAuthActivity) {
      injectPhoneTwoFactorAuthActivity(phoneTwoFactorAuthActivity);
    }

    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      // SignUpActivity receives the language provider beyond the base members.
      SignUpActivity_MembersInjector.injectLanguageSelectedProvider(instance, getLanguageSelectedProvider.get());
      return instance;
    }

    private SignUpSignInActivity injectSignUpSignInActivity(SignUpSignInActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      SignUpSignInActivity_MembersInjector.injectLanguageSelectedProvider(instance, getLanguageSelectedProvider.get());
      // Also receives the shared white label repository.
      SignUpSignInActivity_MembersInjector.injectWhiteLabelRepository(instance, provideWhiteLabelRepositoryProvider.get());
      return instance;
    }

    private PhoneTwoFactorAuthActivity injectPhoneTwoFactorAuthActivity(
        PhoneTwoFactorAuthActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      PhoneTwoFactorAuthActivity_MembersInjector.injectLanguageSelectedProvider(instance, getLanguageSelectedProvider.get());
      // The SMS limiter is memoized, so every two-factor screen on this component shares one
      // limiter, built over the shared white label repository.
      PhoneTwoFactorAuthActivity_MembersInjector.injectSmsLimiter(instance, getSMSLimiterProvider.get());
      return instance;
    }
  }

  /**
   * Serves the post detail screens and MissionWidgetLayout. Each screen gets a widget view
   * generator and a metadata generator.
   */
  private final class ContentPostComponentImpl implements ContentPostComponent {
    private final ContentPostModule contentPostModule;

    private final ContentPostComponentImpl contentPostComponentImpl = this;

    private ContentPostComponentImpl() {
      this.contentPostModule = new ContentPostModule();


    }

    private IMissionWidgetMetadataGenerator iMissionWidgetMetadataGenerator() {
      // Built from the shared Context, a new logger and a new string resource manager on every
      // call.
      return ContentPostModule_ProvideMissionWidgetMetadataGeneratorFactory.provideMissionWidgetMetadataGenerator(contentPostModule, provideContextProvider.get(), AppModule_ProvideLoggerFactory.provideLogger(appModule), appStringResourceManager());
    }

    private IMissionWidgetViewGenerator iMissionWidgetViewGenerator() {
      // Builds its own metadata generator. One activity injection therefore creates two metadata
      // generators: one inside the view generator and one for the activity's own field.
      return ContentPostModule_ProvideMissionWidgetViewGeneratorFactory.provideMissionWidgetViewGenerator(contentPostModule, provideContextProvider.get(), AppModule_ProvideLoggerFactory.provideLogger(appModule), iMissionWidgetMetadataGenerator());
    }

    private MissionWidgetLayoutContract.Presenter presenter() {
      // Presenter over the shared Context, a new logger and a new string resource manager.
      return ContentPostModule_ProvideMissionWidgetLayoutPresenterFactory.provideMissionWidgetLayoutPresenter(contentPostModule, provideContextProvider.get(), AppModule_ProvideLoggerFactory.provideLogger(appModule), appStringResourceManager());
    }

    @Override
    public void inject(ChannelPostDetailsActivity channelPostDetailsActivity) {
      injectChannelPostDetailsActivity(channelPostDetailsActivity);
    }

    @Override
    public void inject(MissionWidgetLayout missionWidgetLayout) {
      injectMissionWidgetLayout(missionWidgetLayout);
    }

    @Override
    public void inject(ChallengePostDetailsActivity challengePostDetailsActivity) {
      injectChallengePostDetailsActivity(challengePostDetailsActivity);
    }

    @Override
    public void inject(TournamentPostDetailsActivity tournamentPostDetailsActivity) {
      injectTournamentPostDetailsActivity(tournamentPostDetailsActivity);
    }

    @Override
    public void inject(TrainingPostDetailActivity trainingPostDetailActivity) {
      injectTrainingPostDetailActivity(trainingPostDetailActivity);
    }

    private ChannelPostDetailsActivity injectChannelPostDetailsActivity(
        ChannelPostDetailsActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      // The view generator is built first, so its inner metadata generator exists before the
      // activity's separate one.
      ChannelPostDetailsActivity_MembersInjector.injectMissionWidgetViewGenerator(instance, iMissionWidgetViewGenerator());
      ChannelPostDetailsActivity_MembersInjector.injectMissionWidgetMetadataGenerator(instance, iMissionWidgetMetadataGenerator());
      return instance;
    }

    private MissionWidgetLayout injectMissionWidgetLayout(MissionWidgetLayout instance) {
      MissionWidgetLayout_MembersInjector.injectPresenter(instance, presenter());
      // A second string resource manager request for the same layout, separate from the one inside
      // the presenter.
      MissionWidgetLayout_MembersInjector.injectStringResourceManager(instance, appStringResourceManager());
      return instance;
    }

    private ChallengePostDetailsActivity injectChallengePostDetailsActivity(
        ChallengePostDetailsActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      // Same two-generator pattern as the channel post screen.
      ChallengePostDetailsActivity_MembersInjector.injectMissionWidgetViewGenerator(instance, iMissionWidgetViewGenerator());
      ChallengePostDetailsActivity_MembersInjector.injectMissionWidgetMetadataGenerator(instance, iMissionWidgetMetadataGenerator());
      return instance;
    }

    private TournamentPostDetailsActivity injectTournamentPostDetailsActivity(
        TournamentPostDetailsActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      // Same pattern: a view generator with its own metadata generator, plus a separate one for
      // the field.
      TournamentPostDetailsActivity_MembersInjector.injectMissionWidgetViewGenerator(instance, iMissionWidgetViewGenerator());
      TournamentPostDetailsActivity_MembersInjector.injectMissionWidgetMetadataGenerator(instance, iMissionWidgetMetadataGenerator());
      return instance;
    }

    private TrainingPostDetailActivity injectTrainingPostDetailActivity(
        TrainingPostDetailActivity instance) {
      BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, appComponent.iOAuthSessionIdentifierProvider());
      BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, appComponent.iOAuthSessionVerifier());
      BaseActivity_MembersInjector.injectUserLogout(instance, appComponent.userLogOut());
      // Same pattern again, for the training post screen.
      TrainingPostDetailActivity_MembersInjector.injectMissionWidgetViewGenerator(instance, iMissionWidgetViewGenerator());
      TrainingPostDetailActivity_MembersInjector.injectMissionWidgetMetadataGenerator(instance, iMissionWidgetMetadataGenerator());
      return instance;
    }
  }
}
