package com.belredex.allysian.domain.model;

import com.belredex.allysian.data.api.models.UserEnv;

/**
 * One experience (user environment) of the user: its first tag filters the rankings unless it is
 * the default environment.
 */
public class Experience {
    private String id;
    private String title;
    private long tagId;
    private boolean isDefault;

    public static Experience from(UserEnv userEnv) {
        Experience experience = new Experience();
        experience.id = userEnv.user_env_id;
        experience.title = userEnv.title;
        experience.isDefault = userEnv.is_default;
        if (userEnv.tag_ids != null && !userEnv.tag_ids.isEmpty()) {
            try {
                experience.tagId = Long.parseLong(userEnv.tag_ids.get(0));
            } catch (NumberFormatException e) {
                experience.tagId = 0;
            }
        }
        return experience;
    }

    public long getTagId() {
        return tagId;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
