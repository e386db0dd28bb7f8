package com.app.protoc_model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Settings extends GeneratedMessageLite<Settings, Settings.Builder> implements SettingsOrBuilder {
    public static final int ACTIVITYINJECTIONDELAY_FIELD_NUMBER = 29;
    public static final int APPCONTENTCATEGORYID_FIELD_NUMBER = 11;
    public static final int APPCONTENTFILTERID_FIELD_NUMBER = 12;
    public static final int APPLICATIONID_FIELD_NUMBER = 28;
    public static final int APPOWNERACCOUNTID_FIELD_NUMBER = 21;
    public static final int BADGEFILEURL_FIELD_NUMBER = 10;
    public static final int BADGESDEFAULTASSETS_FIELD_NUMBER = 20;
    public static final int BRANDBACKGROUNDIMAGEASSETURL_FIELD_NUMBER = 2;
    private static final Settings DEFAULT_INSTANCE;
    public static final int CHARITYBACKGROUNDIMAGEASSETURL_FIELD_NUMBER = 3;
    public static final int CHATSHOULDGENERATEAUDIO_FIELD_NUMBER = 35;
    public static final int CHATSHOULDGENERATEVIDEO_FIELD_NUMBER = 32;
    public static final int CHATSHOULDSTREAMVIDEO_FIELD_NUMBER = 33;
    public static final int CHATSHOULDUSETHIRDPARTY_FIELD_NUMBER = 36;
    public static final int COMMENTINJECTIONDELAY_FIELD_NUMBER = 30;
    public static final int EXECUTIVEACCOUNTID_FIELD_NUMBER = 6;
    public static final int EXTERNALCOLLABORATORHASVIEWEDSTORYPRIMER_FIELD_NUMBER = 39;
    public static final int FCMTOKEN_FIELD_NUMBER = 4;
    public static final int HASVIEWEDLANDINGVIEW_FIELD_NUMBER = 1001;
    public static final int HIDEAUDIENCEIDSSUBTITLE_FIELD_NUMBER = 1;
    public static final int HIDESTATCOUNTS_FIELD_NUMBER = 15;
    public static final int HOMETABITEMNAME_FIELD_NUMBER = 14;
    public static final int LASTCHECKEDRESERVATIONTIMESTAMP_FIELD_NUMBER = 1000;
    public static final int LASTOAUTHSESSIONVERIFYTIMESTAMP_FIELD_NUMBER = 25;
    public static final int LOCATIONDEFAULTASSETS_FIELD_NUMBER = 34;
    public static final int OAUTHNETWORKUID_FIELD_NUMBER = 23;
    public static final int OAUTHSESSIONID_FIELD_NUMBER = 22;
    public static final int OAUTHTOKEN_FIELD_NUMBER = 24;
    private static volatile Parser<Settings> PARSER = null;
    public static final int PRODUCTDEFAULTASSETS_FIELD_NUMBER = 31;
    public static final int PROPERTIESASSETURL_FIELD_NUMBER = 17;
    public static final int QUIZLEVELASSETSCLICKABLE_FIELD_NUMBER = 9;
    public static final int QUIZLEVELASSETS_FIELD_NUMBER = 7;
    public static final int REFERRERACCOUNTID_FIELD_NUMBER = 26;
    public static final int REFERREROAUTHID_FIELD_NUMBER = 27;
    public static final int SENTFCMTOKEN_FIELD_NUMBER = 5;
    public static final int SHAREURL_FIELD_NUMBER = 13;
    public static final int STORYCODE_FIELD_NUMBER = 37;
    public static final int STORYFROMCODE_FIELD_NUMBER = 38;
    public static final int TEXTPOSTASSETS_FIELD_NUMBER = 18;
    public static final int USERDEFAULTS_FIELD_NUMBER = 40;
    public static final int USERISSIGNINGIN_FIELD_NUMBER = 19;
    public static final int USERPROFILEINTERESTSASSETURL_FIELD_NUMBER = 16;
    private long activityInjectionDelay_;
    private long appContentCategoryId_;
    private long appContentFilterId_;
    private long appOwnerAccountId_;
    private long applicationId_;
    private int bitField0_;
    private boolean chatShouldGenerateAudio_;
    private boolean chatShouldGenerateVideo_;
    private boolean chatShouldStreamVideo_;
    private boolean chatShouldUseThirdParty_;
    private long commentInjectionDelay_;
    private long executiveAccountId_;
    private boolean externalCollaboratorHasViewedStoryPrimer_;
    private boolean hasViewedLandingView_;
    private int hideAudienceIdsSubtitleMemoizedSerializedSize = -1;
    private Internal.LongList hideAudienceIdsSubtitle_ = GeneratedMessageLite.emptyLongList();
    private boolean hideStatCounts_;
    private long lastCheckedReservationTimestamp_;
    private long lastOAuthSessionVerifyTimestamp_;
    private QuizLevelAssetsClickable quizLevelAssetsClickable_;
    private long referrerAccountId_;
    private boolean sentFcmToken_;
    private String brandBackgroundImageAssetUrl_ = "";
    private String charityBackgroundImageAssetUrl_ = "";
    private String fcmToken_ = "";
    private Internal.ProtobufList<String> quizLevelAssets_ = GeneratedMessageLite.emptyProtobufList();
    private String badgeFileUrl_ = "";
    private String shareUrl_ = "";
    private String homeTabItemName_ = "";
    private String userProfileInterestsAssetUrl_ = "";
    private String propertiesAssetUrl_ = "";
    private Internal.ProtobufList<String> textPostAssets_ = GeneratedMessageLite.emptyProtobufList();
    private boolean userIsSigningIn_;
    private Internal.ProtobufList<String> badgesDefaultAssets_ = GeneratedMessageLite.emptyProtobufList();
    private String oAuthSessionId_ = "";
    private String oAuthNetworkUID_ = "";
    private String oAuthToken_ = "";
    private String referrerOAuthId_ = "";
    private Internal.ProtobufList<String> productDefaultAssets_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<String> locationDefaultAssets_ = GeneratedMessageLite.emptyProtobufList();
    private String storyCode_ = "";
    private String storyFromCode_ = "";
    private String userDefaults_ = "";

    public interface QuizLevelAssetsClickableOrBuilder extends MessageLiteOrBuilder {
        boolean getActive();

        QuizLevelAssetsClickable.AssetsClickable getItems(int i);

        int getItemsCount();

        List<QuizLevelAssetsClickable.AssetsClickable> getItemsList();
    }

    private Settings() {
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public List<Long> getHideAudienceIdsSubtitleList() {
        return this.hideAudienceIdsSubtitle_;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public int getHideAudienceIdsSubtitleCount() {
        return this.hideAudienceIdsSubtitle_.size();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public long getHideAudienceIdsSubtitle(int index) {
        return this.hideAudienceIdsSubtitle_.getLong(index);
    }

    private void ensureHideAudienceIdsSubtitleIsMutable() {
        Internal.LongList tmp = this.hideAudienceIdsSubtitle_;
        if (!tmp.isModifiable()) {
            this.hideAudienceIdsSubtitle_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setHideAudienceIdsSubtitle(int index, long value) {
        ensureHideAudienceIdsSubtitleIsMutable();
        this.hideAudienceIdsSubtitle_.setLong(index, value);
    }

    private void addHideAudienceIdsSubtitle(long value) {
        ensureHideAudienceIdsSubtitleIsMutable();
        this.hideAudienceIdsSubtitle_.addLong(value);
    }

    private void addAllHideAudienceIdsSubtitle(Iterable<? extends Long> values) {
        ensureHideAudienceIdsSubtitleIsMutable();
        AbstractMessageLite.addAll(values, this.hideAudienceIdsSubtitle_);
    }

    private void clearHideAudienceIdsSubtitle() {
        this.hideAudienceIdsSubtitle_ = GeneratedMessageLite.emptyLongList();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public String getBrandBackgroundImageAssetUrl() {
        return this.brandBackgroundImageAssetUrl_;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public ByteString getBrandBackgroundImageAssetUrlBytes() {
        return ByteString.copyFromUtf8(this.brandBackgroundImageAssetUrl_);
    }

    private void setBrandBackgroundImageAssetUrl(String value) {
        Objects.requireNonNull(value);
        this.brandBackgroundImageAssetUrl_ = value;
    }

    private void clearBrandBackgroundImageAssetUrl() {
        this.brandBackgroundImageAssetUrl_ = getDefaultInstance().getBrandBackgroundImageAssetUrl();
    }

    private void setBrandBackgroundImageAssetUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.brandBackgroundImageAssetUrl_ = value.toStringUtf8();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public String getCharityBackgroundImageAssetUrl() {
        return this.charityBackgroundImageAssetUrl_;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public ByteString getCharityBackgroundImageAssetUrlBytes() {
        return ByteString.copyFromUtf8(this.charityBackgroundImageAssetUrl_);
    }

    private void setCharityBackgroundImageAssetUrl(String value) {
        Objects.requireNonNull(value);
        this.charityBackgroundImageAssetUrl_ = value;
    }

    private void clearCharityBackgroundImageAssetUrl() {
        this.charityBackgroundImageAssetUrl_ = getDefaultInstance().getCharityBackgroundImageAssetUrl();
    }

    private void setCharityBackgroundImageAssetUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.charityBackgroundImageAssetUrl_ = value.toStringUtf8();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public String getFcmToken() {
        return this.fcmToken_;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public ByteString getFcmTokenBytes() {
        return ByteString.copyFromUtf8(this.fcmToken_);
    }

    private void setFcmToken(String value) {
        Objects.requireNonNull(value);
        this.fcmToken_ = value;
    }

    private void clearFcmToken() {
        this.fcmToken_ = getDefaultInstance().getFcmToken();
    }

    private void setFcmTokenBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.fcmToken_ = value.toStringUtf8();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public boolean getSentFcmToken() {
        return this.sentFcmToken_;
    }

    private void setSentFcmToken(boolean value) {
        this.sentFcmToken_ = value;
    }

    private void clearSentFcmToken() {
        this.sentFcmToken_ = false;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public long getExecutiveAccountId() {
        return this.executiveAccountId_;
    }

    private void setExecutiveAccountId(long value) {
        this.executiveAccountId_ = value;
    }

    private void clearExecutiveAccountId() {
        this.executiveAccountId_ = 0;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public List<String> getQuizLevelAssetsList() {
        return this.quizLevelAssets_;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public int getQuizLevelAssetsCount() {
        return this.quizLevelAssets_.size();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public String getQuizLevelAssets(int index) {
        return this.quizLevelAssets_.get(index);
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public ByteString getQuizLevelAssetsBytes(int index) {
        return ByteString.copyFromUtf8(this.quizLevelAssets_.get(index));
    }

    private void ensureQuizLevelAssetsIsMutable() {
        Internal.ProtobufList<String> tmp = this.quizLevelAssets_;
        if (!tmp.isModifiable()) {
            this.quizLevelAssets_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setQuizLevelAssets(int index, String value) {
        Objects.requireNonNull(value);
        ensureQuizLevelAssetsIsMutable();
        this.quizLevelAssets_.set(index, value);
    }

    private void addQuizLevelAssets(String value) {
        Objects.requireNonNull(value);
        ensureQuizLevelAssetsIsMutable();
        this.quizLevelAssets_.add(value);
    }

    private void addAllQuizLevelAssets(Iterable<String> values) {
        ensureQuizLevelAssetsIsMutable();
        AbstractMessageLite.addAll(values, this.quizLevelAssets_);
    }

    private void clearQuizLevelAssets() {
        this.quizLevelAssets_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addQuizLevelAssetsBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureQuizLevelAssetsIsMutable();
        this.quizLevelAssets_.add(value.toStringUtf8());
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public boolean hasQuizLevelAssetsClickable() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public QuizLevelAssetsClickable getQuizLevelAssetsClickable() {
        QuizLevelAssetsClickable quizLevelAssetsClickable = this.quizLevelAssetsClickable_;
        return quizLevelAssetsClickable == null ? QuizLevelAssetsClickable.getDefaultInstance() : quizLevelAssetsClickable;
    }

    private void setQuizLevelAssetsClickable(QuizLevelAssetsClickable value) {
        Objects.requireNonNull(value);
        this.quizLevelAssetsClickable_ = value;
        this.bitField0_ |= 1;
    }

    private void mergeQuizLevelAssetsClickable(QuizLevelAssetsClickable value) {
        Objects.requireNonNull(value);
        QuizLevelAssetsClickable quizLevelAssetsClickable = this.quizLevelAssetsClickable_;
        if (quizLevelAssetsClickable == null || quizLevelAssetsClickable == QuizLevelAssetsClickable.getDefaultInstance()) {
            this.quizLevelAssetsClickable_ = value;
        } else {
            this.quizLevelAssetsClickable_ = QuizLevelAssetsClickable.newBuilder(this.quizLevelAssetsClickable_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void clearQuizLevelAssetsClickable() {
        this.quizLevelAssetsClickable_ = null;
        this.bitField0_ &= -2;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public String getBadgeFileUrl() {
        return this.badgeFileUrl_;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public ByteString getBadgeFileUrlBytes() {
        return ByteString.copyFromUtf8(this.badgeFileUrl_);
    }

    private void setBadgeFileUrl(String value) {
        Objects.requireNonNull(value);
        this.badgeFileUrl_ = value;
    }

    private void clearBadgeFileUrl() {
        this.badgeFileUrl_ = getDefaultInstance().getBadgeFileUrl();
    }

    private void setBadgeFileUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.badgeFileUrl_ = value.toStringUtf8();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public long getAppContentCategoryId() {
        return this.appContentCategoryId_;
    }

    private void setAppContentCategoryId(long value) {
        this.appContentCategoryId_ = value;
    }

    private void clearAppContentCategoryId() {
        this.appContentCategoryId_ = 0;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public long getAppContentFilterId() {
        return this.appContentFilterId_;
    }

    private void setAppContentFilterId(long value) {
        this.appContentFilterId_ = value;
    }

    private void clearAppContentFilterId() {
        this.appContentFilterId_ = 0;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public String getShareUrl() {
        return this.shareUrl_;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public ByteString getShareUrlBytes() {
        return ByteString.copyFromUtf8(this.shareUrl_);
    }

    private void setShareUrl(String value) {
        Objects.requireNonNull(value);
        this.shareUrl_ = value;
    }

    private void clearShareUrl() {
        this.shareUrl_ = getDefaultInstance().getShareUrl();
    }

    private void setShareUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.shareUrl_ = value.toStringUtf8();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public String getHomeTabItemName() {
        return this.homeTabItemName_;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public ByteString getHomeTabItemNameBytes() {
        return ByteString.copyFromUtf8(this.homeTabItemName_);
    }

    private void setHomeTabItemName(String value) {
        Objects.requireNonNull(value);
        this.homeTabItemName_ = value;
    }

    private void clearHomeTabItemName() {
        this.homeTabItemName_ = getDefaultInstance().getHomeTabItemName();
    }

    private void setHomeTabItemNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.homeTabItemName_ = value.toStringUtf8();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public boolean getHideStatCounts() {
        return this.hideStatCounts_;
    }

    private void setHideStatCounts(boolean value) {
        this.hideStatCounts_ = value;
    }

    private void clearHideStatCounts() {
        this.hideStatCounts_ = false;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public String getUserProfileInterestsAssetUrl() {
        return this.userProfileInterestsAssetUrl_;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public ByteString getUserProfileInterestsAssetUrlBytes() {
        return ByteString.copyFromUtf8(this.userProfileInterestsAssetUrl_);
    }

    private void setUserProfileInterestsAssetUrl(String value) {
        Objects.requireNonNull(value);
        this.userProfileInterestsAssetUrl_ = value;
    }

    private void clearUserProfileInterestsAssetUrl() {
        this.userProfileInterestsAssetUrl_ = getDefaultInstance().getUserProfileInterestsAssetUrl();
    }

    private void setUserProfileInterestsAssetUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.userProfileInterestsAssetUrl_ = value.toStringUtf8();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public String getPropertiesAssetUrl() {
        return this.propertiesAssetUrl_;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public ByteString getPropertiesAssetUrlBytes() {
        return ByteString.copyFromUtf8(this.propertiesAssetUrl_);
    }

    private void setPropertiesAssetUrl(String value) {
        Objects.requireNonNull(value);
        this.propertiesAssetUrl_ = value;
    }

    private void clearPropertiesAssetUrl() {
        this.propertiesAssetUrl_ = getDefaultInstance().getPropertiesAssetUrl();
    }

    private void setPropertiesAssetUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.propertiesAssetUrl_ = value.toStringUtf8();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public List<String> getTextPostAssetsList() {
        return this.textPostAssets_;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public int getTextPostAssetsCount() {
        return this.textPostAssets_.size();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public String getTextPostAssets(int index) {
        return this.textPostAssets_.get(index);
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public ByteString getTextPostAssetsBytes(int index) {
        return ByteString.copyFromUtf8(this.textPostAssets_.get(index));
    }

    private void ensureTextPostAssetsIsMutable() {
        Internal.ProtobufList<String> tmp = this.textPostAssets_;
        if (!tmp.isModifiable()) {
            this.textPostAssets_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setTextPostAssets(int index, String value) {
        Objects.requireNonNull(value);
        ensureTextPostAssetsIsMutable();
        this.textPostAssets_.set(index, value);
    }

    private void addTextPostAssets(String value) {
        Objects.requireNonNull(value);
        ensureTextPostAssetsIsMutable();
        this.textPostAssets_.add(value);
    }

    private void addAllTextPostAssets(Iterable<String> values) {
        ensureTextPostAssetsIsMutable();
        AbstractMessageLite.addAll(values, this.textPostAssets_);
    }

    private void clearTextPostAssets() {
        this.textPostAssets_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addTextPostAssetsBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureTextPostAssetsIsMutable();
        this.textPostAssets_.add(value.toStringUtf8());
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public boolean getUserIsSigningIn() {
        return this.userIsSigningIn_;
    }

    private void setUserIsSigningIn(boolean value) {
        this.userIsSigningIn_ = value;
    }

    private void clearUserIsSigningIn() {
        this.userIsSigningIn_ = false;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public List<String> getBadgesDefaultAssetsList() {
        return this.badgesDefaultAssets_;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public int getBadgesDefaultAssetsCount() {
        return this.badgesDefaultAssets_.size();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public String getBadgesDefaultAssets(int index) {
        return this.badgesDefaultAssets_.get(index);
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public ByteString getBadgesDefaultAssetsBytes(int index) {
        return ByteString.copyFromUtf8(this.badgesDefaultAssets_.get(index));
    }

    private void ensureBadgesDefaultAssetsIsMutable() {
        Internal.ProtobufList<String> tmp = this.badgesDefaultAssets_;
        if (!tmp.isModifiable()) {
            this.badgesDefaultAssets_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setBadgesDefaultAssets(int index, String value) {
        Objects.requireNonNull(value);
        ensureBadgesDefaultAssetsIsMutable();
        this.badgesDefaultAssets_.set(index, value);
    }

    private void addBadgesDefaultAssets(String value) {
        Objects.requireNonNull(value);
        ensureBadgesDefaultAssetsIsMutable();
        this.badgesDefaultAssets_.add(value);
    }

    private void addAllBadgesDefaultAssets(Iterable<String> values) {
        ensureBadgesDefaultAssetsIsMutable();
        AbstractMessageLite.addAll(values, this.badgesDefaultAssets_);
    }

    private void clearBadgesDefaultAssets() {
        this.badgesDefaultAssets_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addBadgesDefaultAssetsBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureBadgesDefaultAssetsIsMutable();
        this.badgesDefaultAssets_.add(value.toStringUtf8());
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public long getAppOwnerAccountId() {
        return this.appOwnerAccountId_;
    }

    private void setAppOwnerAccountId(long value) {
        this.appOwnerAccountId_ = value;
    }

    private void clearAppOwnerAccountId() {
        this.appOwnerAccountId_ = 0;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public String getOAuthSessionId() {
        return this.oAuthSessionId_;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public ByteString getOAuthSessionIdBytes() {
        return ByteString.copyFromUtf8(this.oAuthSessionId_);
    }

    private void setOAuthSessionId(String value) {
        Objects.requireNonNull(value);
        this.oAuthSessionId_ = value;
    }

    private void clearOAuthSessionId() {
        this.oAuthSessionId_ = getDefaultInstance().getOAuthSessionId();
    }

    private void setOAuthSessionIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.oAuthSessionId_ = value.toStringUtf8();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public String getOAuthNetworkUID() {
        return this.oAuthNetworkUID_;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public ByteString getOAuthNetworkUIDBytes() {
        return ByteString.copyFromUtf8(this.oAuthNetworkUID_);
    }

    private void setOAuthNetworkUID(String value) {
        Objects.requireNonNull(value);
        this.oAuthNetworkUID_ = value;
    }

    private void clearOAuthNetworkUID() {
        this.oAuthNetworkUID_ = getDefaultInstance().getOAuthNetworkUID();
    }

    private void setOAuthNetworkUIDBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.oAuthNetworkUID_ = value.toStringUtf8();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public String getOAuthToken() {
        return this.oAuthToken_;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public ByteString getOAuthTokenBytes() {
        return ByteString.copyFromUtf8(this.oAuthToken_);
    }

    private void setOAuthToken(String value) {
        Objects.requireNonNull(value);
        this.oAuthToken_ = value;
    }

    private void clearOAuthToken() {
        this.oAuthToken_ = getDefaultInstance().getOAuthToken();
    }

    private void setOAuthTokenBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.oAuthToken_ = value.toStringUtf8();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public long getLastOAuthSessionVerifyTimestamp() {
        return this.lastOAuthSessionVerifyTimestamp_;
    }

    private void setLastOAuthSessionVerifyTimestamp(long value) {
        this.lastOAuthSessionVerifyTimestamp_ = value;
    }

    private void clearLastOAuthSessionVerifyTimestamp() {
        this.lastOAuthSessionVerifyTimestamp_ = 0;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public long getReferrerAccountId() {
        return this.referrerAccountId_;
    }

    private void setReferrerAccountId(long value) {
        this.referrerAccountId_ = value;
    }

    private void clearReferrerAccountId() {
        this.referrerAccountId_ = 0;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public String getReferrerOAuthId() {
        return this.referrerOAuthId_;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public ByteString getReferrerOAuthIdBytes() {
        return ByteString.copyFromUtf8(this.referrerOAuthId_);
    }

    private void setReferrerOAuthId(String value) {
        Objects.requireNonNull(value);
        this.referrerOAuthId_ = value;
    }

    private void clearReferrerOAuthId() {
        this.referrerOAuthId_ = getDefaultInstance().getReferrerOAuthId();
    }

    private void setReferrerOAuthIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.referrerOAuthId_ = value.toStringUtf8();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public long getApplicationId() {
        return this.applicationId_;
    }

    private void setApplicationId(long value) {
        this.applicationId_ = value;
    }

    private void clearApplicationId() {
        this.applicationId_ = 0;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public long getActivityInjectionDelay() {
        return this.activityInjectionDelay_;
    }

    private void setActivityInjectionDelay(long value) {
        this.activityInjectionDelay_ = value;
    }

    private void clearActivityInjectionDelay() {
        this.activityInjectionDelay_ = 0;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public long getCommentInjectionDelay() {
        return this.commentInjectionDelay_;
    }

    private void setCommentInjectionDelay(long value) {
        this.commentInjectionDelay_ = value;
    }

    private void clearCommentInjectionDelay() {
        this.commentInjectionDelay_ = 0;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public List<String> getProductDefaultAssetsList() {
        return this.productDefaultAssets_;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public int getProductDefaultAssetsCount() {
        return this.productDefaultAssets_.size();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public String getProductDefaultAssets(int index) {
        return this.productDefaultAssets_.get(index);
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public ByteString getProductDefaultAssetsBytes(int index) {
        return ByteString.copyFromUtf8(this.productDefaultAssets_.get(index));
    }

    private void ensureProductDefaultAssetsIsMutable() {
        Internal.ProtobufList<String> tmp = this.productDefaultAssets_;
        if (!tmp.isModifiable()) {
            this.productDefaultAssets_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setProductDefaultAssets(int index, String value) {
        Objects.requireNonNull(value);
        ensureProductDefaultAssetsIsMutable();
        this.productDefaultAssets_.set(index, value);
    }

    private void addProductDefaultAssets(String value) {
        Objects.requireNonNull(value);
        ensureProductDefaultAssetsIsMutable();
        this.productDefaultAssets_.add(value);
    }

    private void addAllProductDefaultAssets(Iterable<String> values) {
        ensureProductDefaultAssetsIsMutable();
        AbstractMessageLite.addAll(values, this.productDefaultAssets_);
    }

    private void clearProductDefaultAssets() {
        this.productDefaultAssets_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addProductDefaultAssetsBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureProductDefaultAssetsIsMutable();
        this.productDefaultAssets_.add(value.toStringUtf8());
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public boolean hasChatShouldGenerateVideo() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public boolean getChatShouldGenerateVideo() {
        return this.chatShouldGenerateVideo_;
    }

    private void setChatShouldGenerateVideo(boolean value) {
        this.bitField0_ |= 2;
        this.chatShouldGenerateVideo_ = value;
    }

    private void clearChatShouldGenerateVideo() {
        this.bitField0_ &= -3;
        this.chatShouldGenerateVideo_ = false;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public boolean hasChatShouldStreamVideo() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public boolean getChatShouldStreamVideo() {
        return this.chatShouldStreamVideo_;
    }

    private void setChatShouldStreamVideo(boolean value) {
        this.bitField0_ |= 4;
        this.chatShouldStreamVideo_ = value;
    }

    private void clearChatShouldStreamVideo() {
        this.bitField0_ &= -5;
        this.chatShouldStreamVideo_ = false;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public List<String> getLocationDefaultAssetsList() {
        return this.locationDefaultAssets_;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public int getLocationDefaultAssetsCount() {
        return this.locationDefaultAssets_.size();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public String getLocationDefaultAssets(int index) {
        return this.locationDefaultAssets_.get(index);
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public ByteString getLocationDefaultAssetsBytes(int index) {
        return ByteString.copyFromUtf8(this.locationDefaultAssets_.get(index));
    }

    private void ensureLocationDefaultAssetsIsMutable() {
        Internal.ProtobufList<String> tmp = this.locationDefaultAssets_;
        if (!tmp.isModifiable()) {
            this.locationDefaultAssets_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setLocationDefaultAssets(int index, String value) {
        Objects.requireNonNull(value);
        ensureLocationDefaultAssetsIsMutable();
        this.locationDefaultAssets_.set(index, value);
    }

    private void addLocationDefaultAssets(String value) {
        Objects.requireNonNull(value);
        ensureLocationDefaultAssetsIsMutable();
        this.locationDefaultAssets_.add(value);
    }

    private void addAllLocationDefaultAssets(Iterable<String> values) {
        ensureLocationDefaultAssetsIsMutable();
        AbstractMessageLite.addAll(values, this.locationDefaultAssets_);
    }

    private void clearLocationDefaultAssets() {
        this.locationDefaultAssets_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addLocationDefaultAssetsBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureLocationDefaultAssetsIsMutable();
        this.locationDefaultAssets_.add(value.toStringUtf8());
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public boolean hasChatShouldGenerateAudio() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public boolean getChatShouldGenerateAudio() {
        return this.chatShouldGenerateAudio_;
    }

    private void setChatShouldGenerateAudio(boolean value) {
        this.bitField0_ |= 8;
        this.chatShouldGenerateAudio_ = value;
    }

    private void clearChatShouldGenerateAudio() {
        this.bitField0_ &= -9;
        this.chatShouldGenerateAudio_ = false;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public boolean hasChatShouldUseThirdParty() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public boolean getChatShouldUseThirdParty() {
        return this.chatShouldUseThirdParty_;
    }

    private void setChatShouldUseThirdParty(boolean value) {
        this.bitField0_ |= 16;
        this.chatShouldUseThirdParty_ = value;
    }

    private void clearChatShouldUseThirdParty() {
        this.bitField0_ &= -17;
        this.chatShouldUseThirdParty_ = false;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public String getStoryCode() {
        return this.storyCode_;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public ByteString getStoryCodeBytes() {
        return ByteString.copyFromUtf8(this.storyCode_);
    }

    private void setStoryCode(String value) {
        Objects.requireNonNull(value);
        this.storyCode_ = value;
    }

    private void clearStoryCode() {
        this.storyCode_ = getDefaultInstance().getStoryCode();
    }

    private void setStoryCodeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.storyCode_ = value.toStringUtf8();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public String getStoryFromCode() {
        return this.storyFromCode_;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public ByteString getStoryFromCodeBytes() {
        return ByteString.copyFromUtf8(this.storyFromCode_);
    }

    private void setStoryFromCode(String value) {
        Objects.requireNonNull(value);
        this.storyFromCode_ = value;
    }

    private void clearStoryFromCode() {
        this.storyFromCode_ = getDefaultInstance().getStoryFromCode();
    }

    private void setStoryFromCodeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.storyFromCode_ = value.toStringUtf8();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public boolean getExternalCollaboratorHasViewedStoryPrimer() {
        return this.externalCollaboratorHasViewedStoryPrimer_;
    }

    private void setExternalCollaboratorHasViewedStoryPrimer(boolean value) {
        this.externalCollaboratorHasViewedStoryPrimer_ = value;
    }

    private void clearExternalCollaboratorHasViewedStoryPrimer() {
        this.externalCollaboratorHasViewedStoryPrimer_ = false;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public String getUserDefaults() {
        return this.userDefaults_;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public ByteString getUserDefaultsBytes() {
        return ByteString.copyFromUtf8(this.userDefaults_);
    }

    private void setUserDefaults(String value) {
        Objects.requireNonNull(value);
        this.userDefaults_ = value;
    }

    private void clearUserDefaults() {
        this.userDefaults_ = getDefaultInstance().getUserDefaults();
    }

    private void setUserDefaultsBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.userDefaults_ = value.toStringUtf8();
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public long getLastCheckedReservationTimestamp() {
        return this.lastCheckedReservationTimestamp_;
    }

    private void setLastCheckedReservationTimestamp(long value) {
        this.lastCheckedReservationTimestamp_ = value;
    }

    private void clearLastCheckedReservationTimestamp() {
        this.lastCheckedReservationTimestamp_ = 0;
    }

    @Override // com.app.protoc_model.SettingsOrBuilder
    public boolean getHasViewedLandingView() {
        return this.hasViewedLandingView_;
    }

    private void setHasViewedLandingView(boolean value) {
        this.hasViewedLandingView_ = value;
    }

    private void clearHasViewedLandingView() {
        this.hasViewedLandingView_ = false;
    }

    public static Settings parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Settings parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Settings parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Settings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Settings parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Settings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Settings parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Settings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Settings parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Settings parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Settings parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Settings parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Settings prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Settings();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout read by the schema-based runtime, paired with the field names below
                return newMessageInfo(DEFAULT_INSTANCE, "\0)\0\u0001\u0001\u03e9)\0\u0006\0\u0001%\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0007\u0006\u0002\u0007\u021a\t\u1009\0\n\u0208\u000b\u0002\f\u0002\r\u0208\u000e\u0208\u000f\u0007\u0010\u0208\u0011\u0208\u0012\u021a\u0013\u0007\u0014\u021a\u0015\u0002\u0016\u0208\u0017\u0208\u0018\u0208\u0019\u0002\u001a\u0002\u001b\u0208\u001c\u0002\u001d\u0002\u001e\u0002\u001f\u021a \u1007\u0001!\u1007\u0002\"\u021a#\u1007\u0003$\u1007\u0004%\u0208&\u0208'\u0007(\u0208\u03e8\u0002\u03e9\u0007", new Object[]{"bitField0_", "hideAudienceIdsSubtitle_", "brandBackgroundImageAssetUrl_", "charityBackgroundImageAssetUrl_", "fcmToken_", "sentFcmToken_", "executiveAccountId_", "quizLevelAssets_", "quizLevelAssetsClickable_", "badgeFileUrl_", "appContentCategoryId_", "appContentFilterId_", "shareUrl_", "homeTabItemName_", "hideStatCounts_", "userProfileInterestsAssetUrl_", "propertiesAssetUrl_", "textPostAssets_", "userIsSigningIn_", "badgesDefaultAssets_", "appOwnerAccountId_", "oAuthSessionId_", "oAuthNetworkUID_", "oAuthToken_", "lastOAuthSessionVerifyTimestamp_", "referrerAccountId_", "referrerOAuthId_", "applicationId_", "activityInjectionDelay_", "commentInjectionDelay_", "productDefaultAssets_", "chatShouldGenerateVideo_", "chatShouldStreamVideo_", "locationDefaultAssets_", "chatShouldGenerateAudio_", "chatShouldUseThirdParty_", "storyCode_", "storyFromCode_", "externalCollaboratorHasViewedStoryPrimer_", "userDefaults_", "lastCheckedReservationTimestamp_", "hasViewedLandingView_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Settings> parser = PARSER;
                if (parser == null) {
                    synchronized (Settings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Settings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        Settings defaultInstance = new Settings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Settings.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Settings, Builder> implements SettingsOrBuilder {
        private Builder() {
            super(Settings.DEFAULT_INSTANCE);
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public List<Long> getHideAudienceIdsSubtitleList() {
            return Collections.unmodifiableList(((Settings) this.instance).getHideAudienceIdsSubtitleList());
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public int getHideAudienceIdsSubtitleCount() {
            return ((Settings) this.instance).getHideAudienceIdsSubtitleCount();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public long getHideAudienceIdsSubtitle(int index) {
            return ((Settings) this.instance).getHideAudienceIdsSubtitle(index);
        }

        public Builder setHideAudienceIdsSubtitle(int index, long value) {
            copyOnWrite();
            ((Settings) this.instance).setHideAudienceIdsSubtitle(index, value);
            return this;
        }

        public Builder addHideAudienceIdsSubtitle(long value) {
            copyOnWrite();
            ((Settings) this.instance).addHideAudienceIdsSubtitle(value);
            return this;
        }

        public Builder addAllHideAudienceIdsSubtitle(Iterable<? extends Long> values) {
            copyOnWrite();
            ((Settings) this.instance).addAllHideAudienceIdsSubtitle(values);
            return this;
        }

        public Builder clearHideAudienceIdsSubtitle() {
            copyOnWrite();
            ((Settings) this.instance).clearHideAudienceIdsSubtitle();
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public String getBrandBackgroundImageAssetUrl() {
            return ((Settings) this.instance).getBrandBackgroundImageAssetUrl();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public ByteString getBrandBackgroundImageAssetUrlBytes() {
            return ((Settings) this.instance).getBrandBackgroundImageAssetUrlBytes();
        }

        public Builder setBrandBackgroundImageAssetUrl(String value) {
            copyOnWrite();
            ((Settings) this.instance).setBrandBackgroundImageAssetUrl(value);
            return this;
        }

        public Builder clearBrandBackgroundImageAssetUrl() {
            copyOnWrite();
            ((Settings) this.instance).clearBrandBackgroundImageAssetUrl();
            return this;
        }

        public Builder setBrandBackgroundImageAssetUrlBytes(ByteString value) {
            copyOnWrite();
            ((Settings) this.instance).setBrandBackgroundImageAssetUrlBytes(value);
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public String getCharityBackgroundImageAssetUrl() {
            return ((Settings) this.instance).getCharityBackgroundImageAssetUrl();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public ByteString getCharityBackgroundImageAssetUrlBytes() {
            return ((Settings) this.instance).getCharityBackgroundImageAssetUrlBytes();
        }

        public Builder setCharityBackgroundImageAssetUrl(String value) {
            copyOnWrite();
            ((Settings) this.instance).setCharityBackgroundImageAssetUrl(value);
            return this;
        }

        public Builder clearCharityBackgroundImageAssetUrl() {
            copyOnWrite();
            ((Settings) this.instance).clearCharityBackgroundImageAssetUrl();
            return this;
        }

        public Builder setCharityBackgroundImageAssetUrlBytes(ByteString value) {
            copyOnWrite();
            ((Settings) this.instance).setCharityBackgroundImageAssetUrlBytes(value);
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public String getFcmToken() {
            return ((Settings) this.instance).getFcmToken();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public ByteString getFcmTokenBytes() {
            return ((Settings) this.instance).getFcmTokenBytes();
        }

        public Builder setFcmToken(String value) {
            copyOnWrite();
            ((Settings) this.instance).setFcmToken(value);
            return this;
        }

        public Builder clearFcmToken() {
            copyOnWrite();
            ((Settings) this.instance).clearFcmToken();
            return this;
        }

        public Builder setFcmTokenBytes(ByteString value) {
            copyOnWrite();
            ((Settings) this.instance).setFcmTokenBytes(value);
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public boolean getSentFcmToken() {
            return ((Settings) this.instance).getSentFcmToken();
        }

        public Builder setSentFcmToken(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setSentFcmToken(value);
            return this;
        }

        public Builder clearSentFcmToken() {
            copyOnWrite();
            ((Settings) this.instance).clearSentFcmToken();
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public long getExecutiveAccountId() {
            return ((Settings) this.instance).getExecutiveAccountId();
        }

        public Builder setExecutiveAccountId(long value) {
            copyOnWrite();
            ((Settings) this.instance).setExecutiveAccountId(value);
            return this;
        }

        public Builder clearExecutiveAccountId() {
            copyOnWrite();
            ((Settings) this.instance).clearExecutiveAccountId();
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public List<String> getQuizLevelAssetsList() {
            return Collections.unmodifiableList(((Settings) this.instance).getQuizLevelAssetsList());
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public int getQuizLevelAssetsCount() {
            return ((Settings) this.instance).getQuizLevelAssetsCount();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public String getQuizLevelAssets(int index) {
            return ((Settings) this.instance).getQuizLevelAssets(index);
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public ByteString getQuizLevelAssetsBytes(int index) {
            return ((Settings) this.instance).getQuizLevelAssetsBytes(index);
        }

        public Builder setQuizLevelAssets(int index, String value) {
            copyOnWrite();
            ((Settings) this.instance).setQuizLevelAssets(index, value);
            return this;
        }

        public Builder addQuizLevelAssets(String value) {
            copyOnWrite();
            ((Settings) this.instance).addQuizLevelAssets(value);
            return this;
        }

        public Builder addAllQuizLevelAssets(Iterable<String> values) {
            copyOnWrite();
            ((Settings) this.instance).addAllQuizLevelAssets(values);
            return this;
        }

        public Builder clearQuizLevelAssets() {
            copyOnWrite();
            ((Settings) this.instance).clearQuizLevelAssets();
            return this;
        }

        public Builder addQuizLevelAssetsBytes(ByteString value) {
            copyOnWrite();
            ((Settings) this.instance).addQuizLevelAssetsBytes(value);
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public boolean hasQuizLevelAssetsClickable() {
            return ((Settings) this.instance).hasQuizLevelAssetsClickable();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public QuizLevelAssetsClickable getQuizLevelAssetsClickable() {
            return ((Settings) this.instance).getQuizLevelAssetsClickable();
        }

        public Builder setQuizLevelAssetsClickable(QuizLevelAssetsClickable value) {
            copyOnWrite();
            ((Settings) this.instance).setQuizLevelAssetsClickable(value);
            return this;
        }

        public Builder setQuizLevelAssetsClickable(QuizLevelAssetsClickable.Builder builderForValue) {
            copyOnWrite();
            ((Settings) this.instance).setQuizLevelAssetsClickable(builderForValue.build());
            return this;
        }

        public Builder mergeQuizLevelAssetsClickable(QuizLevelAssetsClickable value) {
            copyOnWrite();
            ((Settings) this.instance).mergeQuizLevelAssetsClickable(value);
            return this;
        }

        public Builder clearQuizLevelAssetsClickable() {
            copyOnWrite();
            ((Settings) this.instance).clearQuizLevelAssetsClickable();
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public String getBadgeFileUrl() {
            return ((Settings) this.instance).getBadgeFileUrl();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public ByteString getBadgeFileUrlBytes() {
            return ((Settings) this.instance).getBadgeFileUrlBytes();
        }

        public Builder setBadgeFileUrl(String value) {
            copyOnWrite();
            ((Settings) this.instance).setBadgeFileUrl(value);
            return this;
        }

        public Builder clearBadgeFileUrl() {
            copyOnWrite();
            ((Settings) this.instance).clearBadgeFileUrl();
            return this;
        }

        public Builder setBadgeFileUrlBytes(ByteString value) {
            copyOnWrite();
            ((Settings) this.instance).setBadgeFileUrlBytes(value);
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public long getAppContentCategoryId() {
            return ((Settings) this.instance).getAppContentCategoryId();
        }

        public Builder setAppContentCategoryId(long value) {
            copyOnWrite();
            ((Settings) this.instance).setAppContentCategoryId(value);
            return this;
        }

        public Builder clearAppContentCategoryId() {
            copyOnWrite();
            ((Settings) this.instance).clearAppContentCategoryId();
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public long getAppContentFilterId() {
            return ((Settings) this.instance).getAppContentFilterId();
        }

        public Builder setAppContentFilterId(long value) {
            copyOnWrite();
            ((Settings) this.instance).setAppContentFilterId(value);
            return this;
        }

        public Builder clearAppContentFilterId() {
            copyOnWrite();
            ((Settings) this.instance).clearAppContentFilterId();
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public String getShareUrl() {
            return ((Settings) this.instance).getShareUrl();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public ByteString getShareUrlBytes() {
            return ((Settings) this.instance).getShareUrlBytes();
        }

        public Builder setShareUrl(String value) {
            copyOnWrite();
            ((Settings) this.instance).setShareUrl(value);
            return this;
        }

        public Builder clearShareUrl() {
            copyOnWrite();
            ((Settings) this.instance).clearShareUrl();
            return this;
        }

        public Builder setShareUrlBytes(ByteString value) {
            copyOnWrite();
            ((Settings) this.instance).setShareUrlBytes(value);
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public String getHomeTabItemName() {
            return ((Settings) this.instance).getHomeTabItemName();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public ByteString getHomeTabItemNameBytes() {
            return ((Settings) this.instance).getHomeTabItemNameBytes();
        }

        public Builder setHomeTabItemName(String value) {
            copyOnWrite();
            ((Settings) this.instance).setHomeTabItemName(value);
            return this;
        }

        public Builder clearHomeTabItemName() {
            copyOnWrite();
            ((Settings) this.instance).clearHomeTabItemName();
            return this;
        }

        public Builder setHomeTabItemNameBytes(ByteString value) {
            copyOnWrite();
            ((Settings) this.instance).setHomeTabItemNameBytes(value);
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public boolean getHideStatCounts() {
            return ((Settings) this.instance).getHideStatCounts();
        }

        public Builder setHideStatCounts(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setHideStatCounts(value);
            return this;
        }

        public Builder clearHideStatCounts() {
            copyOnWrite();
            ((Settings) this.instance).clearHideStatCounts();
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public String getUserProfileInterestsAssetUrl() {
            return ((Settings) this.instance).getUserProfileInterestsAssetUrl();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public ByteString getUserProfileInterestsAssetUrlBytes() {
            return ((Settings) this.instance).getUserProfileInterestsAssetUrlBytes();
        }

        public Builder setUserProfileInterestsAssetUrl(String value) {
            copyOnWrite();
            ((Settings) this.instance).setUserProfileInterestsAssetUrl(value);
            return this;
        }

        public Builder clearUserProfileInterestsAssetUrl() {
            copyOnWrite();
            ((Settings) this.instance).clearUserProfileInterestsAssetUrl();
            return this;
        }

        public Builder setUserProfileInterestsAssetUrlBytes(ByteString value) {
            copyOnWrite();
            ((Settings) this.instance).setUserProfileInterestsAssetUrlBytes(value);
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public String getPropertiesAssetUrl() {
            return ((Settings) this.instance).getPropertiesAssetUrl();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public ByteString getPropertiesAssetUrlBytes() {
            return ((Settings) this.instance).getPropertiesAssetUrlBytes();
        }

        public Builder setPropertiesAssetUrl(String value) {
            copyOnWrite();
            ((Settings) this.instance).setPropertiesAssetUrl(value);
            return this;
        }

        public Builder clearPropertiesAssetUrl() {
            copyOnWrite();
            ((Settings) this.instance).clearPropertiesAssetUrl();
            return this;
        }

        public Builder setPropertiesAssetUrlBytes(ByteString value) {
            copyOnWrite();
            ((Settings) this.instance).setPropertiesAssetUrlBytes(value);
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public List<String> getTextPostAssetsList() {
            return Collections.unmodifiableList(((Settings) this.instance).getTextPostAssetsList());
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public int getTextPostAssetsCount() {
            return ((Settings) this.instance).getTextPostAssetsCount();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public String getTextPostAssets(int index) {
            return ((Settings) this.instance).getTextPostAssets(index);
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public ByteString getTextPostAssetsBytes(int index) {
            return ((Settings) this.instance).getTextPostAssetsBytes(index);
        }

        public Builder setTextPostAssets(int index, String value) {
            copyOnWrite();
            ((Settings) this.instance).setTextPostAssets(index, value);
            return this;
        }

        public Builder addTextPostAssets(String value) {
            copyOnWrite();
            ((Settings) this.instance).addTextPostAssets(value);
            return this;
        }

        public Builder addAllTextPostAssets(Iterable<String> values) {
            copyOnWrite();
            ((Settings) this.instance).addAllTextPostAssets(values);
            return this;
        }

        public Builder clearTextPostAssets() {
            copyOnWrite();
            ((Settings) this.instance).clearTextPostAssets();
            return this;
        }

        public Builder addTextPostAssetsBytes(ByteString value) {
            copyOnWrite();
            ((Settings) this.instance).addTextPostAssetsBytes(value);
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public boolean getUserIsSigningIn() {
            return ((Settings) this.instance).getUserIsSigningIn();
        }

        public Builder setUserIsSigningIn(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setUserIsSigningIn(value);
            return this;
        }

        public Builder clearUserIsSigningIn() {
            copyOnWrite();
            ((Settings) this.instance).clearUserIsSigningIn();
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public List<String> getBadgesDefaultAssetsList() {
            return Collections.unmodifiableList(((Settings) this.instance).getBadgesDefaultAssetsList());
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public int getBadgesDefaultAssetsCount() {
            return ((Settings) this.instance).getBadgesDefaultAssetsCount();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public String getBadgesDefaultAssets(int index) {
            return ((Settings) this.instance).getBadgesDefaultAssets(index);
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public ByteString getBadgesDefaultAssetsBytes(int index) {
            return ((Settings) this.instance).getBadgesDefaultAssetsBytes(index);
        }

        public Builder setBadgesDefaultAssets(int index, String value) {
            copyOnWrite();
            ((Settings) this.instance).setBadgesDefaultAssets(index, value);
            return this;
        }

        public Builder addBadgesDefaultAssets(String value) {
            copyOnWrite();
            ((Settings) this.instance).addBadgesDefaultAssets(value);
            return this;
        }

        public Builder addAllBadgesDefaultAssets(Iterable<String> values) {
            copyOnWrite();
            ((Settings) this.instance).addAllBadgesDefaultAssets(values);
            return this;
        }

        public Builder clearBadgesDefaultAssets() {
            copyOnWrite();
            ((Settings) this.instance).clearBadgesDefaultAssets();
            return this;
        }

        public Builder addBadgesDefaultAssetsBytes(ByteString value) {
            copyOnWrite();
            ((Settings) this.instance).addBadgesDefaultAssetsBytes(value);
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public long getAppOwnerAccountId() {
            return ((Settings) this.instance).getAppOwnerAccountId();
        }

        public Builder setAppOwnerAccountId(long value) {
            copyOnWrite();
            ((Settings) this.instance).setAppOwnerAccountId(value);
            return this;
        }

        public Builder clearAppOwnerAccountId() {
            copyOnWrite();
            ((Settings) this.instance).clearAppOwnerAccountId();
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public String getOAuthSessionId() {
            return ((Settings) this.instance).getOAuthSessionId();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public ByteString getOAuthSessionIdBytes() {
            return ((Settings) this.instance).getOAuthSessionIdBytes();
        }

        public Builder setOAuthSessionId(String value) {
            copyOnWrite();
            ((Settings) this.instance).setOAuthSessionId(value);
            return this;
        }

        public Builder clearOAuthSessionId() {
            copyOnWrite();
            ((Settings) this.instance).clearOAuthSessionId();
            return this;
        }

        public Builder setOAuthSessionIdBytes(ByteString value) {
            copyOnWrite();
            ((Settings) this.instance).setOAuthSessionIdBytes(value);
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public String getOAuthNetworkUID() {
            return ((Settings) this.instance).getOAuthNetworkUID();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public ByteString getOAuthNetworkUIDBytes() {
            return ((Settings) this.instance).getOAuthNetworkUIDBytes();
        }

        public Builder setOAuthNetworkUID(String value) {
            copyOnWrite();
            ((Settings) this.instance).setOAuthNetworkUID(value);
            return this;
        }

        public Builder clearOAuthNetworkUID() {
            copyOnWrite();
            ((Settings) this.instance).clearOAuthNetworkUID();
            return this;
        }

        public Builder setOAuthNetworkUIDBytes(ByteString value) {
            copyOnWrite();
            ((Settings) this.instance).setOAuthNetworkUIDBytes(value);
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public String getOAuthToken() {
            return ((Settings) this.instance).getOAuthToken();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public ByteString getOAuthTokenBytes() {
            return ((Settings) this.instance).getOAuthTokenBytes();
        }

        public Builder setOAuthToken(String value) {
            copyOnWrite();
            ((Settings) this.instance).setOAuthToken(value);
            return this;
        }

        public Builder clearOAuthToken() {
            copyOnWrite();
            ((Settings) this.instance).clearOAuthToken();
            return this;
        }

        public Builder setOAuthTokenBytes(ByteString value) {
            copyOnWrite();
            ((Settings) this.instance).setOAuthTokenBytes(value);
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public long getLastOAuthSessionVerifyTimestamp() {
            return ((Settings) this.instance).getLastOAuthSessionVerifyTimestamp();
        }

        public Builder setLastOAuthSessionVerifyTimestamp(long value) {
            copyOnWrite();
            ((Settings) this.instance).setLastOAuthSessionVerifyTimestamp(value);
            return this;
        }

        public Builder clearLastOAuthSessionVerifyTimestamp() {
            copyOnWrite();
            ((Settings) this.instance).clearLastOAuthSessionVerifyTimestamp();
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public long getReferrerAccountId() {
            return ((Settings) this.instance).getReferrerAccountId();
        }

        public Builder setReferrerAccountId(long value) {
            copyOnWrite();
            ((Settings) this.instance).setReferrerAccountId(value);
            return this;
        }

        public Builder clearReferrerAccountId() {
            copyOnWrite();
            ((Settings) this.instance).clearReferrerAccountId();
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public String getReferrerOAuthId() {
            return ((Settings) this.instance).getReferrerOAuthId();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public ByteString getReferrerOAuthIdBytes() {
            return ((Settings) this.instance).getReferrerOAuthIdBytes();
        }

        public Builder setReferrerOAuthId(String value) {
            copyOnWrite();
            ((Settings) this.instance).setReferrerOAuthId(value);
            return this;
        }

        public Builder clearReferrerOAuthId() {
            copyOnWrite();
            ((Settings) this.instance).clearReferrerOAuthId();
            return this;
        }

        public Builder setReferrerOAuthIdBytes(ByteString value) {
            copyOnWrite();
            ((Settings) this.instance).setReferrerOAuthIdBytes(value);
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public long getApplicationId() {
            return ((Settings) this.instance).getApplicationId();
        }

        public Builder setApplicationId(long value) {
            copyOnWrite();
            ((Settings) this.instance).setApplicationId(value);
            return this;
        }

        public Builder clearApplicationId() {
            copyOnWrite();
            ((Settings) this.instance).clearApplicationId();
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public long getActivityInjectionDelay() {
            return ((Settings) this.instance).getActivityInjectionDelay();
        }

        public Builder setActivityInjectionDelay(long value) {
            copyOnWrite();
            ((Settings) this.instance).setActivityInjectionDelay(value);
            return this;
        }

        public Builder clearActivityInjectionDelay() {
            copyOnWrite();
            ((Settings) this.instance).clearActivityInjectionDelay();
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public long getCommentInjectionDelay() {
            return ((Settings) this.instance).getCommentInjectionDelay();
        }

        public Builder setCommentInjectionDelay(long value) {
            copyOnWrite();
            ((Settings) this.instance).setCommentInjectionDelay(value);
            return this;
        }

        public Builder clearCommentInjectionDelay() {
            copyOnWrite();
            ((Settings) this.instance).clearCommentInjectionDelay();
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public List<String> getProductDefaultAssetsList() {
            return Collections.unmodifiableList(((Settings) this.instance).getProductDefaultAssetsList());
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public int getProductDefaultAssetsCount() {
            return ((Settings) this.instance).getProductDefaultAssetsCount();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public String getProductDefaultAssets(int index) {
            return ((Settings) this.instance).getProductDefaultAssets(index);
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public ByteString getProductDefaultAssetsBytes(int index) {
            return ((Settings) this.instance).getProductDefaultAssetsBytes(index);
        }

        public Builder setProductDefaultAssets(int index, String value) {
            copyOnWrite();
            ((Settings) this.instance).setProductDefaultAssets(index, value);
            return this;
        }

        public Builder addProductDefaultAssets(String value) {
            copyOnWrite();
            ((Settings) this.instance).addProductDefaultAssets(value);
            return this;
        }

        public Builder addAllProductDefaultAssets(Iterable<String> values) {
            copyOnWrite();
            ((Settings) this.instance).addAllProductDefaultAssets(values);
            return this;
        }

        public Builder clearProductDefaultAssets() {
            copyOnWrite();
            ((Settings) this.instance).clearProductDefaultAssets();
            return this;
        }

        public Builder addProductDefaultAssetsBytes(ByteString value) {
            copyOnWrite();
            ((Settings) this.instance).addProductDefaultAssetsBytes(value);
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public boolean hasChatShouldGenerateVideo() {
            return ((Settings) this.instance).hasChatShouldGenerateVideo();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public boolean getChatShouldGenerateVideo() {
            return ((Settings) this.instance).getChatShouldGenerateVideo();
        }

        public Builder setChatShouldGenerateVideo(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setChatShouldGenerateVideo(value);
            return this;
        }

        public Builder clearChatShouldGenerateVideo() {
            copyOnWrite();
            ((Settings) this.instance).clearChatShouldGenerateVideo();
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public boolean hasChatShouldStreamVideo() {
            return ((Settings) this.instance).hasChatShouldStreamVideo();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public boolean getChatShouldStreamVideo() {
            return ((Settings) this.instance).getChatShouldStreamVideo();
        }

        public Builder setChatShouldStreamVideo(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setChatShouldStreamVideo(value);
            return this;
        }

        public Builder clearChatShouldStreamVideo() {
            copyOnWrite();
            ((Settings) this.instance).clearChatShouldStreamVideo();
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public List<String> getLocationDefaultAssetsList() {
            return Collections.unmodifiableList(((Settings) this.instance).getLocationDefaultAssetsList());
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public int getLocationDefaultAssetsCount() {
            return ((Settings) this.instance).getLocationDefaultAssetsCount();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public String getLocationDefaultAssets(int index) {
            return ((Settings) this.instance).getLocationDefaultAssets(index);
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public ByteString getLocationDefaultAssetsBytes(int index) {
            return ((Settings) this.instance).getLocationDefaultAssetsBytes(index);
        }

        public Builder setLocationDefaultAssets(int index, String value) {
            copyOnWrite();
            ((Settings) this.instance).setLocationDefaultAssets(index, value);
            return this;
        }

        public Builder addLocationDefaultAssets(String value) {
            copyOnWrite();
            ((Settings) this.instance).addLocationDefaultAssets(value);
            return this;
        }

        public Builder addAllLocationDefaultAssets(Iterable<String> values) {
            copyOnWrite();
            ((Settings) this.instance).addAllLocationDefaultAssets(values);
            return this;
        }

        public Builder clearLocationDefaultAssets() {
            copyOnWrite();
            ((Settings) this.instance).clearLocationDefaultAssets();
            return this;
        }

        public Builder addLocationDefaultAssetsBytes(ByteString value) {
            copyOnWrite();
            ((Settings) this.instance).addLocationDefaultAssetsBytes(value);
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public boolean hasChatShouldGenerateAudio() {
            return ((Settings) this.instance).hasChatShouldGenerateAudio();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public boolean getChatShouldGenerateAudio() {
            return ((Settings) this.instance).getChatShouldGenerateAudio();
        }

        public Builder setChatShouldGenerateAudio(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setChatShouldGenerateAudio(value);
            return this;
        }

        public Builder clearChatShouldGenerateAudio() {
            copyOnWrite();
            ((Settings) this.instance).clearChatShouldGenerateAudio();
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public boolean hasChatShouldUseThirdParty() {
            return ((Settings) this.instance).hasChatShouldUseThirdParty();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public boolean getChatShouldUseThirdParty() {
            return ((Settings) this.instance).getChatShouldUseThirdParty();
        }

        public Builder setChatShouldUseThirdParty(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setChatShouldUseThirdParty(value);
            return this;
        }

        public Builder clearChatShouldUseThirdParty() {
            copyOnWrite();
            ((Settings) this.instance).clearChatShouldUseThirdParty();
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public String getStoryCode() {
            return ((Settings) this.instance).getStoryCode();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public ByteString getStoryCodeBytes() {
            return ((Settings) this.instance).getStoryCodeBytes();
        }

        public Builder setStoryCode(String value) {
            copyOnWrite();
            ((Settings) this.instance).setStoryCode(value);
            return this;
        }

        public Builder clearStoryCode() {
            copyOnWrite();
            ((Settings) this.instance).clearStoryCode();
            return this;
        }

        public Builder setStoryCodeBytes(ByteString value) {
            copyOnWrite();
            ((Settings) this.instance).setStoryCodeBytes(value);
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public String getStoryFromCode() {
            return ((Settings) this.instance).getStoryFromCode();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public ByteString getStoryFromCodeBytes() {
            return ((Settings) this.instance).getStoryFromCodeBytes();
        }

        public Builder setStoryFromCode(String value) {
            copyOnWrite();
            ((Settings) this.instance).setStoryFromCode(value);
            return this;
        }

        public Builder clearStoryFromCode() {
            copyOnWrite();
            ((Settings) this.instance).clearStoryFromCode();
            return this;
        }

        public Builder setStoryFromCodeBytes(ByteString value) {
            copyOnWrite();
            ((Settings) this.instance).setStoryFromCodeBytes(value);
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public boolean getExternalCollaboratorHasViewedStoryPrimer() {
            return ((Settings) this.instance).getExternalCollaboratorHasViewedStoryPrimer();
        }

        public Builder setExternalCollaboratorHasViewedStoryPrimer(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setExternalCollaboratorHasViewedStoryPrimer(value);
            return this;
        }

        public Builder clearExternalCollaboratorHasViewedStoryPrimer() {
            copyOnWrite();
            ((Settings) this.instance).clearExternalCollaboratorHasViewedStoryPrimer();
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public String getUserDefaults() {
            return ((Settings) this.instance).getUserDefaults();
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public ByteString getUserDefaultsBytes() {
            return ((Settings) this.instance).getUserDefaultsBytes();
        }

        public Builder setUserDefaults(String value) {
            copyOnWrite();
            ((Settings) this.instance).setUserDefaults(value);
            return this;
        }

        public Builder clearUserDefaults() {
            copyOnWrite();
            ((Settings) this.instance).clearUserDefaults();
            return this;
        }

        public Builder setUserDefaultsBytes(ByteString value) {
            copyOnWrite();
            ((Settings) this.instance).setUserDefaultsBytes(value);
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public long getLastCheckedReservationTimestamp() {
            return ((Settings) this.instance).getLastCheckedReservationTimestamp();
        }

        public Builder setLastCheckedReservationTimestamp(long value) {
            copyOnWrite();
            ((Settings) this.instance).setLastCheckedReservationTimestamp(value);
            return this;
        }

        public Builder clearLastCheckedReservationTimestamp() {
            copyOnWrite();
            ((Settings) this.instance).clearLastCheckedReservationTimestamp();
            return this;
        }

        @Override // com.app.protoc_model.SettingsOrBuilder
        public boolean getHasViewedLandingView() {
            return ((Settings) this.instance).getHasViewedLandingView();
        }

        public Builder setHasViewedLandingView(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setHasViewedLandingView(value);
            return this;
        }

        public Builder clearHasViewedLandingView() {
            copyOnWrite();
            ((Settings) this.instance).clearHasViewedLandingView();
            return this;
        }
    }

    public static final class QuizLevelAssetsClickable extends GeneratedMessageLite<QuizLevelAssetsClickable, QuizLevelAssetsClickable.Builder> implements QuizLevelAssetsClickableOrBuilder {
        public static final int ACTIVE_FIELD_NUMBER = 1;
        private static final QuizLevelAssetsClickable DEFAULT_INSTANCE;
        public static final int ITEMS_FIELD_NUMBER = 2;
        private static volatile Parser<QuizLevelAssetsClickable> PARSER;
        private boolean active_;
        private Internal.ProtobufList<AssetsClickable> items_ = GeneratedMessageLite.emptyProtobufList();

        private QuizLevelAssetsClickable() {
        }

        @Override // com.app.protoc_model.Settings.QuizLevelAssetsClickableOrBuilder
        public boolean getActive() {
            return this.active_;
        }

        private void setActive(boolean value) {
            this.active_ = value;
        }

        private void clearActive() {
            this.active_ = false;
        }

        @Override // com.app.protoc_model.Settings.QuizLevelAssetsClickableOrBuilder
        public List<AssetsClickable> getItemsList() {
            return this.items_;
        }

        public List<? extends AssetsClickableOrBuilder> getItemsOrBuilderList() {
            return this.items_;
        }

        @Override // com.app.protoc_model.Settings.QuizLevelAssetsClickableOrBuilder
        public int getItemsCount() {
            return this.items_.size();
        }

        @Override // com.app.protoc_model.Settings.QuizLevelAssetsClickableOrBuilder
        public AssetsClickable getItems(int index) {
            return this.items_.get(index);
        }

        public AssetsClickableOrBuilder getItemsOrBuilder(int index) {
            return this.items_.get(index);
        }

        private void ensureItemsIsMutable() {
            Internal.ProtobufList<AssetsClickable> tmp = this.items_;
            if (!tmp.isModifiable()) {
                this.items_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setItems(int index, AssetsClickable value) {
            Objects.requireNonNull(value);
            ensureItemsIsMutable();
            this.items_.set(index, value);
        }

        private void addItems(AssetsClickable value) {
            Objects.requireNonNull(value);
            ensureItemsIsMutable();
            this.items_.add(value);
        }

        private void addItems(int index, AssetsClickable value) {
            Objects.requireNonNull(value);
            ensureItemsIsMutable();
            this.items_.add(index, value);
        }

        private void addAllItems(Iterable<? extends AssetsClickable> values) {
            ensureItemsIsMutable();
            AbstractMessageLite.addAll(values, this.items_);
        }

        private void clearItems() {
            this.items_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void removeItems(int index) {
            ensureItemsIsMutable();
            this.items_.remove(index);
        }

        public static QuizLevelAssetsClickable parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static QuizLevelAssetsClickable parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QuizLevelAssetsClickable parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static QuizLevelAssetsClickable parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QuizLevelAssetsClickable parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static QuizLevelAssetsClickable parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QuizLevelAssetsClickable parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static QuizLevelAssetsClickable parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static QuizLevelAssetsClickable parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static QuizLevelAssetsClickable parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static QuizLevelAssetsClickable parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static QuizLevelAssetsClickable parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(QuizLevelAssetsClickable prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new QuizLevelAssetsClickable();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u0007\u0002\u001b", new Object[]{"active_", "items_", AssetsClickable.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<QuizLevelAssetsClickable> parser = PARSER;
                    if (parser == null) {
                        synchronized (QuizLevelAssetsClickable.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static QuizLevelAssetsClickable getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<QuizLevelAssetsClickable> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            QuizLevelAssetsClickable defaultInstance = new QuizLevelAssetsClickable();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(QuizLevelAssetsClickable.class, defaultInstance);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<QuizLevelAssetsClickable, Builder> implements QuizLevelAssetsClickableOrBuilder {
            private Builder() {
                super(QuizLevelAssetsClickable.DEFAULT_INSTANCE);
            }

            @Override // com.app.protoc_model.Settings.QuizLevelAssetsClickableOrBuilder
            public boolean getActive() {
                return ((QuizLevelAssetsClickable) this.instance).getActive();
            }

            public Builder setActive(boolean value) {
                copyOnWrite();
                ((QuizLevelAssetsClickable) this.instance).setActive(value);
                return this;
            }

            public Builder clearActive() {
                copyOnWrite();
                ((QuizLevelAssetsClickable) this.instance).clearActive();
                return this;
            }

            @Override // com.app.protoc_model.Settings.QuizLevelAssetsClickableOrBuilder
            public List<AssetsClickable> getItemsList() {
                return Collections.unmodifiableList(((QuizLevelAssetsClickable) this.instance).getItemsList());
            }

            @Override // com.app.protoc_model.Settings.QuizLevelAssetsClickableOrBuilder
            public int getItemsCount() {
                return ((QuizLevelAssetsClickable) this.instance).getItemsCount();
            }

            @Override // com.app.protoc_model.Settings.QuizLevelAssetsClickableOrBuilder
            public AssetsClickable getItems(int index) {
                return ((QuizLevelAssetsClickable) this.instance).getItems(index);
            }

            public Builder setItems(int index, AssetsClickable value) {
                copyOnWrite();
                ((QuizLevelAssetsClickable) this.instance).setItems(index, value);
                return this;
            }

            public Builder setItems(int index, AssetsClickable.Builder builderForValue) {
                copyOnWrite();
                ((QuizLevelAssetsClickable) this.instance).setItems(index, builderForValue.build());
                return this;
            }

            public Builder addItems(AssetsClickable value) {
                copyOnWrite();
                ((QuizLevelAssetsClickable) this.instance).addItems(value);
                return this;
            }

            public Builder addItems(int index, AssetsClickable value) {
                copyOnWrite();
                ((QuizLevelAssetsClickable) this.instance).addItems(index, value);
                return this;
            }

            public Builder addItems(AssetsClickable.Builder builderForValue) {
                copyOnWrite();
                ((QuizLevelAssetsClickable) this.instance).addItems(builderForValue.build());
                return this;
            }

            public Builder addItems(int index, AssetsClickable.Builder builderForValue) {
                copyOnWrite();
                ((QuizLevelAssetsClickable) this.instance).addItems(index, builderForValue.build());
                return this;
            }

            public Builder addAllItems(Iterable<? extends AssetsClickable> values) {
                copyOnWrite();
                ((QuizLevelAssetsClickable) this.instance).addAllItems(values);
                return this;
            }

            public Builder clearItems() {
                copyOnWrite();
                ((QuizLevelAssetsClickable) this.instance).clearItems();
                return this;
            }

            public Builder removeItems(int index) {
                copyOnWrite();
                ((QuizLevelAssetsClickable) this.instance).removeItems(index);
                return this;
            }
        }

        public interface AssetsClickableOrBuilder extends MessageLiteOrBuilder {
            boolean getActive();

            String getImage();

            ByteString getImageBytes();

            String getUrl();

            ByteString getUrlBytes();
        }

        public static final class AssetsClickable extends GeneratedMessageLite<AssetsClickable, AssetsClickable.Builder> implements AssetsClickableOrBuilder {
            public static final int ACTIVE_FIELD_NUMBER = 3;
            public static final int IMAGE_FIELD_NUMBER = 1;
            private static final AssetsClickable DEFAULT_INSTANCE;
            private static volatile Parser<AssetsClickable> PARSER;
            public static final int URL_FIELD_NUMBER = 2;
            private boolean active_;
            private String image_ = "";
            private String url_ = "";

            private AssetsClickable() {
            }

            @Override // com.app.protoc_model.Settings.QuizLevelAssetsClickable.AssetsClickableOrBuilder
            public String getImage() {
                return this.image_;
            }

            @Override // com.app.protoc_model.Settings.QuizLevelAssetsClickable.AssetsClickableOrBuilder
            public ByteString getImageBytes() {
                return ByteString.copyFromUtf8(this.image_);
            }

            private void setImage(String value) {
                Objects.requireNonNull(value);
                this.image_ = value;
            }

            private void clearImage() {
                this.image_ = getDefaultInstance().getImage();
            }

            private void setImageBytes(ByteString value) {
                checkByteStringIsUtf8(value);
                this.image_ = value.toStringUtf8();
            }

            @Override // com.app.protoc_model.Settings.QuizLevelAssetsClickable.AssetsClickableOrBuilder
            public String getUrl() {
                return this.url_;
            }

            @Override // com.app.protoc_model.Settings.QuizLevelAssetsClickable.AssetsClickableOrBuilder
            public ByteString getUrlBytes() {
                return ByteString.copyFromUtf8(this.url_);
            }

            private void setUrl(String value) {
                Objects.requireNonNull(value);
                this.url_ = value;
            }

            private void clearUrl() {
                this.url_ = getDefaultInstance().getUrl();
            }

            private void setUrlBytes(ByteString value) {
                checkByteStringIsUtf8(value);
                this.url_ = value.toStringUtf8();
            }

            @Override // com.app.protoc_model.Settings.QuizLevelAssetsClickable.AssetsClickableOrBuilder
            public boolean getActive() {
                return this.active_;
            }

            private void setActive(boolean value) {
                this.active_ = value;
            }

            private void clearActive() {
                this.active_ = false;
            }

            public static AssetsClickable parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static AssetsClickable parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static AssetsClickable parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static AssetsClickable parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static AssetsClickable parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static AssetsClickable parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static AssetsClickable parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static AssetsClickable parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static AssetsClickable parseDelimitedFrom(InputStream input) throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static AssetsClickable parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static AssetsClickable parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static AssetsClickable parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(AssetsClickable prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            @Override // com.google.protobuf.GeneratedMessageLite
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new AssetsClickable();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0007", new Object[]{"image_", "url_", "active_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<AssetsClickable> parser = PARSER;
                        if (parser == null) {
                            synchronized (AssetsClickable.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static AssetsClickable getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<AssetsClickable> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            static {
                AssetsClickable defaultInstance = new AssetsClickable();
                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(AssetsClickable.class, defaultInstance);
            }

            public static final class Builder extends GeneratedMessageLite.Builder<AssetsClickable, Builder> implements AssetsClickableOrBuilder {
                private Builder() {
                    super(AssetsClickable.DEFAULT_INSTANCE);
                }

                @Override // com.app.protoc_model.Settings.QuizLevelAssetsClickable.AssetsClickableOrBuilder
                public String getImage() {
                    return ((AssetsClickable) this.instance).getImage();
                }

                @Override // com.app.protoc_model.Settings.QuizLevelAssetsClickable.AssetsClickableOrBuilder
                public ByteString getImageBytes() {
                    return ((AssetsClickable) this.instance).getImageBytes();
                }

                public Builder setImage(String value) {
                    copyOnWrite();
                    ((AssetsClickable) this.instance).setImage(value);
                    return this;
                }

                public Builder clearImage() {
                    copyOnWrite();
                    ((AssetsClickable) this.instance).clearImage();
                    return this;
                }

                public Builder setImageBytes(ByteString value) {
                    copyOnWrite();
                    ((AssetsClickable) this.instance).setImageBytes(value);
                    return this;
                }

                @Override // com.app.protoc_model.Settings.QuizLevelAssetsClickable.AssetsClickableOrBuilder
                public String getUrl() {
                    return ((AssetsClickable) this.instance).getUrl();
                }

                @Override // com.app.protoc_model.Settings.QuizLevelAssetsClickable.AssetsClickableOrBuilder
                public ByteString getUrlBytes() {
                    return ((AssetsClickable) this.instance).getUrlBytes();
                }

                public Builder setUrl(String value) {
                    copyOnWrite();
                    ((AssetsClickable) this.instance).setUrl(value);
                    return this;
                }

                public Builder clearUrl() {
                    copyOnWrite();
                    ((AssetsClickable) this.instance).clearUrl();
                    return this;
                }

                public Builder setUrlBytes(ByteString value) {
                    copyOnWrite();
                    ((AssetsClickable) this.instance).setUrlBytes(value);
                    return this;
                }

                @Override // com.app.protoc_model.Settings.QuizLevelAssetsClickable.AssetsClickableOrBuilder
                public boolean getActive() {
                    return ((AssetsClickable) this.instance).getActive();
                }

                public Builder setActive(boolean value) {
                    copyOnWrite();
                    ((AssetsClickable) this.instance).setActive(value);
                    return this;
                }

                public Builder clearActive() {
                    copyOnWrite();
                    ((AssetsClickable) this.instance).clearActive();
                    return this;
                }
            }
        }
    }
}
