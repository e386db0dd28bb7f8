/*
 * Returns a copy of WhiteLabelSettings with every cached white-label JSON, checksum and analytic
 * prefix override cleared, and the repository's current version code saved as the last known one.
 */
package com.altazo.white_label.repository

import com.app.protoc_model.WhiteLabelSettings

private class CheckApplicationVersionCodeLambda(private val repository: WhiteLabelRepository) {

    suspend operator fun invoke(
        receiver: WhiteLabelSettings
    ) = receiver.toBuilder().apply {
        setWhiteLabelJson("")
        setWhiteLabelCheckSum("")
        setWhiteLabelOverrideJson("")
        setWhiteLabelOverrideCheckSum("")
        setLastKnownAppVersionCode(repository.currentVersionCode)
        setAnalyticPrefixOverride("")
    }.build()
}
