package com.belredex.allysian.data.api.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers.
 */
public class SelfieRequest {
    public SelfieRequest() {
    }

    public ArrayList tasks;
}
