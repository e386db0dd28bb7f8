package com.belredex.allysian.data.database.training;

import org.json.JSONObject;

/**
 * Written from its callers.
 */
public class Author {
    public Author() {
    }

    public Author(JSONObject arg0) {
    }

    private Object userId;

    public String lastName;

    public String location;

    public String bio;

    public String image_name_med;

    public String image_name_large;

    public String last_name;

    public String first_name;

    public String user_id;

    public String image_name;

    public String image_path;

    public String image_name_small;

    public String firstName;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Object getUserId() {
        return userId;
    }
}
