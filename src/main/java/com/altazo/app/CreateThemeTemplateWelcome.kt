/*
 * Builds the onboarding welcome screen by resolving each colour and feature flag of the welcome
 * template from two nullable sources. For most arguments the app config's onboarding settings are
 * used when present; otherwise a white-label setting is parsed, with a Material theme colour or an
 * off default at the end of the chain. The white-label third-party-only switch turns off the
 * email, mobile, register, guest, Facebook and password-reset options whenever the white-label
 * values are the ones in use. The OAuth label and the Facebook flag never consult the onboarding
 * settings, and the four back colours are fixed constants.
 */
package com.altazo.app

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate
import com.altazo.white_label.OFF
import com.altazo.white_label.parseBoolean
import com.altazo.white_label.parseColor
import com.altazo.white_label.parseOnOff
import com.altazo.white_label.parseString
import com.altazo.white_label.data_model.WhiteLabelSettingResponse

/**
 * Either source may be null; a null config or null onboarding settings sends each dual-sourced
 * argument down its white-label or theme fallback.
 */
class CreateThemeTemplateWelcome(
    private val appConfig: AppConfig?,
    private val wlItems: WhiteLabelSettingResponse?
) {
    /**
     * Marked composable because the theme colours and the string resource can only be read during
     * composition. As an example, with no onboarding settings, third_party_login off and
     * third_party_login_only on, useOAuth is true, while useEmail, useMobile, showEmailMobileBox,
     * useRegister, useGuestUser, useFacebook and useForgotPasswordEmail are all false.
     */
    @Composable
    operator fun invoke() = WelcomeTemplate.generate(
        titleFontColor = appConfig?.onboardingSettings?.let {
            parseColor(it.textFontColor, MaterialTheme.colorScheme.onSecondary)
        } ?: MaterialTheme.colorScheme.onSecondary,
        loginBtnBgColor = appConfig?.onboardingSettings?.let {
            // The login button fill and border and the register button fill and border all repeat
            // this chain: the settings box colour, else the white-label login button colour, else
            // the theme secondary colour.
            parseColor(it.loginBackgroundBoxColor, MaterialTheme.colorScheme.secondary)
        } ?: parseColor(
            wlItems?.onboarding_mobile_screen_login_button_color?.value,
            MaterialTheme.colorScheme.secondary
        ),
        loginBtnBorder = appConfig?.onboardingSettings?.let {
            parseColor(it.loginBackgroundBoxColor, MaterialTheme.colorScheme.secondary)
        } ?: parseColor(
            wlItems?.onboarding_mobile_screen_login_button_color?.value,
            MaterialTheme.colorScheme.secondary
        ),
        loginBtnTextColor = appConfig?.onboardingSettings?.let {
            // Login button text takes the same text font colour as the title, with no white-label
            // fallback.
            parseColor(it.textFontColor, MaterialTheme.colorScheme.onSecondary)
        } ?: MaterialTheme.colorScheme.onSecondary,
        registerBtnBgColor = appConfig?.onboardingSettings?.let {
            parseColor(it.loginBackgroundBoxColor, MaterialTheme.colorScheme.secondary)
        } ?: parseColor(
            wlItems?.onboarding_mobile_screen_login_button_color?.value,
            MaterialTheme.colorScheme.secondary
        ),
        registerBtnBorder = appConfig?.onboardingSettings?.let {
            parseColor(it.loginBackgroundBoxColor, MaterialTheme.colorScheme.secondary)
        } ?: parseColor(
            wlItems?.onboarding_mobile_screen_login_button_color?.value,
            MaterialTheme.colorScheme.secondary
        ),
        registerBtnTextColor = appConfig?.onboardingSettings?.let {
            // Text colour is shared by the title, the button text and error text, so they match
            // whenever onboarding settings exist.
            parseColor(it.textFontColor, MaterialTheme.colorScheme.onSecondary)
        } ?: MaterialTheme.colorScheme.onSecondary,
        useOAuth = appConfig?.onboardingSettings?.oauthEnabled
            ?: (parseOnOff(wlItems?.third_party_login, OFF) ||
                    parseOnOff(wlItems?.third_party_login_only, OFF)),
        labelOAuth = parseString(
            wlItems?.third_party_login_label,
            stringResource(R.string.login_with_oauth)
        ),
        bgColor = appConfig?.onboardingSettings?.let {
            // The background takes the login box colour, on which the text font colour is set.
            parseColor(it.loginBackgroundBoxColor, MaterialTheme.colorScheme.secondary)
        } ?: MaterialTheme.colorScheme.secondary,
        bgColorInput = appConfig?.onboardingSettings?.let {
            // The input box background stays transparent unless the settings supply a colour;
            // white-label data plays no part here.
            parseColor(it.inputBoxBackgroundColor, Color.Transparent)
        } ?: Color.Transparent,
        // Putting all mobile options to be off if logging in with third party is the only
        //  thing allowed
        useEmail = appConfig?.onboardingSettings?.emailEnabled
            ?: parseOnOff(wlItems?.third_party_login_only, OFF).not(),
        useMobile = appConfig?.onboardingSettings?.smsEnabled
            ?: parseOnOff(wlItems?.third_party_login_only, OFF).not(),
        showEmailMobileBox = appConfig?.onboardingSettings?.let { it.emailEnabled || it.smsEnabled }
            ?: parseOnOff(wlItems?.third_party_login_only, OFF).not(),
        useRegister = appConfig?.onboardingSettings?.signupEnabled
            ?: parseOnOff(wlItems?.third_party_login_only, OFF).not(),
        useGuestUser = appConfig?.onboardingSettings?.skipEnabled
            ?: (wlItems?.onboarding_mobile_skip_button_text == SHOW_GUEST_USER_BUTTON_VALUE &&
                    parseOnOff(wlItems?.third_party_login_only, OFF).not()),
        useFacebook = parseBoolean(wlItems?.onboarding_mobile_tpc_enabled?.facebook, false) &&
                parseOnOff(wlItems?.third_party_login_only, OFF).not(),
        useForgotPasswordEmail = appConfig?.onboardingSettings?.forgotPasswordEnabled
            ?: (parseOnOff(wlItems?.disable_ability_to_change_email_and_password?.value, OFF)
                .not() && parseOnOff(wlItems?.third_party_login_only, OFF).not()),
        errorTextColor = appConfig?.onboardingSettings?.let {
            // Error text reuses the text font colour, while the four back colours after it are
            // fixed to transparent whatever either source holds.
            parseColor(it.textFontColor, MaterialTheme.colorScheme.onSecondary)
        } ?: MaterialTheme.colorScheme.onSecondary,

        breakBackColor = Color.Transparent,
        borderBackColor = Color.Transparent,
        titleBackColor = Color.Transparent,
        subtitleBackColor = Color.Transparent,

        )
}
