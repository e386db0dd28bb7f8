package com.belredex.allysian.di.component;

import com.belredex.allysian.SkylabApplication;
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
import javax.inject.Singleton;

/**
 * The app-wide object graph of program (b). The checked-in DaggerAppComponent implements it; each
 * screen takes its subcomponent from here and injects itself.
 */
@Singleton
public interface AppComponent {
    void inject(SkylabApplication application);
    HomeChatComponent getHomeChatComponent();
    SplashComponent getSplashComponent();
    LoginComponent getLoginComponent();
    MainSubComponent getMainSubComponent();
    BaseActivityComponent getBaseActivityComponent();
    WelcomeSubcomponent getWelcomeSubcomponent();
    ReferredToMeComponent getReferredToMeSubcomponent();
    AllContactsComponent getAllContactsComponent();
    GroupMembersComponent getGroupMembersComponent();
    PageMembersComponent getPageMembersComponent();
    ProfileComponent getProfileComponent();
    ProfileGroupsComponent getProfileGroupsComponent();
    ProfilePagesComponent getProfilePagesComponent();
    ParticipantTagComponent getParticipantTagComponent();
    ParticipantListComponent getParticipantListComponent();
    TagDetailsComponent getTagDetailsComponent();
    TagMenuComponent getTagMenuComponent();
    EditParticipantsComponent getEditParticipantsComponent();
    SingleChatInfoComponent getSingleChatInfoComponent();
    LikerComponent getLikerComponent();
    WLComponent getWlComponent();
    VerificationEmailSubComponent getVerificationEmailComponent();
    ChatMembersComponent getChatMembersComponent();
    CategoryTagsComponent getCategoryTagsComponent();
    LayoutComponent getLayoutComponent();
    CardComponent getCardComponent();
    AudienceComponent getAudienceComponent();
    LiveStreamComponent getLiveStreamComponent();
    BranchShareComponent getBranchShareComponent();
    OnboardingFlowComponent getOnboardingFlowComponent();
    ContentPostComponent getPostComponent();
}
