package com.belredex.allysian.ui.channel.manage;


/**
 * What the screen asks of its presenter (the MVP presenter side).
 */
public interface IChannelManagePresenter {
    void initialize();

    void bindView(u421hannelManageView view);
}
