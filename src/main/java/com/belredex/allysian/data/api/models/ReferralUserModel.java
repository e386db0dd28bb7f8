package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class ReferralUserModel {
    public ReferralUserModel() {
    }

    public String profileImage;

    public String locationLastUpdated;

    public String levelFromMain;

    public Double longitude;

    public Double latitude;

    public String display;

    public String contactEmail;

    public String childrenTotalNumber;

    public String ancestorTotalNumber;

    public String accountId;

    public void setAccountId(Object arg0) {
        this.accountId = (String) arg0;
    }

    public void setAncestorTotalNumber(Object arg0) {
        this.ancestorTotalNumber = (String) arg0;
    }

    public void setChildrenTotalNumber(Object arg0) {
        this.childrenTotalNumber = (String) arg0;
    }

    public void setContactEmail(Object arg0) {
        this.contactEmail = (String) arg0;
    }

    public void setDisplay(Object arg0) {
        this.display = (String) arg0;
    }

    public void setLatitude(Double arg0) {
        this.latitude = arg0;
    }

    public void setLongitude(Object arg0) {
        this.longitude = (Double) arg0;
    }

    public void setLevelFromMain(Object arg0) {
        this.levelFromMain = (String) arg0;
    }

    public void setLocationLastUpdated(Object arg0) {
        this.locationLastUpdated = (String) arg0;
    }

    public void setProfileImage(Object arg0) {
        this.profileImage = (String) arg0;
    }
}
