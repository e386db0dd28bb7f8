package com.belredex.allysian.data.api.models;

import java.util.List;

/**
 * Written from its callers.
 * Body of ServerAPI.updateTasks: the hashkeys of the tasks completed.
 */
public class UpdateTasksRequest {
    public List<String> tasks;

    public UpdateTasksRequest() {
    }

    public UpdateTasksRequest(List<String> tasks) {
        this.tasks = tasks;
    }

    /** The request as form text, for the log. */
    public String toFormRequest() {
        return "tasks=" + tasks;
    }
}
