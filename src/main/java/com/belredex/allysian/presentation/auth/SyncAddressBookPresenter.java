package com.belredex.allysian.presentation.auth;


/**
 * Written from its callers.
 */
public interface SyncAddressBookPresenter {
    void bindView(Object arg0);

    void getIntentUsers(Object arg0);

    Object unbindView(Object arg0);

    Object takeContacts(Object arg0);

    public static class View {

    }
}
