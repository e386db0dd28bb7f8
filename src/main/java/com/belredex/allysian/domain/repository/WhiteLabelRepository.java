package com.belredex.allysian.domain.repository;

import android.util.Pair;
import com.altazo.sdk.enums.Visibility;
import com.belredex.allysian.data.api.models.ActivityWallSettings;
import com.belredex.allysian.data.api.models.ProfileDisableSettings;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.api.models.rankings.RankingSettings;
import com.belredex.allysian.data.api.models.rankings.RankingsSettingsContainer;
import com.belredex.allysian.data.database.homedata.tagsv2.TagsV2Response;
import com.belredex.allysian.domain.model.LeaderboardStyle;
import com.belredex.allysian.domain.model.RankingStyle;
import com.belredex.allysian.presentation.auth.login.LoginScreenModel;
import com.belredex.allysian.presentation.auth.signup.SignUpScreen;
import com.belredex.allysian.ui.user.setting.user_interest.UserEditInterestWL;
import com.belredex.allysian.ui.welcome.WelcomeScreenModel;
import com.belredex.allysian.ui.white_label.AppInfoToShare;
import java.util.List;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Written from its callers.
 */
public interface WhiteLabelRepository {
    Observable<LoginScreenModel> getLoginScreen();

    Observable<List<WhiteLabelSettingResponse.ActionStatRankType>> getActionStatRankTypes();

    Observable<List<WhiteLabelSettingResponse.ImpactStatRankType>> getImpactStatRankTypes();

    Observable<WhiteLabelSettingResponse.ImpactStatSponsorData> getImpactStatSponsorData();

    Observable<WhiteLabelSettingResponse.TechnicalItemResponse> getOneSignalAppId();

    Observable<WelcomeScreenModel> getWelcomeScreen();

    Observable<WhiteLabelSettingResponse.AvatarPack> getAvatarPack();

    Observable<WhiteLabelSettingResponse.LegalFormValues> getLegalFormValues();

    Observable<SignUpScreen> getSignUpScreen();

    Observable<String> getBrandingColor();

    Observable<String> getCommunityImpactBadgeRankType();

    Observable<String> getStreaksRankType();

    Observable<WhiteLabelSettingResponse.AudioImage> getAudioImage();

    boolean callingFeatureAvailable();

    Observable<List<WhiteLabelSettingResponse.HomeScreenFeature.Item>> getHomeScreenFeature();

    Observable<List<WhiteLabelSettingResponse.HomeScreenFeature.Item>> getHomeScreenFeatureAll();

    Observable<String> getVotingContestAchievementId();

    Observable<Long> getBroadcastGroupAlbumAllId();

    Observable<Long> getBroadcastPageAlbumAllId();

    Observable<ProfileDisableSettings> getProfileDisableSettings();

    Observable<Long> getChallengeTemplateMissionId();

    Observable<String> getTechnicalOtherCDNUrl();

    Observable<String> getAltazoAppKey();

    Observable<UserEditInterestWL> getUserEditInterest();

    Observable<AppInfoToShare> shareAppInfo();

    Observable<RankingSettings> rankingSettings();

    Observable<WhiteLabelSettingResponse.HomeScreenTextPostModuleButton> getHomeScreenTextPostModuleButton();

    Observable<RankingsSettingsContainer> rankingsSettings();

    Observable<WhiteLabelSettingResponse.SpotlightResponseV2> getSpotlightResponse();

    Observable<WhiteLabelSettingResponse.CuratedChannelResponse> getCuratedChannels();

    Observable<WhiteLabelSettingResponse.CuratedAudiencesResponse> getCuratedAudiences();

    Observable<WhiteLabelSettingResponse.CuratedTournamentsResponse> getCuratedTournaments();

    Observable<WhiteLabelSettingResponse.CuratedChallengesResponse> getCuratedChallenges();

    Observable<WhiteLabelSettingResponse.CuratedTrainingResponse> getCuratedTrainings();

    Observable<TagsV2Response> getCuratedTags();

    Observable<LeaderboardStyle> getLeaderboardStyle();

    Observable<RankingStyle> getRankingStyle();

    Observable<WhiteLabelSettingResponse.LiveStreamClientId> getLiveStreamClient();

    Observable<WhiteLabelSettingResponse.HomeScreenFeatureCommunityImpact> getHomeScreenFeatureCommunityImpact();

    Observable<String> geSharingAchievementId();

    Observable<String> geSharingAchievementBadgeTag();

    Observable<Boolean> channelPostCompletedAppearsInActivityFeed();

    Observable<Boolean> trainingPostCompletedAppearsInActivityFeed();

    Observable<Pair<String, String>> geSharingData();

    Observable<WhiteLabelSettingResponse.HomeScreenFeature.Item> getHomeScreenFeatureAds();

    Observable<WhiteLabelSettingResponse.HomeScreenFeature.Item> getHomeScreenFeatureActivityAds();

    Observable<WhiteLabelSettingResponse.HaveAbilityToAddContacts> getHaveAbilityToAddContacts();

    Observable<WhiteLabelSettingResponse.HaveAbilityToStartLiveStream> getHaveAbilityToAddStartLiveStream();

