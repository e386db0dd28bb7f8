/*
 * Holds in-memory task state shared by every user of this instance: a summary counter, clicked
 * subtasks by id, counts per root, the parent task and a task list. resetStatus puts all of them
 * back to their starting values.
 */
package com.altazo.white_label.repository

import android.app.Application

import com.altazo.white_label.data_model.SkylabCategoryTask

import javax.inject.Inject

class ActionTasksRepository @Inject constructor(private val application: Application) {
    // -1 marks an inactive summary
    var summaryCount: Int = -1
    var clickedSubtasks: MutableMap<Long, String> = mutableMapOf()
    var rootTaskListCounts: MutableMap<String, Int> = mutableMapOf()
    var parentTask: SkylabCategoryTask? = null
    var taskList: MutableList<String> = mutableListOf()

    fun resetStatus() {
        summaryCount = -1
        clickedSubtasks.clear()
        rootTaskListCounts.clear()
        parentTask = null
        taskList.clear()
    }
}
