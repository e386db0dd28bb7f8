/*
 * Holds a status code and a list of categories, and turns the completion points of the categories
 * described as Nutrition, Daily, Weekly or Monthly into plain numbers. Each of these lookups goes
 * through getCategory, which matches descriptions ignoring case. A result of -1 means the
 * category's id came back as -1, and 0 means the category has no completions or no points.
 */
package com.altazo.white_label.data_model

/**
 * Response model for getting tasks.
 *
 */
class GetTasksResponse {
    var status = 0
    var categories: List<SkylabCategory>? = null
    val nutrition: Int
        get() {
            val cat = getCategory("Nutrition")
            // An id of -1 marks a category that was not found. For example, a category with
            // description "nutrition" and 30 points yields 30.
            return if (cat.id != -1L) {
                if (cat.completions != null && cat.completions!!.points != null) {
                    cat.completions!!.points!!
                } else 0
            } else -1
        }

    fun getDaily(): Int {
        val cat = getCategory("Daily")
        return if (cat.id != -1L) {
            if (cat.completions != null && cat.completions!!.points != null) {
                cat.completions!!.points!!
            } else 0
        } else -1
    }

    fun getWeekly(): Int {
        val cat = getCategory("Weekly")
        return if (cat.id != -1L) {
            if (cat.completions != null && cat.completions!!.points != null) {
                cat.completions!!.points!!
            } else 0
        } else -1
    }

    fun getMonthly(): Int {
        val cat = getCategory("Monthly")
        return if (cat.id != -1L) {
            if (cat.completions != null && cat.completions!!.points != null) {
                cat.completions!!.points!!
            } else 0
        } else -1
    }

    // Returns an empty category when no description matches the key
    private fun getCategory(key: String): SkylabCategory {
        // The first matching category wins, and later duplicates are ignored.
        if (categories != null) for (cat in categories!!) if (cat.description != null && cat.description.equals(
                key, true
            )
        ) return cat
        return SkylabCategory()
    }

    fun getCategoryById(id: Long): SkylabCategory? {
        // Unlike getCategory, this returns null when no id matches.
        if (categories != null) for (cat in categories!!) if (cat.id == id) return cat
        return null
    }

    companion object {
        fun Empty(): GetTasksResponse {
            val emptyResponse = GetTasksResponse()
            // Empty sets categories to an empty list rather than null, so lookups on it return
            // their not-found results.
            emptyResponse.categories = emptyList<SkylabCategory>()
            return emptyResponse
        }
    }
}
