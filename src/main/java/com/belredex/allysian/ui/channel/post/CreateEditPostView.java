package com.belredex.allysian.ui.channel.post;

import android.content.Context;
import com.belredex.allysian.data.database.homedata.Tags;
import java.util.List;

/**
 * What the screen shows for its presenter (the MVP view side); the screen implements it.
 */
public interface CreateEditPostView {
    void showLoadingTagsUI();

    void showErrorLoadingUI(Throwable error);

    void hideLoadingTagsUI();

    void showContentTagsUI(List<Tags> tags, String filter);

    void hideLoadingTagsProgressUI();

    Context getContext();
}
