package com.belredex.allysian.data.database.homedata;

import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.List;

/**
 * Written from its callers.
 */
public class Tags {
    public Tags() {
    }

    public static List<String> getGroupList(List<Tags> arg0) {
        return null;
    }

    private Object onClickListener;

    private Tags value;

    public int order;

    public boolean verification_required;

    public boolean tagged;

    public String verification_code;

    public int userCount;

    public String type;

    public Object tag_category;

    public boolean tag_group;

    public String title;

    public int tagId;

    public boolean isChecked;

    public Tags getValue() {
        return value;
    }

    public boolean size() {
        return false;
    }

    public LinearLayout findViewById(Object arg0) {
        return null;
    }

    public void setOnClickListener(Object arg0) {
        this.onClickListener = arg0;
    }

    public void add(Object arg0) {
    }

    public Tags get(int arg0) {
        return null;
    }

    public void removeAll(List<Tags> arg0) {
    }

    public static class TagGroup {

    }

    public static class TagCategory {

    }
}
