/*
 * Groups privacy and language settings, each defaulting to a new instance, and answers
 * default-visibility queries by handing the fallback to the privacy settings.
 */
package com.altazo.white_label.data_model

import com.altazo.sdk.enums.Visibility

data class SkylabAppBlob(
    val privacy_settings: UserPrivacySettings = UserPrivacySettings(),
    val language: UserEnvLanguage = UserEnvLanguage()
) {
    fun getDefaultVisibility(fallback: Visibility): Visibility {
        return privacy_settings.getDefaultVisibility(fallback)
    }
}
