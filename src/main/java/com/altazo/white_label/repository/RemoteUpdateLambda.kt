/*
 * Returns a copy of WhiteLabelSettings with a remotely fetched white-label JSON and its checksum
 * stored in the base slot or the override slot. The flag applyToOverride decides which; the other
 * slot keeps its previous content.
 */
package com.altazo.white_label.repository

import com.app.protoc_model.WhiteLabelSettings
import com.altazo.common.compose.ktx.sha256

private class RemoteUpdateLambda(
    private val applyToOverride: Boolean,
    private val whiteLabelSettingJson: String,
    private val analyticPrefixOverride: String,
) {

    suspend operator fun invoke(
        receiver: WhiteLabelSettings
    ) = receiver.toBuilder().apply {
        if (!applyToOverride) {
            // store the downloaded json for white label attributes
            setWhiteLabelJson(this@RemoteUpdateLambda.whiteLabelSettingJson)
            setWhiteLabelCheckSum(this@RemoteUpdateLambda.whiteLabelSettingJson.sha256())
        } else {
            // store the downloaded json for white label attributes override
            setWhiteLabelOverrideJson(this@RemoteUpdateLambda.whiteLabelSettingJson)
            setWhiteLabelOverrideCheckSum(this@RemoteUpdateLambda.whiteLabelSettingJson.sha256())
        }
        // A blank prefix leaves the stored analytic prefix override as it was rather than clearing
        // it.
        if (this@RemoteUpdateLambda.analyticPrefixOverride.isNotBlank()) {
            setAnalyticPrefixOverride(this@RemoteUpdateLambda.analyticPrefixOverride)
        }
    }.build()
}
