package com.belredex.allysian.ui.user.profile.communicator;

/** A friends-screen page the screen's search bar and refresh reach. */
public interface FragmentSearchCommunicator {
    void searchText(String key);

    void onRefresh();

    void hideLayout();
}
