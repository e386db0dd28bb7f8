package com.belredex.allysian.data.api.models;

import java.util.List;

/**
 * Written from its callers.
 */
public class UserEnviromentResponse {
    public List<TagForPlanet> results;

    public static class TagForPlanet {
        public List<Integer> tag_ids;
        public String title;
        public boolean isChecked;
    }
}
