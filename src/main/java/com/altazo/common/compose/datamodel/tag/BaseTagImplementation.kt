/*
 * Gives tag models their settings, titles, ordering and colors from fields that Gson fills by
 * their SerializedName keys. Each getter returns its field and substitutes a default when the
 * field is null. The multiple-selection, publish and show flags default to true, and the required
 * and language-limit flags default to false. Localized titles are read through getTitleByLanguage,
 * which builds a language-to-title map from the titles array on first use and falls back to
 * titleDefault.
 */
package com.altazo.common.compose.datamodel.tag

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.altazo.common.compose.datamodel.tag.interfaces.ITagCanGetLocalizedTitleFromLanguage
import com.altazo.common.compose.datamodel.tag.interfaces.ITagChildrenSettings
import com.altazo.common.compose.datamodel.tag.interfaces.ITagColorable
import com.altazo.common.compose.datamodel.tag.interfaces.ITagGeneralSettings
import com.altazo.common.compose.datamodel.tag.interfaces.ITagHasLocalizedTitle
import com.altazo.common.compose.datamodel.tag.interfaces.ITagLanguageLimited
import com.altazo.common.compose.datamodel.tag.interfaces.ITagOrderable
import com.altazo.common.compose.datamodel.tag.interfaces.ITagShowOnView

abstract class BaseTagImplementation : ITagGeneralSettings, ITagChildrenSettings, ITagShowOnView,
    ITagOrderable, ITagLanguageLimited, ITagHasLocalizedTitle, ITagCanGetLocalizedTitleFromLanguage,
    ITagColorable {

    @SerializedName("is_multiple")
    private var allowMultipleSelections: Boolean? = null

    @SerializedName("is_required")
    private var isRequired: Boolean? = null

    @SerializedName("is_published")
    private var isPublished: Boolean? = null

    @SerializedName("icon_url")
    private var iconUrl: String? = null

    @SerializedName("icon_url_inactive")
    private var iconUrlInactive: String? = null

    @SerializedName("titleDefault")
    private var titleDefault: String? = null

    @SerializedName("titles")
    private var titles: Array<LocalizedTitle?>? = null

    @SerializedName("limit_by_language")
    private var limitByLanguage: Boolean? = null

    @SerializedName("languages")
    private var languages: Array<String?>? = null

    @SerializedName("order")
    private var order: Int? = null

    @SerializedName("show_on_onboarding")
    private var showOnOnboarding: Boolean? = null

    @SerializedName("show_on_profile")
    private var showOnProfile: Boolean? = null

    @SerializedName("show_on_tags")
    private var showOnTags: Boolean? = null

    @SerializedName("active_color")
    private var activeColor:String? = null

    @SerializedName("inactive_color")
    private var inactiveColor:String? = null

    @SerializedName("active_color_text")
    private var activeColorText:String? = null

    @SerializedName("inactive_color_text")
    private var inactiveColorText:String? = null

    /**
     * This cache is keyed by language code and stays empty until getTitleByLanguage first runs
     * with a non-empty code. Nothing in this class clears it afterwards.
     */
    private val localizedTitleMap: MutableMap<String, String> = HashMap()

    override fun allowsMultipleSelections(): Boolean {
        return allowMultipleSelections ?: true
    }

    override fun isSelectionRequired(): Boolean {
        return isRequired ?: false
    }

    override fun isPublished(): Boolean {
        return isPublished ?: true
    }

    override fun getIconUrl(): String? {
        return iconUrl
    }

    override fun getIconUrlInactive(): String? {
        return iconUrlInactive
    }

    override val defaultTitle: String?
        get() = titleDefault
    /**
     * Returns an empty array instead of null when titles was absent, so the cache loop can iterate
     * without a null check.
     */
    override val localizedTitles: Array<LocalizedTitle?>
        get() = titles?: emptyArray()

    /**
     * A null or empty code skips the map and returns titleDefault, and so does a code with no
     * entry or with an empty title. For example, if titles holds only en→"Food", then "fr" gives
     * titleDefault and "en" gives "Food".
     */
    override fun getTitleByLanguage(languageCode: String?): String? {
        val title = if (!TextUtils.isEmpty(languageCode)) {
            validateLocalizationTitleMap(localizedTitleMap)
            localizedTitleMap[languageCode]
        } else null

        return if (TextUtils.isEmpty(title)) titleDefault else title
    }

    override fun isLimitedByLanguage(): Boolean {
        return limitByLanguage ?: false
    }

    /**
     * Declared nullable, but this getter never returns null, because an absent languages array
     * becomes empty.
     */
    override val supportedLanguages: Array<String?>?
        get() = languages?: emptyArray()

    /**
     * Int.MAX_VALUE puts tags with no order after every ordered tag when they are sorted ascending
     * by this value.
     */
    override fun getOrder(): Int {
        return order ?: Int.MAX_VALUE
    }

    override fun showOnOnboarding(): Boolean {
        return showOnOnboarding ?: true
    }

    override fun showOnProfile(): Boolean {
        return showOnProfile ?: true
    }

    override fun showOnTags(): Boolean {
        return showOnTags ?: true
    }

    // Fills the language -> title cache once, on first lookup
    private fun validateLocalizationTitleMap(localizedTitles: MutableMap<String, String>) {
        // The fill runs only while the map is empty, so an empty titles array leaves it empty and
        // the loop runs again on every lookup.
        if (localizedTitles.size == 0) {
            for (localizedTitle in this.localizedTitles) {
                // A null entry, or a null part of one, is stored as the empty string. A language
                // repeated in the array keeps its last title.
                val language = localizedTitle?.language ?: ""
                val title = localizedTitle?.title ?: ""
                localizedTitles[language] = title
            }
        }
    }

    override fun getActiveColorString(): String? {
       return activeColor
    }

    override fun getInactiveColorString(): String? {
        return inactiveColor
    }

    override fun getActiveColorForTextString(): String? {
        return activeColorText
    }

    override fun getInactiveColorForTextString(): String? {
        return inactiveColorText
    }
}
