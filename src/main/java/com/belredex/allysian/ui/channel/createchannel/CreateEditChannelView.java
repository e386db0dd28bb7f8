package com.belredex.allysian.ui.channel.createchannel;

import android.content.Context;
import com.belredex.allysian.data.database.homedata.Tags;
import java.util.List;

/**
 * What the screen shows for its presenter (the MVP view side); the screen implements it.
 */
public interface CreateEditChannelView {
    void hideLoadingTagsUI();

    void showContentTagsUI(List<Tags> tags, String currentTab);

    void hideLoadingTagsProgressUI();

    void showLoadingTagsUI();

    void showErrorLoadingUI(Throwable error);

    Context getContext();
}
