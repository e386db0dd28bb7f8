package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class NextOpenLessonResponse {
    public String id;

    public Tier tier;

    public Level level;

    /** The training level the lesson belongs to. */
    public static class Level {
        public String id;
        public String title;
    }

    /** The tier (lesson group) of the level. */
    public static class Tier {
        public String id;
        public String title;
    }
}
