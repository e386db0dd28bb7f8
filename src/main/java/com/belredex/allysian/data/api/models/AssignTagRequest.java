package com.belredex.allysian.data.api.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers.
 */
public class AssignTagRequest {
    public AssignTagRequest() {
    }

    public AssignTagRequest(List<String> arg0, ArrayList<Long> arg1) {
    }

    public Object toFormRequest() {
        return null;
    }
}
