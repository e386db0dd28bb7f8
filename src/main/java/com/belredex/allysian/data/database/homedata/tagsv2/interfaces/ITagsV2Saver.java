package com.belredex.allysian.data.database.homedata.tagsv2.interfaces;

import java.util.List;

/**
 * Saves a tags selection: the selected tag ids are added and the unselected ones removed.
 */
public interface ITagsV2Saver {
    void save(List<Long> selectedTagIds, List<Long> unselectedTagIds, Callback callback);

    interface Callback {
        void onSuccess();

        void onError(String message, Exception ex);
    }
}
