package com.belredex.allysian.data.api.models;

import java.util.List;

/**
 * The user environment ("user_env") that the white-label settings come with. Same JSON shape as
 * com.altazo.white_label.data_model.UserEnvResponse.
 */
public class UserEnv {
    public String user_env_id;
    public List<String> tag_ids;
    public boolean active;
    public String title;
    public boolean is_default;
    public boolean is_published;
    public String tag_operator;
    public int order;
    public Language language;
    public String company;

    public static class Language {
        public long id;
        public String creator;
        public String code;
        public String flag_name;
        public String created_at;
        public String title;
    }
}
