/*
 * Builds the main app bar template from optional white-label settings, passing both a bundled logo
 * painter and a remote logo path to MainAppBarTemplate.generate.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.altazo.common.compose.ui.theme.templates.mainappbar.MainAppBarTemplate
import com.altazo.white_label.data_model.WhiteLabelSettingResponse

/**
 * When wlItems, or any link of the safe-call chain, is null, logoUrl is passed as null alongside
 * the bundled logo.
 */
class MainAppBarTemplateFactory(private val wlItems: WhiteLabelSettingResponse?) :
    @Composable () -> MainAppBarTemplate {
    @Composable
    override fun invoke(): MainAppBarTemplate {
        val defaultLogo = painterResource(R.drawable.skylab_logo)
        // Remote top-nav logo from the white-label settings, if any
        val imgPath = wlItems?.branding_mobile_specific_logo_top_nav?.asset_path
        return MainAppBarTemplate.generate(
            showLogo = true,
            logo = defaultLogo,
            logoTint = Color.Unspecified,
            logoUrl = imgPath,
        )
    }
}