    Observable<WhiteLabelSettingResponse.HaveAbilityToStartLiveStreamAcrossPlanet> getHaveAbilityToAddStartLiveStreamAcross();

    Observable<WhiteLabelSettingResponse.HomeScreenFeature.Item> getHomeScreenFeatureBadges();

    Observable<WhiteLabelSettingResponse.HaveAbilityToStartChat> getHaveAbilityToStartChat();

    Observable<Long> getNearMeCategoryId();

    Observable<Boolean> getNearMeTabPeopleEnabled();

    Observable<Boolean> getNearMeTabGroupsEnabled();

    Observable<Boolean> getNearMeTabPlacesEnabled();

    Observable<Boolean> getNearMeTabOffersEnabled();

    Observable<Boolean> getNearMeTabEventsEnabled();

    Observable<Boolean> getNearMeTabPagesEnabled();

    Observable<Boolean> getNearMeTabPostsEnabled();

    Observable<Boolean> getNearMeTabTrendingEnabled();

    Observable<Boolean> getDisabledNearMeCityStateCountryOnProfiles();

    Observable<String> getOnboardingMobileSkipButtonText();

    Observable<List<String>> getOnboardingUsersAddedAsFriends();

    Observable<List<Pair<String, String>>> getCameraModuleBgAndTextColors();

    Observable<Boolean> getGroupAdminCanCreateGroups();

    Observable<Boolean> getPageAdminCanCreatePages();

    Observable<Boolean> getUsersCanCreateGroups();

    Observable<Boolean> getUsersCanCreatePages();

    Observable<ActivityWallSettings> getActivityWallSettings();

    Observable<Boolean> getExecAdminSeesAdvancedGroupFeatures();

    Observable<Boolean> getExecAdminSeesAdvancedPageFeatures();

    Observable<WhiteLabelSettingResponse.OnboardingMobileStartScreen> getOnboardingMobileStartScreenSettings();

    Observable<List<WhiteLabelSettingResponse.OnboardingProfileIdentityTagsAlbumsInfo>> getOnboardingProfileIdentityTagsAlbums();

    Observable<Boolean> getDisableLocationMapViewsAcrossApp();

    Observable<Boolean> getDisableLocationOnActivityCards();

    Observable<Boolean> getDisableLocationOnProfiles();

    Observable<Boolean> getDisableLocationWithinMyInfluence();

    Observable<Boolean> getEnableLocationWithinGroups();

    Observable<Boolean> getDisableLocationWithinNearmeAll();

    Observable<Long> getSnapItAndTrackItCategoryId();

    Observable<Long> getRepostAchievementId();

    Observable<Integer> getChatPollingFrequencyInSeconds();

    Observable<Boolean> getDisableTextPostWidgetInGroups();

    Observable<Boolean> getDisableTextPostWidgetInPages();

    Observable<WhiteLabelSettingResponse.LiveStreamAlbumInformation> getCuratedLiveStreamApplicationAlbumId();

    Observable<WhiteLabelSettingResponse.LiveStreamAlbumInformation> getCuratedLiveStreamGroupsAlbumId();

    Observable<List<WhiteLabelSettingResponse.LiveStreamAlbumInformation>> getCuratedLiveStreamAlbums();

    Observable<String> getHeyyepDomainUrl();

    Observable<String> getHeyyepAuthorizationToken();

    Observable<String> getVerifiedUsersIconUrl();

    Observable<String> getVerifiedPagesIconUrl();

    Observable<String> getVerifiedBadgeIconUrl();

    Observable<Long> getFiltersRootCategoryId();

    Observable<Boolean> getEnableDefaultProfileImage();

    Observable<String> getDefaultProfileImageAssetPath();

    Observable<Long> getGetDefaultProfileAssetId();

    Observable<Boolean> getDisablePagesPostButtonV1();

    Observable<Boolean> getDisableGroupsPostButtonV1();

    Observable<List<WhiteLabelSettingResponse.UsersProfilePrivacySetting>> getUsersProfilePrivacySetting();

    Observable<Boolean> getEnableConfirmedFollowersGlobal();

    Observable<Boolean> getEnableFollowersGlobal();

    Observable<Boolean> getEnableFriendsGlobal();

    Observable<Boolean> getEnableFollowingGlobal();

    Observable<String> getConfirmedFollowersLabel();

    Observable<String> getFollowersLabel();

    Observable<String> getFriendsLabel();

    Observable<String> getFollowingLabel();

    Observable<Integer> getConfirmedFollowersOrder();

    Observable<Integer> getFollowersOrder();

    Observable<Integer> getFriendsOrder();

    Observable<Integer> getFollowingOrder();

    Observable<Integer> getPointsOrder();

    Observable<Boolean> getDisableProfilePrivacyToggle();

    Observable<Boolean> getDefaultProfilePrivacySettingGeneral();

    Observable<Boolean> getDefaultProfilePrivacySettingFriends();

    Observable<Boolean> getDefaultProfilePrivacySettingFollowers();

    Observable<Boolean> getDefaultProfilePrivacySettingFollowing();

    Observable<Visibility> getDefaultVisibility();

    Observable<String> getPoweredBySkylabLogo();

    Observable<Integer> getSmsLoginAttemptThreshold();

    Observable<Integer> getSmsLoginAttemptDisabledTimerMinutes();
}
