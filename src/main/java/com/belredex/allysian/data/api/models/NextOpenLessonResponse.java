package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class NextOpenLessonResponse {
    public String id;

    public String tier;

    public String level;
}
