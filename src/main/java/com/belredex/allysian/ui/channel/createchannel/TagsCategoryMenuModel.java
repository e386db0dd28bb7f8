package com.belredex.allysian.ui.channel.createchannel;

/**
 * One entry of the tag category menu: its icon address and its title. The title doubles as the
 * category type that a click reports ("Identity", "Location", "Behavior").
 */
public class TagsCategoryMenuModel {
    private final String imagePath;
    private final String title;

    public TagsCategoryMenuModel(String imagePath, String title) {
        this.imagePath = imagePath;
        this.title = title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return title;
    }
}
