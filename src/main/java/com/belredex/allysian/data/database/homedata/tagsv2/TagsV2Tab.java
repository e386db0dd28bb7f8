package com.belredex.allysian.data.database.homedata.tagsv2;


/**
 * Written from its callers.
 */
public class TagsV2Tab {
    private Object iconUrlInactive;

    private Object iconUrl;

    private boolean selectionRequired;

    public boolean isSelectionRequired() {
        return selectionRequired;
    }

    public String getTitleByLanguage(Object arg0) {
        return null;
    }

    public Object getIconUrl() {
        return iconUrl;
    }

    public Object getIconUrlInactive() {
        return iconUrlInactive;
    }
}
