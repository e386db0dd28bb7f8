package com.belredex.allysian.data.database.homedata;

import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers.
 */
public class Tags {
    public Tags() {
    }

    /** The titles of the tags' groups, each once, in the order the tags list them. */
    public static List<String> getGroupList(List<Tags> tagsList) {
        List<String> groupTitles = new ArrayList<>();
        if (tagsList == null) return groupTitles;
        for (Tags tag : tagsList) {
            if (tag != null && tag.tag_group != null && tag.tag_group.title != null
                    && !groupTitles.contains(tag.tag_group.title)) {
                groupTitles.add(tag.tag_group.title);
            }
        }
        return groupTitles;
    }

    private transient Object onClickListener;

    private Tags value;

    public int order;

    public boolean verification_required;

    public boolean tagged;

    public String verification_code;

    public int userCount;

    public String type;

    public TagCategory tag_category;

    public TagGroup tag_group;

    public String title;

    public Long tagId;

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

    public void setOnClickListener(Object onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void add(Object arg0) {
    }

    public Tags get(int arg0) {
        return null;
    }

    public void removeAll(List<Tags> arg0) {
    }

    public static class TagGroup {
        public Long id;
        public String title;
        public String hashkey;
        public int order;
        public int experience;
        public boolean is_ecosystem_group;
        public boolean is_multiple;
        public boolean is_required;
        public boolean limit_by_language;
        public boolean show_on_onboarding;
        public boolean show_on_profile;
        public String shown_in_tab;
        public boolean show_company;
    }

    public static class TagCategory {
        public String hashkey;
        public int order;
        public String title;
    }
}
