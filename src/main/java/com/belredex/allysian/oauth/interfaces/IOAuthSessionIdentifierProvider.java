package com.belredex.allysian.oauth.interfaces;


/**
 * Keeps the id of the third-party (OAuth) login session, so the session can be checked later.
 */
public interface IOAuthSessionIdentifierProvider {
    void persistSessionId(String sessionId, PersistCallback callback);

    void retrieveStoredSessionId(RetrieveCallback callback);

    interface PersistCallback {
        void onSessionIdPersisted(boolean isPersisted, String sessionId);
    }

    interface RetrieveCallback {
        /** The stored id, or an empty string when none is stored. */
        void onSessionIdRetrieved(String sessionId);
    }
}
