package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.common.compose.ui.theme.templates.views.profile.EditProfileTemplate
import com.altazo.white_label.data_model.WhiteLabelSettingResponse

/*
 * The parts of the theme template that CreateThemeTemplate takes from the white-label settings and
 * the app config beyond its colours. The settings of this program hold no network-handling,
 * response-code or edit-profile entries and no redesign switch, so each of these answers "none"
 * and the theme keeps its own defaults (DefaultThemeTemplate falls back to EditProfileTemplate's
 * generated one).
 */

/** Network-handling template from the white-label settings: none is configured. */
internal fun WhiteLabelSettingResponse?.createNetworkTemplate(): Any? = null

/** Response-code template from the white-label settings: none is configured. */
internal fun WhiteLabelSettingResponse.createResponseCodeTemplate(): Any? = null

/** Edit-profile template from the white-label settings: none, so the default one is used. */
@Composable
internal fun WhiteLabelSettingResponse.createEditProfileTemplate(): EditProfileTemplate? = null

/** Whether the second redesign phase is on: neither the app config nor the settings switch it on. */
internal fun isRedesignPhase2Enabled(config: AppConfig?, whiteLabel: WhiteLabelSettingResponse?): Boolean = false
