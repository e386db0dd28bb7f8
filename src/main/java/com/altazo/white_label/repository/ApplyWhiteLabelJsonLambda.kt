/*
 * Builds an updated copy of WhiteLabelSettings from a downloaded white-label configuration. The
 * invoke operator takes the current settings and returns a new message, leaving the receiver
 * unchanged. Keys, host and referrer URL are always written, with null stored as an empty string;
 * the JSON is stored only when updateCachedJson is set.
 */
package com.altazo.white_label.repository

import com.app.protoc_model.WhiteLabelSettings
import com.altazo.common.compose.ktx.sha256

private class ApplyWhiteLabelJsonLambda(
    private val appPublicKey: String?,
    private val appPrivateKey: String?,
    private val appHost: String?,
    private val appPasswordReferrerUrl: String?,
    private val updateCachedJson: Boolean,
    private val applyToOverride: Boolean,
    private val whiteLabelJson:String
) {

    suspend operator fun invoke(
        receiver: WhiteLabelSettings
    ) = receiver.toBuilder().apply {
        // Cache public and private keys
        setAppPublicKey(this@ApplyWhiteLabelJsonLambda.appPublicKey ?: "")
        setAppPrivateKey(this@ApplyWhiteLabelJsonLambda.appPrivateKey ?: "")
        // Cache host URL
        setAppHostUrl(this@ApplyWhiteLabelJsonLambda.appHost ?: "")
        // Cache password referrer URL
        setAppPasswordReferrerUrl(this@ApplyWhiteLabelJsonLambda.appPasswordReferrerUrl ?: "")
        if (updateCachedJson) {
            // applyToOverride picks the override slot instead of the base one. Each slot stores
            // the JSON together with its sha256 checksum, so the pair stays consistent.
            if (!applyToOverride) {
                // store the downloaded json for white label attributes
                setWhiteLabelJson(this@ApplyWhiteLabelJsonLambda.whiteLabelJson)
                setWhiteLabelCheckSum(this@ApplyWhiteLabelJsonLambda.whiteLabelJson.sha256())
            } else {
                // store the downloaded json for white label attributes override
                setWhiteLabelOverrideJson(this@ApplyWhiteLabelJsonLambda.whiteLabelJson)
                setWhiteLabelOverrideCheckSum(
                    this@ApplyWhiteLabelJsonLambda.whiteLabelJson.sha256()
                )
            }
        }
    }.build()
}
