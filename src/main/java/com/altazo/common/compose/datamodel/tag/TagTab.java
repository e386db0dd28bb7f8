package com.altazo.common.compose.datamodel.tag;

import android.text.TextUtils;

import com.altazo.common.compose.datamodel.tag.interfaces.ITagCanGetLocalizedTitleFromLanguage;
import com.altazo.common.compose.datamodel.tag.interfaces.ITagGeneralSettings;
import com.altazo.common.compose.datamodel.tag.interfaces.ITagHasLocalizedTitle;
import com.altazo.common.compose.datamodel.tag.interfaces.ITagLanguageLimited;
import com.altazo.common.compose.datamodel.tag.interfaces.ITagOrderable;
import com.google.gson.annotations.SerializedName;

/**
 * A tab of the tag search response ("tabs"): the tags name the tab they are shown in
 * (shown_in_tab) by its tab name. Missing flags default as for tags: published and shown
 * everywhere, not limited by language, unordered tabs last. Written with plain getters so that
 * Kotlin callers may read it both as properties (tab.order) and as calls (tab.getTabName()).
 */
public class TagTab implements ITagGeneralSettings, ITagLanguageLimited, ITagOrderable,
        com.altazo.common.compose.datamodel.tag.interfaces.ITagShowOnView, ITagHasLocalizedTitle,
        ITagCanGetLocalizedTitleFromLanguage {

    @SerializedName("id")
    private Long id;

    @SerializedName("tab_name")
    private String tabName;

    @SerializedName("titleDefault")
    private String titleDefault;

    @SerializedName("titles")
    private LocalizedTitle[] titles;

    @SerializedName("is_published")
    private Boolean published;

    @SerializedName("icon_url")
    private String iconUrl;

    @SerializedName("icon_url_inactive")
    private String iconUrlInactive;

    @SerializedName("limit_by_language")
    private Boolean limitByLanguage;

    @SerializedName("languages")
    private String[] languages;

    @SerializedName("order")
    private Integer order;

    @SerializedName("show_on_onboarding")
    private Boolean showOnOnboarding;

    @SerializedName("show_on_profile")
    private Boolean showOnProfile;

    @SerializedName("show_on_tags")
    private Boolean showOnTags;

    public Long getId() {
        return id == null ? -1L : id;
    }

    public String getTabName() {
        return tabName;
    }

    @Override
    public boolean isPublished() {
        return published == null || published;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getIconUrlInactive() {
        return iconUrlInactive;
    }

    @Override
    public boolean isLimitedByLanguage() {
        return limitByLanguage != null && limitByLanguage;
    }

    @Override
    public String[] getSupportedLanguages() {
        return languages == null ? new String[0] : languages;
    }

    @Override
    public int getOrder() {
        return order == null ? Integer.MAX_VALUE : order;
    }

    @Override
    public boolean showOnOnboarding() {
        return showOnOnboarding == null || showOnOnboarding;
    }

    @Override
    public boolean showOnProfile() {
        return showOnProfile == null || showOnProfile;
    }

    @Override
    public boolean showOnTags() {
        return showOnTags == null || showOnTags;
    }

    @Override
    public String getDefaultTitle() {
        return titleDefault != null ? titleDefault : tabName;
    }

    @Override
    public LocalizedTitle[] getLocalizedTitles() {
        return titles == null ? new LocalizedTitle[0] : titles;
    }

    /** The title in that language, or the default title when there is none. */
    @Override
    public String getTitleByLanguage(String languageCode) {
        if (!TextUtils.isEmpty(languageCode)) {
            for (LocalizedTitle title : getLocalizedTitles()) {
                if (title != null && languageCode.equals(title.getLanguage()) && !TextUtils.isEmpty(title.getTitle())) {
                    return title.getTitle();
                }
            }
        }
        return getDefaultTitle();
    }

    @SerializedName("is_multiple")
    private Boolean allowMultipleSelections;

    /**
     * Whether the tab's top-level tags may be selected together; a missing flag allows it.
     */
    public boolean allowsMultipleSelections() {
        return allowMultipleSelections == null || allowMultipleSelections;
    }
}
