/*
 * Builds the terms of service template, picking its web view URL through parseString from
 * white-label GDPR settings or a bundled string resource, with colours from the Material theme.
 */
package com.altazo.app

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.ui.theme.templates.views.onboarding.tos.ToSTemplate
import com.altazo.white_label.data_model.WhiteLabelSettingResponse
import com.altazo.white_label.parseString

class ToSTemplateFactory(private val wlItems: WhiteLabelSettingResponse?) :
    @Composable () -> ToSTemplate {
    @Composable
    override fun invoke(): ToSTemplate {
        // MaterialTheme.colorScheme is read during composition, so the background follows the
        // theme around the caller.
        val bgColor = MaterialTheme.colorScheme.onSecondary
        // White-label GDPR page, falling back to the bundled terms URL
        val webViewUrl = parseString(
            wlItems?.legal_form_values_gdpr?.combo_asset_path,
            stringResource(id = R.string.terms_of_service_url)
        )
        // Content is always drawn in white, whatever the theme, and the back button is hidden.
        return ToSTemplate.generate(
            backgroundColor = bgColor,
            contentColor = Color.White,
            webViewUrl = webViewUrl,
            showBackButton = false
        )
    }
}
