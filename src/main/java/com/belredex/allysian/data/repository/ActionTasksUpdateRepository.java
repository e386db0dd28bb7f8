package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.entities.Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Written from its callers.
 * In-memory state of the action tasks the user is completing: the hashkeys of the tasks to send
 * to the server, the parent task opened, its sub-tasks clicked, the count per root task and the
 * summary count of the dashboard.
 */
public class ActionTasksUpdateRepository {
    private static ActionTasksUpdateRepository instance;

    private final List<String> taskList = new ArrayList<>();
    private final List<String> clickedSubtasks = new ArrayList<>();
    private final Map<String, Integer> rootTaskCount = new HashMap<>();
    private Category.Task parentTask;
    private int summaryCount = -1;

    public static synchronized ActionTasksUpdateRepository getInstance() {
        if (instance == null) {
            instance = new ActionTasksUpdateRepository();
        }
        return instance;
    }

    public List<String> getTaskList() {
        return taskList;
    }

    public List<String> getClickedSubtasks() {
        return clickedSubtasks;
    }

    public Map<String, Integer> getRootTaskCount() {
        return rootTaskCount;
    }

    public Category.Task getParentTask() {
        return parentTask;
    }

    public void setParentTask(Category.Task parentTask) {
        this.parentTask = parentTask;
    }

    public int getSummaryCount() {
        return summaryCount;
    }

    public void setSummaryCount(int summaryCount) {
        this.summaryCount = summaryCount;
    }
}
