/*
 * Builds the onboarding screen's visual template from two optional sources: app configuration for
 * input box colours and white-label settings for the welcome background asset. The class keeps
 * both sources and reads them only when it is invoked inside a composition, where it also reads
 * the Material theme, string resources and the theme template from LocalThemeTemplate. All derived
 * values go into one OnboardingTemplate.generate call, and the caller uses the returned template.
 */
package com.altazo.app

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.OnboardingSettings
import com.altazo.common.compose.ui.theme.templates.views.onboarding.OnboardingTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.white_label.parseColor
import com.altazo.white_label.parseString
import com.altazo.white_label.data_model.WhiteLabelSettingResponse

/**
 * The class keeps no state other than the two nullable constructor values and does no work on
 * construction. Either value may be null: a null appConfig leaves every input colour on the theme
 * template's generic colours, and a null wlItems makes the welcome background argument to
 * parseString null. The same instance can be invoked again and rereads the current theme each
 * time.
 */
class OnboardingTemplateContent(
    private val appConfig: AppConfig?,
    private val wlItems: WhiteLabelSettingResponse?
) {
    /**
     * Because invoke is a composable operator, an instance is called like a function and only from
     * composable code. The skip label is the skip_for_now string in upper case, styled as
     * bodyMedium with an underline. The spinner and the home vertical bar are transparent. Only
     * the text field colours named here are set, and the others keep the defaults of
     * OutlinedTextFieldDefaults.colors. The font colour is used for text, labels, cursor, borders
     * and trailing icons. The background colour fills all four container states. Error text, label
     * and cursor are fixed red. Placeholders take the font colour with its alpha replaced, for
     * example 0.6 when enabled and 0.3 when disabled. welcomeTextColor is also derived from
     * inputBoxFontColor.
     */
    @Composable
    operator fun invoke(): OnboardingTemplate {
        // This is null when appConfig is null or has no onboarding settings. In that case every
        // conditional below takes its else branch and uses the generic text or defaultBackground
        // colour directly, so parseColor is never called. When this is not null, parseColor
        // receives the configured string together with the same generic colour as its second
        // argument.
        val onboardingSettings: OnboardingSettings? = appConfig?.onboardingSettings

        // Input box colours come from the onboarding settings, falling back to the theme's generic colours.
        return OnboardingTemplate.generate(
            skipLabelColor = MaterialTheme.colorScheme.onSecondary,
            spinner = Color.Transparent,
            skipLabelStyle = MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.Underline),
            homeVertBarColor = Color.Transparent,
            skipLabel = stringResource(R.string.skip_for_now).uppercase(),
            whle_landing_screen_material_1__inside_white_altazo_log = parseString(wlItems?.onboarding_mobile_screen_welcome_bg1?.asset_path),
            mobileScreenTextFieldTemplates = OutlinedTextFieldDefaults.colors(
                focusedTextColor = if (onboardingSettings != null) parseColor(onboardingSettings.inputBoxFontColor, LocalThemeTemplate.current.genericsTemplate().text) else LocalThemeTemplate.current.genericsTemplate().text,
                unfocusedTextColor = if (onboardingSettings != null) parseColor(onboardingSettings.inputBoxFontColor, LocalThemeTemplate.current.genericsTemplate().text) else LocalThemeTemplate.current.genericsTemplate().text,
                disabledTextColor = if (onboardingSettings != null) parseColor(onboardingSettings.inputBoxFontColor, LocalThemeTemplate.current.genericsTemplate().text) else LocalThemeTemplate.current.genericsTemplate().text,
                errorTextColor = Color.Red,
                focusedContainerColor = if (onboardingSettings != null) parseColor(onboardingSettings.inputBoxBackgroundColor, LocalThemeTemplate.current.genericsTemplate().defaultBackground) else LocalThemeTemplate.current.genericsTemplate().defaultBackground,
                unfocusedContainerColor = if (onboardingSettings != null) parseColor(onboardingSettings.inputBoxBackgroundColor, LocalThemeTemplate.current.genericsTemplate().defaultBackground) else LocalThemeTemplate.current.genericsTemplate().defaultBackground,
                disabledContainerColor = if (onboardingSettings != null) parseColor(onboardingSettings.inputBoxBackgroundColor, LocalThemeTemplate.current.genericsTemplate().defaultBackground) else LocalThemeTemplate.current.genericsTemplate().defaultBackground,
                errorContainerColor = if (onboardingSettings != null) parseColor(onboardingSettings.inputBoxBackgroundColor, LocalThemeTemplate.current.genericsTemplate().defaultBackground) else LocalThemeTemplate.current.genericsTemplate().defaultBackground,
                unfocusedLabelColor = if (onboardingSettings != null) parseColor(onboardingSettings.inputBoxFontColor, LocalThemeTemplate.current.genericsTemplate().text) else LocalThemeTemplate.current.genericsTemplate().text,
                focusedLabelColor = if (onboardingSettings != null) parseColor(onboardingSettings.inputBoxFontColor, LocalThemeTemplate.current.genericsTemplate().text) else LocalThemeTemplate.current.genericsTemplate().text,
                cursorColor = if (onboardingSettings != null) parseColor(onboardingSettings.inputBoxFontColor, LocalThemeTemplate.current.genericsTemplate().text) else LocalThemeTemplate.current.genericsTemplate().text,
                focusedBorderColor = if (onboardingSettings != null) parseColor(onboardingSettings.inputBoxFontColor, LocalThemeTemplate.current.genericsTemplate().text) else LocalThemeTemplate.current.genericsTemplate().text,
                unfocusedBorderColor = if (onboardingSettings != null) parseColor(onboardingSettings.inputBoxFontColor, LocalThemeTemplate.current.genericsTemplate().text) else LocalThemeTemplate.current.genericsTemplate().text,
                errorLabelColor = Color.Red,
                errorCursorColor = Color.Red,
                focusedPlaceholderColor = (if (onboardingSettings != null) parseColor(onboardingSettings.inputBoxFontColor, LocalThemeTemplate.current.genericsTemplate().text) else LocalThemeTemplate.current.genericsTemplate().text).copy(alpha = 0.6f),
                unfocusedPlaceholderColor = (if (onboardingSettings != null) parseColor(onboardingSettings.inputBoxFontColor, LocalThemeTemplate.current.genericsTemplate().text) else LocalThemeTemplate.current.genericsTemplate().text).copy(alpha = 0.6f),
                disabledPlaceholderColor = (if (onboardingSettings != null) parseColor(onboardingSettings.inputBoxFontColor, LocalThemeTemplate.current.genericsTemplate().text) else LocalThemeTemplate.current.genericsTemplate().text).copy(alpha = 0.3f),
                errorPlaceholderColor = (if (onboardingSettings != null) parseColor(onboardingSettings.inputBoxFontColor, LocalThemeTemplate.current.genericsTemplate().text) else LocalThemeTemplate.current.genericsTemplate().text).copy(alpha = 0.6f),
                focusedTrailingIconColor = if (onboardingSettings != null) parseColor(onboardingSettings.inputBoxFontColor, LocalThemeTemplate.current.genericsTemplate().text) else LocalThemeTemplate.current.genericsTemplate().text,
                unfocusedTrailingIconColor = if (onboardingSettings != null) parseColor(onboardingSettings.inputBoxFontColor, LocalThemeTemplate.current.genericsTemplate().text) else LocalThemeTemplate.current.genericsTemplate().text,
                disabledTrailingIconColor = if (onboardingSettings != null) parseColor(onboardingSettings.inputBoxFontColor, LocalThemeTemplate.current.genericsTemplate().text) else LocalThemeTemplate.current.genericsTemplate().text,
            ),
            welcomeTextColor = if (onboardingSettings != null) parseColor(onboardingSettings.inputBoxFontColor, LocalThemeTemplate.current.genericsTemplate().text) else LocalThemeTemplate.current.genericsTemplate().text
        )
    }
}
