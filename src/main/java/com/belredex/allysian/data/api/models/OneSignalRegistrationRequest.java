package com.belredex.allysian.data.api.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers.
 */
public class OneSignalRegistrationRequest {
    public OneSignalRegistrationRequest() {
    }

    public OneSignalRegistrationRequest(String arg0) {
    }

    public ArrayList tasks;
}
