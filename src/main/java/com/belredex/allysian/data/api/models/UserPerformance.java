package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class UserPerformance {
    private Object userId;

    private Object location;

    private Object rankPosition;

    private Object rankPoints;

    private Object imageNameSmall;

    private Object imagePath;

    private Object imageName;

    public Object getImageName() {
        return imageName;
    }

    public Object getImagePath() {
        return imagePath;
    }

    public Object getImageNameSmall() {
        return imageNameSmall;
    }

    public Object getRankPoints() {
        return rankPoints;
    }

    public Object getRankPosition() {
        return rankPosition;
    }

    public Object getLocation() {
        return location;
    }

    public Object getUserId() {
        return userId;
    }

    public Object displayName() {
        return null;
    }
}
