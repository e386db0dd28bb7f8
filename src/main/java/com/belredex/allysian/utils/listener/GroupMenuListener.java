package com.belredex.allysian.utils.listener;

/**
 * Told which entry of the group or page menu dialog was picked.
 */
public interface GroupMenuListener {
    void shareGroup();

    void leaveGroup();

    void reportGroup();

    void flagGroup();

    void editGroup();

    void broadcastMessage();

    void broadcastMedia();

    void onClickEvents();
}
