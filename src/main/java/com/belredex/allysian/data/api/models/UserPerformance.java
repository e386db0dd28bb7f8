package com.belredex.allysian.data.api.models;


/**
 * A user's place in a ranking as the ranking lists read it: the user, their name, location and
 * picture, their rank position and points (kept as text, as the server sends them).
 */
public class UserPerformance {
    private String userId;

    private String first_name;

    private String last_name;

    private String location;

    private int rankPosition;

    private String rankPoints;

    private String imageNameSmall;

    private String imagePath;

    private String imageName;

    public String getImageName() {
        return imageName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageNameSmall() {
        return imageNameSmall;
    }

    public String getRankPoints() {
        return rankPoints;
    }

    public int getRankPosition() {
        return rankPosition;
    }

    public String getLocation() {
        return location;
    }

    public String getUserId() {
        return userId;
    }

    /** First and last name joined by a space. */
    public String displayName() {
        String first = first_name == null ? "" : first_name;
        String last = last_name == null ? "" : last_name;
        return (first + " " + last).trim();
    }
}
