/*
 * Supplies the splash template from a bundled splash image plus an optional loading-screen image
 * path from white-label settings.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.altazo.common.compose.ui.theme.templates.views.splash.SplashTemplate
import com.altazo.white_label.parseString
import com.altazo.white_label.data_model.WhiteLabelSettingResponse

@Composable
fun createThemeSplashTemplate(wlItems: WhiteLabelSettingResponse?): SplashTemplate {
    // A null settings object, screen image or path passes null into parseString; the third
    // argument is false.
    return SplashTemplate.generate(
        painterResource(R.drawable.img_splash), parseString(wlItems?.onboarding_mobile_screen_loading_screen_image?.asset_path),
        false
    )
}
