package com.belredex.allysian.data.database.homedata.tagsv2;


/**
 * Written from its callers.
 */
public class TagsV2Tab {
    private Object iconUrlInactive;

    private Object iconUrl;

    private boolean selectionRequired;
    private String tabName;
    private int order;

    public TagsV2Tab(String tabName, int order, boolean selectionRequired) {
        this.tabName = tabName;
        this.order = order;
        this.selectionRequired = selectionRequired;
    }

    /** Where the tab stands among the tabs. */
    public int getOrder() {
        return order;
    }

    /** The tab's key name, which identifies its tag group. */
    public String getTabName() {
        return tabName;
    }

    public boolean isSelectionRequired() {
        return selectionRequired;
    }

    public String getTitleByLanguage(Object arg0) {
        return tabName;
    }

    public Object getIconUrl() {
        return iconUrl;
    }

    public Object getIconUrlInactive() {
        return iconUrlInactive;
    }
}
