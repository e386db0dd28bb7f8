/*
 * Serializable place record whose getCategories flattens the category tree into one
 * bullet-separated line, following each top-level category down its chain of single children.
 */
package com.belredex.allysian.data.api.models;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Location implements Serializable {

    public int id;
    public String description;
    public String phone;
    public String url;

    public String title;
    public String address;
    public List<Category> categories;
    public String distance;
    public String latitude;
    public String longitude;
    public Map<String, String> linkto_headers;
    public List<Images> images;

    public boolean is_favorite;

    public String getCategories() {
        // Example: categories X, whose child is Y, and Z give "X • Y • Z"; a null list gives an
        // empty result.
        String categoryTxt = "";

        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {

                // The separator goes before every category except the first, so the text never
                // starts with a bullet.
                if (categoryTxt.length() > 0) {
                    categoryTxt = categoryTxt + " " + "\u2022" + " ";
                }
                categoryTxt = categoryTxt + categories.get(i).name + getCategories(categories.get(i).children);
            }
        }
        return categoryTxt;
    }

    /**
     * Recursion depth equals the length of the child chain; a null child ends it and adds nothing.
     */
    private String getCategories(Category children) {
        String categoryTxt = "";
        if (children != null) {
            categoryTxt = " " + "\u2022" + " " + children.name + getCategories(children.children);
        }
        return categoryTxt;
    }

    /**
     * Non-static inner class: serializing a Category also serializes its enclosing Location.
     */
    public class Category implements Serializable {
        public int id;
        public String description;
        public String slug;
        public String name;
        public Category children;
    }

    public class Images implements Serializable {

        public String thumbnail;
        public String thumbnail_caption;
        public String post_thumbnail;
    }

}
