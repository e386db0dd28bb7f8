package com.belredex.allysian.oauth.interfaces;


/**
 * Written from its callers.
 */
public interface IOAuthSessionIdentifierProvider {
    void persistSessionId(String arg0, Object arg1);

    void retrieveStoredSessionId(Object arg0);

    Object get();

    public static class PersistCallback {

    }
}
