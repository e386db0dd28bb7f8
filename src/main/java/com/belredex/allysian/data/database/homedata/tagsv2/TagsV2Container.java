package com.belredex.allysian.data.database.homedata.tagsv2;

import java.util.Map;

/**
 * Written from its callers.
 * One tag of a tag group (tab) as the tag screens hold it: the tab it belongs to, the tag above it
 * (null for a top-level tag) and its title per language code.
 */
public class TagsV2Container {
    private TagsV2Container parent;

    private TagsV2Tab tab;

    private Map<String, String> titles;

    public TagsV2Container(TagsV2Tab tab, TagsV2Container parent, Map<String, String> titles) {
        this.tab = tab;
        this.parent = parent;
        this.titles = titles;
    }

    public TagsV2Tab getTab() {
        return tab;
    }

    public TagsV2Container getParent() {
        return parent;
    }

    /** The title in the given language, or null. */
    public String getTitle(String languageCode) {
        return titles != null ? titles.get(languageCode) : null;
    }

    /**
     * The path of the tag: the tab name for a top-level tag's parent chain, then "-" and the title
     * of each tag down to this one.
     */
    public String getLineage(String languageCode) {
        String lineage = tab != null ? tab.getTabName() : null;
        if (parent != null) {
            lineage = parent.getLineage(languageCode);
        }
        return lineage + "-" + getTitle(languageCode);
    }
}
