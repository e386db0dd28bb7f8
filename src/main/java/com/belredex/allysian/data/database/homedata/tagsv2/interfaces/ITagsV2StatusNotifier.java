package com.belredex.allysian.data.database.homedata.tagsv2.interfaces;


/**
 * Written from its callers.
 */
public interface ITagsV2StatusNotifier {
    void onTagsLoaded();

    void onTagsSelectionChanged();
}
