package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.Category;
import java.util.ArrayList;

/**
 * Written from its callers.
 * The actions dashboard's task categories with the user's nutrition, daily, weekly and monthly
 * counts.
 */
public class GetTasksResponse {
    public GetTasksResponse() {
    }

    private int monthly;

    private int weekly;

    private int daily;

    private int nutrition;

    public ArrayList<Category> categories;

    public int getNutrition() {
        return nutrition;
    }

    public int getDaily() {
        return daily;
    }

    public int getWeekly() {
        return weekly;
    }

    public int getMonthly() {
        return monthly;
    }

    /** The category with the given id, or null when there is none. */
    public Category getCategoryById(int id) {
        if (categories == null) return null;
        for (Category category : categories) {
            if (category != null && category.id == id) return category;
        }
        return null;
    }
}
