package com.belredex.allysian.services;


/**
 * Written from its callers.
 */
public interface UpdateReceiver {
    void handleConnection(int state);
}
