package com.belredex.allysian.data.database.training;

import org.json.JSONObject;

/**
 * Written from its callers.
 * An author of a training tier or post, read from the JSON that the authors column keeps
 * (TierPost.Author written by Gson: user_id, first_name, last_name, image_*, bio).
 */
public class Author {
    public Author() {
    }

    public Author(JSONObject json) {
        user_id = json.optString("user_id", null);
        first_name = json.optString("first_name", null);
        last_name = json.optString("last_name", null);
        firstName = first_name;
        lastName = last_name;
        location = json.optString("location", null);
        bio = json.optString("bio", null);
        image_name = json.optString("image_name", null);
        image_name_small = json.optString("image_name_small", null);
        image_name_med = json.optString("image_name_med", null);
        image_name_large = json.optString("image_name_large", null);
        image_path = json.optString("image_path", null);
    }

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

    public String getUserId() {
        return user_id;
    }
}
