package com.belredex.allysian.ui.channel;

import android.content.Context;

/**
 * What the screen shows for its presenter (the MVP view side); the screen implements it.
 */
public interface ChannelActivityView {
    void showErrorContentUi();

    void showLoadingContentUi();

    void onLoaded();

    void renderBrandingColor(String colorCode);

    Context getContext();
}
