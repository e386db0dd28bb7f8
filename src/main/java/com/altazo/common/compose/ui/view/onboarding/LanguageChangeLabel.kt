package com.altazo.common.compose.ui.view.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.core.os.ConfigurationCompat
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import java.util.Locale

/**
 * The label of the language button on the onboarding screens: the name of the language the app
 * is shown in, in that language (e.g. "English", "Español").
 */
@Composable
fun LanguageChangeLabel() {
    val locale = ConfigurationCompat.getLocales(LocalConfiguration.current)[0] ?: Locale.getDefault()
    Text(
        text = locale.getDisplayLanguage(locale).replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() },
        color = LocalThemeTemplate.current.genericsTemplate().text,
    )
}
