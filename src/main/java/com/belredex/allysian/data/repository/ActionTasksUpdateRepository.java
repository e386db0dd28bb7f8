package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.entities.Category;

/**
 * Written from its callers.
 */
public class ActionTasksUpdateRepository {
    public static TaskTypeResponse getInstance() {
        return null;
    }
}
