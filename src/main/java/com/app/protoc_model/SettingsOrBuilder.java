/*
 * Declares a read-only view of a protobuf-lite Settings record, so code can read field values
 * without knowing whether it holds a built message or a builder. Each singular string field
 * appears twice, as a String and as its UTF-8 ByteString. Each repeated field is read through an
 * indexed getter, a count and a whole list. Only five fields offer a has-method for explicit
 * presence: the four chat flags and the clickable quiz asset record.
 */
package com.app.protoc_model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Extending MessageLiteOrBuilder adds the lite base contract, such as default-instance access and
 * isInitialized, to these field getters.
 */
public interface SettingsOrBuilder extends MessageLiteOrBuilder {
    long getActivityInjectionDelay();

    long getAppContentCategoryId();

    long getAppContentFilterId();

    long getAppOwnerAccountId();

    long getApplicationId();

    String getBadgeFileUrl();

    /**
     * Returns the same value as getBadgeFileUrl as encoded bytes, so the raw form can be passed on
     * without decoding.
     */
    ByteString getBadgeFileUrlBytes();

    /**
     * Index i must lie between zero and getBadgesDefaultAssetsCount() minus one, and the same rule
     * holds for each indexed getter here.
     */
    String getBadgesDefaultAssets(int i);

    ByteString getBadgesDefaultAssetsBytes(int i);

    int getBadgesDefaultAssetsCount();

    List<String> getBadgesDefaultAssetsList();

    String getBrandBackgroundImageAssetUrl();

    ByteString getBrandBackgroundImageAssetUrlBytes();

    String getCharityBackgroundImageAssetUrl();

    ByteString getCharityBackgroundImageAssetUrlBytes();

    boolean getChatShouldGenerateAudio();

    boolean getChatShouldGenerateVideo();

    boolean getChatShouldStreamVideo();

    boolean getChatShouldUseThirdParty();

    long getCommentInjectionDelay();

    long getExecutiveAccountId();

    boolean getExternalCollaboratorHasViewedStoryPrimer();

    String getFcmToken();

    ByteString getFcmTokenBytes();

    boolean getHasViewedLandingView();

    /**
     * This repeated numeric field has a list form that boxes each value as Long, while this
     * indexed getter returns the primitive.
     */
    long getHideAudienceIdsSubtitle(int i);

    int getHideAudienceIdsSubtitleCount();

    List<Long> getHideAudienceIdsSubtitleList();

    boolean getHideStatCounts();

    String getHomeTabItemName();

    ByteString getHomeTabItemNameBytes();

    long getLastCheckedReservationTimestamp();

    long getLastOAuthSessionVerifyTimestamp();

    String getLocationDefaultAssets(int i);

    ByteString getLocationDefaultAssetsBytes(int i);

    int getLocationDefaultAssetsCount();

    List<String> getLocationDefaultAssetsList();

    String getOAuthNetworkUID();

    ByteString getOAuthNetworkUIDBytes();

    String getOAuthSessionId();

    ByteString getOAuthSessionIdBytes();

    String getOAuthToken();

    ByteString getOAuthTokenBytes();

    String getProductDefaultAssets(int i);

    ByteString getProductDefaultAssetsBytes(int i);

    int getProductDefaultAssetsCount();

    List<String> getProductDefaultAssetsList();

    String getPropertiesAssetUrl();

    ByteString getPropertiesAssetUrlBytes();

    String getQuizLevelAssets(int i);

    ByteString getQuizLevelAssetsBytes(int i);

    Settings.QuizLevelAssetsClickable getQuizLevelAssetsClickable();

    int getQuizLevelAssetsCount();

    List<String> getQuizLevelAssetsList();

    long getReferrerAccountId();

    String getReferrerOAuthId();

    ByteString getReferrerOAuthIdBytes();

    boolean getSentFcmToken();

    String getShareUrl();

    ByteString getShareUrlBytes();

    String getStoryCode();

    ByteString getStoryCodeBytes();

    String getStoryFromCode();

    ByteString getStoryFromCodeBytes();

    String getTextPostAssets(int i);

    ByteString getTextPostAssetsBytes(int i);

    int getTextPostAssetsCount();

    List<String> getTextPostAssetsList();

    String getUserDefaults();

    ByteString getUserDefaultsBytes();

    boolean getUserIsSigningIn();

    String getUserProfileInterestsAssetUrl();

    ByteString getUserProfileInterestsAssetUrlBytes();

    /**
     * getChatShouldGenerateAudio yields false both when the flag is unset and when it is set to
     * false, and this method tells those two cases apart.
     */
    boolean hasChatShouldGenerateAudio();

    boolean hasChatShouldGenerateVideo();

    boolean hasChatShouldStreamVideo();

    boolean hasChatShouldUseThirdParty();

    boolean hasQuizLevelAssetsClickable();
}
