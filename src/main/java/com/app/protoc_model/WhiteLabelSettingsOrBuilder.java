package com.app.protoc_model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the WhiteLabelSettings message and its builder. Scalar getters return
 * the protobuf default (0 or empty string) when a field is unset.
 */
public interface WhiteLabelSettingsOrBuilder extends MessageLiteOrBuilder {
    String getWhiteLabelJson();

    ByteString getWhiteLabelJsonBytes();

    String getWhiteLabelCheckSum();

    ByteString getWhiteLabelCheckSumBytes();

    String getWhiteLabelOverrideJson();

    ByteString getWhiteLabelOverrideJsonBytes();

    String getWhiteLabelOverrideCheckSum();

    ByteString getWhiteLabelOverrideCheckSumBytes();

    long getLastKnownAppVersionCode();

    String getAppPublicKey();

    ByteString getAppPublicKeyBytes();

    String getAppPrivateKey();

    ByteString getAppPrivateKeyBytes();

    String getAppHostUrl();

    ByteString getAppHostUrlBytes();

    String getAppPasswordReferrerUrl();

    ByteString getAppPasswordReferrerUrlBytes();

    String getAnalyticPrefixOverride();

    ByteString getAnalyticPrefixOverrideBytes();

    long getWhiteLabelLastCheckedDateTime();

    long getWhiteLabelOverrideLastCheckedDateTime();

    boolean getIsWhiteLabelLoadCompleted();
}
