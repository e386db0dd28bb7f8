package com.app.protoc_model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.nio.ByteBuffer;

@SuppressWarnings("all")
public final class WhiteLabelSettings
        extends
        GeneratedMessageLite<WhiteLabelSettings, WhiteLabelSettings.Builder>
        implements WhiteLabelSettingsOrBuilder {
    private WhiteLabelSettings() {
        whiteLabelJson_ = "";
        whiteLabelCheckSum_ = "";
        whiteLabelOverrideJson_ = "";
        whiteLabelOverrideCheckSum_ = "";
        appPublicKey_ = "";
        appPrivateKey_ = "";
        appHostUrl_ = "";
        appPasswordReferrerUrl_ = "";
        analyticPrefixOverride_ = "";
    }

    public static final int WHITELABELJSON_FIELD_NUMBER = 1;
    private String whiteLabelJson_;

    @Override
    public String getWhiteLabelJson() {
        return whiteLabelJson_;
    }

    @Override
    public ByteString getWhiteLabelJsonBytes() {
        return ByteString.copyFromUtf8(whiteLabelJson_);
    }

    private void setWhiteLabelJson(
            String value) {
        value.getClass();

        whiteLabelJson_ = value;
    }

    private void clearWhiteLabelJson() {

        whiteLabelJson_ = getDefaultInstance().getWhiteLabelJson();
    }

    private void setWhiteLabelJsonBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        whiteLabelJson_ = value.toStringUtf8();
    }

    public static final int WHITELABELCHECKSUM_FIELD_NUMBER = 2;
    private String whiteLabelCheckSum_;

    @Override
    public String getWhiteLabelCheckSum() {
        return whiteLabelCheckSum_;
    }

    @Override
    public ByteString getWhiteLabelCheckSumBytes() {
        return ByteString.copyFromUtf8(whiteLabelCheckSum_);
    }

    private void setWhiteLabelCheckSum(
            String value) {
        value.getClass();

        whiteLabelCheckSum_ = value;
    }

    private void clearWhiteLabelCheckSum() {

        whiteLabelCheckSum_ = getDefaultInstance().getWhiteLabelCheckSum();
    }

    private void setWhiteLabelCheckSumBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        whiteLabelCheckSum_ = value.toStringUtf8();
    }

    public static final int WHITELABELOVERRIDEJSON_FIELD_NUMBER = 3;
    private String whiteLabelOverrideJson_;

    @Override
    public String getWhiteLabelOverrideJson() {
        return whiteLabelOverrideJson_;
    }

    @Override
    public ByteString getWhiteLabelOverrideJsonBytes() {
        return ByteString.copyFromUtf8(whiteLabelOverrideJson_);
    }

    private void setWhiteLabelOverrideJson(
            String value) {
        value.getClass();

        whiteLabelOverrideJson_ = value;
    }

    private void clearWhiteLabelOverrideJson() {

        whiteLabelOverrideJson_ = getDefaultInstance().getWhiteLabelOverrideJson();
    }

    private void setWhiteLabelOverrideJsonBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        whiteLabelOverrideJson_ = value.toStringUtf8();
    }

    public static final int WHITELABELOVERRIDECHECKSUM_FIELD_NUMBER = 4;
    private String whiteLabelOverrideCheckSum_;

    @Override
    public String getWhiteLabelOverrideCheckSum() {
        return whiteLabelOverrideCheckSum_;
    }

    @Override
    public ByteString getWhiteLabelOverrideCheckSumBytes() {
        return ByteString.copyFromUtf8(whiteLabelOverrideCheckSum_);
    }

    private void setWhiteLabelOverrideCheckSum(
            String value) {
        value.getClass();

        whiteLabelOverrideCheckSum_ = value;
    }

    private void clearWhiteLabelOverrideCheckSum() {

        whiteLabelOverrideCheckSum_ = getDefaultInstance().getWhiteLabelOverrideCheckSum();
    }

    private void setWhiteLabelOverrideCheckSumBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        whiteLabelOverrideCheckSum_ = value.toStringUtf8();
    }

    public static final int LASTKNOWNAPPVERSIONCODE_FIELD_NUMBER = 5;
    private long lastKnownAppVersionCode_;

    @Override
    public long getLastKnownAppVersionCode() {
        return lastKnownAppVersionCode_;
    }

    private void setLastKnownAppVersionCode(long value) {

        lastKnownAppVersionCode_ = value;
    }

    private void clearLastKnownAppVersionCode() {

        lastKnownAppVersionCode_ = 0L;
    }

    public static final int APPPUBLICKEY_FIELD_NUMBER = 6;
    private String appPublicKey_;

    @Override
    public String getAppPublicKey() {
        return appPublicKey_;
    }

    @Override
    public ByteString getAppPublicKeyBytes() {
        return ByteString.copyFromUtf8(appPublicKey_);
    }

    private void setAppPublicKey(
            String value) {
        value.getClass();

        appPublicKey_ = value;
    }

    private void clearAppPublicKey() {

        appPublicKey_ = getDefaultInstance().getAppPublicKey();
    }

    private void setAppPublicKeyBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        appPublicKey_ = value.toStringUtf8();
    }

    public static final int APPPRIVATEKEY_FIELD_NUMBER = 7;
    private String appPrivateKey_;

    @Override
    public String getAppPrivateKey() {
        return appPrivateKey_;
    }

    @Override
    public ByteString getAppPrivateKeyBytes() {
        return ByteString.copyFromUtf8(appPrivateKey_);
    }

    private void setAppPrivateKey(
            String value) {
        value.getClass();

        appPrivateKey_ = value;
    }

    private void clearAppPrivateKey() {

        appPrivateKey_ = getDefaultInstance().getAppPrivateKey();
    }

    private void setAppPrivateKeyBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        appPrivateKey_ = value.toStringUtf8();
    }

    public static final int APPHOSTURL_FIELD_NUMBER = 8;
    private String appHostUrl_;

    @Override
    public String getAppHostUrl() {
        return appHostUrl_;
    }

    @Override
    public ByteString getAppHostUrlBytes() {
        return ByteString.copyFromUtf8(appHostUrl_);
    }

    private void setAppHostUrl(
            String value) {
        value.getClass();

        appHostUrl_ = value;
    }

    private void clearAppHostUrl() {

        appHostUrl_ = getDefaultInstance().getAppHostUrl();
    }

    private void setAppHostUrlBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        appHostUrl_ = value.toStringUtf8();
    }

    public static final int APPPASSWORDREFERRERURL_FIELD_NUMBER = 9;
    private String appPasswordReferrerUrl_;

    @Override
    public String getAppPasswordReferrerUrl() {
        return appPasswordReferrerUrl_;
    }

    @Override
    public ByteString getAppPasswordReferrerUrlBytes() {
        return ByteString.copyFromUtf8(appPasswordReferrerUrl_);
    }

    private void setAppPasswordReferrerUrl(
            String value) {
        value.getClass();

        appPasswordReferrerUrl_ = value;
    }

    private void clearAppPasswordReferrerUrl() {

        appPasswordReferrerUrl_ = getDefaultInstance().getAppPasswordReferrerUrl();
    }

    private void setAppPasswordReferrerUrlBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        appPasswordReferrerUrl_ = value.toStringUtf8();
    }

    public static final int ANALYTICPREFIXOVERRIDE_FIELD_NUMBER = 10;
    private String analyticPrefixOverride_;

    @Override
    public String getAnalyticPrefixOverride() {
        return analyticPrefixOverride_;
    }

    @Override
    public ByteString getAnalyticPrefixOverrideBytes() {
        return ByteString.copyFromUtf8(analyticPrefixOverride_);
    }

    private void setAnalyticPrefixOverride(
            String value) {
        value.getClass();

        analyticPrefixOverride_ = value;
    }

    private void clearAnalyticPrefixOverride() {

        analyticPrefixOverride_ = getDefaultInstance().getAnalyticPrefixOverride();
    }

    private void setAnalyticPrefixOverrideBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        analyticPrefixOverride_ = value.toStringUtf8();
    }

    public static final int WHITELABELLASTCHECKEDDATETIME_FIELD_NUMBER = 11;
    private long whiteLabelLastCheckedDateTime_;

    @Override
    public long getWhiteLabelLastCheckedDateTime() {
        return whiteLabelLastCheckedDateTime_;
    }

    private void setWhiteLabelLastCheckedDateTime(long value) {

        whiteLabelLastCheckedDateTime_ = value;
    }

    private void clearWhiteLabelLastCheckedDateTime() {

        whiteLabelLastCheckedDateTime_ = 0L;
    }

    public static final int WHITELABELOVERRIDELASTCHECKEDDATETIME_FIELD_NUMBER = 12;
    private long whiteLabelOverrideLastCheckedDateTime_;

    @Override
    public long getWhiteLabelOverrideLastCheckedDateTime() {
        return whiteLabelOverrideLastCheckedDateTime_;
    }

    private void setWhiteLabelOverrideLastCheckedDateTime(long value) {

        whiteLabelOverrideLastCheckedDateTime_ = value;
    }

    private void clearWhiteLabelOverrideLastCheckedDateTime() {

        whiteLabelOverrideLastCheckedDateTime_ = 0L;
    }

    public static final int ISWHITELABELLOADCOMPLETED_FIELD_NUMBER = 13;
    private boolean isWhiteLabelLoadCompleted_;

    @Override
    public boolean getIsWhiteLabelLoadCompleted() {
        return isWhiteLabelLoadCompleted_;
    }

    private void setIsWhiteLabelLoadCompleted(boolean value) {

        isWhiteLabelLoadCompleted_ = value;
    }

    private void clearIsWhiteLabelLoadCompleted() {

        isWhiteLabelLoadCompleted_ = false;
    }

    public static WhiteLabelSettings parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static WhiteLabelSettings parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static WhiteLabelSettings parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static WhiteLabelSettings parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static WhiteLabelSettings parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static WhiteLabelSettings parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static WhiteLabelSettings parseFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static WhiteLabelSettings parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static WhiteLabelSettings parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static WhiteLabelSettings parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static WhiteLabelSettings parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static WhiteLabelSettings parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(WhiteLabelSettings prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new WhiteLabelSettings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "whiteLabelJson_",
                        "whiteLabelCheckSum_",
                        "whiteLabelOverrideJson_",
                        "whiteLabelOverrideCheckSum_",
                        "lastKnownAppVersionCode_",
                        "appPublicKey_",
                        "appPrivateKey_",
                        "appHostUrl_",
                        "appPasswordReferrerUrl_",
                        "analyticPrefixOverride_",
                        "whiteLabelLastCheckedDateTime_",
                        "whiteLabelOverrideLastCheckedDateTime_",
                        "isWhiteLabelLoadCompleted_",
                };
                String info =
                        "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003" +
                                "\u0208\u0004\u0208\u0005\u0002\u0006\u0208\u0007\u0208\b\u0208\t" +
                                "\u0208\n\u0208\u000b\u0002\f\u0002\r\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<WhiteLabelSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (WhiteLabelSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<WhiteLabelSettings>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.app.protoc_model.WhiteLabelSettings)
    private static final WhiteLabelSettings DEFAULT_INSTANCE;

    static {
        WhiteLabelSettings defaultInstance = new WhiteLabelSettings();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                WhiteLabelSettings.class, defaultInstance);
    }

    public static WhiteLabelSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<WhiteLabelSettings> PARSER;

    public static Parser<WhiteLabelSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    WhiteLabelSettings, Builder>
            implements
            WhiteLabelSettingsOrBuilder {
        // Construct using
        // com.app.protoc_model.WhiteLabelSettings.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public String getWhiteLabelJson() {
            return instance.getWhiteLabelJson();
        }

        @Override
        public ByteString getWhiteLabelJsonBytes() {
            return instance.getWhiteLabelJsonBytes();
        }

        public Builder setWhiteLabelJson(
                String value) {
            copyOnWrite();
            instance.setWhiteLabelJson(value);
            return this;
        }

        public Builder clearWhiteLabelJson() {
            copyOnWrite();
            instance.clearWhiteLabelJson();
            return this;
        }

        public Builder setWhiteLabelJsonBytes(
                ByteString value) {
            copyOnWrite();
            instance.setWhiteLabelJsonBytes(value);
            return this;
        }

        @Override
        public String getWhiteLabelCheckSum() {
            return instance.getWhiteLabelCheckSum();
        }

        @Override
        public ByteString getWhiteLabelCheckSumBytes() {
            return instance.getWhiteLabelCheckSumBytes();
        }

        public Builder setWhiteLabelCheckSum(
                String value) {
            copyOnWrite();
            instance.setWhiteLabelCheckSum(value);
            return this;
        }

        public Builder clearWhiteLabelCheckSum() {
            copyOnWrite();
            instance.clearWhiteLabelCheckSum();
            return this;
        }

        public Builder setWhiteLabelCheckSumBytes(
                ByteString value) {
            copyOnWrite();
            instance.setWhiteLabelCheckSumBytes(value);
            return this;
        }

        @Override
        public String getWhiteLabelOverrideJson() {
            return instance.getWhiteLabelOverrideJson();
        }

        @Override
        public ByteString getWhiteLabelOverrideJsonBytes() {
            return instance.getWhiteLabelOverrideJsonBytes();
        }

        public Builder setWhiteLabelOverrideJson(
                String value) {
            copyOnWrite();
            instance.setWhiteLabelOverrideJson(value);
            return this;
        }

        public Builder clearWhiteLabelOverrideJson() {
            copyOnWrite();
            instance.clearWhiteLabelOverrideJson();
            return this;
        }

        public Builder setWhiteLabelOverrideJsonBytes(
                ByteString value) {
            copyOnWrite();
            instance.setWhiteLabelOverrideJsonBytes(value);
            return this;
        }

        @Override
        public String getWhiteLabelOverrideCheckSum() {
            return instance.getWhiteLabelOverrideCheckSum();
        }

        @Override
        public ByteString getWhiteLabelOverrideCheckSumBytes() {
            return instance.getWhiteLabelOverrideCheckSumBytes();
        }

        public Builder setWhiteLabelOverrideCheckSum(
                String value) {
            copyOnWrite();
            instance.setWhiteLabelOverrideCheckSum(value);
            return this;
        }

        public Builder clearWhiteLabelOverrideCheckSum() {
            copyOnWrite();
            instance.clearWhiteLabelOverrideCheckSum();
            return this;
        }

        public Builder setWhiteLabelOverrideCheckSumBytes(
                ByteString value) {
            copyOnWrite();
            instance.setWhiteLabelOverrideCheckSumBytes(value);
            return this;
        }

        @Override
        public long getLastKnownAppVersionCode() {
            return instance.getLastKnownAppVersionCode();
        }

        public Builder setLastKnownAppVersionCode(long value) {
            copyOnWrite();
            instance.setLastKnownAppVersionCode(value);
            return this;
        }

        public Builder clearLastKnownAppVersionCode() {
            copyOnWrite();
            instance.clearLastKnownAppVersionCode();
            return this;
        }

        @Override
        public String getAppPublicKey() {
            return instance.getAppPublicKey();
        }

        @Override
        public ByteString getAppPublicKeyBytes() {
            return instance.getAppPublicKeyBytes();
        }

        public Builder setAppPublicKey(
                String value) {
            copyOnWrite();
            instance.setAppPublicKey(value);
            return this;
        }

        public Builder clearAppPublicKey() {
            copyOnWrite();
            instance.clearAppPublicKey();
            return this;
        }

        public Builder setAppPublicKeyBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAppPublicKeyBytes(value);
            return this;
        }

        @Override
        public String getAppPrivateKey() {
            return instance.getAppPrivateKey();
        }

        @Override
        public ByteString getAppPrivateKeyBytes() {
            return instance.getAppPrivateKeyBytes();
        }

        public Builder setAppPrivateKey(
                String value) {
            copyOnWrite();
            instance.setAppPrivateKey(value);
            return this;
        }

        public Builder clearAppPrivateKey() {
            copyOnWrite();
            instance.clearAppPrivateKey();
            return this;
        }

        public Builder setAppPrivateKeyBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAppPrivateKeyBytes(value);
            return this;
        }

        @Override
        public String getAppHostUrl() {
            return instance.getAppHostUrl();
        }

        @Override
        public ByteString getAppHostUrlBytes() {
            return instance.getAppHostUrlBytes();
        }

        public Builder setAppHostUrl(
                String value) {
            copyOnWrite();
            instance.setAppHostUrl(value);
            return this;
        }

        public Builder clearAppHostUrl() {
            copyOnWrite();
            instance.clearAppHostUrl();
            return this;
        }

        public Builder setAppHostUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAppHostUrlBytes(value);
            return this;
        }

        @Override
        public String getAppPasswordReferrerUrl() {
            return instance.getAppPasswordReferrerUrl();
        }

        @Override
        public ByteString getAppPasswordReferrerUrlBytes() {
            return instance.getAppPasswordReferrerUrlBytes();
        }

        public Builder setAppPasswordReferrerUrl(
                String value) {
            copyOnWrite();
            instance.setAppPasswordReferrerUrl(value);
            return this;
        }

        public Builder clearAppPasswordReferrerUrl() {
            copyOnWrite();
            instance.clearAppPasswordReferrerUrl();
            return this;
        }

        public Builder setAppPasswordReferrerUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAppPasswordReferrerUrlBytes(value);
            return this;
        }

        @Override
        public String getAnalyticPrefixOverride() {
            return instance.getAnalyticPrefixOverride();
        }

        @Override
        public ByteString getAnalyticPrefixOverrideBytes() {
            return instance.getAnalyticPrefixOverrideBytes();
        }

        public Builder setAnalyticPrefixOverride(
                String value) {
            copyOnWrite();
            instance.setAnalyticPrefixOverride(value);
            return this;
        }

        public Builder clearAnalyticPrefixOverride() {
            copyOnWrite();
            instance.clearAnalyticPrefixOverride();
            return this;
        }

        public Builder setAnalyticPrefixOverrideBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAnalyticPrefixOverrideBytes(value);
            return this;
        }

        @Override
        public long getWhiteLabelLastCheckedDateTime() {
            return instance.getWhiteLabelLastCheckedDateTime();
        }

        public Builder setWhiteLabelLastCheckedDateTime(long value) {
            copyOnWrite();
            instance.setWhiteLabelLastCheckedDateTime(value);
            return this;
        }

        public Builder clearWhiteLabelLastCheckedDateTime() {
            copyOnWrite();
            instance.clearWhiteLabelLastCheckedDateTime();
            return this;
        }

        @Override
        public long getWhiteLabelOverrideLastCheckedDateTime() {
            return instance.getWhiteLabelOverrideLastCheckedDateTime();
        }

        public Builder setWhiteLabelOverrideLastCheckedDateTime(long value) {
            copyOnWrite();
            instance.setWhiteLabelOverrideLastCheckedDateTime(value);
            return this;
        }

        public Builder clearWhiteLabelOverrideLastCheckedDateTime() {
            copyOnWrite();
            instance.clearWhiteLabelOverrideLastCheckedDateTime();
            return this;
        }

        @Override
        public boolean getIsWhiteLabelLoadCompleted() {
            return instance.getIsWhiteLabelLoadCompleted();
        }

        public Builder setIsWhiteLabelLoadCompleted(boolean value) {
            copyOnWrite();
            instance.setIsWhiteLabelLoadCompleted(value);
            return this;
        }

        public Builder clearIsWhiteLabelLoadCompleted() {
            copyOnWrite();
            instance.clearIsWhiteLabelLoadCompleted();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.app.protoc_model.WhiteLabelSettings)
    }

}
