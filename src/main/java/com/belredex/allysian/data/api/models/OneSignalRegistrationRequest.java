package com.belredex.allysian.data.api.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers.
 */
public class OneSignalRegistrationRequest {
    public OneSignalRegistrationRequest() {
    }

    /** The device's OneSignal player id (the subscription's user id), which the server keeps for the account. */
    public OneSignalRegistrationRequest(String playerId) {
        player_id = playerId;
    }

    public String player_id;

    public ArrayList tasks;
}
