package com.belredex.allysian.data.api.models;

import java.util.List;

/**
 * Written from its callers.
 */
public class UpdateTasksRequest {
    public UpdateTasksRequest() {
    }

    public UpdateTasksRequest(List<String> arg0) {
    }

    public Object toFormRequest() {
        return null;
    }
}
