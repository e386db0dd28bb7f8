package com.belredex.allysian.data.database.homedata;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import ul.helpers.imagepicker.MediaItem;

/**
 * Written from its callers.
 */
public class TagForSignUp {
    private Bundle extras;

    private Tags value;

    public String order;

    public String title;

    public String verification_code;

    public boolean verification_required;

    public boolean tagged;

    public boolean tag_group;

    public boolean isChecked;

    public int tagId;

    public int size() {
        return 0;
    }

    public boolean containsValue(Object arg0) {
        return false;
    }

    public void put(Object arg0, Object arg1) {
    }

    public void remove(Object arg0) {
    }

    public List<Object> entrySet() {
        return null;
    }

    public Tags getValue() {
        return value;
    }

    public ArrayList<MediaItem> getParcelableArrayListExtra(String arg0) {
        return null;
    }

    public String getStringExtra(String arg0) {
        return null;
    }

    public Bundle getExtras() {
        return extras;
    }

    public static class TagGroup {
        public String title;
    }
}
