package com.belredex.allysian.data.database.homedata.tagsv2;


/**
 * Written from its callers.
 */
public class TagsV2Container {
    private Object parent;

    private Object tab;

    public Object getTab() {
        return tab;
    }

    public Object getParent() {
        return parent;
    }
}
