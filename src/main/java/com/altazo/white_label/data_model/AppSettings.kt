/*
 * Holds app-wide settings: language choices, selector and notification flags, and notification
 * orders that default to 1 through 7. The two private language fields are read only through
 * accessor methods. When a field is null or empty, its accessor substitutes
 * LanguageSetting.defaultSetting(), so callers get a non-empty list and a non-null default
 * language. isLanguageCodeSupported searches the list that enabled_languages() returns.
 */
package com.altazo.white_label.data_model

import android.text.TextUtils

data class AppSettings(
        private val enabled_languages: ArrayList<LanguageSetting>? = null,
        private val default_language: LanguageSetting? = null,
        var enable_app_settings_notification_settings: Boolean = false,
        var enable_language_selector: Boolean = false,
        var use_phone_default_language: Boolean = false,
        var notifications_likes_order: Int = 1,
        var notifications_comments_order: Int = 2,
        var notifications_chat_order: Int = 3,
        var notifications_followers_following_order: Int = 4,
        var notifications_friends_order: Int = 5,
        var notifications_tagged_order: Int = 6,
        var notifications_join_alerts_order: Int = 7
) {

    // Sorts the enabled languages in place by order; falls back to the default language when none are set.
    fun enabled_languages(): List<LanguageSetting> {
        val localEnabledLanguages = enabled_languages
        // An empty list is treated like null, so a configured but empty list still yields the
        // single default language.
        if (localEnabledLanguages != null && localEnabledLanguages.size > 0) {
            localEnabledLanguages.sortWith(Comparator { o1, o2 -> o1.order().compareTo(o2.order()) })
            return localEnabledLanguages
        }
        val languages = ArrayList<LanguageSetting>()
        languages.add(LanguageSetting.defaultSetting())
        return languages
    }

    fun default_language(): LanguageSetting {
        return default_language ?: LanguageSetting.defaultSetting()
    }

    fun use_phone_default_language(): Boolean {
        return use_phone_default_language
    }

    fun isLanguageCodeSupported(languageCode: String?): Boolean {
        // Entries with an empty code are skipped, and the comparison ignores case, so "EN" matches
        // "en".
        return enabled_languages().any { it != null && !TextUtils.isEmpty(it.codeNullable()) && it.code().compareTo(languageCode!!, ignoreCase = true) == 0 }
    }
}
