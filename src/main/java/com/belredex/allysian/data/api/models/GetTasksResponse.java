package com.belredex.allysian.data.api.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers.
 */
public class GetTasksResponse {
    public GetTasksResponse() {
    }

    private Object monthly;

    private Object weekly;

    private Object daily;

    private Object nutrition;

    public ArrayList<Category> categories;

    public Object getNutrition() {
        return nutrition;
    }

    public Object getDaily() {
        return daily;
    }

    public Object getWeekly() {
        return weekly;
    }

    public Object getMonthly() {
        return monthly;
    }

    public boolean getCategoryById(int arg0) {
        return false;
    }
}
